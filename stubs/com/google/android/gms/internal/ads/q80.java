// Stand-in for Tink's AesGcmParameters.Builder (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.aead.AesGcmParameters;
import java.security.GeneralSecurityException;

public class q80 {
    final AesGcmParameters.Builder b = AesGcmParameters.builder();
    public AesGcmParameters.Variant d;

    public void c(int keySize) throws GeneralSecurityException {
        b.setKeySizeBytes(keySize);
    }

    public void a() throws GeneralSecurityException {
        b.setIvSizeBytes(12);
    }

    public void d() throws GeneralSecurityException {
        b.setTagSizeBytes(16);
    }

    public nt1 f() throws GeneralSecurityException {
        return new nt1(b.setVariant(d).build());
    }
}
