/*
 * Stand-in for RxHttp's cache modes (com.github.liujingxing.rxhttp, not served; the package keeps
 * the library's spelling). REQUEST_NETWORK_FAILED_READ_CACHE: ask the network, and read the
 * stored reply when that fails.
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
