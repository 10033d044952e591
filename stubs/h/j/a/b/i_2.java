// Stands in for the screen helper of the kunminx common library (obfuscated name, not published).
package h.j.a.b;

import android.content.res.Configuration;

import com.kunminx.common.utils.Utils;

public class i_2 {
    /** True in portrait orientation. */
    public static boolean b() {
        return Utils.a().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
