// Stand-in for jsoup's Elements under its shortened name: the matched elements, each wrapped.
package pa;

import java.util.ArrayList;
import java.util.List;
import org.jsoup.nodes.Element;

public class d_2 extends ArrayList<oa.h_2> {
    public d_2(List<Element> l) {
        for (Element x : l) add(new oa.h_2(x));
    }
}
