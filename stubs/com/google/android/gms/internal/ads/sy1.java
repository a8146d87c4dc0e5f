// Stand-in for Tink's ProtoKeySerialization (shaded).
package com.google.android.gms.internal.ads;

import com.google.protobuf.ByteString;

public class sy1 implements xy1 {
    public final String a;
    public final ByteString c;
    public final e32 e;

    public sy1(String a, ByteString c, e32 e) {
        this.a = a;
        this.c = c;
        this.e = e;
    }
}
