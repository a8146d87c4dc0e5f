// Stand-in for media3's DataSourceBitmapLoader under its shortened name.
package l1;

public class i_2 {
    public i_2(android.content.Context c) {
    }
}
