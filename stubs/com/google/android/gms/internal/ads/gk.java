// Stand-in for AdMob's flag registry.
package com.google.android.gms.internal.ads;

public class gk {
    public static final Object w9 = new Object();

    public static void a(android.content.Context c) {}
}
