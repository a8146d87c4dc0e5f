// Stand-in for an R8-merged AdMob lambda group.
package com.google.android.gms.internal.ads;

public class t70 {
    public t70(int i) {
    }
}
