// Stand-in for AdMob's LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError {
    final int c;
    final String m;

    /**
     * This stub's constructor takes only a code and a message, unlike AdMob's LoadAdError, whose
     * constructor also takes a domain, a cause and response info.
     */
    public LoadAdError(int code, String message) {
        c = code;
        m = message;
    }

    public int getCode() {
        return c;
    }

    public String getMessage() {
        return m;
    }
}
