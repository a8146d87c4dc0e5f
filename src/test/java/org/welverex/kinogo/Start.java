package org.welverex.kinogo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (not one of the tests): the site stand-in up, MainActivity launched, the first
 * page loaded. Prints the genre bar and the titles, and writes target/main.png.
 * Run: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity a = main();
        // once laid out, the list is near its end and loads the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitList(a);
        System.out.println("Genres: " + String.join(" | ", MainActivityTest.genreBar(a)));
        for (String name : names(a)) System.out.println("  " + name);
        await(() -> {
            for (int i = 0; i < a.listView.getChildCount(); i++) {
                if (((ImageView) a.listView.getChildAt(i).findViewById(R.id.icon)).getDrawable() == null) return false;
            }
            return true;
        });
        View root = a.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main.png");
    }
}
