// Stand-in for a shaded Function interface.
package com.google.android.gms.internal.ads;

public interface t32 {
    Object a_6(Object o);
}
