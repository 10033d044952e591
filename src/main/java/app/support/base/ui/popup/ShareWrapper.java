package app.support.base.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.base.ui.popup.BaseBindingBottomPopup;
import com.norsaza.mydays.R;
import com.norsaza.mydays.databinding.PopupShareBinding;

/**
 * Bottom share popup (popup_share). Each icon closes the popup and reports its choice: WeChat,
 * Moments, and the third icon saves the picture only; the close icon just closes.
 */
public class ShareWrapper extends BaseBindingBottomPopup {

    /** What the popup's user does with a choice. */
    public interface OnShareListener {
        void onShareWechat();

        void onSaveOnly();

        void onShareFriend();
    }

    public PopupShareBinding binding;
    public OnShareListener listener;

    public ShareWrapper(@NonNull Context context) {
        super(context);
    }

    public void setSharePopupInterface(OnShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    public String getLayoutTag() {
        return "layout/popup_share_0";
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = (PopupShareBinding) dataBinding;
        binding.setListener(new ShareEventHandler());
    }

    /** Click handler of the layout (variable listener). */
    public class ShareEventHandler {
        public void onShareWechat() {
            dismiss();
            listener.onShareWechat();
        }

        public void onShareMoments() {
            dismiss();
            listener.onShareFriend();
        }

        public void onSaveOnly() {
            dismiss();
            listener.onSaveOnly();
        }

        public void onClose() {
            dismiss();
        }
    }
}
