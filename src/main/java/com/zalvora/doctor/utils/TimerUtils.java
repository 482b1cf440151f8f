package com.zalvora.doctor.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class TimerUtils {

    private static int temp;

    public static Disposable startTimer(int second, TimerListener timerListener) {
        temp = second;
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile((Long aLong) -> temp != 0 && temp != -1)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        temp--;
                        if (temp == 0) {
                            timerListener.onComplete();
                        } else if (temp != -1) {
                            timerListener.onLoading(temp);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return disposable;
    }

    public static void stopTimer() {
        temp = -1;
    }

    public static void completed() {
        temp = 0;
    }

    public interface TimerListener {
        void onLoading(int time);

        void onComplete();
    }
}
