/*
 * Shows the wallpaper choices as a three-column grid and tracks which one is chosen. onViewCreated
 * sets the VIP flag from the stored status and attaches a BgAdapter. initBackgroundList then fills
 * the adapter with a fixed list of asset names and stores the position of the saved background in
 * viewModel.bgColor. The adapter and actionListener share this fragment's public fields: the
 * chosen label is saved under BG_DRAWABLE, bgColor follows its position, and
 * sharedViewModel.selectedBackground publishes the label. A login event reads the VIP status again
 * and rebinds every cell.
 */
package com.norsaza.mydays.ui.page.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.BgViewModel;
import com.norsaza.mydays.databinding.AdapterBgBinding;
import com.norsaza.mydays.databinding.FragmentBgBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import com.huantansheng.easyphotos.EasyPhotos;
import app.common.core.permission.PermissionHelper;
import app.common.core.ui.dialog.BgSourceDialog;
import app.common.core.ui.page.setting.BgPhotoSelectListener;
import app.data.AppConfig;
import app.util.GlideImageLoader;
import page.navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class BgFragment extends TheDayBaseFragment {

    /**
     * Holds enabled, which is true when VIP is unlocked, and bgColor, which is set to a position
     * in the adapter's item list. Both the adapter and actionListener read them.
     */
    public BgViewModel viewModel;
    public FragmentBgBinding binding;
    /**
     * Declared with the base type, but it holds the BgAdapter assigned in onViewCreated. The cast
     * in actionListener relies on that.
     */
    public SimpleBaseBindingAdapter<BgViewModel.BgItem, AdapterBgBinding> adapter;

    /**
     * Item last tapped while locked. actionListener reads it; the adapter now sends a locked tap
     * to the VIP page, so no BgSourceDialog is opened with that listener.
     */
    public BgViewModel.BgItem selectedItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives each view the fragment creates.
        viewModel = ViewModelProviders.of(this).get(BgViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bg, container, false);
        binding = FragmentBgBinding.bind(root);
        // The lifecycle owner lets the layout's observable bindings update while this fragment is
        // active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setHandler(new BgClickHandler());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The wait dialog is shown here. initBackgroundList ends with TipDialog.dismiss.
        WaitDialog.show(hostActivity, "");
        binding.titleBar.tvTitle.setText(getString(R.string.bizhi));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener((v) -> {
            FragmentNavigator.getInstance().goBack(this);
        });
        // Only the exact stored value FOREVER_VIP unlocks the paid backgrounds. Any other status
        // leaves enabled false.
        viewModel.enabled.set(AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP"));
        ((GridLayoutManager) binding.recyclerView.getLayoutManager()).setSpanCount(3);
        binding.recyclerView.addItemDecoration(new GridSpacesItemDecoration(50, true));

        // The fragment's root view is passed so the adapter has a context for Glide. The adapter
        // must be assigned before initBackgroundList is called, because that method calls setItems
        // on it.
        binding.recyclerView.setAdapter(adapter = new BgAdapter(this, getContext(), R.layout.adapter_bg, view));

        // A login may change the VIP status, so it is read again and every cell is rebound to
        // update its lock and overlay. A false value changes nothing.
        sharedViewModel.loginFlag.observe(this, (isLogin) -> {
            if (isLogin) {
                viewModel.enabled.set(AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP"));
                adapter.notifyDataSetChanged();
            }
        });

        // Set last, once the adapter exists. viewCreated is a field of the base fragment.
        viewCreated = true;
    }

    @Override
    public void initBackgroundList() {
        super.initBackgroundList();
        // Order matters because bgColor and the notify calls use positions in this list: empty.png
        // is at 0, the free entries are at 1 to 32 and the paid ones are at 33 to 57.
        List<BgViewModel.BgItem> items = new ArrayList<>();
        items.add(new BgViewModel.BgItem("empty.png", true, true));
        // 免费
        items.add(new BgViewModel.BgItem("add_mianfei1.jpeg", false, false));
        items.add(new BgViewModel.BgItem("add_mianfei2.jpeg", false, false));
        items.add(new BgViewModel.BgItem("add_mianfei3.jpeg", false, false));
        items.add(new BgViewModel.BgItem("add_mianfei4.jpeg", false, false));
        items.add(new BgViewModel.BgItem("add_mianfei5.jpeg", false, false));
        items.add(new BgViewModel.BgItem("bg_image_default.png", false, false));

        items.add(new BgViewModel.BgItem("bg_image_free1.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free2.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free3.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free4.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free5.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free6.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free7.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free8.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free9.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free10.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free11.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free12.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free13.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free14.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free15.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free16.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free17.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free18.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free19.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free20.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free21.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free22.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free23.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free24.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free25.png", false, false));
        items.add(new BgViewModel.BgItem("bg_image_free26.png", false, false));

        // 收费
        items.add(new BgViewModel.BgItem("add_shoufei1.jpeg", true, false));
        items.add(new BgViewModel.BgItem("add_shoufei2.jpg", true, false));
        items.add(new BgViewModel.BgItem("add_shoufei3.jpg", true, false));
        items.add(new BgViewModel.BgItem("add_shoufei4.jpg", true, false));
        items.add(new BgViewModel.BgItem("add_shoufei5.jpg", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip1.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip2.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip3.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip4.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip5.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip6.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip7.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip8.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip9.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip10.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip11.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip12.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip13.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip14.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip15.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip16.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip17.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip18.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip19.png", true, false));
        items.add(new BgViewModel.BgItem("bg_image_vip20.png", true, false));
        // Finds the saved background's position; for example, add_mianfei1.jpeg gives 1. If no
        // label matches, bgColor keeps its earlier value.
        String selectedBgDrawable = AppConfig.getString("BG_DRAWABLE");
        for (BgViewModel.BgItem item : items) {
            if (item.getLabel().equals(selectedBgDrawable)) {
                viewModel.bgColor.set(items.indexOf(item));
                break;
            }
        }
        // The full refresh draws every cell with the new list and the bgColor just found.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // Ends the wait shown at the start of onViewCreated.
        TipDialog.dismiss();
    }

    public class BgClickHandler {
    }

    /**
     * Callbacks of the source dialog for a locked item; both paths act on selectedItem. The
     * adapter no longer opens that dialog: a locked tap goes to the VIP page.
     */
    public BgSourceDialog.Listener actionListener = new BgSourceDialog.Listener() {
        @Override
        public void onAlbumClick() {
            PermissionHelper permissionHelper = new PermissionHelper();
            // Only onGranted is handled here. If permission is refused, nothing in this callback
            // runs.
            permissionHelper.request(getActivity(), new PermissionHelper.PermissionCallback() {

                @Override
                public void onGranted() {
                    // selectedItem must already hold an item. The branches below repeat the logic
                    // of an unlocked tap in BgAdapter, applied to that item.
                    if (selectedItem.isVisible()) {
                        AlbumBuilder builder = EasyPhotos.createAlbum(BgFragment.this, true, GlideImageLoader.getInstance());
                        builder.setFileProviderAuthority("com.huantansheng.easyphotos.sample.fileprovider");
                        builder.setCount(1);
                        builder.setPuzzleMenu(false);
                        // BgPhotoSelectListener takes a BgAdapter, hence the cast of the
                        // base-typed adapter field.
                        builder.start(new BgPhotoSelectListener((BgAdapter) adapter));
                    } else {
                        AppConfig.putString("BG_DRAWABLE", selectedItem.getLabel());
                        adapter.notifyItemChanged(adapter.getItems().indexOf(selectedItem));
                        // Redraws the previously chosen cell while bgColor still holds its
                        // position, then stores the new position.
                        adapter.notifyItemChanged(viewModel.bgColor.get());
                        viewModel.bgColor.set(adapter.getItems().indexOf(selectedItem));
                        sharedViewModel.selectedBackground.setValue(selectedItem.getLabel());
                    }
                }
            });


        }

        @Override
        public void onVipClick() {
            // Opens the VIP page from this fragment, the same target as a locked tap in the
            // adapter.
            FragmentNavigator.getInstance().navigateTo(BgFragment.this, VipFragment.class, false);
        }
    };

}
