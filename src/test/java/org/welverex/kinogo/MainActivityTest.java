/*
 * Checks the main screen: each test launches MainActivity through the inherited main helper and
 * reads its genre bar (recyclerView), its title list (listView), its search box, its notifications
 * and the database tables. genreBar and tap read or click children of the bar, and tap then waits
 * for the list with awaitList. ChannelTest reuses tap, and Start reuses genreBar. stars counts the
 * visible star views in a row, awaitLaidOut waits out a load while forcing layout passes, and
 * interstitials counts advert requests from the captured log.
 */
package org.welverex.kinogo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import storage.FavoritesTable;
import storage.CategoryTable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.welverex.kinogo.activitys.Channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.util.AppUtils;
import com.google.gson.internal.LinkedTreeMap;
import helpers.Notices;

public class MainActivityTest extends AppTest {

    /**
     * The second entry of the genre bar is the current year, so the expected label is worked out
     * when the test runs.
     */
    static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    static List<String> genreBar(MainActivity a) {
        List<String> bar = new ArrayList<>();
        // Only views attached to the RecyclerView are counted, so this lists the entries that are
        // laid out.
        for (int i = 0; i < a.recyclerView.getChildCount(); i++) bar.add(text(a.recyclerView.getChildAt(i), R.id.name));
        return bar;
    }

    static void tap(MainActivity a, int genre) {
        // genre is a child position in the bar: 0 is home, 1 is the year, 2 is favourites, and 3
        // onward are the categories.
        a.recyclerView.getChildAt(genre).performClick();
        awaitList(a);
    }

    @Test
    public void firstLaunchSeedsTheTablesOnceAndTheGenreBarShowsHomeYearFavouritesAndCategories() {
        MainActivity a = main();
        assertEquals(Arrays.asList("Главная", YEAR, "Избранное", "Фильмы", "Сериалы", "Мультфильмы"), genreBar(a));
        ArrayList<LinkedTreeMap> categories = MainActivity.db.query(new CategoryTable(), null);
        // The first category has id 1 and url filmy, and its icon is stored as the drawable id
        // looked up by the name cat_ plus that url.
        assertEquals(Arrays.asList(1, "filmy"), Arrays.asList(categories.get(0).get("id"), categories.get(0).get("url")));
        assertEquals(a.getResources().getIdentifier("cat_filmy", "drawable", a.getPackageName()), categories.get(0).get("icon"));
        assertEquals("support@example.com", MainActivity.db.query(new AppUtils(), null).get(0).get("url"));
        assertEquals(0, MainActivity.db.query(new FavoritesTable(), null).size());
        // A second launch must not seed again: both tables stay at 3 rows.
        main();
        assertEquals(3, MainActivity.db.query(new CategoryTable(), null).size());
        assertEquals(3, MainActivity.db.query(new AppUtils(), null).size());
    }

    @Test
    public void homeListingShowsTheCardsAndLoadsTheNextPagesNearTheEnd() {
        MainActivity a = main();
        // getView with no convertView builds a fresh row for item 0.
        View row = a.listView.getAdapter().getView(0, null, a.listView);
        assertEquals(Arrays.asList("Тёмная ночь", "2021", "112 мин.", "HD", "Дубляж", "12.03.2021"), Arrays.asList(text(row, R.id.name),
                text(row, R.id.year), text(row, R.id.time), text(row, R.id.quality), text(row, R.id.translate), text(row, R.id.date)));
        assertEquals(4, stars(row));
        AbsListView.OnScrollListener scroll = shadowOf(a.listView).getOnScrollListener();
        // The arguments are first visible, visible count and total. 0 + 4 of 10 does not reach the
        // end, so no load starts; 5 + 5 reaching 10 loads the next page.
        scroll.onScroll(a.listView, 0, 4, 10);
        assertFalse(a.swipeRefresh.isRefreshing());
        scroll.onScroll(a.listView, 5, 5, 10);
        awaitList(a);
        assertEquals("Маленький робот", names(a).get(10));
        // 15 + 5 of 20 loads 4 more titles, for 24 in all. At 19 + 5 of 24 no load starts and the
        // size stays at 24.
        scroll.onScroll(a.listView, 15, 5, 20);
        awaitList(a);
        assertEquals(24, names(a).size());
        assertEquals("Дом у озера", names(a).get(23));
        scroll.onScroll(a.listView, 19, 5, 24);
        assertFalse(a.swipeRefresh.isRefreshing());
        assertEquals(24, names(a).size());

        // The private refresh listener is read with ReflectionHelpers to trigger a
        // pull-to-refresh.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(a.swipeRefresh, "mListener").onRefresh();
        awaitLaidOut(a);
        // The refresh replaces the list with the first 10 titles instead of appending to it.
        assertEquals(Arrays.asList("Тёмная ночь", 10), Arrays.asList(names(a).get(0), names(a).size()));
        scroll.onScroll(a.listView, 5, 5, 10);
        awaitLaidOut(a);
        assertEquals("Маленький робот", names(a).get(10));
    }

