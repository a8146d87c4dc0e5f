// Stand-in for Tink's proto KmsEnvelopeAeadKey (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.KmsEnvelopeAeadKey;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public class b32 {
    final KmsEnvelopeAeadKey k;

    b32(KmsEnvelopeAeadKey k) {
        this.k = k;
    }

    public static b32 A(ByteString b, ExtensionRegistryLite r) throws a62 {
        try {
            return new b32(KmsEnvelopeAeadKey.parseFrom(b, r));
        } catch (InvalidProtocolBufferException e) {
            throw new a62(e);
        }
    }

    public int x() {
        return k.getVersion();
    }

    public KmsEnvelopeAeadKeyFormat B() {
        return k.getParams();
    }

    public String toString() {
        return k.toString();
    }
}
