/*
 * Shows the app's main screen: a horizontal strip of fixed entries and stored categories, and a
 * paged list of film cards scraped from the site's HTML, from the local favorites table, or from
 * search results. onCreate seeds the local tables on first launch, wires the views and search
 * handlers, builds the strip, starts ad loading and runs the first LoadPageTask. UI handlers set
 * mode, categoryPath, selectedYear or searchQuery and then start a LoadPageTask, which reads those
 * fields on a background thread. The task builds a new list, and onPostExecute swaps it into
 * items, which ItemAdapter renders. The activity, its data store and an ad-tap counter are also
 * kept in static fields.
 */
package org.welverex.kinogo;

import android.Manifest;
import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.gk;
import com.google.android.gms.internal.ads.p10;
import com.google.android.gms.internal.ads.pl;
import com.google.android.gms.internal.ads.v10;
import com.google.android.gms.internal.ads.zzbfw;

import app.util.AppUtils;
import storage.CategoryTable;
import storage.DataStore;
import storage.FavoritesTable;
import ui.HistoryToken;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.internal.LinkedTreeMap;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import helpers.Ads;
import helpers.AdsInitListener;
import helpers.ImageLoader;
import helpers.InterstitialLoadCallback;
import helpers.JsonHelper;
import helpers.NativeAdListener;
import helpers.Notices;
import helpers.Network;
import helpers.TextHelper;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.welverex.kinogo.activitys.Channel;

import y4.g0_2;
import y4.k3_2;
import y4.m2_2;
import y4.n2_2;
import y4.o2_2;
import y4.p2_2;
import y4.r_2;

public class MainActivity extends AppCompatActivity {

    /**
     * Rows the list shows, one map per card with the keys name, icon, date, url, rate, year,
     * quality, translate and time; it is null until the first successful load, and each load
     * replaces the list object rather than editing it.
     */
    public ArrayList<LinkedTreeMap> items;
    /**
     * Strip entries: three fixed entries with negative ids in front of the rows read from the
     * category table; GenreAdapter renders them and GenreHolder.onClick maps each to a ListMode.
     */
    public ArrayList<LinkedTreeMap> genres;
    /**
     * Last page requested, counting from 1; LoadPageTask raises it for load-more and resets it to
     * 1 for any other load.
     */
    public int page = 1;
    /**
     * True while more pages may exist; the scroll listener starts a load-more only while it is
     * set.
     */
    public boolean hasMore = true;
    /**
     * Becomes true at the first touch scroll or fling and is never reset, so from then on every
     * row ItemAdapter hands out plays the scale animation.
     */
    public boolean animate = Boolean.FALSE;
    /**
     * Selects which source LoadPageTask reads; it is changed only by the strip and the search
     * handlers, just before they start a fresh load.
     */
    public ListMode mode = ListMode.LIST;
    public enum ListMode {FAVORITE, SEARCH, LIST, YEAR, CATEGORY}

    public ListView listView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public String searchQuery;
    public ImageView searchCancel;
    public ImageView searchButton;
    public AutoCompleteTextView searchInput;
    public String[] historyArray;
    public ArrayList<String> history;
    public LinearLayout.LayoutParams searchParams;
    public LinearLayout searchContainer;
    public LinearLayout bannerContainer;
    /**
     * Path segment taken from a category row's url value; read only in CATEGORY mode.
     */
    public String categoryPath;
    /**
     * Year text taken from the strip entry's name; read only in YEAR mode.
     */
    public String selectedYear;

    /**
     * Both are set to this activity in onCreate; the adapters use instance for inflating views and
     * reading prefs, and the Ads helpers get them as context and activity.
     */
    public static MainActivity instance;
    public static MainActivity current;
    public static DataStore db;
    /**
     * Counts category taps across all instances; GenreHolder resets it to 0 each time it reaches
     * 3.
     */
    public static int categoryClicks = 0;

    /**
     * Fetches one page for the current mode in the background and publishes it to items on the UI
     * thread; the boolean result tells onPostExecute whether the list built in loaded is complete.
     */
    public final class LoadPageTask extends AsyncTask<String, String, Boolean> {

