// Stand-in for AdMob's native-ad listener adapter.
package com.google.android.gms.internal.ads;

public class aw {
    public aw(com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener l) {}
}
