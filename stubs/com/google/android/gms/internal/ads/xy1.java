// Stand-in for Tink's Serialization (shaded).
package com.google.android.gms.internal.ads;

public interface xy1 {
}
