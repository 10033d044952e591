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
 * Shows the update prompt for the version kept in AppConfig (logTag, sessionTag, cacheTag,
 * loggingEnabled) inside the given container. A forced update has no close button.
 */
public class UpdateChecker {

    public void showUpdate(Activity activity, FrameLayout container, UpdateDialogListener listener) {
        DialogUpdateBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_update, container, true);
        binding.versionText.setText(activity.getString(R.string.version_code) + AppConfig.logTag);
        binding.contentText.setText(AppConfig.sessionTag);
        binding.closeButton.setVisibility(AppConfig.loggingEnabled ? View.GONE : View.VISIBLE);
        binding.updateButton.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(AppConfig.cacheTag)) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.cacheTag)));
            }
        });
        binding.closeButton.setOnClickListener(view -> {
            container.removeView(binding.getRoot());
            listener.onClose();
        });
    }
}
