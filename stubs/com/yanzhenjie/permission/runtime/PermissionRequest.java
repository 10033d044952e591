// Stands in for AndPermission 2.x (com.yanzhenjie.permission.runtime.PermissionRequest), which Maven Central does not serve:
// start() calls onGranted at once when every permission is held; otherwise a headless fragment (or, for a
// context with no fragments, a translucent activity) asks Android (requestPermissions) and calls onGranted
// or onDenied with the denied ones from the answer.
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    private final Context context;
    private final FragmentManager fragmentManager;
    private final String[] permissions;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Context context, FragmentManager fragmentManager, String[] permissions) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.permissions = permissions;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            if (granted != null) granted.onAction(Arrays.asList(permissions));
        } else if (fragmentManager == null) {
            PermissionActivity.request = this;
            context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (fragmentManager.isStateSaved()) {
            if (denied != null) denied.onAction(missing);
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragmentManager.beginTransaction().add(fragment, "and_permission_request").commitNowAllowingStateLoss();
        }
    }

    void onResult(String[] asked, int[] results) {
        List<String> deniedList = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) deniedList.add(asked[i]);
        }
        if (deniedList.isEmpty()) {
            if (granted != null) granted.onAction(Arrays.asList(permissions));
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }

    /** Headless fragment that asks for the permissions and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        PermissionRequest request;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) requestPermissions(request.permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (request != null) request.onResult(permissions, grantResults);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Translucent activity that asks for the permissions of a request made with a plain context, then finishes. */
    public static class PermissionActivity extends Activity {
        static PermissionRequest request;

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) requestPermissions(request.permissions, 1);
            else finish();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            PermissionRequest answered = request;
            request = null;
            finish();
            if (answered != null) answered.onResult(permissions, grantResults);
        }
    }
}
