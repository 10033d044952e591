/*
 * Hosts two tabs whose child fragments come from FragmentRegistry's parallel tag and class-name
 * arrays. Each fragment is created by reflection the first time it is shown, and after that it is
 * only shown or hidden. The selected index lives in MainViewModel, so when the view is rebuilt,
 * onViewCreated shows the same tab again. showTab stores that index and the two tab flags, then
 * hides every other created fragment in one transaction. Both the view click listeners and the
 * data-bound MainClickHandler lead to showTab, and both skip a tab that is already selected.
 */
package com.norsaza.mydays.ui.page.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.status.main.MainViewModel;
import com.norsaza.mydays.databinding.FragmentMainBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;
import page.registry.FragmentRegistry;

/**
 * 包裹了tab的容器
 */
public class MainFragment extends TheDayBaseFragment {

    /**
     * Obtained in onCreate and scoped to this fragment, so selectedTab outlives the view and
     * decides which tab onViewCreated shows first.
     */
    public MainViewModel viewModel;

    /**
     * 管理tab的fragment
     */
    public String[] tags;
    /**
     * Parallel to tags: index i holds the class name of tab i.
     */
    public String[] classNames;
    /**
     * Cached instance of tab i, or null until it is first shown. The array is rebuilt empty in
     * every onViewCreated.
     */
    public Fragment[] fragments;
    public FragmentMainBinding binding;

    /**
     * Returns the cached instance if there is one. Otherwise it instantiates classNames[idx]
     * through its public no-argument constructor and caches it. If reflection fails, the trace is
     * printed and null is stored and returned, so a later call tries again.
     */
    public final Fragment createFragment(Integer idx){
        String className = classNames[idx];
        if(fragments[idx] != null){
            return fragments[idx];
        }
        Fragment fragment = null;
        try {
            Class clazz = Class.forName(className);
            fragment = (Fragment) clazz.newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
        }

        fragments[idx] = fragment;
        return fragments[idx];
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        binding = FragmentMainBinding.bind(view);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.setHandler(new MainClickHandler());
        return view;
    }

    public final void showTab(int idx){
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // After the view is recreated the array is empty, but the child manager may already hold
        // the fragment. It is looked up by tag first so that a second copy is not added.
        if(fragments[idx] == null){
            Fragment fragment = getChildFragmentManager().findFragmentByTag(tags[idx]);
            if(fragment == null){
                fragments[idx] = createFragment(idx);
                transaction.add(R.id.child_fragment_container, fragments[idx], tags[idx]);
            }else{
                fragments[idx] = fragment;
                transaction.show(fragments[idx]);
            }
        }else{
            transaction.show(fragments[idx]);
        }

        viewModel.selectedTab.set(idx);
        updateTabState();

        // Every other fragment already created is hidden, so only tab idx stays visible in the
        // shared container.
        for(int i = 0; i < tags.length; i++){
            if (i != idx && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }

        // Lets the transaction commit even after the fragment's state is saved, where a plain
        // commit would throw.
        transaction.commitAllowingStateLoss();
    }

    public final void updateTabState(){
        // The first tab is marked selected only on tab 0, and the second tab flag is its inverse.
        viewModel.firstTabSelected.set(viewModel.selectedTab.get() == 0);
        viewModel.secondTabSelected.set(viewModel.selectedTab.get() != 0);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tags = FragmentRegistry.simpleNames;
        classNames = FragmentRegistry.classNames;
        // Sized from tags, so classNames must have at least as many entries.
        fragments = new Fragment[tags.length];
        showTab(viewModel.selectedTab.get());

        // Tapping the tab that is already current does nothing, so no empty transaction is
        // started.
        binding.firstTab.setOnClickListener((v)->{
            if(viewModel.selectedTab.get() == 0){
                return;
            }
            showTab(0);
        });

        binding.secondTab.setOnClickListener((v)->{
            if(viewModel.selectedTab.get() == 1){
                return;
            }
            showTab(1);
        });
    }

    public class MainClickHandler{
        public void onFirstTabClick(){
            if(viewModel.selectedTab.get() == 0){
                return;
            }
            showTab(0);
        }
        public void onSecondTabClick(){
            if(viewModel.selectedTab.get() == 1){
                return;
            }
            showTab(1);
        }
    }
}
