// Stand-in for kotlinx's Dispatchers (a = Default).
package q9;

public class i0_2 {
    public static final u9.c_2 a = new u9.c_2();
}
