/*
 * Stand-in for the Pangle (CSJ) ad SDK's express (banner) ad: a placeholder view of the slot's
 * express height that removes itself when tapped.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(View view, AdSlot adSlot) {
        this.view = view;
        int height = (int) (adSlot.expressHeight * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setOnClickListener(v -> ((ViewGroup) view.getParent()).removeView(view));
    }

    public View getExpressAdView() {
        return view;
    }
}
