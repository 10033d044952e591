// Stands in for the kunminx common library's BaseFragment (no published artifact): keeps the host
// activity and offers the small helpers the app's fragments call.
package com.kunminx.common.ui.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    protected AppCompatActivity hostActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    public void showToast(String text) {
        Toast.makeText(hostActivity.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void refresh() {
    }

    public boolean isDebug() {
        return (hostActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
