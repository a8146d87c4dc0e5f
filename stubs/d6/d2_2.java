// Stand-in for a measurement flag default-value supplier.
package d6;

public interface d2_2 {
    Object zza();
}
