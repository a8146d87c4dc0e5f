// Stand-in for jsoup's HttpConnection (with its Request and Response) under shortened names.
package ma;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import org.jsoup.Connection;

public class d_2 {
    public final c_2 a;
    public d_3 b;

    public d_2(Connection j) {
        a = new c_2(j);
    }

    public void d(String ua) {
        a.j.userAgent(ua);
    }

    public void a(String key, String value) {
        a.j.data(key, value);
    }

    public static class c_2 {
        final Connection j;
        public la.b_2 b;
        public Map<String, String> d = new LinkedHashMap<>();
        public boolean k, l;

        c_2(Connection j) {
            this.j = j;
        }

        public void e(String name, String value) {
            j.header(name, value);
        }
    }

    public static class d_3 {
        final Connection.Response r;
        public LinkedHashMap d;

        d_3(Connection.Response r) {
            this.r = r;
            d = new LinkedHashMap<>(r.cookies());
        }

        // Applies the request's fields to the jsoup connection, then executes it.
        public static d_3 h(c_2 q, d_3 p) throws IOException {
            return new d_3(q.j.method(Connection.Method.valueOf(q.b.name())).cookies(q.d)
                    .ignoreHttpErrors(q.k).ignoreContentType(q.l).execute());
        }

        public oa.f_2 i() throws IOException {
            return new oa.f_2(r.parse());
        }

        public URL g() {
            return r.url();
        }
    }
}
