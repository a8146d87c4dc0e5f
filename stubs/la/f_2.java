// Stand-in for jsoup's Jsoup entry class under its shortened name.
package la;

import org.jsoup.Jsoup;

public class f_2 {
    public static ma.d_2 a(String url) {
        return new ma.d_2(Jsoup.connect(url));
    }
}
