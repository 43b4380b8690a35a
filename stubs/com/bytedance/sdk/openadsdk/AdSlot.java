/*
 * Stand-in for the Pangle (CSJ) ad SDK's ad request: only the accepted express height is used,
 * as the banner placeholder's height.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    float expressHeight;

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            adSlot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}