        /**
         * True to append the next page to the current items, false to restart from page 1.
         */
        public final boolean loadMore;
        // The page is built here on the background thread; onPostExecute makes it the items field.
        public ArrayList<LinkedTreeMap> loaded;

        /**
         * Runs on the UI thread before execute, so the refresh indicator is already showing when
         * the task is queued; onScroll checks isRefreshing, so no second load-more starts while
         * this one is pending.
         */
        public LoadPageTask(boolean loadMore) {
            // A load-more made while no pages remain is marked cancelled, and AsyncTask then calls
            // onCancelled instead of onPostExecute, so items stay as they are.
            if (!hasMore && loadMore) cancel(true);
            swipeRefresh.setRefreshing(true);
            this.loadMore = loadMore;
            // Clearing hasMore for a fresh load stops the scroll listener from asking for page 2
            // of the old list; doInBackground sets it again from the new page.
            if (!loadMore) hasMore = Boolean.FALSE;
        }

        @Override
        public final Boolean doInBackground(String... ex) {
            try {
                // Load-more advances the page and appends to a copy of the current list; any other
                // load restarts at page 1 with an empty list.
                page = loadMore ? page+1 : 1;
                loaded = loadMore ? new ArrayList<>(items) : new ArrayList<LinkedTreeMap>();
                // Favorites come from the local table in one query with no paging, so hasMore is
                // cleared and the copied list from above is discarded.
                if (mode == ListMode.FAVORITE) {
                    loaded = db.query(new FavoritesTable(), null);
                    hasMore = Boolean.FALSE;
                } else {
                    String url;
                    // Each mode falls back to the home listing when its own parameter is null; for
                    // example, CATEGORY with no categoryPath loads the home page for the current
                    // page number.
                    if (mode == ListMode.CATEGORY && categoryPath != null) {
                        url = "https://kinogo.eu/"+categoryPath+"/";
                        url += "page/"+page+"/";
                    } else if (mode == ListMode.YEAR && selectedYear != null) {
                        url = "https://kinogo.eu/xfsearch/year/"+selectedYear+"/";
                        url += "page/"+page+"/";
                    } else if (mode == ListMode.SEARCH && searchQuery != null) {
                        // Search uses a fixed URL; the page number goes into the form fields added
                        // below instead of the path.
                        url = "https://kinogo.eu//index.php?do=search";
                    } else {
                        url = "https://kinogo.eu/page/"+page+"/";
                    }
                    Connection connection = Jsoup.connect(url);
                    connection.userAgent(Network.userAgent());
                    Connection.Request request = connection.request();
                    request.ignoreContentType(true);
                    request.ignoreHttpErrors(true);
                    if (mode == ListMode.SEARCH && searchQuery != null) {
                        connection.data("do", "search");
                        connection.data("subaction", "search");
                        connection.data("search_start", String.valueOf(page));
                        connection.data("full_search", "0");
                        // Index of the first result on the requested page at ten per page; for
                        // page 3 it is 3*10-9 = 21.
                        connection.data("result_from", String.valueOf((page * 10) - 9));
                        connection.data("story", searchQuery);
                    }
                    // Runs the request as GET and keeps the response on the connection
                    Connection.Method method = Connection.Method.GET;
                    Validate.notNull(method, "Method must not be null");
                    request.method(method);
                    Validate.notNull(connection.execute());
                    // Each element carrying both classes is one film card; each field below is
                    // read by class or selector from inside that card.
                    Elements cards = connection.response().parse().getElementsByClass("k-card d-flex");
                    for (Element item : cards) {
                        // Every get(0) in this loop throws if the element is missing, and the
                        // catch below turns that into a failed load for the whole page.
                        Element titleItem = item.getElementsByClass("k-card__title").get(0);
                        LinkedTreeMap<String, Object> result = new LinkedTreeMap<>();
                        result.put("name", titleItem.text());
                        // The image src is appended to the site root to give a full URL for
                        // ImageLoader.
                        result.put("icon", "https://kinogo.eu/"+item.select("img[loading=lazy]").get(0).attr("src"));
                        // Dashes in the date are turned into dots, so a date such as 01-02 is
                        // shown as 01.02.
                        result.put("date", item.getElementsByClass("k-card__meta k-card__meta--move").get(0).text().replace("-", "."));
                        result.put("url", titleItem.attr("href"));
                        result.put("rate", item.getElementsByClass("current-rating").get(0).text());
                        // These four keys start empty so that a card lacking a row still has every
                        // key the adapter and the favorites table expect.
                        result.put("year", "");
                        result.put("quality", "");
                        result.put("translate", "");
                        result.put("time", "");
                        // Each row's first child holds the label; the value is the row's text with
                        // that label removed and then trimmed. Labels are matched by prefix, and
                        // rows with other labels are ignored.
                        for (Element element : item.getElementsByClass("k-card__list").get(0).children()) {
                            String key = element.children().get(0).text();
                            String value = element.text().replace(key, "").trim();
                            if (key.startsWith("Год выпуска")) {
                                result.put("year", value);
                            } else if (key.startsWith("Качество")) {
                                result.put("quality", value);
                            } else if (key.startsWith("Перевод")) {
                                result.put("translate", value);
                            } else if (key.startsWith("Время")) {
                                result.put("time", value);
                            }
                        }
                        loaded.add(result);
                    }
                    int itemCount = cards.size();
                    // A full page is taken to mean more may follow: 10 cards set hasMore, while 9
                    // or fewer end paging for this listing.
                    hasMore = itemCount > 9;
                }
                return Boolean.TRUE;
            } catch (Exception ex1) {
                // Any network or parsing failure ends up here. onPostExecute then leaves items and
                // the adapter as they are and only stops the refresh indicator. A failed load-more
                // takes its page back, so the next one asks for the same page.
                if (loadMore) page--;
                return Boolean.FALSE;
            }
        }

