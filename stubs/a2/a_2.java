// Stand-in for media3's AdaptiveTrackSelection (and its Factory) under shortened names.
package a2;

public class a_2 {
    public static class b_2 {
    }
}
