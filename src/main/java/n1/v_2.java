package n1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.welverex.kinogo.activitys.Channel;

/**
 * The app's refresh listeners; the int picks which one runs.
 */
public final class v_2 implements SwipeRefreshLayout.OnRefreshListener {

    public final int a;
    public final Object b;

    public v_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onRefresh() {
        switch (a) {
            case 3:
                // the detail screen reloads its page
                ((Channel) b).new LoadPageTask().execute(new String[0]);
                break;
        }
    }
}
