// Stand-in for Tink's ChaCha20Poly1305Parameters (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters;

public class wv1 extends nt1 {
    public final vv1 a;

    public wv1(vv1 a) {
        super(ChaCha20Poly1305Parameters.create(a.v));
        this.a = a;
    }
}
