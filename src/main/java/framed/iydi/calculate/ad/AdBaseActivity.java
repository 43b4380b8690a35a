/*
 * Shares ad state between screens through static fields. showBanner fills one container with an
 * express banner. showAd passes onStartLoad to showInterstitial, which runs its callback right
 * away when ads are off or throttled, on a load error, or when the shown ad is closed. AdFragment
 * calls the same method, so activities and fragments share one throttle.
 */
package framed.iydi.calculate.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import framed.iydi.calculate.base.BaseActivity;

import java.util.List;

/**
 * Base for screens with ads: a banner in the first container, and an interstitial before
 * onStartLoad once adDelayMillis has passed since the last one (ads on and adMode not 0).
 */
public abstract class AdBaseActivity extends BaseActivity {
    /**
     * Minimum gap between interstitials in milliseconds; it is 0 until set, so nothing is
     * throttled.
     */
    public static long adDelayMillis;
    /**
     * Starts at 0, so the first interstitial always passes the gap check.
     */
    public static long lastAdShowTime;
    public static long lastAdLoadTime;
    public static boolean isColdStart;

    protected void showBanner(ViewGroup bannerContainer, ViewGroup expressContainer) {
        if (AdConfig.adClosed) {
            return;
        }
        // The requested width is the full screen width in dp, and the height is 60 dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(this), 60)
                .build();
        AdManager.get().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Clearing the container first keeps a reload from stacking banners.
                bannerContainer.removeAllViews();
                bannerContainer.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    protected void showAd() {
        showInterstitial(this, this::onStartLoad);
    }

    protected void onStartLoad() {
    }

    /**
     * Example: with adDelayMillis 60000 and an ad shown 30 s ago, the gap check holds and then
     * runs at once without loading an ad.
     */
    static void showInterstitial(Activity activity, Runnable then) {
        if (AdConfig.adClosed || AdConfig.adMode == 0
                || System.currentTimeMillis() - lastAdShowTime < adDelayMillis) {
            then.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().build();
        AdManager.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                then.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The time is taken when the ad shows, not when it loads, so a failed load
                        // does not restart the gap.
                        lastAdShowTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        then.run();
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }
        });
    }
}
