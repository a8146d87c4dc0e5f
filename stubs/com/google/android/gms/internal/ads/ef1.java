// Stand-in for an AdMob interface with one void method.
package com.google.android.gms.internal.ads;

public interface ef1 {
    void f();
}
