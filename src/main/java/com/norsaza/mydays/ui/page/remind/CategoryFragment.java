/*
 * Lists categories, marks the selected one and lets the user select, add or delete entries. The
 * list lives in sharedViewModel, so rows created in CategoryAddFragment and arriving through
 * sharedViewModel.categoryInfo are appended to it. The selection is stored under the "CATEGORY"
 * key of AppConfig and also pushed through sharedViewModel.selectedCategory. Deletion is a
 * two-step flow: confirming the dialog sends the request and remembers the row in
 * categoryViewModel.categoryInfo, and the delete-result observer later removes that row and resets
 * the selection if needed. Four built-in entries with null ids are put at the front of the list
 * and cannot be deleted.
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
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.CategoryRequestViewModel;
import com.norsaza.mydays.bridge.status.remind.CategoryViewModel;
import com.norsaza.mydays.data.bean.ResultFactory.GetCategoryInfoResult;
import com.norsaza.mydays.databinding.AdapterCategoryBinding;
import com.norsaza.mydays.databinding.FragmentCategoryBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends TheDayBaseFragment {


    public SimpleBaseBindingAdapter<GetCategoryInfoResult, AdapterCategoryBinding> categoryAdapter;
    public FragmentCategoryBinding binding;
    public CategoryViewModel categoryViewModel;
    public CategoryRequestViewModel requestViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        requestViewModel = ViewModelProviders.of(this).get(CategoryRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        binding = FragmentCategoryBinding.bind(rootView);
        binding.setLifecycleOwner(this);
        binding.setViewModel(categoryViewModel);
        binding.setHandler(new CategoryHandler());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.fenlei));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(CategoryFragment.this));
        binding.titleBar.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.add_sort));
        // The new category comes back through sharedViewModel.categoryInfo, which the observer
        // below appends to the list.
        binding.titleBar.ivRight.setOnClickListener(v -> FragmentNavigator.getInstance().navigateWithoutFinish(CategoryFragment.this, CategoryAddFragment.class));
        categoryAdapter = new SimpleBaseBindingAdapter<GetCategoryInfoResult, AdapterCategoryBinding>(getContext(), R.layout.adapter_category) {

            @Override
            public void onBindItem(AdapterCategoryBinding binding, GetCategoryInfoResult categoryInfo, RecyclerView.ViewHolder holder) {
                // The selection is matched by title, so only a row whose title equals the stored
                // "CATEGORY" value gets the select_sort icon; the others get a transparent color
                // resource.
                binding.ivCategory.setImageResource(categoryInfo.getTitle().equals(AppConfig.getString("CATEGORY")) ? R.drawable.select_sort : R.color.color_transparent);
                binding.tvCategory.setText(categoryInfo.getTitle());
                binding.clHistory.setOnClickListener(v -> {
                    // Selecting a row stores its title as the current category and also pushes it
                    // through selectedCategory. The delete observer later checks selectedCategory.
                    AppConfig.putString("CATEGORY", categoryInfo.getTitle());
                    // Every row is rebound so the old check mark clears and the new one appears.
                    categoryAdapter.notifyDataSetChanged();
                    sharedViewModel.selectedCategory.setValue(AppConfig.getString("CATEGORY"));
                });
                binding.btnDelete.setOnClickListener(v -> {
                    List<String> list = new ArrayList<>();
                    list.add(getString(R.string.fenlei_tip1));
                    list.add(getString(R.string.fenlei_tip2));
                    list.add(getString(R.string.fenlei_tip3));
                    list.add(getString(R.string.fenlei_tip4));
                    // The built-in entries are recognised by title, so any category whose title
                    // equals one of these four strings is refused.
                    if (list.contains(categoryInfo.getTitle())) {
                        showToast(getString(R.string.morenfenlei_bunengshanchu));
                        return;
                    }
                    MessageDialog.build(hostActivity)
                            .setTitle(getString(R.string.tishi))
                            .setMessage(getString(R.string.querenshanchu))
                            .setOkButton(getString(R.string.shanchu), (baseDialog, v1) -> {
                                WaitDialog.show(hostActivity, "");
                                requestViewModel.deleteCategory(categoryInfo.getCategoryId());
                                // The row is remembered here because the delete-result observer
                                // only receives a Boolean and needs this entry to know what to
                                // remove.
                                categoryViewModel.categoryInfo = categoryInfo;
                                return false;
                            }).setCancelButton(R.string.cancel).show();
                });
            }

        };
        binding.recyclerView.setAdapter(categoryAdapter);

        sharedViewModel.categoryInfo.observe(this, categoryInfo -> {
            // Each published category is appended to the end of the shared list, after the four
            // built-in entries.
            sharedViewModel.getCategoryInfoList().add(categoryInfo);
            categoryAdapter.setItems(sharedViewModel.getCategoryInfoList());
            categoryAdapter.notifyDataSetChanged();
        });

        requestViewModel.getDeleteResult().observe(this, aBoolean -> {
            TipDialog.dismiss();
            // If the deleted entry is the selected one, going by either selectedCategory or the
            // stored "CATEGORY", the selection falls back to R.string.fenlei_tip1.
            if (sharedViewModel.selectedCategory.getValue() != null && sharedViewModel.selectedCategory.getValue().equals(categoryViewModel.categoryInfo.getTitle())
                    || !TextUtils.isEmpty(AppConfig.getString("CATEGORY")) && AppConfig.getString("CATEGORY").equals(categoryViewModel.categoryInfo.getTitle())) {
                AppConfig.putString("CATEGORY", getString(R.string.fenlei_tip1));
                sharedViewModel.selectedCategory.setValue(getString(R.string.fenlei_tip1));
            }
            // remove(Object) finds the entry through GetCategoryInfoResult.equals, or by identity
            // if that is not overridden; the saved entry came from these items.
            sharedViewModel.getCategoryInfoList().remove(categoryViewModel.categoryInfo);
            categoryAdapter.getItems().remove(categoryViewModel.categoryInfo);
            categoryAdapter.notifyDataSetChanged();
        });

        // A missing list is created first, so the size check and insertions below always have a
        // list to work on.
        if (sharedViewModel.getCategoryInfoList() == null) {
            List<GetCategoryInfoResult> list = new ArrayList<>();
            sharedViewModel.setCategoryInfoList(list);
        }

        // Built-in entries have null ids, so once they sit at the front they are not inserted
        // again; for example, [A with id "7"] becomes [tip1, tip2, tip3, tip4, A].
        if (sharedViewModel.getCategoryInfoList().size() == 0
                || !TextUtils.isEmpty(sharedViewModel.getCategoryInfoList().get(0).getCategoryId())) {
            sharedViewModel.getCategoryInfoList().add(0, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip1)));
            sharedViewModel.getCategoryInfoList().add(1, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip2)));
            sharedViewModel.getCategoryInfoList().add(2, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip3)));
            sharedViewModel.getCategoryInfoList().add(3, new GetCategoryInfoResult(null, getString(R.string.fenlei_tip4)));
        }
        // The adapter is given the shared list, so the additions and removals above apply to the
        // same entries it shows.
        categoryAdapter.setItems(sharedViewModel.getCategoryInfoList());
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * CategoryHandler has no members; it is only set as the layout's handler variable.
     */
    public class CategoryHandler {


    }
}
