// Stand-in for media3's DefaultHttpDataSource under its shortened name: its Factory's user agent and redirect flag.
package l1;

public class n_2 {
    public static class a_2 {
        public String b;
        public boolean e;
    }
}
