/*
 * Unwraps the server envelope for RxJava subscribers: onNext checks respCode and passes the data
 * to onSuccess, or turns respMsg into an exception for onError. Subclasses that override onError
 * call super to keep the log line. onSubscribe ignores the Disposable, so a subscription cannot be
 * cancelled from here.
 */
package yysd.common.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import yysd.common.bean.BaseRequestMode;
import yysd.common.utils.L;

/**
 * 请求结果观察者：respCode 为 "0" 时回调 onSuccess，否则以 respMsg 为信息回调 onError
 */
public abstract class CustomObserver<T> implements Observer<BaseRequestMode<T>> {
    // 成功码
    private static final String SUCCESS_CODE = "0";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseRequestMode<T> mode) {
        // Comparing from the constant side sends a null respCode down the error path instead of
        // throwing.
        if (SUCCESS_CODE.equals(mode.getRespCode())) {
            onSuccess(mode.getDataList());
        } else {
            onError(new Exception(mode.getRespMsg()));
        }
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        L.e("CustomObserver", "onError " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
