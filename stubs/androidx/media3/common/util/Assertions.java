// Stand-in for media3's Assertions.
package androidx.media3.common.util;

public class Assertions {
    /**
     * Always checks, unlike media3's, which skips checks when its assertions are disabled.
     */
    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }
}
