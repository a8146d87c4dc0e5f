package helpers;

import android.text.Html;
import android.widget.TextView;

public class TextHelper {

    /**
     * The text may carry the site's markup (a description is set as html).
     */
    public static void set(TextView view, String text) {
        view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }
}
