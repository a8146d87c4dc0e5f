// Stand-in for a measurement flag supplier.
package com.google.android.gms.internal.measurement;

public class v9_2 {
    public static final v9_2 b = new v9_2();

    public v9_2 zza() {
        return this;
    }

    public long X() {
        return 100L;
    }
}
