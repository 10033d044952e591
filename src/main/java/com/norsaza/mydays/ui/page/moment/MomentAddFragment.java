/*
 * Lets the user write a moment with text limited to maxWords, pick images into a three-column
 * grid, and attach a location. The shared list viewModel.images drives the grid, drag reordering,
 * removal and picking. Picked items come first, followed by one trailing unselected add item while
 * the list has fewer than nine entries. Submitting uploads the picked images that have no address
 * yet, each under its own uploadKey. The upload-result observer matches each returned address back
 * to its item; once all picked items have one, it joins them and calls publishMoment. The
 * publish-result observer builds a ResultFactory.Moment, hands it to sharedViewModel.momentUpdate
 * and closes the screen.
 */
package com.norsaza.mydays.ui.page.moment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.AccountRequestViewModel;
import com.norsaza.mydays.bridge.request.BaseInfoRequestViewModel;
import com.norsaza.mydays.bridge.request.MomentRequestViewModel;
import com.norsaza.mydays.bridge.status.moment.MomentAddViewModel;
import com.norsaza.mydays.bridge.status.setting.VipViewModel;
import com.norsaza.mydays.data.LifeCyclerLocationManager;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.AdapterMomentAddImageBinding;
import com.norsaza.mydays.databinding.FragmentMomentAddBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import com.norsaza.mydays.ui.page.setting.VipFragment;
import com.yanzhenjie.permission.AndPermission;

import app.data.AppConfig;
import app.util.DateUtil;
import app.util.GlideImageLoader;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import lib.common.utils.helper.ViewReleaser;
import page.navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for writing a moment: up to maxWords of text, a grid of picked images ending in an
 * add/lock item, and an optional location. Images are uploaded first and the moment is published
 * once every selected image has a server address. In LocationItem, selected means a picked image,
 * path is its local file, uploadKey is its upload key and url is the returned URL.
 */
public class MomentAddFragment extends TheDayBaseFragment {

    /**
     * Screen state: content, image list, location fields and text length.
     */
    public MomentAddViewModel viewModel;
    /**
     * Publishes the moment and reports the new id, or an empty id on failure, through
     * getPublishResult.
     */
    public MomentRequestViewModel requestViewModel;
    /**
     * Uploads one file per call and reports the address, or an empty string on failure, through
     * getUploadResult.
     */
    public BaseInfoRequestViewModel baseInfoViewModel;
    /**
     * Fetches account info whose type decides the VIP checks made through AppConfig.
     */
    public AccountRequestViewModel accountViewModel;

    public FragmentMomentAddBinding binding;
    public MomentClickHandler clickHandler;

    // 图片Adapter
    public SimpleBaseBindingAdapter<MomentAddViewModel.LocationItem, AdapterMomentAddImageBinding> imageAdapter;

    //字数限制
    public int maxWords = 120;
    //上传失败次数
    public int uploadFailCount = 0;

