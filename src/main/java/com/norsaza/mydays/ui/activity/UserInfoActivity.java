/*
 * Shows the stored mobile number, nickname and head image, and lets the user change the nickname
 * or the head image. Tapping the head opens an album picker with request 101. The chosen photo
 * goes to a square crop, the cropped file is uploaded, and the returned image address is saved to
 * the account with a second request. Nickname edits happen in UpdateUserInfoActivity with request
 * 102, and on RESULT_OK the label is reloaded from AppConfig.
 */
package com.norsaza.mydays.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.core.net.ApiCallback;
import com.app.core.net.ApiService;
import com.app.core.net.ApiUtil;
import com.app.core.net.RetrofitClient;
import app.data.AppConfig;
import app.util.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.EventBean;
import com.norsaza.mydays.data.bean.BeanFactory.StringResultBean;
import com.norsaza.mydays.databinding.ActivityUserInfoBinding;
import com.norsaza.mydays.ui.page.base.BaseActivity;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 用户信息页面
 */
public class UserInfoActivity extends BaseActivity {
    public static final String logTag = UserInfoActivity.class.getSimpleName();

    public ActivityUserInfoBinding binding;
    /**
     * Destination of the current crop. Each pick gets a new timestamped file in the cache
     * directory.
     */
    public Uri photoUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);

        binding.tvTitle.setText("个人信息");
        // Both calls read views through binding, so they must follow setContentView.
        this.loadUserInfo();
        this.bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.imgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The authority must match a FileProvider authority the app registers. 101 is the
                // request code that onActivityResult uses to start cropping.
                AlbumBuilder builder = EasyPhotos.createAlbum(activity, true, false, GlideImageLoader.getInstance());
                builder.setFileProviderAuthority("com.norsaza.mydays.sample.fileprovider");
                builder.start(101);
            }
        });

        // Duplicates the head image's picker setup, so a change to one listener must be copied to
        // the other.
        binding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumBuilder builder = EasyPhotos.createAlbum(activity, true, false, GlideImageLoader.getInstance());
                builder.setFileProviderAuthority("com.norsaza.mydays.sample.fileprovider");
                builder.start(101);
            }
        });

        binding.tvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request 102 returns to onActivityResult, which reloads the nickname from
                // AppConfig.
                startActivityForResult(new Intent(activity, UpdateUserInfoActivity.class), 102);
            }
        });

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void loadUserInfo() {
        // The empty-string prefix means a null stored value reaches setText and the loader as the
        // text "null", never as null.
        String account = "" + AppConfig.getString("MOBILE");
        String nick = "" + AppConfig.getString("NICK_NAME");
        String head = "" + AppConfig.getString("HEAD_IMG");
        binding.tvMobile.setText("(暂不支持修改)" + account);
        binding.tvNickname.setText("" + nick);
        GlideImageLoader.getInstance().loadPhoto(activity, head, binding.imgHead);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    binding.tvNickname.setText(AppConfig.getString("NICK_NAME"));
                    break;
                case 101: {
                    // Only the first selected photo is cropped. A null or empty list skips
                    // cropping entirely.
                    ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                    if (photos != null && photos.size() > 0) {
                        // The name joins wsjt_, the current milliseconds and .jpg, so repeated
                        // picks do not overwrite each other's crop file.
                        photoUri = Uri.fromFile(new File(this.getCacheDir(), "/wsjt_" + System.currentTimeMillis() + ".jpg"));
                        UCrop cropper = UCrop.of(photos.get(0).uri, photoUri);
                        // A 1:1 ratio gives a square image, which fits the circle crop applied
                        // after the save.
                        cropper.withAspectRatio(1.0F, 1.0F);
                        cropper.start(this);
                    }
                    break;
                }
                // the code used by cropper.start(this) above
                case UCrop.REQUEST_CROP: {
                    // result of the crop screen
                    File f = new File(UCrop.getOutput(data).getPath());
                    // Loading starts here. uploadHeadImage ends it on error, and saveHeadImage
                    // ends it on either outcome.
                    showLoading();
                    uploadHeadImage(f);
                    break;
                }
            }

        }
    }


    /**
     * 上传头像
     */
    public final void uploadHeadImage(File file) {
        // The file is sent as the multipartFile form part under its own name. The "head", "MYDAYS"
        // and file-name arguments travel with it as separate call parameters.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part =
                MultipartBody.Part.createFormData("multipartFile", file.getName(), fileRequestBody);
        RetrofitClient.getInstance().create(ApiService.class).uploadAvatar(part, "head", "MYDAYS", "" + file.getName()).enqueue(new ApiCallback<StringResultBean>() {
            @Override
            public void onSuccess(Call<StringResultBean> call, StringResultBean bean) {
                // Upload success does not dismiss loading. saveHeadImage continues the chain and
                // dismisses it when the second request finishes.
                saveHeadImage(bean.result);
            }

            @Override
            public void onError(String error) {
                Log.e(logTag, "onLoadError: " + error);
                showToast(error);
                dismissLoading();
            }
        });
    }

    /**
     * Second step of a head change: it saves the uploaded image address to the account, then
     * updates AppConfig and the head view and notifies subscribers through UpdateUserInfo.
     */
    public final void saveHeadImage(String img) {
        JsonObject params = ApiUtil.params();
        params.addProperty("accountId", "" + AppConfig.getString("ACCOUNT_ID"));
        params.addProperty("headImg", "" + img);
        RetrofitClient.getInstance().create(ApiService.class).updateUserInfo(
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString())
        ).enqueue(new ApiCallback<StringResultBean>() {
            @Override
            public void onSuccess(Call<StringResultBean> call, StringResultBean bean) {
                // AppConfig changes only after the server accepts the address, so a failed save
                // leaves the previous HEAD_IMG stored.
                AppConfig.putString("HEAD_IMG", "" + img);
                RequestOptions options = new RequestOptions().apply(
                        RequestOptions.bitmapTransform(new CircleCrop()))
                        .placeholder(R.drawable.head_icon);
                // Loads the new address straight into the head view with a circle crop, showing
                // head_icon until the image arrives.
                Glide.with(activity).load(img).apply(options).into(binding.imgHead);
                showToast("修改成功");
                EventBus.getDefault().post(new EventBean.UpdateUserInfo());
                dismissLoading();
            }

            @Override
            public void onError(String error) {
                showToast(error);
                dismissLoading();
            }
        });
    }

}
