package com.zalvora.doctor.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter基类
 */
public class BasePresenter<V extends IBaseView> {
    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    /**
     * Runs the request on the io scheduler, delivers on the main thread, and ends it with the
     * view's lifecycle.
     */
    protected <T> Observable<T> getObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.bindToLife());
    }
}
