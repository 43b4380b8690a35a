/*
 * Stand-in for RxHttp's request entry (com.github.liujingxing.rxhttp, not served), under the short
 * name the app calls: n(path) starts a form POST to ApiConfig.baseUrl + path, d adds a field,
 * m sets the OkHttpClient and p turns on the request log.
 */
package l.f.i;

import framed.iydi.calculate.entity.ApiConfig;
import l.e_2;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class p {
    static OkHttpClient client;
    static boolean debug;
    final String url;
    final FormBody.Builder form = new FormBody.Builder();

    p(String url) {
        this.url = url;
    }

    public static r n(String path) {
        return new r(ApiConfig.baseUrl + path);
    }

    public p d(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /** Sends every request through the given client, with the cache that l.e_2 sets. */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient.newBuilder().addInterceptor(e_2::a).build();
    }

    /** debug logs each request; the second flag (split long logs) changes nothing here. */
    public static void p(boolean debug, boolean segmentPrint) {
        p.debug = debug;
    }
}