    /**
     * Until the list has loaded, while it is laid out on every pass of the main looper, as a phone does on each
     * frame: a frame one pixel taller or shorter each pass makes the list lay out its rows again.
     */
    static void awaitLaidOut(MainActivity a) {
        ListView list = a.listView;
        long end = System.currentTimeMillis() + 20000;
        // The loop ends when the spinner stops, so isRefreshing serves as the loading flag; after
        // 20 s the test fails with "timed out".
        for (int pass = 0; a.swipeRefresh.isRefreshing(); pass++) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() + (pass % 2 == 0 ? 1 : -1));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static int stars(View row) {
        int shown = 0;
        for (int id : new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}) {
            if (row.findViewById(id).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }

    @Test
    public void starsFollowTheRateAndAnUnparsableRateShowsNone() {
        MainActivity a = main();
        // A rate of 81 gives 5 stars, 80 gives 4, 40 gives 3 and 1 gives 1, while 0 and text that
        // is not a number both give none.
        int[] expected = {5, 4, 3, 1, 0, 0};
        String[] rates = {"81", "80", "40", "1", "0", "n/a"};
        for (int i = 0; i < rates.length; i++) {
            // The rate is put into the item map read by getView, and a fresh row is built each
            // time so the new stars show.
            a.items.get(0).put("rate", rates[i]);
            assertEquals(rates[i], expected[i], stars(a.listView.getAdapter().getView(0, null, a.listView)));
        }
    }

    @Test
    public void genreTapsListACategoryTheYearTheFavouritesAndHomeAndEveryThirdCategoryTapAsksForAnAd() {
        // categoryClicks is static, so it is reset here; otherwise clicks from earlier tests would
        // shift which tap asks for an advert.
        MainActivity.categoryClicks = 0;
        MainActivity a = main();
        int ads = interstitials();
        tap(a, 3);
        assertEquals(Arrays.asList("Тёмная ночь", "Последний рейс"), names(a).subList(0, 2));
        // Child 3, the first category, lists a full page of 10 titles.
        assertEquals(10, names(a).size());
        tap(a, 1);
        assertEquals(Arrays.asList("Дорога домой", "Последний рейс", "Звёздный кот", "Береговая охрана", "Полный газ"), names(a));
        tap(a, 2);
        // Favourites are empty here, since this test saves none.
        assertEquals(0, names(a).size());
        tap(a, 0);
        assertEquals("Тёмная ночь", names(a).get(0));
        // Category taps at children 3, 4 and 5 are the first, second and third since the reset,
        // and only the third adds an advert request.
        tap(a, 4);
        assertEquals(ads, interstitials());
        tap(a, 5);
        assertEquals(Arrays.asList("Лесные друзья", "Звёздный кот"), names(a).subList(0, 2));
        assertEquals(ads + 1, interstitials());
    }

    static int interstitials() {
        int n = 0;
        // An advert request is counted as a WARN entry that ShadowLog captured under the tag
        // InterstitialLoadCallback.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialLoadCallback")) if (item.type == Log.WARN) n++;
        return n;
    }

    static void search(MainActivity a, String query) {
        a.searchInput.setText(query);
        a.searchButton.performClick();
        awaitList(a);
    }

    @Test
    public void searchByButtonAndKeyboardKeepsFourQueriesNewestFirstThatDropDownAfterARestart() {
        MainActivity a = main();
        search(a, "ночь");
        assertEquals(Arrays.asList("Тёмная ночь", "Ночь охотника", "Последняя ночь"), names(a));
        a.searchInput.setText("IRON");
        // IME_ACTION_SEARCH from the keyboard searches in the same way as the button.
        a.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitList(a);
        assertEquals(Arrays.asList("Iron Valley"), names(a));
        search(a, "кот");
        search(a, "ночь");
        search(a, "озер");
        search(a, "Doctor");
        // History keeps 4 queries, newest first, and a repeated query stays where it is. The order
        // ночь, IRON, кот, ночь, озер, Doctor gives [озер, кот, IRON, ночь] before Doctor, and
        // adding Doctor drops ночь as the oldest.
        assertEquals(Arrays.asList("Doctor", "озер", "кот", "IRON"), a.history);

        MainActivity b = main();
        // A new activity reads the saved history back as the dropdown adapter of the search box.
        ArrayAdapter<String> history = (ArrayAdapter<String>) b.searchInput.getAdapter();
        assertEquals(4, history.getCount());
        ListView dropDown = new ListView(b);
        dropDown.setAdapter(history);
        // Position 1 in the newest-first history is озер, so picking it runs that search.
        b.searchInput.getOnItemClickListener().onItemClick(dropDown, null, 1, 1);
        awaitList(b);
        assertEquals(Arrays.asList("Дом у озера"), names(b));

        b.searchInput.setText("");
        // With an empty box the button only opens the search field: the input and the cancel
        // button show, and the search button hides.
        b.searchButton.performClick();
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.VISIBLE), Arrays.asList(b.searchInput.getVisibility(),
                b.searchButton.getVisibility(), b.searchCancel.getVisibility()));
        b.searchCancel.performClick();
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.GONE), Arrays.asList(b.searchInput.getVisibility(),
                b.searchButton.getVisibility(), b.searchCancel.getVisibility()));
        b.searchButton.performClick();
        assertEquals(View.VISIBLE, b.searchInput.getVisibility());
    }

    @Test
    public void aRowOpensTheDetailScreenForItsTitle() {
        MainActivity a = main();
        // Row 1's clickable parent starts Channel with that title's page URL as the url extra.
        a.listView.getAdapter().getView(1, null, a.listView).findViewById(R.id.parent).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Channel.class.getName(), next.getComponent().getClassName());
        assertEquals("https://kinogo.eu/102-doroga-domoy.html", next.getStringExtra("url"));
    }

    static Intent social(MainActivity a, String link) {
        ArrayList<View> found = new ArrayList<>();
        // Each social button is found by its content description, which holds the link itself.
        a.getWindow().getDecorView().findViewsWithText(found, link, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void socialLinksSendMailDialOrViewAndAnEmptyLinkDoesNothing() {
        MainActivity a = main();
        shadowOf(a).clearNextStartedActivities();
        Intent mail = social(a, "support@example.com");
        // A mail link opens a chooser that wraps a SENDTO mailto intent for the address.
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals(Arrays.asList("mailto", "support@example.com"), Arrays.asList(send.getData().getScheme(), send.getData().getSchemeSpecificPart()));
        Intent dial = social(a, "+12025550123");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+12025550123", dial.getData().getSchemeSpecificPart());
        Intent view = social(a, "https://example.com");
        assertEquals(Arrays.asList(Intent.ACTION_VIEW, "https://example.com"), Arrays.asList(view.getAction(), view.getDataString()));
        // Neither an empty description nor the text null starts any activity.
        for (String empty : new String[]{"", "null"}) {
            View v = new View(a);
            v.setContentDescription(empty);
            a.openSocial(v);
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void aNoticeIsPostedOnceAndNotAgainOnTheNextStart() {
        main();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The notices load in the background, so the test waits until two notifications are
        // posted; the one at index 1 carries the notice title.
        await(() -> shadowOf(notifications).size() == 2);
        assertEquals("Привет", shadowOf(shadowOf(notifications).getNotification(1)).getContentTitle());
        notifications.cancelAll();
        // After the notifications are cleared, running Notices.LoadTask again must post nothing,
        // so a notice already shown is not posted a second time.
        Notices.LoadTask next = new Notices.LoadTask(RuntimeEnvironment.getApplication());
        next.execute();
        await(() -> next.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(0, shadowOf(notifications).size());
    }
}
