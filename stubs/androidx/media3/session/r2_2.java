// Stand-in for media3's default MediaSession.Callback under its shortened name.
package androidx.media3.session;

public class r2_2 {
}
