// Stand-in for Tink's LegacyKmsEnvelopeAeadKey (shaded).
package com.google.android.gms.internal.ads;

public class iw1 extends p7.a_2 {
}
