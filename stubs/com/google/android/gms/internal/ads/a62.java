// Stand-in for protobuf's InvalidProtocolBufferException (shaded).
package com.google.android.gms.internal.ads;

public class a62 extends Exception {
    a62(Throwable cause) {
        super(cause);
    }
}
