// Stand-in for a merged string-concatenation helper under this androidx name.
package androidx.activity.result;

public class c_2 {
    public static String d(String a, String b) {
        return a + b;
    }
}
