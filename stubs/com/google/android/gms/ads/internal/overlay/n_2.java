// Stand-in for an AdMob AdOverlay listener.
package com.google.android.gms.ads.internal.overlay;

public interface n_2 {
    void u4();
}
