// Stand-in for media3's AspectRatioFrameLayout: its resize modes.
package androidx.media3.ui;

public class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0, RESIZE_MODE_FIXED_WIDTH = 1, RESIZE_MODE_FIXED_HEIGHT = 2,
            RESIZE_MODE_FILL = 3, RESIZE_MODE_ZOOM = 4;
}
