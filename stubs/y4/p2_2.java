// Stand-in for AdMob's MobileAds manager: initialises at once, no network.
package y4;

import android.content.Context;
import android.os.RemoteException;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.ArrayList;
import java.util.List;

public class p2_2 {
    private static final p2_2 g = new p2_2();
    public final Object a = new Object(), e = new Object();
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c, d;
    public s f;

    public static p2_2 c() {
        return g;
    }

    public void a(Context x) {
        if (f == null) f = new s();
    }

    public InitializationStatus b() {
        return new InitializationStatus();
    }

    public void e(Context x) {
        List<OnInitializationCompleteListener> l;
        synchronized (a) {
            d = true;
            c = false;
            l = new ArrayList<>(b);
            b.clear();
        }
        for (var o : l) o.onInitializationComplete(b());
    }

    public static class s {
        /**
         * These empty bodies ignore their arguments, whereas the real remote setting manager
         * passes such calls across a binder.
         */
        public void B1(o2_2 c) throws RemoteException {}
        public void C3(com.google.android.gms.internal.ads.et c) throws RemoteException {}
    }
}
