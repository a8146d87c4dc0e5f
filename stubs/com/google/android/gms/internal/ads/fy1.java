// Stand-in for Tink's ParametersParsingFunction (shaded).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface fy1 {
    nt1 g(ty1 serialization) throws GeneralSecurityException;
}
