package yysd.common.mvp;

/**
 * View层 基类
 */
public interface BaseView {
    void startLoading(); // 开始加载
    void stopLoading(); // 停止加载
    void onError(Throwable e); // 请求失败
}
