// Stand-in for jsoup's Document under its shortened name.
package oa;

import org.jsoup.nodes.Document;

public class f_2 extends h_2 {
    public f_2(Document d) {
        super(d);
    }
}
