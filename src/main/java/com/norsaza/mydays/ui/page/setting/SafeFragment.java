/*
 * Shows the security settings page, whose switch shows and writes the LOCK_WHEN_LOAD flag in
 * AppConfig. Tapping the root layout opens LockFragment in remove mode when the switch is on and
 * in set mode when it is off. The shared view model's lockEnabled keeps the bound state in step
 * when the user comes back.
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
import com.norsaza.mydays.bridge.status.setting.SafeViewModel;
import com.norsaza.mydays.databinding.FragmentSafeBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;

public class SafeFragment extends TheDayBaseFragment {
    public FragmentSafeBinding binding;
    public SafeViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(SafeViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_safe, container, false);
        binding = FragmentSafeBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setListener(new ClickHandler());

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleBar.tvTitle.setText(getString(R.string.anquanzhongxin));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(this));

        // The initial state is read from AppConfig; the shared observer below updates it later.
        viewModel.lockEnabled.set(AppConfig.getBoolean("LOCK_WHEN_LOAD"));

        binding.clRoot.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The mode follows the switch's current checked state, not the stored flag.
            bundle.putSerializable("LOCK_MODE", binding.switchLock.isChecked() ?
                    LockFragment.LockMode.REMOVE_LOCK : LockFragment.LockMode.SET_LOCK);
            FragmentNavigator.getInstance().navigateWithoutFinish(this, LockFragment.class, bundle);
        });

        // Each change, whatever causes it, is written to AppConfig at once, so the stored flag
        // follows the switch.
        binding.switchLock.setOnCheckedChangeListener((buttonView, isChecked) ->
                AppConfig.putBoolean("LOCK_WHEN_LOAD", isChecked));

        sharedViewModel.lockEnabled.observe(this, aBoolean ->
                viewModel.lockEnabled.set(aBoolean));
    }

    public class ClickHandler {
    }
}
