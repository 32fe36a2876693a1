/*
 * Generic envelope for each reply declared in APIService. respCode and respMsg carry the status
 * and imgUrl an image address. dataList holds the payload typed by T, for example List<Picture>
 * for getWelcomePage or String for most update calls. The fields are public and also have getters
 * and setters.
 */
package yysd.common.bean;

/**
 * 后台请求返回参数封装类
 */
public class BaseRequestMode<T> {
    public String respCode;

    public String respMsg;

    public String imgUrl;

    public T dataList;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public void setRespMsg(String respMsg) {
        this.respMsg = respMsg;
    }

    public T getDataList() {
        return dataList;
    }

    public void setDataList(T dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // imgUrl is left out of this text.
        return "BaseRequestMode{" +
                "respCode='" + respCode + '\'' +
                ", respMsg='" + respMsg + '\'' +
                ", dataList=" + dataList +
                '}';
    }

}
