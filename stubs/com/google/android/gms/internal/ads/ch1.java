// Stand-in for an AdMob class built empty.
package com.google.android.gms.internal.ads;

public class ch1 {
}
