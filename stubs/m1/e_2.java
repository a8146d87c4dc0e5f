// Stand-in for media3's DecoderInputBuffer (a = flags).
package m1;

public class e_2 {
    public int a;
}
