/*
 * Base for Robolectric tests that drive the app's screens in an 800 by 900 dp configuration:
 * site.Site.start runs before each test, and the static helpers open MainActivity or a Channel
 * screen and block until their background loads reach the views. await is the shared wait: it runs
 * queued main-looper work, checks a condition, then sleeps, and fails after 20 seconds.
 */
package org.welverex.kinogo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.welverex.kinogo.activitys.Channel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The app under Robolectric against the site stand-in; loads run on background threads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h900dp")
public abstract class AppTest {

    @Before
    public void startSite() {
        site.Site.start();
    }

    /** Runs the main looper until done holds. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idling runs what background threads have posted to the main looper, so their results
            // reach the views before done is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            // The deadline is checked only after a failed check, so a condition that holds on the
            // last pass still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static MainActivity main() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitList(a);
        return a;
    }

    public static void awaitList(MainActivity a) {
        // The list counts as loaded once the pull-to-refresh indicator stops.
        await(() -> !a.swipeRefresh.isRefreshing());
    }

    /** The names the list shows, in order. */
    public static List<String> names(MainActivity a) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < a.listView.getAdapter().getCount(); i++) {
            // Passing null as the view to reuse asks the adapter for a new row at each position.
            names.add(text(a.listView.getAdapter().getView(i, null, a.listView), R.id.name));
        }
        return names;
    }

    public static ActivityController<Channel> channel(String url) {
        main();
        // The main list is opened and loaded first; the detail screen then receives the page
        // address in the "url" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Channel.class).putExtra("url", url);
        ActivityController<Channel> controller = Robolectric.buildActivity(Channel.class, intent).setup();
        awaitPage(controller.get());
        return controller;
    }

    /** Until the page is shown and its stream is prepared or has failed. */
    public static void awaitPage(Channel c) {
        await(() -> !c.swipeRefresh.isRefreshing() && c.player.getPlaybackState() != Player.STATE_BUFFERING);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
