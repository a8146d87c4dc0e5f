// Stand-in for Tink's proto ChaCha20Poly1305KeyFormat (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;
import com.google.protobuf.ByteString;

public class z12 {
    public static z12 y() {
        return new z12();
    }

    public ByteString b() {
        return ChaCha20Poly1305KeyFormat.getDefaultInstance().toByteString();
    }
}
