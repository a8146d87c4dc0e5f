// Stand-in for Tink's ChaCha20Poly1305Parameters.Variant (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant;

public class vv1 {
    public static final vv1 b = new vv1(Variant.TINK), c = new vv1(Variant.CRUNCHY), d = new vv1(Variant.NO_PREFIX);
    public final String a;
    final Variant v;

    vv1(Variant v) {
        this.v = v;
        a = v.toString();
    }
}
