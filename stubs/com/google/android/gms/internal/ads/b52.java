// Stand-in for protobuf's ExtensionRegistryLite (shaded).
package com.google.android.gms.internal.ads;

import com.google.protobuf.ExtensionRegistryLite;

public class b52 {
    public static final ExtensionRegistryLite c = ExtensionRegistryLite.getEmptyRegistry();
}
