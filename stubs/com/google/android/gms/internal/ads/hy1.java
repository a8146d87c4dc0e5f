// Stand-in for Tink's ParametersParser (shaded).
package com.google.android.gms.internal.ads;

public class hy1 {
}
