// Stand-in for an AdMob listener-dispatch callback.
package com.google.android.gms.internal.ads;

public interface pi0 {
    void a(Object listener);
}
