/*
 * Applied through compose() to each request: the request subscribes on the io scheduler and
 * results are delivered on the Android main thread, so observers can update views directly.
 */
package yysd.common.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import yysd.common.bean.BaseRequestMode;

/**
 * 线程切换：请求在 io 线程，结果回到主线程
 */
public class ScheduleTransformer<T> implements ObservableTransformer<BaseRequestMode<T>, BaseRequestMode<T>> {

    @Override
    public ObservableSource<BaseRequestMode<T>> apply(Observable<BaseRequestMode<T>> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
