// Stands in for AndPermission 2.x (com.yanzhenjie.permission.option.Option), which Maven Central does not serve.
package com.yanzhenjie.permission.option;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public class Option {
    private final Context context;
    private final FragmentManager fragmentManager;

    public Option(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public RuntimeOption runtime() {
        return new RuntimeOption(context, fragmentManager);
    }
}
