// Stand-in for media3's ExoPlayer and its Builder.
package androidx.media3.exoplayer;

import android.content.Context;
import androidx.media3.common.Player;
import java.util.function.Supplier;

public interface ExoPlayer extends Player {
    /**
     * Unlike media3's Builder, it has no build or setter methods, only fields; the constructor
     * keeps just the context.
     */
    class Builder {
        public final Context context;
        public boolean buildCalled;
        public Supplier<?> trackSelectorSupplier;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
