// Stand-in for androidx ActivityCompat under its shortened name.
package b0;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public class a_2 {
    public static void c(Activity a, String[] permissions, int code) {
        ActivityCompat.requestPermissions(a, permissions, code);
    }
}
