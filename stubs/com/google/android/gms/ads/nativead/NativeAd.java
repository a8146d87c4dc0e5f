// Stand-in for AdMob's NativeAd.
package com.google.android.gms.ads.nativead;

/**
 * This stub declares only getHeadline, unlike AdMob's NativeAd, which also has abstract getters
 * for the body, icon, images and more.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
