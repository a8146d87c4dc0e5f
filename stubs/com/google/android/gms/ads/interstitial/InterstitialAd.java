// Stand-in for AdMob's InterstitialAd: nothing is served, so every load answers no fill.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAd {
    public static void load(android.content.Context c, String unit, com.google.android.gms.ads.AdRequest r,
            InterstitialAdLoadCallback cb) {
        cb.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill."));
    }

    public abstract void show(android.app.Activity a);
}
