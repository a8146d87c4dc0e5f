package channel;

import android.view.View;
import android.widget.LinearLayout;

import org.welverex.kinogo.activitys.Channel;

/**
 * The app's click listeners on the player; the int picks which one runs.
 */
public final class PlayerClickListener implements View.OnClickListener {

    public final int which;
    public final Object target;

    public PlayerClickListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (which) {
            case 2:
                // a tap on the player shows or hides its controls
                LinearLayout controls = ((Channel) target).playerControls;
                controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
