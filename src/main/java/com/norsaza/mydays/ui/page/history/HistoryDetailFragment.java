/*
 * Shows one history record in detail and lets the user share a snapshot of it. onAttach reads the
 * record id from the arguments, onCreate creates two fragment-scoped view models, and onCreateView
 * binds the detail view model to the layout. onViewCreated sets up the title bar and the two
 * images, then registers an observer on the request view model's detail result that copies its
 * fields into the detail view model, and finally asks for the record by id. captureAndShare turns
 * a view into a saved bitmap that is handed to a ShareImageCallback, shareToPlatform sends an
 * image path through ShareSDK, and createQrCode renders a string as a QR bitmap.
 */
package com.norsaza.mydays.ui.page.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.huantansheng.easyphotos.utils.bitmap.BitmapUtils;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lxj.xpopup.XPopup;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.HistoryRequestViewModel;
import com.norsaza.mydays.bridge.status.history.HistoryDetailViewModel;
import com.norsaza.mydays.databinding.FragmentHistoryDetailBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import app.support.base.ui.popup.ShareWrapper;
import page.history.HistoryShareActions;
import page.history.ShareImageCallback;
import page.navigation.FragmentNavigator;
import com.yanzhenjie.permission.AndPermission;

public class HistoryDetailFragment extends TheDayBaseFragment {

    public FragmentHistoryDetailBinding binding;
    /**
     * Stays null when the fragment has no arguments, and is then passed unchanged to
     * fetchHistoryDetail.
     */
    public String historyId;

    public HistoryDetailViewModel detailViewModel;
    public HistoryRequestViewModel requestViewModel;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // The key must match the one HistoryFragment puts in its bundle when it opens this
            // page.
            historyId = getArguments().getString("HISTORY_ID");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(this) scopes both view models to this fragment, so they are not
        // shared with other pages.
        detailViewModel = ViewModelProviders.of(this).get(HistoryDetailViewModel.class);
        requestViewModel = ViewModelProviders.of(this).get(HistoryRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history_detail, container, false);
        binding = FragmentHistoryDetailBinding.bind(root);
        // Lets LiveData used in the layout update the views while this fragment's lifecycle is
        // active.
        binding.setLifecycleOwner(this);
        binding.setViewModel(detailViewModel);
        binding.setPresenter(new DetailClickHandler());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.tvTitle.setText(R.string.history_day);
        binding.titleBar.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivLeft.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(this));

        binding.titleBar.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.remind_share));
        // A new share popup and builder are made on every tap of the right title icon.
        binding.titleBar.ivRight.setOnClickListener(v -> {
            ShareWrapper sharePopup = new ShareWrapper(hostActivity);
            sharePopup.setSharePopupInterface(new HistoryShareActions(this));
            XPopup.Builder builder = new XPopup.Builder(hostActivity);
            builder.dismissOnTouchOutside(false);
            builder.asCustom(sharePopup);
            sharePopup.show();
        });

        // The QR bitmap encodes a fixed URL; createQrCode returns null when encoding fails, and
        // that null is what Glide receives.
        Glide.with(hostActivity.getApplicationContext()).load(createQrCode("https://www.baidu.com")).into(binding.shareIcon);
        // The background file name comes from AppConfig under BG_DRAWABLE and is read from the
        // app's assets folder.
        Glide.with(hostActivity.getApplicationContext()).load("file:///android_asset/" + AppConfig.getString("BG_DRAWABLE")).into(binding.leadingIcon);

        requestViewModel.getHistoryDetail().observe(this, res -> {
            // The title is the history_year string resource formatted with the record date.
            detailViewModel.title.set(getString(R.string.history_year, res.getRecordDate()));
            detailViewModel.content.set(res.getContent());
            detailViewModel.picture.set(res.getPicture());
            // hasPicture is true only when the picture is non-null and non-empty. The picture value
            // is the cover image URL.
            detailViewModel.hasPicture.set(!TextUtils.isEmpty(res.getPicture()));
        });
        requestViewModel.fetchHistoryDetail(historyId);
    }

    public class DetailClickHandler {

    }

    /**
     * Passed unchanged through capture to ShareImageCallback once the image is saved.
     */
    public enum ShareMode {
        SAVE_ONLY,
        TO_WECHAT,
        TO_FRIEND
    }

    /**
     * Nothing runs until WRITE_EXTERNAL_STORAGE is granted. After visible is set to false, capture
     * waits 250 ms so the bound layout can redraw first. The delay is posted on leadingIcon's
     * message queue.
     */
    public final void captureAndShare(View view, ShareMode mode) {
        AndPermission.with(this).runtime().permission("android.permission.WRITE_EXTERNAL_STORAGE").onGranted(permissions -> {
            detailViewModel.visible.set(false);
            binding.leadingIcon.postDelayed(() -> {
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                // Copies the drawing cache from the top-left corner at the view's measured size,
                // so a view measured 1080 by 1920 gives a 1080 by 1920 bitmap.
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                        view.getMeasuredWidth(), view.getMeasuredHeight());
                // Saves into AppConfig.savePath with the name prefix mydays. The callback gets
                // this fragment, the captured view and the mode.
                BitmapUtils.saveBitmapToDir(hostActivity, AppConfig.savePath, "mydays",
                        bitmap, true, new ShareImageCallback(this, view, mode));
            }, 250);
        }).onDenied(permissions -> {

        }).start();
    }

    /**
     * name selects the ShareSDK platform and path is a local image file. Title and text both use
     * share_title, and the type is SHARE_IMAGE.
     */
    public final void shareToPlatform(String name, String path) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.share_title));
        sp.setText(getString(R.string.share_title));
        sp.setImagePath(path);
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform platform = ShareSDK.getPlatform(name);
        // With a null listener, no share result callbacks are delivered to this fragment.
        platform.setPlatformActionListener(null);
        platform.share(sp);
    }

    /**
     * Encodes at 200 by 200 pixels. A WriterException is printed and leaves bitmap null, and an
     * IllegalArgumentException returns null at once, so a caller gets null on either failure.
     */
    public final Bitmap createQrCode(String url) {
        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE, 200, 200);
            bitmap = new BarcodeEncoder().createBitmap(matrix);
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            return null;
        }
        return bitmap;
    }
}
