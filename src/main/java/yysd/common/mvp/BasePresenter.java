package yysd.common.mvp;

/**
 * P 层继承这个类 方便强转出 V层对应的实例
 * @param <V> View层
 */
public class BasePresenter<V extends BaseView> {

    // 持有view 调用view的方法
    private V baseView;

    // 初始化持有的view对象
    public void attachView(V mvpView) {
        baseView = mvpView;
    }

    // View被销毁时调用
    public void detachView() {
        baseView = null;
    }

    // 检测 view层是否绑定
    protected boolean isViewAttached() {
        return baseView != null;
    }

    // 返回持有的 view层对象
    public V getView() {
        return baseView;
    }
}
