package channel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.welverex.kinogo.activitys.Channel;

/**
 * The app's refresh listeners; the int picks which one runs.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int which;
    public final Object target;

    public RefreshListener(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (which) {
            case 3:
                // the detail screen reloads its page
                ((Channel) target).new LoadPageTask().execute(new String[0]);
                break;
        }
    }
}
