// Stand-in for Tink's proto KeyTemplate (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;

public class m22 {
    final KeyTemplate t;

    m22(KeyTemplate t) {
        this.t = t;
    }

    public String D() {
        return t.getTypeUrl();
    }

    public ByteString C() {
        return t.getValue();
    }

    public e32 B() {
        return e32.valueOf(t.getOutputPrefixType().name());
    }

    public static l22 x() {
        return new l22();
    }
}
