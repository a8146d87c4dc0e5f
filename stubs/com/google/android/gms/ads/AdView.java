// Stand-in for AdMob's banner AdView: it stays empty.
package com.google.android.gms.ads;

public class AdView extends android.widget.FrameLayout {
    public AdView(android.content.Context c) {
        super(c);
    }

    public void loadAd(AdRequest r) {}
}
