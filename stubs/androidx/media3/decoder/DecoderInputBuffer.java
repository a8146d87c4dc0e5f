// Stand-in for media3's DecoderInputBuffer: its flags.
package androidx.media3.decoder;

public class DecoderInputBuffer {
    public int flags;
}
