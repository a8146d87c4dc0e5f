// Stand-in for Tink's ParametersSerializationFunction (shaded).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;

public interface jy1 {
    ty1 j(nt1 parameters) throws GeneralSecurityException;
}
