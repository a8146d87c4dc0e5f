// Stand-in for Tink's EngineWrapper (shaded).
package com.google.android.gms.internal.ads;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface r52 {
    Object e(String algorithm, Provider provider) throws GeneralSecurityException;
}
