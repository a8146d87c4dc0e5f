// Stand-in for Tink's proto OutputPrefixType (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.proto.OutputPrefixType;

public enum e32 {
    TINK, LEGACY, RAW, CRUNCHY;

    final OutputPrefixType p = OutputPrefixType.valueOf(name());
}
