// Stand-in for Tink's LegacyKmsEnvelopeAeadProtoSerialization (shaded).
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import java.security.GeneralSecurityException;

public class mw1 {
    public static final hy1 a_5 = new hy1();

    @SuppressWarnings("deprecation")
    public static Parameters a(KmsEnvelopeAeadKeyFormat f) throws GeneralSecurityException {
        AeadConfig.register();
        l22 t = m22.x();
        t.j("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        t.k(f.toByteString());
        t.i(e32.RAW);
        return TinkProtoParametersFormat.parse(t.e().t.toByteArray());
    }
}