    /**
     * All four view models are scoped to this fragment, so the image list and text survive view
     * recreation.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MomentAddViewModel.class);
        requestViewModel = ViewModelProviders.of(this).get(MomentRequestViewModel.class);
        baseInfoViewModel = ViewModelProviders.of(this).get(BaseInfoRequestViewModel.class);
        accountViewModel = ViewModelProviders.of(this).get(AccountRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_moment_add, container, false);
        binding = FragmentMomentAddBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        clickHandler = new MomentClickHandler();
        binding.setHandler(clickHandler);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewReleaser.hideKeyboard(binding.imageView1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 标题栏
        binding.titleBar.titleText.setText(getString(R.string.jilushunjian));
        binding.titleBar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.moment_detail_close));
        // The close button leaves without publishing; nothing typed or uploaded is kept outside
        // the view models.
        binding.titleBar.backButton.setOnClickListener(view1 -> {
            FragmentNavigator.getInstance().goBack(MomentAddFragment.this);
        });

        binding.titleBar.submitText.setText(getString(R.string.wancheng));
        binding.titleBar.submitButton.setOnClickListener(v -> {
            // 提交数据
            TipDialog loadingDialog = WaitDialog
                    .show(hostActivity, getString(R.string.zhengzaishangchuan));
            // Cannot be dismissed by the user, so the form is not submitted again while uploading.
            // It is closed by the publish-result observer or by a failed upload.
            loadingDialog.setCancelable(false);

            // 收集还没有上传地址的图片
            List<MomentAddViewModel.LocationItem> items = viewModel.images;
            // Example: three picked images where one already has an address from an earlier try
            // leaves two pending uploads.
            List<MomentAddViewModel.LocationItem> needUploadLocationItems = new ArrayList<>();
            for (MomentAddViewModel.LocationItem item: items) {
                if(item.isSelected()){
                    if(TextUtils.isEmpty(item.getUrl())){
                        needUploadLocationItems.add(item);
                    }
                }
            }
            // 待上传的图片是否都有本地路径
            boolean needUpload = false;
            // Upload only if there is at least one pending image and every pending one has a local
            // path. When every picked image already has its address, the upload observer publishes
            // them; otherwise the moment is published with text and location only, with an empty
            // size and an empty URL list.
            if(needUploadLocationItems.size() != 0){
                needUpload = true;
                for (MomentAddViewModel.LocationItem item: needUploadLocationItems) {
                    if(TextUtils.isEmpty(item.getPath())){
                        needUpload = false;
                        break;
                    }
                }
            }

            // 有未上传的先上传,全部已经准备完毕后再发表单
            if(needUploadLocationItems.isEmpty() && items.get(0).isSelected()){
                // An earlier try uploaded every image: the first one's address goes to the
                // upload-result observer again, which publishes with all the addresses and the size.
                baseInfoViewModel.getUploadResult().setValue(items.get(0).getUrl());
            }else if(!needUpload){
                // 不需要上传图片,直接发表单
                requestViewModel.publishMoment(viewModel.content.get(), "", "",
                        viewModel.locationText.get());
            }else{
                // 图片没有全部上传,先上传然后再发表单
                for (MomentAddViewModel.LocationItem item: needUploadLocationItems) {
                    // Uploads start one after another without waiting. Whichever result finds
                    // every picked image addressed triggers the publish.
                    baseInfoViewModel.uploadFile(item.getPath(), item.getUploadKey());
                }
            }
        });

        // 输入框
        binding.editText.addTextChangedListener(new TextWatcher() {
            // Holds the text seen in onTextChanged so afterTextChanged can test its length.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            /**
             * 编辑框内容改变的时候会回调这个方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }
            /**
             * 编辑框内容改变之后会回调这个方法
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on every change with the current length and maxWords.
                binding.textView1.setText(getString(R.string.word_count, s.length(), maxWords));
                selectionStart = binding.editText.getSelectionStart();
                selectionEnd = binding.editText.getSelectionEnd();
                int selectEnd = selectionEnd;
                // 超出字数限制时删掉刚输入的字
                if (temp.length() > maxWords) {
                    // Removes the character just before the cursor. Example: typing a 121st
                    // character at the end puts selectionStart at 121, so the range [120, 121) is
                    // deleted and 120 characters remain.
                    s.delete(selectionStart-1, selectEnd);
                    // The cursor goes back to where the removed character was.
                    int tempSelection = Math.min(selectEnd - 1, s.length());
                    // setText runs this watcher again, but the text is then within maxWords, so
                    // that second pass only refreshes the counter.
                    binding.editText.setText(s);
                    binding.editText.setSelection(tempSelection);
                    viewModel.textLength.set(s.length());
                }
            }
        });
        // Initial counter from the content kept in the view model; content must not be null here.
        binding.textView1.setText(getString(R.string.word_count, viewModel.content.get().length(), maxWords));

        // 图片
        GridLayoutManager manager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        // Three columns with 50-pixel spacing; the layout manager must already be a
        // GridLayoutManager from the layout.
        manager.setSpanCount(3);
        binding.recyclerView.addItemDecoration(new GridSpacesItemDecoration(50, true));
        imageAdapter = new SimpleBaseBindingAdapter<MomentAddViewModel.LocationItem, AdapterMomentAddImageBinding>(getContext(), R.layout.adapter_moment_add_image) {
            @Override
            public void onBindItem(AdapterMomentAddImageBinding binding, MomentAddViewModel.LocationItem item, RecyclerView.ViewHolder holder) {
                binding.setItem(item);
                binding.setListener(clickHandler);
                Glide.with(view.getContext()).load(item.getPath()).placeholder(R.color.color_dark_trans).into(binding.ivThumb);
                binding.btnAction.setImageResource(item.isSelected() ? R.drawable.moment_close : R.color.color_transparent);
                // For a non-VIP user, the add item turns into a lock once the list holds more than
                // one entry, that is, once one image has been picked. AppConfig.getString must not
                // return null here.
                if(AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP") || imageAdapter.getItems().size() <= 1){
                    // vip用户或还没添加过图片,显示加号
                    binding.ivAdd.setImageResource(item.isSelected() ? R.color.color_transparent : R.drawable.add_sort);
                }else{
                    // 非vip用户+添加过图片了,显示锁
                    binding.ivAdd.setImageResource(item.isSelected() ? R.color.color_transparent : R.drawable.moment_lock);
                }
            }
        };
        binding.recyclerView.setAdapter(imageAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Dragging is allowed in all four directions. Swipe flags are 0, which is why
                // onSwiped stays empty.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Drags are allowed only between items of the same view type and only for picked
                // images. The add item cannot be dragged, nor be dragged over.
                if(viewHolder.getItemViewType() != target.getItemViewType()){
                    return false;
                }
                // 非选择加号不能移动
                if(!viewModel.images.get(viewHolder.getAdapterPosition()).isSelected()
                        || !viewModel.images.get(target.getAdapterPosition()).isSelected()){
                    return false;
                }
                // Only the views move here; the backing list is reordered in onMoved.
                imageAdapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
                super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
                // Moves the entry as notifyItemMoved moved its view, so the list keeps the
                // on-screen order.
                viewModel.images.add(toPos, viewModel.images.remove(fromPos));
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        touchHelper.attachToRecyclerView(binding.recyclerView);

        // 默认需要添加图片
        if(viewModel.images.size() == 0){
            MomentAddViewModel.LocationItem item = new MomentAddViewModel.LocationItem();
            item.setSelected(false);
            viewModel.images.add(item);
        }
        imageAdapter.setItems(viewModel.images);
        imageAdapter.notifyDataSetChanged();

        // 定位
        sharedViewModel.locationInfo.observe(this, address -> {
            if(address == null || TextUtils.isEmpty(address.getName()) || address.getName().equals("不显示位置")){
                viewModel.locationText.set(getString(R.string.suozaiweizhi));
                viewModel.isPublic.set(false);
                viewModel.textColor.set(R.color.white);
                viewModel.iconRes.set(R.drawable.moment_unlocate);
            }else{
                viewModel.locationText.set(address.getName());
                viewModel.isPublic.set(true);
                viewModel.textColor.set(R.color.color_yellow_history);
                viewModel.iconRes.set(R.drawable.moment_locate);
            }
        });

        // 监听各种事件
        requestViewModel.getPublishResult().observe(this, id -> {
            // Closes the upload dialog opened on submit, whether publishing succeeded or failed.
            TipDialog.dismiss();
            // 提交失败
            if(TextUtils.isEmpty(id)){
                showToast(getString(R.string.tijiaoshibai));
                return;
            }
            ResultFactory.Moment momentUpload = new ResultFactory.Moment();
            momentUpload.setContent(viewModel.content.get());
            String location = viewModel.locationText.get();
            // The placeholder text counts as no location, so the moment carries an empty string.
            if(location.equals(getString(R.string.suozaiweizhi)) || TextUtils.isEmpty(location)){
                location = "";
            }
            momentUpload.setLocation(location);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded, giving the width and height of the first grid item
            // without loading its pixels.
            options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
            BitmapFactory.decodeFile(viewModel.images.get(0).getPath(), options);
            int width = options.outWidth;
            int height = options.outHeight;
            // Size is written as width*height, for example 1080*1920.
            momentUpload.setFirstImgSize(width + "*" + height);
            momentUpload.setMomentId(id);
            momentUpload.setMomentTime(DateUtil.formatNow("yyyy-MM-dd HH:mm"));
            List<String> selectedImgs = new ArrayList<>();
            // Addresses are taken in grid order, so drag order decides the order of the image
            // URLs.
            for (MomentAddViewModel.LocationItem item : viewModel.images){
                if(item.isSelected()){
                    selectedImgs.add(item.getUrl());
                }
            }
            momentUpload.setImgUrls(selectedImgs);

            // Hands the new moment to other screens through the shared view model, then closes
            // this one.
            sharedViewModel.momentUpdate.setValue(momentUpload);
            FragmentNavigator.getInstance().goBack(this);
        });

        // 上传文件结果
        baseInfoViewModel.getUploadResult().observe(this, result ->{
            if(TextUtils.isEmpty(result)){
                // A failed upload can never complete the moment: close the upload dialog.
                TipDialog.dismiss();
                // Counts failures since this fragment was created. The toast appears once the
                // count equals the number of picked images.
                uploadFailCount ++;
                List<MomentAddViewModel.LocationItem> items = viewModel.images;
                boolean isChecked = true;
                for (MomentAddViewModel.LocationItem item: items){
                    if(!item.isSelected()){
                        isChecked = false;
                        break;
                    }
                }
                // The add item is not counted. Example: two picked images plus the add item give
                // size 3, so the toast appears on the second failure. In a full grid of nine,
                // every item counts.
                if((isChecked && uploadFailCount == items.size())
                        || (!isChecked && uploadFailCount == (items.size()- 1))){
                    showToast(getString(R.string.shangchuanshibai));
                }
            }else{
                // 找到本地的uploadKey进行赋值
                List<MomentAddViewModel.LocationItem> items = viewModel.images;
                for (MomentAddViewModel.LocationItem item: items){
                    // The returned address is matched by containing the item's uploadKey. Only the
                    // first matching item gets it.
                    if(!TextUtils.isEmpty(item.getUploadKey()) && result.contains(item.getUploadKey())){
                        item.setUrl(result);
                        break;
                    }
                }
                // 是否全部都上传过了
                boolean isAllUploaded = true;
                for (MomentAddViewModel.LocationItem item : items){
                    if(item.isSelected() && TextUtils.isEmpty(item.getUrl())){
                        isAllUploaded = false;
                        break;
                    }
                }

                // 有未上传的先上传,全部已经准备完毕后再发表单
                if(isAllUploaded){
                    StringBuilder builder = new StringBuilder();
                    // Stops at the first unselected item, the trailing add item, so only picked
                    // images are joined. Example: three uploads give "u1,u2,u3".
                    for(int i = 0; i < items.size(); i++){
                        if(!items.get(i).isSelected()){
                            break;
                        }
                        if(i >= 1){
                            builder.append(",");
                        }
                        builder.append(items.get(i).getUrl());
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
                    BitmapFactory.decodeFile(viewModel.images.get(0).getPath(), options);
                    int height = options.outHeight;
                    int width = options.outWidth;
                    // 图片已经全部上传了,发表单
                    requestViewModel.publishMoment(viewModel.content.get(), width + "*" + height, builder.toString(),
                            viewModel.locationText.get());
                }
            }
        });

        accountViewModel.getAccountInfo().observe(this, info -> {
            if(info != null){
                // Stores type, status and notify time in AppConfig, where the grid binding and
                // pickImages read VIP_STATUS.
                AppConfig.putString("VIP_STATUS", info.getType());
                AppConfig.putString("ACCOUNT_STATUS", info.getStatus());
                AppConfig.putString("NOTIFY_TIME", info.getNotifyTime());
            }
        });

        sharedViewModel.loginFlag.observe(this, unused -> {
            // Each login signal refetches account info, so the VIP state follows the logged-in
            // account.
            accountViewModel.fetchAccountInfo();
        });
    }

    public class MomentClickHandler{
        public void requestLocation(){
            // Checks that the device location service is on before asking for permission. If it is
            // off, a toast is shown instead.
            if(LifeCyclerLocationManager.getInstance().isLocationEnabled(getContext())){
                AndPermission.with(hostActivity.getApplicationContext())
                        .runtime()
                        .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                        .onGranted(list -> {
                            // Opens MomentLocationFragment only when both location permissions are
                            // granted; a denial does nothing.
                            FragmentNavigator.getInstance().navigateTo(MomentAddFragment.this,
                                    MomentLocationFragment.class, true);
                        })
                        .onDenied(list -> {
                        })
                        .start();
            }else{
                showToast(getString(R.string.qingkaiqifuwu));
            }
        }

        /**
         * Removes a picked image from the grid. The add item's remove button is invisible and the
         * call returns early for it.
         */
        public void removeImage(MomentAddViewModel.LocationItem item){
            // The add item's remove button is invisible and removes nothing.
            if(!item.isSelected()){
                return;
            }
            // The index is read before removal so notifyItemRemoved gets the removed item's old
            // position.
            int position = viewModel.images.indexOf(item);
            viewModel.images.remove(item);
            imageAdapter.notifyItemRemoved(position);
            // A full grid has no add item: removing a photo brings it back.
            if(viewModel.images.get(viewModel.images.size() - 1).isSelected()){
                MomentAddViewModel.LocationItem aItem = new MomentAddViewModel.LocationItem();
                aItem.setSelected(false);
                viewModel.images.add(aItem);
                imageAdapter.notifyItemInserted(viewModel.images.size() - 1);
            }
        }

