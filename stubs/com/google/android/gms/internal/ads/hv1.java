// Stand-in for the private toVariant of Tink's AesGcmProtoSerialization (shaded), which no public call reaches.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.aead.AesGcmParameters.Variant;
import com.google.crypto.tink.proto.OutputPrefixType;

public class hv1 {
    public static Variant a(OutputPrefixType prefix) {
        return switch (prefix) {
            case TINK -> Variant.TINK;
            case RAW -> Variant.NO_PREFIX;
            default -> Variant.CRUNCHY;
        };
    }
}
