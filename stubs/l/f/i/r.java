/*
 * Stand-in for RxHttp's form request (com.github.liujingxing.rxhttp, not served), under the short
 * name the app casts to: b(type) makes the call whose JSON reply is read into type.
 */
package l.f.i;

import android.util.Log;

import com.rxjava.rxlife.f_2;

import okhttp3.Request;

public class r extends p {

    r(String url) {
        super(url);
    }

    public <T> f_2<T> b(Class<T> type) {
        Request request = new Request.Builder().url(url).post(form.build()).build();
        if (debug) {
            Log.d("RxHttp", "POST " + url);
        }
        return new f_2<>(client.newCall(request), type);
    }
}
