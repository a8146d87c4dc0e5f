// Stand-in for Tink's AesGcmProtoSerialization (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.aead.AesGcmParameters.Variant;

public class hv1 {
    public static final hy1 a_5 = new hy1();

    public static Variant a(e32 prefix) {
        return switch (prefix) {
            case TINK -> Variant.TINK;
            case RAW -> Variant.NO_PREFIX;
            default -> Variant.CRUNCHY;
        };
    }
}
