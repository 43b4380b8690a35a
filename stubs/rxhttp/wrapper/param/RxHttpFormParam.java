/*
 * Stand-in for RxHttp's form request (com.github.liujingxing.rxhttp, not served): asClass(type)
 * makes the call whose JSON reply is read into type.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import com.rxjava.rxlife.ObservableLife;

import okhttp3.Request;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    public <T> ObservableLife<T> asClass(Class<T> type) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        if (debug) {
            Log.d("RxHttp", "POST " + url);
        }
        return new ObservableLife<>(client.newCall(request), type);
    }
}
