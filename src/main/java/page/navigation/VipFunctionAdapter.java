/*
 * RecyclerView adapter that passes only the context and itemResId to SimpleBaseBindingAdapter and
 * binds each VipViewModel.VipFunction into its AdapterDialogVipBinding row.
 */
package page.navigation;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.databinding.AdapterDialogVipBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

public class VipFunctionAdapter extends SimpleBaseBindingAdapter<VipViewModel.VipFunction, AdapterDialogVipBinding> {


    public VipFunctionAdapter(TheDayBaseFragment fragment, Context context, int itemResId) {
        super(context, itemResId);
    }

    @Override
    public void onBindItem(AdapterDialogVipBinding binding, VipViewModel.VipFunction item, RecyclerView.ViewHolder holder) {
        // Row content comes wholly from the binding's vipFunction variable; nothing else is set
        // per item.
        binding.setVipFunction(item);
    }
}
