// Stand-in for media3's Assertions.checkState, merged into this androidx name.
package androidx.activity;

public class a0 {
    public static void y(boolean ok) {
        if (!ok) throw new IllegalStateException();
    }
}
