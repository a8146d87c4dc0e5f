// Stand-in for an R8-merged AdMob lambda group.
package com.google.android.gms.internal.ads;

public class zc0 {
    public zc0(int i) {
    }
}
