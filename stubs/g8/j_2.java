// Stand-in for Gson's ObjectConstructor under its shortened name.
package g8;

public interface j_2 {
    Object n();
}
