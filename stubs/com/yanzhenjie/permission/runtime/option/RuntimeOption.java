// Stands in for AndPermission 2.x (com.yanzhenjie.permission.runtime.option.RuntimeOption), which Maven Central does not serve.
package com.yanzhenjie.permission.runtime.option;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yanzhenjie.permission.runtime.PermissionRequest;

public class RuntimeOption {
    private final Context context;
    private final FragmentManager fragmentManager;

    public RuntimeOption(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(context, fragmentManager, permissions);
    }
}
