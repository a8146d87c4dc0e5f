/*
 * An AsyncTask fetches the notices JSON and parses it into maps in the background; onPostExecute
 * then posts a notification in the "notices" channel for each notice whose id is not in the stored
 * set, and writes the grown set back. A failed fetch or parse gives null, and then nothing is
 * posted or saved.
 */
package helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import com.google.gson.internal.LinkedTreeMap;

import org.welverex.kinogo.R;

/**
 * The site's notices. Each one is posted once as a notification; the ids already posted are kept
 * in the "kinogo" preferences.
 */
public class Notices {

    public static final String URL = "https://kinogo.eu/notices.json";

    public static class LoadTask extends AsyncTask<String, Void, ArrayList<LinkedTreeMap>> {

        public final Context context;

        public LoadTask(Context context) {
            // The application context is kept so the task holds no activity while it runs.
            this.context = context.getApplicationContext();
        }

        @Override
        public ArrayList<LinkedTreeMap> doInBackground(String... params) {
            try {
                URLConnection connection = new URL(URL).openConnection();
                connection.setRequestProperty("User-Agent", Network.userAgent());
                try (InputStream in = connection.getInputStream()) {
                    // The "\\A" delimiter makes next() return the whole body as one token; an
                    // empty body throws, which the catch turns into null.
                    return JsonHelper.parseList(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next());
                }
            } catch (Exception e) {
                // Any failure becomes null, which onPostExecute takes as nothing to post.
                return null;
            }
        }

        @Override
        public void onPostExecute(ArrayList<LinkedTreeMap> notices) {
            if (notices == null) return;
            SharedPreferences settings = context.getSharedPreferences("kinogo", Context.MODE_PRIVATE);
            // The set is copied because the one getStringSet returns must not be modified.
            Set<String> posted = new HashSet<>(settings.getStringSet("notices", new HashSet<>()));
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            // Creating a channel that already exists does not add a second one, so this can run on
            // every load.
            manager.createNotificationChannel(new NotificationChannel("notices", "Notices", NotificationManager.IMPORTANCE_DEFAULT));
            for (LinkedTreeMap notice : notices) {
                // ids parse as numbers, so 1 arrives as 1.0
                int id = ((Number) notice.get("id")).intValue();
                // add returns false for an id seen before, including a duplicate within this same
                // response, so each id is posted once.
                if (!posted.add(String.valueOf(id))) continue;
                manager.notify(id, new Notification.Builder(context, "notices")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(String.valueOf(notice.get("title")))
                        .setContentText(String.valueOf(notice.get("text")))
                        .build());
            }
            // The whole updated set is saved once, after the loop.
            settings.edit().putStringSet("notices", posted).apply();
        }
    }
}
