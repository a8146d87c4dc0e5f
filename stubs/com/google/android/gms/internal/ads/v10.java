// Stand-in for AdMob's internal logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class v10 {
    public static void h(Throwable t, String m) {
        Log.e("Ads", m, t);
    }

    public static void b(String m) {
        Log.i("Ads", m);
    }
}