        /**
         * Runs only for the add item. A non-VIP user may pick only while the list holds just the
         * add item. A VIP user may fill the grid up to nine images. Otherwise the VIP purchase
         * page opens.
         */
        public void pickImages(MomentAddViewModel.LocationItem item){
            if(item.isSelected()){
                return;
            }

            int size = viewModel.images.size();
            boolean isVip = AppConfig.getString("VIP_STATUS").equals("FOREVER_VIP");
            if(isVip || size == 1){
                AlbumBuilder builder = EasyPhotos.createAlbum(MomentAddFragment.this,
                        true, GlideImageLoader.getInstance());
                // FileProvider authority handed to the album for files it creates.
                builder.setFileProviderAuthority("com.norsaza.mydays.sample.fileprovider");

                // vip增加文件
                if(isVip && size != 8){
                    // size includes the add item, so 10 - size is the number of free slots.
                    // Example: two photos plus the add item give size 3 and allow 7 more, for nine
                    // in total. When size is 8 the limit is 1.
                    builder.setCount(10 - size);
                }else{
                    builder.setCount(1);
                }

                builder.setPuzzleMenu(false);
                builder.start(new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> resultPhotos,
                                          ArrayList<String> resultPaths, boolean isOriginal) {
                                List<MomentAddViewModel.LocationItem> items = viewModel.images;
                                // 先移除添加按钮,更新完后再添加
                                items.remove(items.size() - 1);
                                for (int i = 0; i < resultPaths.size(); i++) {
                                    MomentAddViewModel.LocationItem lItem = new MomentAddViewModel.LocationItem();
                                    lItem.setPath(resultPaths.get(i));
                                    // Key is the date, a slash, the current millis and a six-digit
                                    // random number from 100000 to 999999. The upload observer
                                    // later finds this key inside the returned address.
                                    lItem.setUploadKey(DateUtil.formatNow("yyyyMMdd") + "/" + System.currentTimeMillis() + (int)((Math.random() * 9 + 1) * 100000));
                                    items.add(lItem);
                                }
                                // 添加加号到list
                                if(items.size() < 9){
                                    MomentAddViewModel.LocationItem aItem = new MomentAddViewModel.LocationItem();
                                    aItem.setSelected(false);
                                    items.add(aItem);
                                }
                                imageAdapter.notifyDataSetChanged();

                                // 延迟提示没有开通Vip去购买
                                if(!AppConfig.getString("VIP_STATUS")
                                        .equals("FOREVER_VIP")) {
                                    binding.recyclerView.postDelayed(() -> {
                                        ArrayList<VipViewModel.VipFunction> sTs = new ArrayList<>();
                                        sTs.add(new VipViewModel.VipFunction(getString(R.string.tupian_tip1)));
                                        sTs.add(new VipViewModel.VipFunction(getString(R.string.tupian_tip2)));
                                        sTs.add(new VipViewModel.VipFunction(getString(R.string.tupian_tip3)));
                                        sTs.add(new VipViewModel.VipFunction(getString(R.string.tupian_tip4)));
                                        showVipRemindDialog(sTs);
                                    }, 500);
                                }
                            }
                        });
            }else{
                // A non-VIP user who already has an image goes to the VIP page instead of the
                // album.
                FragmentNavigator.getInstance().navigateTo(MomentAddFragment.this,
                        VipFragment.class, false);
            }
        }
    }
}
