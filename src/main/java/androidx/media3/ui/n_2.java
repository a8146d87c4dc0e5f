package androidx.media3.ui;

import android.view.View;
import android.widget.LinearLayout;

import org.welverex.kinogo.activitys.Channel;

/**
 * The app's click listeners on the player; the int picks which one runs.
 */
public final class n_2 implements View.OnClickListener {

    public final int a;
    public final Object b;

    public n_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onClick(View v) {
        switch (a) {
            case 2:
                // a tap on the player shows or hides its controls
                LinearLayout controls = ((Channel) b).playerControls;
                controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
