/*
 * Shows a feedback form whose category grid, text and selection live in a fragment-scoped
 * FeedbackViewModel, while BaseInfoRequestViewModel sends requests and reports results through
 * LiveData. onViewCreated builds the three-column grid, registers observers for the feedback and
 * cancel-user results, then fills the categories and selects the first. Layout clicks reach
 * ActionHandler, which either submits the text with the selected item's title or starts the
 * account-cancel path. The outcomes arrive later in the observers, which toast, dismiss dialogs or
 * navigate. feedbackDialog is shared between the click path that shows the confirm dialog and the
 * observer that dismisses it.
 */
package com.norsaza.mydays.ui.page.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.BaseInfoRequestViewModel;
import com.norsaza.mydays.bridge.status.setting.FeedbackViewModel;
import com.norsaza.mydays.databinding.AdapterFeedbackBinding;
import com.norsaza.mydays.databinding.DialogDestoryAccountBinding;
import com.norsaza.mydays.databinding.FragmentFeedbackBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import lib.common.utils.helper.ViewReleaser;
import common.util.SpHelper;
import page.navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one of six feedback categories, enter text and submit it, and offers the
 * account-cancel flow. The selected category's position is kept in feedbackViewModel.selectedPosition.
 */
public class FeedbackFragment extends TheDayBaseFragment {

    private FeedbackViewModel feedbackViewModel;
    private FragmentFeedbackBinding feedbackBinding;
    private BaseInfoRequestViewModel baseInfoViewModel;
    private SimpleBaseBindingAdapter<FeedbackViewModel.FeedbackItem, AdapterFeedbackBinding> feedbackAdapter;
    /**
     * Holds the last confirm dialog shown by onDestroyAccountClick so the feedback result observer
     * can dismiss it; it stays null until that dialog is first shown.
     */
    private CustomDialog feedbackDialog;

    public FeedbackFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ViewModels are scoped to this fragment, so they outlive configuration changes but
        // are not shared with other pages; they must exist before onCreateView binds them.
        feedbackViewModel = ViewModelProviders.of(this).get(FeedbackViewModel.class);
        baseInfoViewModel = ViewModelProviders.of(this).get(BaseInfoRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        feedbackBinding = FragmentFeedbackBinding.bind(view);
        // With a lifecycle owner, LiveData read by layout expressions updates the views;
        // setHandler exposes ActionHandler's click methods to the layout.
        feedbackBinding.setLifecycleOwner(this);
        feedbackBinding.setViewModel(feedbackViewModel);
        feedbackBinding.setHandler(new ActionHandler());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The submit button is the view handed to hideKeyboard, so a keyboard opened for the text
        // field is closed when the page is destroyed.
        ViewReleaser.hideKeyboard(feedbackBinding.submitButton);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feedbackBinding.titleBar.tvTitle.setText(getString(R.string.yijianfankui));
        feedbackBinding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        feedbackBinding.titleBar.ivBack.setOnClickListener(view1 -> {
            FragmentNavigator.getInstance().goBack(FeedbackFragment.this);
        });
        GridLayoutManager gridLayoutManager = (GridLayoutManager) feedbackBinding.recyclerView.getLayoutManager();
        // Three columns lay the six categories out as two rows.
        gridLayoutManager.setSpanCount(3);
        feedbackBinding.recyclerView.addItemDecoration(new GridSpacesItemDecoration(50, true));
        feedbackAdapter =
                new SimpleBaseBindingAdapter<FeedbackViewModel.FeedbackItem, AdapterFeedbackBinding>(getContext(), R.layout.adapter_feedback) {
                    @Override
                    public void onBindItem(AdapterFeedbackBinding binding, FeedbackViewModel.FeedbackItem item, RecyclerView.ViewHolder holder) {
                        binding.tvContent.setText(item.getContent());
                        // Selection is recomputed from selectedPosition at each bind, using the
                        // item's index in the adapter list rather than the holder position.
                        binding.clContent.setSelected(feedbackViewModel.selectedPosition.get() == feedbackAdapter.getItems().indexOf(item));
                        binding.getRoot().setOnClickListener(view -> {
                            feedbackViewModel.selectedPosition.set(feedbackAdapter.getItems().indexOf(item));
                            // Rebinding every row clears the selected state of the old choice and
                            // sets it on the tapped one.
                            notifyDataSetChanged();
                        });
                    }
                };
        feedbackBinding.recyclerView.setAdapter(feedbackAdapter);

        baseInfoViewModel.getFeedbackResult().observe(this, result -> {
            // On success the branch depends on the selected category's title: "ACCOUNT_CANCEL"
            // opens the destroy-account page and closes the tip and confirm dialogs, while any
            // other title shows a thank-you toast and goes back. On failure the page stays open
            // and only the dialogs close.
            if (result) {
                if (feedbackAdapter.getItems().get(feedbackViewModel.selectedPosition.get()).getTitle().equals("ACCOUNT_CANCEL")) {
                    FragmentNavigator.getInstance().navigateWithoutFinish(FeedbackFragment.this, DestoryAccountFragment.class);
                    TipDialog.dismiss();
                    if (feedbackDialog != null) feedbackDialog.doDismiss();
                } else {
                    showToast(getString(R.string.we_have_received));
                    FragmentNavigator.getInstance().goBack(FeedbackFragment.this);
                }


            } else {
                showToast(getString(R.string.send_msg_fail));
                if (feedbackDialog != null) feedbackDialog.doDismiss();
                TipDialog.dismiss();
            }
        });
        // Any emitted value is handled the same way. The stored flag makes later destroy-account
        // clicks skip the confirm dialog; an answer's mobile and apply time are kept for the
        // cancellation screen.
        baseInfoViewModel.getCancelUserInfo().observe(this, result -> {
            TipDialog.dismiss();
            if (result != null) {
                AppConfig.putString("USER_PHONE", result.getMobile());
                AppConfig.putString("CANCEL_TIME", result.getApplyTime());
            }
            SpHelper.getInstance().putBoolean("IS_ZHUXIAO", true);
            FragmentNavigator.getInstance().navigateWithoutFinish(FeedbackFragment.this, DestoryAccountFragment.class);
        });

        // Each item pairs the code sent with the feedback (its title) with the localized label
        // shown in the grid; the order here fixes the position stored in selectedPosition.
        List<FeedbackViewModel.FeedbackItem> items = new ArrayList<>();
        items.add(new FeedbackViewModel.FeedbackItem("FUNCTION", getString(R.string.gongnengwenti)));
        items.add(new FeedbackViewModel.FeedbackItem("UI", getString(R.string.jiemianwenti)));
        items.add(new FeedbackViewModel.FeedbackItem("ORDER", getString(R.string.dingdanwenti)));
        items.add(new FeedbackViewModel.FeedbackItem("CONTENT", getString(R.string.neirongwenti)));
        items.add(new FeedbackViewModel.FeedbackItem("OTHER", getString(R.string.qitawenti)));
        items.add(new FeedbackViewModel.FeedbackItem("PROD_SUGGEST", getString(R.string.chanpingjianyi)));

        // Position 0 is set before the items arrive so the first bind already highlights the first
        // category; this also resets any earlier choice each time the view is created.
        feedbackViewModel.selectedPosition.set(0);
        feedbackAdapter.setItems(items);
        feedbackAdapter.notifyDataSetChanged();
    }

