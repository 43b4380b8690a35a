/*
 * Stand-in for RxLife's scoped observable (com.github.liujingxing.rxlife, not served): an OkHttp
 * call and the class its JSON reply is read into (Gson). to(scope) binds it to a scope;
 * subscribe(observer) sends it and runs onNext then onComplete, or onError, on the main thread
 * while the scope's owner is not destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ObservableLife<T> {
    private final Call call;
    private final Class<T> type;
    private RxLife scope;

    public ObservableLife(Call call, Class<T> type) {
        this.call = call;
        this.type = type;
    }

    public ObservableLife<T> to(RxLife scope) {
        this.scope = scope;
        return this;
    }

    public void subscribe(final Observer<? super T> observer) {
        observer.onSubscribe(Disposable.fromAction(call::cancel));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(observer, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(observer, new Gson().fromJson(body.string(), type), null);
                } catch (IOException | RuntimeException e) {
                    deliver(observer, null, e);
                }
            }
        });
    }

    private void deliver(final Observer<? super T> observer, final T value, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!scope.isAlive()) {
                    return;
                }
                if (error != null) {
                    observer.onError(error);
                } else {
                    observer.onNext(value);
                    observer.onComplete();
                }
            }
        });
    }
}
