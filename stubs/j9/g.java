// Stand-in for Kotlin's Intrinsics null checks.
package j9;

import java.util.Objects;

public class g {
    public static void e(Object o, String name) {
        Objects.requireNonNull(o, name);
    }

    public static void b(Object o) {
        Objects.requireNonNull(o);
    }
}
