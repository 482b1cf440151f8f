/*
 * Runs a one-second countdown on the main thread and tells a listener each remaining second and
 * when the count reaches zero. All timers share one static counter. stopTimer sets it to -1 and
 * completed sets it to 0, and either value makes the next tick end the stream without a listener
 * call.
 */
package com.zalvora.doctor.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class TimerUtils {

    private static int secondsLeft;

    public static Disposable startTimer(int second, TimerListener timerListener) {
        secondsLeft = second;
        // With second 3, the ticks report onLoading(2), onLoading(1), then onComplete; the fourth
        // tick fails takeWhile and ends the stream. The returned Disposable can also cancel it.
        return Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile((Long aLong) -> secondsLeft != 0 && secondsLeft != -1)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        secondsLeft--;
                        if (secondsLeft == 0) {
                            timerListener.onComplete();
                        } else if (secondsLeft != -1) {
                            timerListener.onLoading(secondsLeft);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void stopTimer() {
        secondsLeft = -1;
    }

    public static void completed() {
        secondsLeft = 0;
    }

    public interface TimerListener {
        void onLoading(int time);

        void onComplete();
    }
}
