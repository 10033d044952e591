/*
 * Holds a login form's phone number and code fields plus a send button's enabled state and label.
 * startCountdown runs an RxJava interval that counts down once per second on the main thread. It
 * disables sending when the countdown subscribes, updates the label on each tick and re-enables
 * sending with the original label on completion. The running subscription is stored in disposable
 * so it can be disposed.
 */
package com.norsaza.mydays.bridge.status.main;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginViewModel extends ViewModel
{


    /**
     * sendEnabled is true at construction, false while a countdown runs, and true again after it
     * completes.
     */
    public final ObservableBoolean sendEnabled = new ObservableBoolean();
    public final ObservableField<String> countdownText = new ObservableField<>();
    public final ObservableField<String> phoneNumber = new ObservableField<>();
    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Assigned in onSubscribe of the latest countdown; it is the handle for stopping that
     * countdown.
     */
    public Disposable disposable;


    public LoginViewModel()
    {
        // The same label is restored in onComplete.
        countdownText.set("接收验证码");
        sendEnabled.set(true);
    }


    /**
     * seconds 秒倒计时
     *
     * @param seconds 倒计时
     */
    public void startCountdown(int seconds)
    {
        // 发送验证码倒计时控制发送的重复时间
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(l -> seconds - l)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> sendEnabled.set(false))
                .subscribe(new Observer<Long>()
                {
                    // The doOnSubscribe step has already set sendEnabled false before this
                    // callback stores the handle.
                    @Override
                    public void onSubscribe(Disposable d)
                    {
                        disposable = d;
                    }


                    // On error the subscription is disposed, but sendEnabled stays false and the
                    // label keeps its last count.
                    @Override
                    public void onError(Throwable e)
                    {
                        if (!disposable.isDisposed())
                        {
                            disposable.dispose();
                        }
                    }


                    // The ticks arrive at once and then every second. take(seconds + 1) with the
                    // map gives, for seconds 3, the values 3, 2, 1 and 0 before completion.
                    @Override
                    public void onNext(Long time)
                    {
                        countdownText.set(time + "秒后重发");
                    }


                    // Completes after the tick showing 0, then resets the label and re-enables
                    // sending.
                    @Override
                    public void onComplete()
                    {
                        countdownText.set("接收验证码");
                        sendEnabled.set(true);
                        if (!disposable.isDisposed())
                        {
                            disposable.dispose();
                        }
                    }
                });
    }

}
