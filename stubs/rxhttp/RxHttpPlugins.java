/*
 * Stand-in for RxHttp's settings (com.github.liujingxing.rxhttp, not served): setCache sets the
 * reply cache (folder, most bytes, mode), setExcludeCacheKeys the form keys left out of the cache
 * key. applyCache(chain), an OkHttp interceptor that RxHttp.init puts on the client, applies the
 * cache: a good reply is stored, and read back when the network fails.
 */
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.ByteString;

public class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludeKeys = new HashSet<>();

    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        RxHttpPlugins.maxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        Collections.addAll(excludeKeys, keys);
    }

    public static Response applyCache(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (cacheMode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            return chain.proceed(request);
        }
        File file = new File(cacheDir, cacheKey(request));
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            if (!file.exists()) {
                throw e;
            }
            String cached = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(cached, null)).build();
        }
        if (!response.isSuccessful()) {
            return response;
        }
        String body = response.body().string();
        store(file, body);
        return response.newBuilder().body(ResponseBody.create(body, response.body().contentType())).build();
    }

    private static String cacheKey(Request request) {
        StringBuilder key = new StringBuilder(request.url().toString());
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            for (int i = 0; i < form.size(); i++) {
                if (!excludeKeys.contains(form.name(i))) {
                    key.append('&').append(form.name(i)).append('=').append(form.value(i));
                }
            }
        }
        return ByteString.encodeUtf8(key.toString()).md5().hex();
    }

    /** Writes the reply, then drops the oldest replies while the folder holds more than maxSize bytes. */
    private static synchronized void store(File file, String body) throws IOException {
        cacheDir.mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            total -= f.length();
            f.delete();
        }
    }
}
