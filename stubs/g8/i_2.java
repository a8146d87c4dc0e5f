// Stand-in for Gson's internal LinkedTreeMap under its shortened name: the insertion-ordered,
// serializable map that every JSON object parses into.
package g8;

import java.util.LinkedHashMap;

public class i_2<K, V> extends LinkedHashMap<K, V> {
}
