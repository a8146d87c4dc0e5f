// Stand-in for media3's PlayerView: a plain frame keeping its player, controller flag and resize mode.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {
    boolean c = true;
    Player p;
    int m;

    public PlayerView(Context x) {
        super(x);
    }

    public PlayerView(Context x, AttributeSet a) {
        super(x, a);
    }

    public void setUseController(boolean b) {
        c = b;
    }

    public boolean getUseController() {
        return c;
    }

    /**
     * Only stores the player; media3 also attaches it to the video surface and the controls.
     */
    public void setPlayer(Player p) {
        this.p = p;
    }

    public Player getPlayer() {
        return p;
    }

    public void setResizeMode(int m) {
        this.m = m;
    }

    public int getResizeMode() {
        return m;
    }
}
