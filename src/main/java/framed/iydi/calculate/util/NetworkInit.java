package framed.iydi.calculate.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class NetworkInit {
    // **************************** 配置OkHttp管理类 ****************************
    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        // Cookies and the cache both live under the external cache dir.
        File file = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write timeouts are all 10 seconds; this client, not the one built in
        // the static block, is the one passed to RxHttp.init.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(file))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(okHttpClient);//为RxHttp指定OkHttpClient对象
        RxHttp.setDebug(true, true);//调试模式
        //======================================配置RxHttp缓存==============================================
        File cacheDir = new File(application.getExternalCacheDir(), "RxHttpCache");//设置缓存路径
        RxHttpPlugins.setCache(cacheDir, 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
