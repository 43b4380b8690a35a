/*
 * Stand-in for RxLife's scoped observable (com.github.liujingxing.rxlife, not served), under the
 * short name the app casts to: an OkHttp call and the class its JSON reply is read into (Gson).
 * g binds it to a scope; a(observer) sends it and runs onNext then onComplete, or onError, on the
 * main thread while the scope's owner is not destroyed.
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

public class f_2<T> {
    private final Call call;
    private final Class<T> type;
    private h_2 scope;

    public f_2(Call call, Class<T> type) {
        this.call = call;
        this.type = type;
    }

    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(final Observer<? super T> observer) {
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
