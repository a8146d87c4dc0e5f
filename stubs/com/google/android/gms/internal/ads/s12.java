// Stand-in for Tink's proto AesGcmKeyFormat (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.AesGcmKeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public class s12 {
    final AesGcmKeyFormat f;

    s12(AesGcmKeyFormat f) {
        this.f = f;
    }

    public static s12 B(ByteString b, ExtensionRegistryLite r) throws a62 {
        try {
            return new s12(AesGcmKeyFormat.parseFrom(b, r));
        } catch (InvalidProtocolBufferException e) {
            throw new a62(e);
        }
    }

    public int y() {
        return f.getVersion();
    }

    public int x() {
        return f.getKeySize();
    }
}
