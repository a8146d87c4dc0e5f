// Stand-in for AdMob's bg-init flags: both are off.
package com.google.android.gms.internal.ads;

public class pl {
    public static final pl a = new pl(), b = new pl();

    public Object d() {
        return Boolean.FALSE;
    }
}
