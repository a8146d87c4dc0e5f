/*
 * Dialog in the platform's black fullscreen no-title theme that hands the back key to the screen.
 */
package channel;

import android.app.Dialog;
import android.content.Context;

import org.welverex.kinogo.activitys.Channel;

/**
 * Holds the player frame in fullscreen; back leaves fullscreen.
 */
public class FullscreenDialog extends Dialog {

    public final Channel channel;

    public FullscreenDialog(Context context, Channel channel) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.channel = channel;
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back never cancels the dialog by itself.
        channel.exitFullscreen();
    }
}
