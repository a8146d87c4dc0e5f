// Stand-in for AdMob's VideoOptionsParcel.
package com.google.android.gms.ads.internal.client;

public class zzfl {
    public zzfl(r4.p_2 o) {}
}
