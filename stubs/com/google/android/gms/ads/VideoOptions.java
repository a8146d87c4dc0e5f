// Stand-in for AdMob's VideoOptions and its Builder.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder b) {}

    public static class Builder {
        public boolean startMuted;
    }
}
