// Stand-in for AdMob's NativeAdOptionsParcel.
package com.google.android.gms.internal.ads;

public class zzbfw {
    /**
     * This stub drops every argument, unlike AdMob's options parcel, which keeps them as its
     * fields.
     */
    public zzbfw(int a, boolean b, int c, boolean d, int e, com.google.android.gms.ads.internal.client.zzfl f,
            boolean g, int h, int i, boolean j, int k) {}
}
