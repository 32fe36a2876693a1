/*
 * One page of search tags plus the total page count, which arrives as a string and must be parsed
 * before any arithmetic.
 */
package yysd.common.bean.myself;

import java.util.List;

/**
 * 搜索标签（分页）
 */
public class SearchTags {
    // 当前页标签
    private List<String> labelList;
    // 总页数
    private String totalLabel;

    public List<String> getLabelList() {
        return labelList;
    }

    public String getTotalLabel() {
        return totalLabel;
    }
}
