// Stand-in for an R8 API-outline class for TextView justification (API 26).
package h4;

import android.text.Layout;
import android.widget.TextView;

public class a_2 {
    public static void f(TextView t) {
        t.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
    }
}
