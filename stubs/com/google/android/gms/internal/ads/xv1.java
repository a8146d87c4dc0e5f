// Stand-in for Tink's ChaCha20Poly1305ProtoSerialization (shaded).
package com.google.android.gms.internal.ads;

public class xv1 {
    public static final hy1 a_5 = new hy1();
}
