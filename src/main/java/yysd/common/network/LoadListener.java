package yysd.common.network;

/**
 * 请求接口结果接口
 */
public interface LoadListener {
    public void onStart(); // 开始
    public void onSuccess(); // 成功
    public void onFail(); // 失败
}
