/*
 * Binds popup_pay_channel through the base class, then keeps the picked channel in selection; the
 * layout's PayChannel handler changes it, and showSelection copies it onto the two selectable
 * rows. bindData must run before the popup is created, because onCreate reads title. listener may
 * be null, and then confirm and dismissal report nothing.
 */
package app.core.base.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norsaza.mydays.R;
import com.norsaza.mydays.databinding.PopupPayChannelBinding;

/**
 * Bottom popup to pick the pay channel (popup_pay_channel). The title shows the price text;
 * confirm reports the picked channel (100 Alipay, 200 WeChat) and leaves dismissing to the
 * caller; every dismissal is reported through onDismiss.
 */
public class PayChannelPopup extends BaseBindingBottomPopup {
    public static final int CHANNEL_ALIPAY = 100;
    public static final int CHANNEL_WECHAT = 200;

    public interface OnPayChannelListener {
        void onSelect(int selection);

        void onDismiss();
    }

    public PopupPayChannelBinding binding;
    public String title;
    public OnPayChannelListener listener;
    /**
     * Starts as WeChat, so confirming without a tap reports 200.
     */
    public int selection = CHANNEL_WECHAT;

    public PayChannelPopup(@NonNull Context context) {
        super(context);
    }

    public void bindData(String title, OnPayChannelListener listener) {
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay_channel;
    }

    @Override
    public String getLayoutTag() {
        return "layout/popup_pay_channel_0";
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The base class binds the layout before onCreate, using getLayoutTag's tag when the root
        // has none, so dataBinding can be cast to this layout's binding here.
        binding = (PopupPayChannelBinding) dataBinding;
        binding.tvPayTitle.setText(title);
        binding.setPayChannel(new PayChannel());
        showSelection();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void showSelection() {
        // Only the two channel constants select a row; any other value in selection leaves both
        // rows unselected.
        binding.tvWechat.setSelected(selection == CHANNEL_WECHAT);
        binding.tvAlipay.setSelected(selection == CHANNEL_ALIPAY);
    }

    /** Click handler of the layout (variable payChannel). */
    public class PayChannel {
        public void onWechat() {
            selection = CHANNEL_WECHAT;
            showSelection();
        }

        public void onAlipay() {
            selection = CHANNEL_ALIPAY;
            showSelection();
        }

        public void onConfirm() {
            if (listener != null) {
                listener.onSelect(selection);
            }
        }
    }
}
