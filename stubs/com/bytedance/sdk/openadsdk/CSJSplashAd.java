/*
 * Stand-in for the Pangle (CSJ) ad SDK's splash ad: a placeholder view filling the container,
 * reported shown once attached, closed when tapped.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {
    private final View view;
    private SplashAdListener listener;

    CSJSplashAd(View view) {
        this.view = view;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.post(() -> listener.onSplashAdShow(this));
        view.setOnClickListener(v -> {
            container.removeView(view);
            listener.onSplashAdClose(this, 1);
        });
    }
}
