package framed.iydi.calculate.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.i.p;

import okhttp3.OkHttpClient;

public class NetworkInit {
    // **************************** 配置OkHttp管理类 ****************************
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // Cookies and the cache both live under the external cache dir.
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write timeouts are all 10 seconds; this client, not the one built in
        // the static block, is the one passed to p.m.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        p.m(okHttpClient);//为RxHttp指定OkHttpClient对象
        p.p(true, true);//调试模式
        //======================================配置RxHttp缓存==============================================
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");//设置缓存路径
        l.e_2.h(cacheDir, 100000L, l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
    }
}
