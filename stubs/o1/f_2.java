// Stand-in for androidx's asListenableFuture resolver class.
package o1;

public class f_2 {
}
