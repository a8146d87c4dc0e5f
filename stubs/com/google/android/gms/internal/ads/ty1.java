// Stand-in for Tink's ProtoParametersSerialization (shaded).
package com.google.android.gms.internal.ads;

public class ty1 {
    public final m22 b;

    ty1(m22 b) {
        this.b = b;
    }

    public static ty1 a(m22 b) {
        return new ty1(b);
    }
}
