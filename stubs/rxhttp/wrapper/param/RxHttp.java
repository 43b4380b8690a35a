/*
 * Stand-in for RxHttp's request entry (com.github.liujingxing.rxhttp, not served): postForm(path)
 * starts a form POST to ApiConfig.baseUrl + path, add adds a field, init sets the OkHttpClient and
 * setDebug turns on the request log.
 */
package rxhttp.wrapper.param;

import framed.iydi.calculate.entity.ApiConfig;
import rxhttp.RxHttpPlugins;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class RxHttp {
    static OkHttpClient client;
    static boolean debug;
    final String url;
    final FormBody.Builder form = new FormBody.Builder();

    RxHttp(String url) {
        this.url = url;
    }

    public static RxHttpFormParam postForm(String path) {
        return new RxHttpFormParam(ApiConfig.baseUrl + path);
    }

    public RxHttp add(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /** Sends every request through the given client, with the cache that RxHttpPlugins sets. */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient.newBuilder().addInterceptor(RxHttpPlugins::applyCache).build();
    }

    /** debug logs each request; the second flag (split long logs) changes nothing here. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
    }
}
