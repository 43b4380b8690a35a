package framed.iydi.calculate.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import framed.iydi.calculate.App;

/**
 * Starts the ad SDK and hands out its ad manager.
 */
public class AdManager {

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
