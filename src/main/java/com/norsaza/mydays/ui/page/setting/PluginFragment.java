/*
 * Shows a page whose title bar back arrow returns through FragmentNavigator. The layout receives a
 * fragment-scoped PluginViewModel and a PluginClickHandler as binding variables.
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
import com.norsaza.mydays.bridge.status.setting.PluginViewModel;
import com.norsaza.mydays.databinding.FragmentPluginBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import page.navigation.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

public class PluginFragment extends TheDayBaseFragment {

    private PluginViewModel pluginViewModel;
    private FragmentPluginBinding binding;

    public PluginFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to this fragment, so it survives configuration changes; it must
        // exist before onCreateView binds it.
        pluginViewModel = ViewModelProviders.of(this).get(PluginViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plugin, container, false);
        binding = FragmentPluginBinding.bind(view);
        // With a lifecycle owner set, LiveData read by layout expressions updates the views.
        binding.setLifecycleOwner(this);
        binding.setViewModel(pluginViewModel);
        // The layout reaches click methods through this handler instance; a new one is made for
        // each created view.
        binding.setEventHandler(new PluginClickHandler());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title text and back icon are set here, once the binding exists, and the back click pops
        // only this fragment.
        binding.titleBar.tvTitle.setText(getString(R.string.jinrichajian));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(view1 -> {
            FragmentNavigator.getInstance().goBack(PluginFragment.this);
        });
        List<PluginViewModel.PluginPlaceholder> placeholders=new ArrayList<>();
        placeholders.add(new PluginViewModel.PluginPlaceholder());
        placeholders.add(new PluginViewModel.PluginPlaceholder());
        placeholders.add(new PluginViewModel.PluginPlaceholder());
        placeholders.add(new PluginViewModel.PluginPlaceholder());
        placeholders.add(new PluginViewModel.PluginPlaceholder());
        placeholders.add(new PluginViewModel.PluginPlaceholder());
    }

    public class PluginClickHandler {

    }

}
