package framed.iydi.calculate.ad;

import android.view.ViewGroup;

import framed.iydi.calculate.base.BaseActivity;

// SKELETON (signatures fixed; bodies to be written by the startup/ads work)
public abstract class AdBaseActivity extends BaseActivity {
    public static long adDelayMillis;
    public static long lastAdShowTime;
    public static long lastAdLoadTime;
    public static boolean isColdStart;

    protected void showBanner(ViewGroup bannerContainer, ViewGroup expressContainer) {
    }

    protected void showAd() {
        onStartLoad();
    }

    protected void onStartLoad() {
    }
}
