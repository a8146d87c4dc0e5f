// Stand-in for Tink's proto KeyTemplate.Builder (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;

public class l22 {
    final KeyTemplate.Builder b = KeyTemplate.newBuilder();

    public void j(String typeUrl) {
        b.setTypeUrl(typeUrl);
    }

    public void k(ByteString value) {
        b.setValue(value);
    }

    public void i(e32 prefix) {
        b.setOutputPrefixType(prefix.p);
    }

    public m22 e() {
        return new m22(b.build());
    }
}
