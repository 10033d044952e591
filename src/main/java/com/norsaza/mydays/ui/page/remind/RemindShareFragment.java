/*
 * Shows a shareable card for one reminder. The reminder arrives as the "REMIND" argument in
 * onAttach, and its day count, title and date are copied into RemindShareViewModel when the view
 * is built. Once the view exists, a QR code and an asset background are loaded into the card.
 * Every button on ShareClickHandler funnels into captureAndShare, which, once storage permission
 * is granted, snapshots the card view to a bitmap and saves it, handing the chosen ShareMode to
 * the save callback; shareToPlatform sends a saved image path through ShareSDK as an image share.
 */
package com.norsaza.mydays.ui.page.remind;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.remind.RemindShareViewModel;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.FragmentRemindShareBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import page.callback.ShareImageSaveCallback;
import page.navigation.FragmentNavigator;
import com.yanzhenjie.permission.AndPermission;

/**
 * 事件详情-分享
 */
public class RemindShareFragment extends TheDayBaseFragment {

    /* 事件.*/
    public ResultFactory.Remind remind;

    /*事件分享ViewModel*/
    public RemindShareViewModel viewModel;

    /*事件分享binding*/
    public FragmentRemindShareBinding binding;

    /**
     * Carried from the button handler through captureAndShare into ShareImageSaveCallback, so one
     * capture-and-save path serves plain saving and both share targets, and the callback decides
     * what follows the save.
     */
    public enum ShareMode {
        /*仅保存*/
        SAVE_ONLY,
        /*分享至微信*/
        TO_WECHAT,
        /*分享至朋友*/
        TO_FRIEND
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // 接收上一个页面传来的参数
        Bundle bundle = getArguments();
        // Must run before onCreateView, because updateViewModel dereferences remind; without a
        // "REMIND" parcelable in the arguments the field stays null.
        remind = (null == bundle ? null : bundle.getParcelable("REMIND"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, so it is ready when the binding is given it.
        viewModel = ViewModelProviders.of(this).get(RemindShareViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_share, container, false);
        binding = FragmentRemindShareBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // Fills the view-model before the listener is attached and the view is returned, so the
        // first layout already shows the reminder's text.
        updateViewModel();
        binding.setListener(new ShareClickHandler());
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // 弹窗消失
        TipDialog.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both images load through the application context, so these Glide requests are not tied
        // to this fragment's lifecycle; the QR bitmap comes from createQrCode and is null when
        // encoding fails.
        super.onViewCreated(view, savedInstanceState);

        // 加载二维码和背景图
        Glide.with(hostActivity.getApplicationContext()).load(createQrCode("https://www.baidu.com")).into(binding.qrCodeImage);
        // The background file name is read from AppConfig under BG_DRAWABLE and resolved inside
        // the app's assets folder.
        Glide.with(hostActivity.getApplicationContext()).load("file:///android_asset/" + AppConfig.getString("BG_DRAWABLE")).into(binding.backgroundImage);
    }

    // 分享页点击事件
    public class ShareClickHandler {

        // 返回上一个页面
        public void navigateBack() {
            FragmentNavigator.getInstance().goBack(RemindShareFragment.this);
        }

        // 保存图片
        public void saveImage() {
            // Saving shows no wait dialog, unlike the two share actions below.
            captureAndShare(binding.shareCard, ShareMode.SAVE_ONLY);
        }

        // 分享至微信
        public void shareToWechat() {
            // The wait dialog is shown before the permission request, so it covers both the prompt
            // and the save that follows.
            WaitDialog.show(hostActivity, "");
            captureAndShare(binding.shareCard, ShareMode.TO_WECHAT);
        }

        // 分享至朋友
        public void shareToFriend() {
            WaitDialog.show(hostActivity, "");
            captureAndShare(binding.shareCard, ShareMode.TO_FRIEND);
        }
    }

    public final void captureAndShare(View view, ShareMode mode) {
        // Capture and save run only after storage permission is granted; a denial closes the wait
        // dialog.
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> {

                    // 截图
                    view.setDrawingCacheEnabled(true);
                    // Enabling and building the cache before reading it gives getDrawingCache a
                    // bitmap of the card as currently drawn.
                    view.buildDrawingCache();
                    Bitmap cacheBitmap = view.getDrawingCache();
                    // Crops from the top-left corner to the view's measured width and height, so
                    // the card must already be laid out with a non-zero size when a button is
                    // tapped.
                    Bitmap copyBitmap = Bitmap.createBitmap(cacheBitmap, 0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

                    // 存储
                    BitmapUtils.saveBitmapToDir(hostActivity, AppConfig.savePath, "mydays", copyBitmap, true, new ShareImageSaveCallback(this, view, mode));
                })
                .onDenied(permissions -> TipDialog.dismiss())
                .start();
    }

    public final void shareToPlatform(String platformName, String path) {
        // Title and text both use share_title; only the image path differs between calls.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(getString(R.string.share_title));
        sp.setText(getString(R.string.share_title));
        sp.setImagePath(path);
        sp.setShareType(Platform.SHARE_IMAGE);
        // platformName has to be a name ShareSDK knows, since the returned platform is used
        // straight away.
        Platform platform = ShareSDK.getPlatform(platformName);
        // With a null listener no success, error or cancel result reaches this fragment after the
        // share starts.
        platform.setPlatformActionListener(null);
        platform.share(sp);
    }

    /**
     * 生成二维码
     *
     * @param str 需要生成二维码的文字、网址等
     * @return bitmap 二维码
     */
    public final Bitmap createQrCode(String str) {

        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            // The matrix is requested at 200 by 200, and BarcodeEncoder renders its set cells as
            // dark pixels of a bitmap.
            BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, 200, 200);
            return new BarcodeEncoder().createBitmap(matrix);
        } catch (WriterException e) {
            // Both failure paths end in a null return; only a WriterException is also printed.
            e.printStackTrace();
        } catch (IllegalArgumentException ie) {
            return null;
        }
        return null;
    }

    // 展示事件详情内容
    public final void updateViewModel() {
        // Example: a surplus of -3 shows 3 with the haiyou prefix, a surplus of 5 shows 5 with
        // yjjing, and zero falls in the haiyou case.
        viewModel.dayCount.set(String.valueOf(Math.abs(remind.getSurplusDay())));
        viewModel.countPrefix.set(getString((0 >= remind.getSurplusDay()) ? R.string.haiyou : R.string.yjjing));
        viewModel.dayUnit.set("天");
        viewModel.title.set(remind.getTitle());
        // Only SOLAR reminders get the week appended after a space, giving sortDate + " " + week;
        // every other calendar type shows the sort date alone.
        String shareFooter = remind.getSortDate() + (!remind.getCalendarType().equals("SOLAR") ? "" : (" " + remind.getWeek()));
        viewModel.shareFooter.set(shareFooter);
    }
}
