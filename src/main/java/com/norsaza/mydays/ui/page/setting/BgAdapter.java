/*
 * Binds each entry of the background grid and handles its taps. Every cell loads its picture from
 * the app assets. Its overlay and lock icon come from the item's flags, the fragment's VIP flag
 * and the stored BG_DRAWABLE setting. A tap leads to the VIP page, opens a one-photo album picker,
 * or saves the entry as the background and redraws the old and new cells, reading and writing the
 * owning fragment's public fields.
 */
package com.norsaza.mydays.ui.page.setting;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.BgViewModel;
import com.norsaza.mydays.databinding.AdapterBgBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import app.data.AppConfig;
import app.util.GlideImageLoader;
import page.navigation.FragmentNavigator;
import app.common.core.ui.page.setting.BgPhotoSelectListener;

public class BgAdapter extends SimpleBaseBindingAdapter<BgViewModel.BgItem, AdapterBgBinding> {

    /**
     * Owning fragment. The click handler reads and writes its viewModel, adapter, sharedViewModel
     * and selectedItem.
     */
    public final BgFragment fragment;
    private final View rootView;

    public BgAdapter(BgFragment fragment, Context context, int layoutId, View rootView) {
        super(context, layoutId);
        this.fragment = fragment;
        this.rootView = rootView;
    }

    @Override
    public void onBindItem(AdapterBgBinding binding, BgViewModel.BgItem item, RecyclerView.ViewHolder holder) {
        Glide.with(rootView.getContext()).load("file:///android_asset/" + item.getLabel()).placeholder(R.color.color_transparent).into(binding.image);
        // Locked cells get the lock picture. Otherwise the selection frame appears only on the
        // cell whose label equals the stored BG_DRAWABLE, and every other cell gets a transparent
        // overlay.
        binding.overlay.setImageResource((item.isChecked() && !fragment.viewModel.enabled.get()) ? R.drawable.lock_bg : ((item.isChecked() && !fragment.viewModel.enabled.get()) || !AppConfig.getString("BG_DRAWABLE").equals(item.getLabel())) ? R.color.color_transparent : R.drawable.bg_selected);
        binding.lock.setVisibility((item.isChecked() && !fragment.viewModel.enabled.get()) ? View.VISIBLE : View.GONE);
        binding.label.setText(item.isVisible() ? fragment.getString(R.string.zidingyi) : "");

        binding.getRoot().setOnClickListener((v) -> {
            // Locked item while the user has no VIP status
            if (item.isChecked() && !fragment.viewModel.enabled.get()) {
                fragment.selectedItem = item;
                // A locked entry goes straight to the VIP page (the source dialog's album choice
                // applied the paid picture without VIP).
                FragmentNavigator.getInstance().navigateTo(fragment, VipFragment.class, false);
            } else {
                if (item.isVisible()) {
                    AlbumBuilder builder = EasyPhotos.createAlbum(fragment, true, GlideImageLoader.getInstance());
                    builder.setFileProviderAuthority("com.huantansheng.easyphotos.sample.fileprovider");
                    // Only one photo may be picked. BgPhotoSelectListener gets the result together
                    // with this adapter.
                    builder.setCount(1);
                    builder.setPuzzleMenu(false);
                    builder.start(new BgPhotoSelectListener(this));
                } else {
                    // The setting is written before the redraws because onBindItem picks the
                    // selection frame by comparing each label with BG_DRAWABLE.
                    AppConfig.putString("BG_DRAWABLE", item.getLabel());
                    fragment.adapter.notifyItemChanged(fragment.adapter.getItems().indexOf(item));
                    // bgColor still holds the old position here, so this redraws the previous cell
                    // without its frame before bgColor is overwritten with the new position.
                    fragment.adapter.notifyItemChanged(fragment.viewModel.bgColor.get());
                    fragment.viewModel.bgColor.set(fragment.adapter.getItems().indexOf(item));
                    fragment.sharedViewModel.selectedBackground.setValue(item.getLabel());
                }
            }
        });
    }
}