    public class ActionHandler {

        /**
         * Once the stored "IS_ZHUXIAO" flag is true the confirm dialog is skipped. Otherwise
         * confirming sends requestCancelUser, shows a wait dialog and closes the confirm dialog;
         * the cancel-user observer then sets the flag and navigates.
         */
        public void onDestroyAccountClick() {
            if (SpHelper.getInstance().getBoolean("IS_ZHUXIAO")) {
                FragmentNavigator.getInstance().navigateWithoutFinish(FeedbackFragment.this, DestoryAccountFragment.class);
            } else {
                DialogDestoryAccountBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity),
                        R.layout.dialog_destory_account, null, false);
                feedbackDialog = CustomDialog.show(hostActivity, dialogBinding.getRoot(), (dialog, v) -> {
                    dialogBinding.closeView.setOnClickListener(v1 -> dialog.doDismiss());
                    dialogBinding.confirmButton.setOnClickListener(v1 -> {
                        baseInfoViewModel.requestCancelUser();
                        WaitDialog.show(hostActivity, "");
                        dialog.doDismiss();
                    });
                    dialogBinding.cancelButton.setOnClickListener(v1 -> dialog.doDismiss());
                });
            }
        }

        public void onSubmitClick() {
            // TextUtils.isEmpty is true for both null and "", so no request is sent without text.
            if (TextUtils.isEmpty(feedbackViewModel.feedbackText.get())) {
                showToast(getString(R.string.please_enter_to_commit));
                return;
            }
            // The selected category's title code (for example "UI" at position 1) is sent with the
            // text rather than its display label; the result comes back through getFeedbackResult.
            FeedbackViewModel.FeedbackItem feedbackItem = feedbackAdapter.getItems().get(feedbackViewModel.selectedPosition.get());
            baseInfoViewModel.submitFeedback(feedbackViewModel.feedbackText.get(), feedbackItem.getTitle());
        }
    }

}
