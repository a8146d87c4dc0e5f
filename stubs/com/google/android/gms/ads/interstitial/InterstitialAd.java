// Stand-in for AdMob's InterstitialAd.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
    public abstract void show(android.app.Activity a);
}
