/*
 * Form for creating a new category. save() rejects an empty name or one already in
 * sharedViewModel's category list, then shows a wait dialog and asks CategoryRequestViewModel to
 * create it. When the create result arrives, the observer builds a GetCategoryInfoResult from the
 * typed name and the returned id, publishes it through sharedViewModel.categoryInfo, and navigates
 * back, where CategoryFragment appends it to its list.
 */
package com.norsaza.mydays.ui.page.remind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.CategoryRequestViewModel;
import com.norsaza.mydays.bridge.status.remind.CategoryAddViewModel;
import com.norsaza.mydays.data.bean.ResultFactory.GetCategoryInfoResult;
import com.norsaza.mydays.databinding.FragmentCategoryAddBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import lib.common.utils.helper.ViewReleaser;
import page.navigation.FragmentNavigator;

public class CategoryAddFragment extends TheDayBaseFragment {


    public FragmentCategoryAddBinding binding;
    public CategoryAddViewModel addViewModel;
    public CategoryRequestViewModel requestViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addViewModel = ViewModelProviders.of(this).get(CategoryAddViewModel.class);
        requestViewModel = ViewModelProviders.of(this).get(CategoryRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category_add, container, false);
        binding = FragmentCategoryAddBinding.bind(rootView);
        binding.setLifecycleOwner(this);
        binding.setViewModel(addViewModel);
        binding.setHandler(new CategoryAddHandler());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding is read here, so it must still be set when the fragment is destroyed.
        ViewReleaser.hideKeyboard(binding.saveButton);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.tianjia));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(CategoryAddFragment.this));
        // The dialog is dismissed for every result, but the new category is published and the page
        // closed only while the typed name is non-empty.
        requestViewModel.getCreateResult().observe(this, categoryId -> {
            TipDialog.dismiss();
            if (!TextUtils.isEmpty(addViewModel.categoryName.get())) {
                GetCategoryInfoResult categoryInfo = new GetCategoryInfoResult();
                categoryInfo.setTitle(addViewModel.categoryName.get());
                categoryInfo.setCategoryId(categoryId);
                sharedViewModel.categoryInfo.setValue(categoryInfo);
                showToast(getString(R.string.chuanjianchenggong));
                FragmentNavigator.getInstance().goBack(CategoryAddFragment.this);
            }
        });
    }


    public class CategoryAddHandler {

        public void save() {
            if (TextUtils.isEmpty(addViewModel.categoryName.get())) {
                showToast(getString(R.string.qingshurufenlei));
                return;
            }
            // The list must be non-null here; CategoryFragment creates it when absent. The check
            // uses exact String.equals, so "Work" and "work" are treated as different names.
            for (GetCategoryInfoResult data : sharedViewModel.getCategoryInfoList()) {
                if (data.getTitle().equals(addViewModel.categoryName.get())) {
                    showToast(getString(R.string.fenleiyijingcunzai));
                    return;
                }
            }
            // The empty-text wait dialog stays until the create-result observer calls
            // TipDialog.dismiss().
            WaitDialog.show(hostActivity, "");
            requestViewModel.createCategory(addViewModel.categoryName.get());
        }
    }
}
