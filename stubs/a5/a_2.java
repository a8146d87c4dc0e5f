// Stand-in for AdMob's InterstitialAd.load: nothing is served, so every load answers no fill.
package a5;

public class a_2 {
    public static void b(android.content.Context c, String unit, r4.e_2 r,
            com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback cb) {
        cb.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill."));
    }
}
