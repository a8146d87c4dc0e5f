// Stand-in for androidx ContextCompat under its shortened name.
package d0;

import android.content.Context;
import androidx.core.content.ContextCompat;

public class a_2 {
    public static int a(Context c, String permission) {
        return ContextCompat.checkSelfPermission(c, permission);
    }
}
