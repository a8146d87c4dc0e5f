// Stand-in for Tink's Parameters (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Parameters;

public class nt1 {
    public final Parameters p;

    public nt1(Parameters p) {
        this.p = p;
    }
}
