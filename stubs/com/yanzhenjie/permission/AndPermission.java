// Stands in for AndPermission 2.x (com.yanzhenjie.permission.AndPermission), which Maven Central does not serve:
// with(...).runtime().permission(...).onGranted(...).onDenied(...).start() asks Android for runtime permissions.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.option.Option;

public class AndPermission {
    public static Option with(Fragment fragment) {
        return new Option(fragment.requireContext(), fragment.getChildFragmentManager());
    }

    public static Option with(Activity activity) {
        return with((Context) activity);
    }

    /** A context that is no FragmentActivity asks through an activity of its own. */
    public static Option with(Context context) {
        return new Option(context, context instanceof androidx.fragment.app.FragmentActivity
                ? ((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager() : null);
    }
}
