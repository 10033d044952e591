package app.core.base.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.core.BottomPopupView;

/**
 * A bottom popup whose layout is a data-binding layout: the inflated layout is bound before
 * onCreate, and subclasses cast dataBinding to their binding class there.
 */
public abstract class BaseBindingBottomPopup extends BottomPopupView {
    public ViewDataBinding dataBinding;

    public BaseBindingBottomPopup(Context context) {
        super(context);
    }

    /** The root tag of the layout ("layout/<name>_0"), used when the inflated root has none. */
    public String getLayoutTag() {
        return null;
    }

    @Override
    protected View addInnerContent() {
        View view = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        if (view.getTag() == null && getLayoutTag() != null) {
            view.setTag(getLayoutTag());
        }
        dataBinding = DataBindingUtil.bind(view);
        return view;
    }
}