        @Override
        public final void onPostExecute(Boolean result) {
            // On failure items and the adapter are left unchanged; on success items is replaced by
            // the new list.
            if (result) {
                items = loaded;
                // A fresh load gets a new adapter, which also returns the list to the top; a
                // load-more keeps the adapter and only notifies it, so the scroll position is
                // kept.
                if (!loadMore) listView.setAdapter(new ItemAdapter());
                ((ItemAdapter)listView.getAdapter()).notifyDataSetChanged();
            }
            swipeRefresh.setRefreshing(false);
            this.cancel(true);
        }

        @Override
        public final void onCancelled(Boolean result) {
            // Called instead of onPostExecute for a cancelled task; only the indicator is reset,
            // so items stay as they were.
            swipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        current = this;

            List<String> pls = new ArrayList<>();
            // A permission is added when the check reports anything other than granted; the second
            // test is already covered by the first.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED) {
                pls.add(Manifest.permission.INTERNET);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED
                    ||  ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED) {
                pls.add(Manifest.permission.ACCESS_NETWORK_STATE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ||  ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                pls.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ||  ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                pls.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ||  ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                pls.add(Manifest.permission.POST_NOTIFICATIONS);
            }

            String[] permissions = pls.toArray(new String[pls.size()]);
            // The request is made only when something is missing, with request code 333.
            if (permissions.length > 0) ActivityCompat.requestPermissions(this, permissions, 333);

        // The store is kept in a static field; LoadPageTask reads the favorites table through it
        // and the strip reads the category table.
        db = new DataStore(instance);
        SharedPreferences settings = instance.getSharedPreferences("kinogo", Context.MODE_PRIVATE);
        Boolean putDef = settings.getBoolean("putDef", true);
        // First-launch seeding: the social links, favorites and category tables are created and
        // the two raw JSON resources are copied into them.
        if (putDef) {
            AppUtils utils = new AppUtils();
            db.createTable("socials", utils.columns());

            String socials = CategoryTable.readRaw(instance, R.raw.def_social);
            if ( !socials.isEmpty()) {
                ArrayList<LinkedTreeMap> itemsSocial = JsonHelper.parseList(socials);
                if (itemsSocial.size() >= 1) {
                    String packageName = instance.getPackageName();
                    for (LinkedTreeMap hashMap : itemsSocial) {
                        // The JSON names a drawable by its resource name; getIdentifier turns that
                        // into the integer id stored as the row's icon, and it returns 0 when no
                        // drawable has that name.
                        int icon = instance.getResources().getIdentifier(String.valueOf(hashMap.get("icon")), "drawable", packageName);
                        hashMap.put("name", String.valueOf(hashMap.get("name")));
                        hashMap.put("url", String.valueOf(hashMap.get("url")));
                        hashMap.put("icon", icon);
                        db.insertRow(utils, hashMap);
                    }
                }
            }

            // The favorites columns match the keys a scraped card carries, so a card map can be
            // stored and later read back in FAVORITE mode.
            HashMap<String, String> fav = new HashMap<>();
            fav.put("id", "INTEGER");
            fav.put("name", "TEXT");
            fav.put("icon", "TEXT");
            fav.put("date", "TEXT");
            fav.put("url", "TEXT");
            fav.put("rate", "TEXT");
            fav.put("year", "TEXT");
            fav.put("quality", "TEXT");
            fav.put("translate", "TEXT");
            fav.put("time", "TEXT");
            db.createTable("favorites", fav);

            CategoryTable categories = new CategoryTable();
            db.createTable("category", categories.columns());
            String cats = CategoryTable.readRaw(instance, R.raw.def_category);
            if ( !cats.isEmpty()) {
                ArrayList<LinkedTreeMap> itemsCats = JsonHelper.parseList(cats);
                if (itemsCats.size() >= 1) {
                    String packageName = instance.getPackageName();
                    for (LinkedTreeMap hashMap : itemsCats) {
                        int icon = instance.getResources().getIdentifier(String.valueOf(hashMap.get("icon")), "drawable", packageName);
                        hashMap.put("name", String.valueOf(hashMap.get("name")));
                        hashMap.put("url", String.valueOf(hashMap.get("url")));
                        hashMap.put("icon", icon);
                        db.insertRow(categories, hashMap);
                    }
                }
            }
            // The flag is cleared only after all three tables are seeded; if anything above
            // throws, the seeding runs again on the next launch.
            settings.edit().putBoolean("putDef", Boolean.FALSE).apply();
        }

        listView = findViewById(R.id.listView);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        searchInput = findViewById(R.id.searchInput);
        searchButton = findViewById(R.id.search);
        searchCancel = findViewById(R.id.searchCancel);
        searchContainer = findViewById(R.id.searchContainer);
        bannerContainer = findViewById(R.id.bannerContainer);
        // One LayoutParams object is shared by all search handlers, which change its gravity and
        // set it back on the container; CHANGING transitions animate that move.
        searchParams = (LinearLayout.LayoutParams)searchContainer.getLayoutParams();
        searchContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        swipeRefresh.setForegroundGravity(Gravity.CENTER);
        // Pull-to-refresh restarts the current mode from page 1.
        swipeRefresh.setOnRefreshListener(() -> new LoadPageTask(Boolean.FALSE).execute());

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Only user-driven scroll states set the flag, so rows drawn during the first load
                // are not animated.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) animate = Boolean.TRUE;
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Starts a load-more when the last visible row is within 5 rows of the end; for
                // example, 20 rows with rows 12 to 15 visible gives 12+4 = 16 >= 15. isRefreshing
                // stops a second task while one is running.
                if (visibleItemCount > 0) if ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 5) && !swipeRefresh.isRefreshing() && hasMore) new LoadPageTask(Boolean.TRUE).execute();
            }
        });
        // Closing the search restores the centered bar and clears the text, but keeps the current
        // mode and list.
        searchCancel.setOnClickListener(v -> {
            searchParams.gravity = Gravity.CENTER;
            searchContainer.setLayoutParams(searchParams);
            searchCancel.setVisibility(ImageView.GONE);
            searchButton.setVisibility(ImageView.VISIBLE);
            searchInput.setText("");
            searchInput.setVisibility(AutoCompleteTextView.GONE);
        });
        searchButton.setOnClickListener(v -> {
            searchQuery = searchInput.getText().toString();
            searchParams.gravity = Gravity.START;
            searchContainer.setLayoutParams(searchParams);
            searchInput.setVisibility(AutoCompleteTextView.VISIBLE);
            // An empty query opens the search field for typing instead of starting a search.
            if (searchQuery.isEmpty()) {
                searchInput.setText("");
                searchInput.setAdapter(null);
                searchCancel.setVisibility(ImageView.VISIBLE);
                searchButton.setVisibility(ImageView.GONE);
                searchInput.setVisibility(AutoCompleteTextView.VISIBLE);
            } else {
                // The query is saved to history before the search mode is set and the list is
                // reloaded from page 1.
                addToHistory(searchQuery);
                searchInput.requestFocus();
                mode = ListMode.SEARCH;
                new LoadPageTask(Boolean.FALSE).execute();
            }
        });

        settings = instance.getSharedPreferences("kinogo", Context.MODE_PRIVATE);
        String json = settings.getString("history", null);
        // The history is stored as JSON in the same prefs; with no saved value Gson returns null,
        // and then no dropdown adapter is set.
        history = new Gson().fromJson(json, new HistoryToken().getType());
        if (history != null) historyArray = history.toArray(new String[history.size()]);
        if (historyArray != null) searchInput.setAdapter(new ArrayAdapter<>(instance, android.R.layout.simple_dropdown_item_1line, historyArray));
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // A null event, which some input methods send for the action key, also counts as a
            // submit.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                searchQuery = searchInput.getText().toString();
                // An empty submit hides the input field and shows the cancel icon; the listener
                // then returns false, so the key event is not consumed.
                if (searchQuery.isEmpty()) {
                    searchInput.setText("");
                    searchInput.setAdapter(null);
                    searchCancel.setVisibility(ImageView.VISIBLE);
                    searchButton.setVisibility(ImageView.GONE);
                    searchInput.setVisibility(AutoCompleteTextView.GONE);
                } else {
                    searchParams.gravity = Gravity.START;
                    searchContainer.setLayoutParams(searchParams);
                    addToHistory(searchQuery);
                    mode = ListMode.SEARCH;
                    new LoadPageTask(Boolean.FALSE).execute();
                    return true;
                }
            }
            return false;
        });
        // Picking a history suggestion runs the same search as the button, using the picked text
        // as the query.
        searchInput.setOnItemClickListener((adapterView, view, i, l) -> {
            ArrayAdapter<String> arrayAdapter = (ArrayAdapter<String>)adapterView.getAdapter();
            String h = arrayAdapter.getItem(i);
            searchQuery = h;
            searchInput.setText(h);
            searchParams.gravity = Gravity.START;
            searchContainer.setLayoutParams(searchParams);
            searchInput.setVisibility(AutoCompleteTextView.VISIBLE);
            if (searchQuery.isEmpty()) {
                searchInput.setText("");
                searchInput.setAdapter(null);
                searchCancel.setVisibility(ImageView.VISIBLE);
                searchButton.setVisibility(ImageView.GONE);
                searchInput.setVisibility(AutoCompleteTextView.GONE);
            } else {
                addToHistory(searchQuery);
                searchInput.requestFocus();
                mode = ListMode.SEARCH;
                new MainActivity.LoadPageTask(Boolean.FALSE).execute();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(instance);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        // The query result is used as-is as the strip's list, so the fixed entries added below are
        // not written to the category table.
        genres = db.query(new CategoryTable(), null);
        // The fixed entries use negative Double ids, which cannot clash with table ids, and
        // GenreHolder.onClick reads them through its non-Integer branch.
        LinkedTreeMap<String, Object> slider1 = new LinkedTreeMap<>();
        slider1.put("id", -3.0);
        slider1.put("icon", R.drawable.favorite);
        slider1.put("name", "Избранное");
        slider1.put("url", "favorite");
        genres.add(0, slider1);
        LinkedTreeMap<String, Object> slider2 = new LinkedTreeMap<>();
        slider2.put("id", -2.0);
        slider2.put("icon", R.drawable.calendar);
        // The year entry's label is the current calendar year; tapping it passes this label as
        // selectedYear.
        slider2.put("name", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
        slider2.put("url", "year");
        genres.add(0, slider2);
        LinkedTreeMap<String, Object> slider3 = new LinkedTreeMap<>();
        slider3.put("id", -1.0);
        slider3.put("icon", R.drawable.home);
        slider3.put("name", "Главная");
        slider3.put("url", "home");
        // Each fixed entry is inserted at index 0, so the final order is home, year and favorites,
        // followed by the stored categories.
        genres.add(0, slider3);

        recyclerView.setAdapter(new GenreAdapter());
        recyclerView.getAdapter().notifyDataSetChanged();

        // The ad helpers take context and activity from these static fields, so they must be set
        // before the ad calls below.
        Ads.context = instance;
        Ads.activity = current;

        // Starts the ads SDK only once; later calls just queue or answer the listener
        AdsInitListener initListener = new AdsInitListener();
        p2_2 adsManager = p2_2.c();
        // Set only on the branch that registers the listener as the first one; the heavier work in
        // the block below then runs once, outside the first lock.
        boolean startInit = false;
        synchronized (adsManager.a) {
            if (adsManager.c) {
                adsManager.b.add(initListener);
            } else if (!adsManager.d) {
                adsManager.c = true;
                adsManager.b.add(initListener);
                startInit = true;
            } else {
                initListener.onInitializationComplete(adsManager.b());
            }
        }
        if (startInit) {
            if (instance == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (adsManager.e) {
                try {
                    adsManager.a(instance);
                    adsManager.f.B1(new o2_2(adsManager));
                    adsManager.f.C3(new et());
                } catch (RemoteException e) {
                    v10.h(e, "MobileAdsSettingManager initialization failed");
                }
                gk.a(instance);
                if ((Boolean) pl.a.d() && (Boolean) r_2.d.c.a(gk.w9)) {
                    v10.b("Initializing on bg thread");
                    p10.a.execute(new m2_2(adsManager, instance));
                } else if ((Boolean) pl.b.d() && (Boolean) r_2.d.c.a(gk.w9)) {
                    p10.b.execute(new n2_2(adsManager, instance));
                } else {
                    v10.b("Initializing on calling thread");
                    adsManager.e(instance);
                }
            }
        }

        Activity adActivity = Ads.activity;
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // One interstitial is requested at each launch; the callback gets the activity it will be
        // shown on.
        InterstitialAd.load(Ads.context, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(adActivity));
        Ads.loadBanner(bannerContainer);

        // The first load uses LIST mode, which is the field's initial value.
        new LoadPageTask(Boolean.FALSE).execute();

        // Runs the notices task alongside the page load; it is given this activity.
        new Notices.LoadTask(instance).execute(new String[0]);
    }

    /**
     * Adds a query to the front of the history, rebuilds the dropdown from it and saves it to
     * prefs; a query already in the list is neither moved nor duplicated.
     */
    public final void addToHistory(String s) {
        ArrayList<String> target = history != null ? history : new ArrayList<>();
        history = target;
        if (!history.contains(s)) {
            history.add(0, s);
            // Trims right after an insert, so the list holds at most 4 entries: with 4 saved, a
            // new query makes 5 and the oldest is removed.
            if (history.size() >= 5) {
                history.remove(history.size() - 1);
            }
        }
        historyArray = history.toArray(new String[history.size()]);
        searchInput.setAdapter(new ArrayAdapter<>(instance, android.R.layout.simple_dropdown_item_1line, historyArray));
        SharedPreferences settings = instance.getSharedPreferences("kinogo", Context.MODE_PRIVATE);
        String json = null;
        try {
            Gson gson = new Gson();
            StringWriter writer = new StringWriter();
            try {
                if (history == null) {
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
                } else {
                    gson.toJson(history, history.getClass(), gson.newJsonWriter(writer));
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } catch (Exception e) {}
        settings.edit().putString("history", json).apply();
    }

    /**
     * Adapter for the horizontal strip; it reads the genres list directly, so changes to that list
     * need a notify to show.
     */
    public final class GenreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return genres.size();
        }

        public final class GenreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public final ImageView icon;
            public final TextView name;

            public GenreHolder(View itemView) {
                super(itemView);
                LinearLayout parent = itemView.findViewById(R.id.parent);
                icon = itemView.findViewById(R.id.icon);
                name = itemView.findViewById(R.id.name);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                int id;
                // Uses the holder's current adapter position to find the tapped entry.
                LinkedTreeMap<String, Object> genre = genres.get(getAdapterPosition());
                // A row's id may arrive as Integer or as Double, as the fixed entries use, and
                // both are turned into an int here; for example, -2.0 becomes -2.
                if (genre.get("id") instanceof Integer ) {
                    id = Integer.valueOf(String.valueOf(genre.get("id")));
                } else {
                    double sub = (double) genre.get("id");
                    id = (int) sub;
                }
                // The negative ids pick the fixed modes; any other id is a stored category, whose
                // url is used as the path segment.
                if (id == -1) {
                    mode = ListMode.LIST;
                } else if (id == -2) {
                    selectedYear = String.valueOf(genre.get("name"));
                    mode = ListMode.YEAR;
                } else if (id == -3) {
                    mode = ListMode.FAVORITE;
                } else {
                    categoryPath = String.valueOf(genre.get("url"));
                    mode = ListMode.CATEGORY;
                    categoryClicks++;
                    // An interstitial is requested on every third category tap or detail screen
                    // opening. The counter is static, so the count carries over when the activity
                    // is recreated.
                    if (categoryClicks == 3) {
                        Activity adActivity = Ads.activity;
                        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                        InterstitialAd.load(Ads.context, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialLoadCallback(adActivity));
                        categoryClicks = 0;
                    }
                }
                // Every tap reloads from page 1, including a tap on the entry already showing.
                new LoadPageTask(Boolean.FALSE).execute();
            }
        }

        @Override
        public GenreHolder onCreateViewHolder(ViewGroup m, int viewType) {
            // Each newly created strip item scales up from half size about its center over 400 ms;
            // rebound items are not animated again.
            View view = LayoutInflater.from(instance).inflate(R.layout.item_gener, m, false);
            ScaleAnimation scale = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scale.setDuration(400);
            view.startAnimation(scale);
            return new GenreHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            GenreHolder holder = (GenreHolder) viewHolder;
            LinkedTreeMap<String, Object> item = genres.get(position);
            TextHelper.set(holder.name, String.valueOf(item.get("name")));
            // The stored icon is a drawable resource id; a value of -1 shows the launcher icon
            // instead.
            int iconRes = (int)item.get("icon");
            holder.icon.setClipToOutline(true);
            holder.icon.setImageResource(iconRes == -1 ? R.mipmap.ic_launcher : iconRes);
        }
    }

    /**
     * List adapter over items; each row shows the card's fields, star icons for its rating, and on
     * some rows a native ad.
     */
    public final class ItemAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches a row's child views on the row's tag, so a recycled row skips the findViewById
         * calls.
         */
        public final class ItemHolder {
            public LinearLayout parentNative;
            public LinearLayout parent;
            public TextView name;
            public TextView year;
            public TextView time;
            public TextView quality;
            public TextView translate;
            public ImageView icon;
            public ImageView star1;
            public ImageView star2;
            public ImageView star3;
            public ImageView star4;
            public ImageView star5;
            public TextView date;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            View view;
            // A new row is inflated only when the list has no view to reuse; the ad container is
            // filled or cleared only here.
            if (convertView == null) {
                holder = new ItemHolder();
                view = LayoutInflater.from(instance).inflate(R.layout.item_channel, parent, false);
                holder.year = view.findViewById(R.id.year);
                holder.time = view.findViewById(R.id.time);
                holder.translate = view.findViewById(R.id.translate);
                holder.quality = view.findViewById(R.id.quality);
                holder.parentNative = view.findViewById(R.id.parentNative);
                holder.name = view.findViewById(R.id.name);
                holder.parent = view.findViewById(R.id.parent);
                holder.icon = view.findViewById(R.id.icon);
                holder.date = view.findViewById(R.id.date);
                holder.star1 = view.findViewById(R.id.star1);
                holder.star2 = view.findViewById(R.id.star2);
                holder.star3 = view.findViewById(R.id.star3);
                holder.star4 = view.findViewById(R.id.star4);
                holder.star5 = view.findViewById(R.id.star5);
                // Asks for an ad only when the row is inflated at position 1 or at positions 25 to
                // 29, since integer division gives 5 there; for example, 27/5 = 5. A recycled row
                // keeps whatever its container already holds.
                if (position == 1 || (position / 5) == 5) {
                    holder.parentNative.removeAllViews();
                    LinearLayout nativeContainer = holder.parentNative;
                    if (nativeContainer != null) {
                        // Loads a native ad into the item's ad container
                        AdLoader.Builder loaderBuilder = new AdLoader.Builder(Ads.context, "ca-app-pub-0000000000000000/1111111111");
                        g0_2 loader = loaderBuilder.b;
                        try {
                            loader.e4(new aw(nativeAd -> Ads.showNativeAd(nativeContainer, nativeAd)));
                        } catch (RemoteException e) {
                            v10.h(e, "Failed to add google native ad listener");
                        }
                        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                        // Video ads in these rows start with sound off.
                        videoOptionsBuilder.startMuted = true;
                        VideoOptions videoOptions = new VideoOptions(videoOptionsBuilder);
                        try {
                            loader.i2(new zzbfw(4, false, -1, false, 1, new zzfl(videoOptions), false, 0, 0, false, 0));
                        } catch (RemoteException e) {
                            v10.h(e, "Failed to specify native ad options");
                        }
                        NativeAdListener adListener = new NativeAdListener();
                        try {
                            loader.b6(new k3_2(adListener));
                        } catch (RemoteException e) {
                            v10.h(e, "Failed to set AdListener.");
                        }
                        AdLoader adLoader = loaderBuilder.build();
                        adLoader.loadAd(new AdRequest(new AdRequest.Builder()));
                    }
                } else {
                    holder.parentNative.removeAllViews();
                }
                view.setTag(holder);
            } else {
                // Reusing a row takes its cached holder from the tag; every field and listener
                // below is set again, so nothing from the previous item is left.
                holder = (ItemHolder)convertView.getTag();
                view = convertView;
            }
            // An empty list or a null entry returns no view for this position.
            if (items.size() <= 0) return null;
            LinkedTreeMap<String, Object> item = items.get(position);
            if (item == null) return null;
            TextHelper.set(holder.name, String.valueOf(item.get("name")));
            TextHelper.set(holder.time, String.valueOf(item.get("time")));
            TextHelper.set(holder.quality, String.valueOf(item.get("quality")));
            TextHelper.set(holder.translate, String.valueOf(item.get("translate")));
            TextHelper.set(holder.year, String.valueOf(item.get("year")));
            TextHelper.set(holder.date, String.valueOf(item.get("date")));
            // The icon value is the full image URL built in LoadPageTask.
            ImageLoader.load(holder.icon, String.valueOf(item.get("icon")));
            // The rate text is divided by 10, and a value that does not parse leaves 0, which
            // hides every star.
            float rate = 0F;
            try {
                rate = (Float.parseFloat(String.valueOf(item.get("rate"))))/10;
            } catch (Exception e) {
                // skip
            }
            // Stars are shown by thresholds; for example, "75" gives 7.5, which shows stars 1 to 4
            // and hides star 5, which needs more than 8.
            holder.star5.setVisibility(rate > 8 ? View.VISIBLE : View.GONE);
            holder.star4.setVisibility(rate >= 6 ? View.VISIBLE : View.GONE);
            holder.star3.setVisibility(rate >= 4 ? View.VISIBLE : View.GONE);
            holder.star2.setVisibility(rate >= 2 ? View.VISIBLE : View.GONE);
            holder.star1.setVisibility(rate > 0 ? View.VISIBLE : View.GONE);
            // The listener captures this row's map, so a tap opens Channel with the url of the
            // item bound last to this view.
            holder.parent.setOnClickListener(v -> {
                Intent intent = new Intent(instance, Channel.class);
                intent.putExtra("url", String.valueOf(item.get("url")));
                instance.startActivity(intent);
            });
            if (animate) {
                ScaleAnimation scale = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                scale.setDuration(400);
                view.startAnimation(scale);
            }
            return view;
        }

    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onBackPressed() {
        // Back moves the whole task to the background instead of finishing this activity, so its
        // state and list are still there on return.
        moveTaskToBack(true);
    }

    /**
     * Passes the view's content description, as text, to AppUtils.openContactLink as the link to
     * open.
     */
    public void openSocial(View view) {
        AppUtils.openContactLink(instance, view.getContentDescription().toString());
    }

}
