/*
 * Inflates dialog_update straight into the given container instead of a window, and fills it from
 * the static update fields. The update button only opens updateUrl with ACTION_VIEW and leaves the
 * prompt in place. The close button removes the inflated root and then tells the listener, so the
 * caller goes on only after a non-forced prompt is closed.
 */
package app.shared.core.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.norsaza.mydays.R;
import com.norsaza.mydays.databinding.DialogUpdateBinding;

import app.data.AppConfig;
import app.shared.core.ui.page.main.UpdateDialogListener;

/**
 * Shows the update prompt for the version kept in AppConfig (updateVersion, updateContent,
 * updateUrl, forceUpdate) inside the given container. A forced update has no close button.
 */
public class UpdateChecker {

    public void showUpdate(Activity activity, FrameLayout container, UpdateDialogListener listener) {
        DialogUpdateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_update, container, true);
        // The version is appended directly to the version_code text, with no space added.
        binding.versionText.setText(activity.getString(R.string.version_code) + AppConfig.updateVersion);
        binding.contentText.setText(AppConfig.updateContent);
        binding.closeButton.setVisibility(AppConfig.forceUpdate ? View.GONE : View.VISIBLE);
        binding.updateButton.setOnClickListener(view -> {
            // A null or empty URL makes the button do nothing.
            if (!TextUtils.isEmpty(AppConfig.updateUrl)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.updateUrl)));
            }
        });
        binding.closeButton.setOnClickListener(view -> {
            container.removeView(binding.getRoot());
            listener.onClose();
        });
    }
}
