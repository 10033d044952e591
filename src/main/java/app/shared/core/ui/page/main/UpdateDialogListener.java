package app.shared.core.ui.page.main;

import com.norsaza.mydays.ui.page.main.CheckFragment;

/**
 * Told by UpdateChecker when a non-forced update prompt on the check page is closed, so that the
 * start goes on with the lock check.
 */
public class UpdateDialogListener {
    private final CheckFragment fragment;

    public UpdateDialogListener(CheckFragment fragment) {
        this.fragment = fragment;
    }

    public void onClose() {
        fragment.checkLockOnLoad();
    }
}
