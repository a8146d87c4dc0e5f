// Stand-in for Tink's Key.
package p7;

public abstract class a_2 {
}
