package com.obreto.swreader.bean;

/**
 * 网页通过 h5CallAppAnd2And3 传来的跳转数据，例如
 * {"type":"article","id":"42","isCom":"1"}、{"type":"topic","id":"7","status":"1"}
 */
public class Article {
    // 跳转类型，见 DetailType
    private String type = "";
    // 文章、组图、视频、专题、话题或专家的id
    private String id = "";
    // 是否可评论，"1" 显示评论栏
    private String isCom = "";
    // 话题状态："0" 无底栏，"1" 参与讨论，"2" 发表评价
    private String status = "";

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getIsCom() {
        return isCom;
    }

    public String getStatus() {
        return status;
    }
}
