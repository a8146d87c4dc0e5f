// Stand-in for an R8-merged AdMob lambda group.
package com.google.android.gms.internal.ads;

public class l90 {
    public l90(int i) {
    }
}
