// Stand-in for AdMob's VideoOptionsParcel.
package com.google.android.gms.ads.internal.client;

public class zzfl {
    public zzfl(com.google.android.gms.ads.VideoOptions o) {}
}
