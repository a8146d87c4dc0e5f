// Stand-in for jsoup's Element under its shortened name; field a is the wrapped parent.
package oa;

import java.util.List;
import org.jsoup.nodes.Element;
import pa.d_2;

public class h_2 {
    public final h_2 a;
    final Element e;

    public h_2(Element e) {
        this.e = e;
        a = e.parent() == null ? null : new h_2(e.parent());
    }

    public d_2 K(String className) {
        return new d_2(e.getElementsByClass(className));
    }

    public d_2 O(String css) {
        return new d_2(e.select(css));
    }

    public String Q() {
        return e.text();
    }

    public String c(String key) {
        return e.attr(key);
    }

    public d_2 F() {
        return new d_2(e.children());
    }

    public List E() {
        return F();
    }

    public String L() {
        return e.html();
    }
}
