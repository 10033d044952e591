// Stands in for the network helper of the kunminx common library (obfuscated name, not published).
package h.j.a.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.kunminx.common.utils.Utils;

public class f_2 {
    /** True when a network is connected. */
    public static boolean b() {
        ConnectivityManager cm = (ConnectivityManager) Utils.a().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
