// Stand-in for the private parseParameters of Tink's LegacyKmsEnvelopeAeadProtoSerialization (shaded), which no
// public call reaches: the format is parsed as the parameters of a RAW KmsEnvelopeAeadKey template.
package com.google.android.gms.internal.ads;

import com.google.crypto.tink.TinkProtoParametersFormat;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.LegacyKmsEnvelopeAeadParameters;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.KmsEnvelopeAeadKeyFormat;
import com.google.crypto.tink.proto.OutputPrefixType;
import java.security.GeneralSecurityException;

public class mw1 {
    public static LegacyKmsEnvelopeAeadParameters a(KmsEnvelopeAeadKeyFormat format) throws GeneralSecurityException {
        AeadConfig.register();
        KeyTemplate template = KeyTemplate.newBuilder().setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")
                .setValue(format.toByteString()).setOutputPrefixType(OutputPrefixType.RAW).build();
        return (LegacyKmsEnvelopeAeadParameters) TinkProtoParametersFormat.parse(template.toByteArray());
    }
}
