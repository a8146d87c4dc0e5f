// Stand-in for an R8-merged AdMob lambda group.
package com.google.android.gms.internal.ads;

public class j90 {
    public j90(int i) {
    }
}
