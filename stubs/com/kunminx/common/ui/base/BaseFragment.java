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
    /** Set by a page once its view is ready for its first data. */
    protected boolean viewCreated;
    private boolean initialDataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewCreated && !initialDataLoaded) {
            initialDataLoaded = true;
            initBackgroundList();
        }
    }

    /** Loads the page's first data, once, after its view is ready. */
    public void initBackgroundList() {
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
