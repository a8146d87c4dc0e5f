// Stand-in for AdMob's IAdLoaderBuilder.
package y4;

import android.os.RemoteException;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.zzbfw;

public interface g0_2 {
    void e4(aw a) throws RemoteException;

    void i2(zzbfw o) throws RemoteException;

    void b6(k3_2 l) throws RemoteException;
}
