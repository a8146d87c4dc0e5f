// Stand-in for Tink's KeyParsingFunction (shaded).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface ox1 {
    p7.a_2 o(xy1 serialization) throws GeneralSecurityException;
}
