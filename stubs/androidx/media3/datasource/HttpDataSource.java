// Stand-in for media3's HttpDataSource.RequestProperties.
package androidx.media3.datasource;

import java.util.HashMap;
import java.util.Map;

public interface HttpDataSource {
    /**
     * Exposes its map and snapshot as public fields and has no methods, unlike media3's, which
     * keeps them private.
     */
    class RequestProperties {
        public final Map<String, String> requestProperties = new HashMap<>();
        public Object requestPropertiesSnapshot;
    }
}
