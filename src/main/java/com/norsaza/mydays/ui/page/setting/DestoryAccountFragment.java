/*
 * Shows the account-cancel page: a dark gray title bar with a back arrow, and a reason text built
 * from a string resource plus the stored MOBILE value. The view model is created in onCreate and
 * handed to the layout along with a DestroyAccountHandler in onCreateView, so it must exist before
 * the view is built. onViewCreated then styles the title bar and fills in the reason.
 */
package com.norsaza.mydays.ui.page.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.setting.DestroyAccountViewModel;
import com.norsaza.mydays.databinding.FragmentDestoryAccountBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;

public class DestoryAccountFragment extends TheDayBaseFragment {

    public DestroyAccountViewModel viewModel;
    public FragmentDestoryAccountBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment. onCreateView needs it already set when it calls setViewModel.
        viewModel = ViewModelProviders.of(this).get(DestroyAccountViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_destory_account, container, false);
        binding = FragmentDestoryAccountBinding.bind(root);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setHandler(new DestroyAccountHandler());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.zhanghaozhuxiao));
        binding.titleBar.tvTitle.setTextColor(getResources().getColor(R.color.color_dark_gray));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // The arrow is tinted with the same dark gray as the title text.
        binding.titleBar.ivBack.setColorFilter(getResources().getColor(R.color.color_dark_gray));
        binding.titleBar.ivBack.setOnClickListener((v) -> {
            FragmentNavigator.getInstance().goBack(this);
        });
        // Plain concatenation: the reason reads the string resource followed directly by the
        // stored MOBILE value, with no separator added.
        viewModel.reason.set(getString(R.string.zhuxiaozhanghao) + AppConfig.getString("MOBILE"));
    }

    public class DestroyAccountHandler {
        /**
         * Back action for the layout. It pops this fragment the same way as the title bar arrow.
         */
        public void onBackClick() {
            FragmentNavigator.getInstance().goBack(DestoryAccountFragment.this);
        }
    }

}
