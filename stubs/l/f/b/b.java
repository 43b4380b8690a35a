/*
 * Stand-in for RxHttp's cache modes (com.github.liujingxing.rxhttp, not served), under the short
 * name the app uses. REQUEST_NETWORK_FAILED_READ_CACHE: ask the network, and read the stored
 * reply when that fails.
 */
package l.f.b;

public enum b {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
