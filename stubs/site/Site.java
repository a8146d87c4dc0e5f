// Stand-in for the kinogo.eu site: an HTTPS server that builds every page from catalogue.json.
package site;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.KeyStore;
import java.time.Year;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.regex.*;
import javax.net.ssl.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Site {
    static final String B = "https://kinogo.eu/";
    static final List<JsonObject> titles = new ArrayList<>();
    static JsonObject cat;
    static byte[] png;

    // a second call, also from another class loader, finds the port taken and returns
    public static void start() {
        try {
            char[] pw = "changeit".toCharArray();
            var kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(KeyStore.getInstance(new File(System.getProperty("site.keystore", "target/site-key.p12")), pw), pw);
            var ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            ServerSocket ss;
            try {
                ss = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"));
            } catch (BindException e) {
                return;
            }
            var dir = Path.of(System.getProperty("site.dir", "stubs/site"));
            png = Files.readAllBytes(dir.resolve("poster.png"));
            cat = JsonParser.parseString(Files.readString(dir.resolve("catalogue.json"))
                    .replace("current", "" + Year.now())).getAsJsonObject();
            cat.getAsJsonArray("titles").forEach(e -> titles.add(e.getAsJsonObject()));
            var pool = Executors.newFixedThreadPool(4, Site::daemon);
            daemon(() -> {
                while (true) try {
                    Socket c = ss.accept();
                    pool.execute(() -> serve(c));
                } catch (IOException e) {
                }
            }).start();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Thread daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    }

    public static void main(String[] a) throws Exception {
        start();
        Thread.currentThread().join();
    }

    // one request a connection (com.sun.net.httpserver rejects the app's "//index.php" itself)
    static void serve(Socket c) {
        try (c) {
            c.setSoTimeout(9000);
            var in = new BufferedReader(new InputStreamReader(c.getInputStream(), UTF_8));
            String u = in.readLine().split(" ")[1], l, ref = null;
            while (!(l = in.readLine()).isEmpty()) if (l.toLowerCase().startsWith("referer:")) ref = l.substring(8).trim();
            Object[] r = null;
            try {
                r = route(u, ref);
            } catch (Exception e) {
            }
            if (r == null) r = r(404, "text/plain", "Not Found");
            byte[] b = r[2] instanceof byte[] a ? a : r[2].toString().getBytes(UTF_8);
            var o = c.getOutputStream();
            o.write(("HTTP/1.1 " + r[0] + " X\r\nContent-Type: " + r[1] + "\r\nContent-Length: "
                    + b.length + "\r\nConnection: close\r\n\r\n").getBytes(UTF_8));
            o.write(b);
        } catch (Exception e) {
        }
    }

    static Object[] route(String u, String ref) throws Exception {
        String p = u.split("\\?")[0], q = u.substring(p.length());
        Matcher m;
        if ((m = re("/(?:(\\w+)/|xfsearch/year/(\\d+)/)?(?:page/(\\d+)/)?", p)) != null) {
            String c = m.group(1), y = m.group(2);
            Predicate<JsonObject> f = c != null ? o -> s(o, "cat").equals(c) : o -> y == null || s(o, "year").equals(y);
            return c != null && titles.stream().noneMatch(f) ? null : list(f, m.group(3));
        }
        if (p.matches("/+index\\.php")) {
            String w = arg(q, "story").toLowerCase();
            return list(o -> s(o, "name").toLowerCase().contains(w), arg(q, "search_start"));
        }
        if (p.equals("/notices.json")) return r(200, "application/json; charset=utf-8", cat.get("notices"));
        JsonObject t = (m = re("\\D*(\\d+).*", p)) == null ? null : find(m.group(1));
        if (t == null) return null;
        if (p.equals(f("/{id}-{slug}.html", t))) {
            Object[] r = page(f("<div class=\"k-pmovie__poster img-fit-cover\"><img src=\"uploads/posters/{id}.png\"></div>"
                    + "<h1 class=\"k-page__header\">{name}</h1><div class=\"current-rating\">{rate}</div><div class=\"k-pmovie__date\">"
                    + "<i class=\"fas fa-clock\"></i>{date}</div><ul class=\"k-pmovie__header-list flex-grow-1\">" + ROWS
                    + "</ul><div class=\"k-page__text full-text clearfix\">{description}</div><iframe data-src=\"" + B
                    + "player/{id}\"></iframe>", t));
            r[1] += "\r\nSet-Cookie: PHPSESSID=" + Long.toHexString(new Random().nextLong()) + "; path=/";
            return r;
        }
        if (p.equals(f("/player/{id}", t))) return f(B + "{id}-{slug}.html", t).equals(ref)
                ? page("<script data-name=\"mk\">makePlayer(" + cfg(t) + ")</script>") : r(403, "text/plain", "Forbidden");
        if (cfg(t).contains(B + p.substring(1) + "\"")) {
            int sec = t.get("time").getAsInt() * 60;
            var b = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n");
            for (int k = 0; k * 10 < sec; k++) b.append("#EXTINF:" + Math.min(10, sec - k * 10) + ",\nseg" + k + ".ts\n");
            return r(200, "application/vnd.apple.mpegurl", b + "#EXT-X-ENDLIST\n");
        }
        return p.equals(f("/uploads/posters/{id}.png", t)) ? r(200, "image/png", png) : null;
    }

    // player config; names every playlist of the title
    static String cfg(JsonObject t) {
        String c = "source:{hls:\"" + B + "hls/{id}.m3u8\"}";
        if (t.has("seasons")) {
            var ss = new StringJoiner(",", "playlist:{seasons:[", "]}");
            for (var e : t.getAsJsonArray("seasons")) {
                String n = s(e.getAsJsonObject(), "season");
                var es = new StringJoiner(",", "{season:" + n + ",episodes:[", "]}");
                for (int i = 1; i <= e.getAsJsonObject().get("episodes").getAsInt(); i++)
                    es.add("{episode:\"" + i + "\",hls:\"" + B + "hls/{id}-" + n + "-" + i + ".m3u8\"}");
                ss.add(es.toString());
            }
            c = ss.toString();
        }
        return f("{id:\"{id}\"," + c + ",p2p:{}}", t);
    }

    static final String ROWS = "<li><span>Год выпуска:</span> {year}</li><li><span>Качество:</span> {quality}</li>"
            + "<li><span>Перевод:</span> {translate}</li><li><span>Время:</span> {time} мин.</li>";

    static Object[] list(Predicate<JsonObject> p, String pg) {
        var b = new StringBuilder();
        titles.stream().filter(p).skip((pg == null ? 0 : Integer.parseInt(pg) - 1) * 10L).limit(10).forEach(t -> b.append(f(
                "<div class=\"k-card d-flex\"><a class=\"k-card__title\" href=\"" + B + "{id}-{slug}.html\">{name}</a><img loading=\"lazy\" "
                + "src=\"uploads/posters/{id}.png\"><div class=\"k-card__meta k-card__meta--move\">{date}</div><div class=\"current-rating\">"
                + "{rate}</div><ul class=\"k-card__list\">" + ROWS + "</ul></div>", t)));
        return page(b.toString());
    }

    static Object[] page(String body) {
        return r(200, "text/html; charset=utf-8", "<html><body>" + body + "</body></html>");
    }

    static Object[] r(int code, String type, Object body) {
        return new Object[] {code, type, body};
    }

    static Matcher re(String re, String p) {
        Matcher m = Pattern.compile(re).matcher(p);
        return m.matches() ? m : null;
    }

    static String arg(String q, String k) {
        Matcher m = Pattern.compile("[?&]" + k + "=([^&]*)").matcher(q);
        return m.find() ? URLDecoder.decode(m.group(1), UTF_8) : null;
    }

    static JsonObject find(String id) {
        return titles.stream().filter(t -> s(t, "id").equals(id)).findFirst().orElse(null);
    }

    // fills {key} with the title's field
    static String f(String p, JsonObject t) {
        return Pattern.compile("\\{(\\w+)}").matcher(p).replaceAll(r -> s(t, r.group(1)));
    }

    static String s(JsonObject t, String k) {
        return t.get(k).getAsString();
    }
}
