/*
 * Shows nearby points of interest from the LifeCyclerLocationManager singleton and lets the user
 * pick one. onCreate ties the manager to this fragment's lifecycle, and onViewCreated wires the
 * title bar, a binding adapter over PoiEntry rows, pull-to-refresh and scroll-triggered paging. A
 * location arriving on locationLive starts the manager's search once it is nonzero. Each poiLive
 * delivery either replaces or extends the adapter's items, then clears the loading flag and the
 * dialogs. Tapping a row publishes that entry through sharedViewModel.locationInfo and navigates
 * back.
 */
package com.norsaza.mydays.ui.page.moment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.MomentRequestViewModel;
import com.norsaza.mydays.bridge.status.moment.MomentLocationViewModel;
import com.norsaza.mydays.data.LifeCyclerLocationManager;
import com.norsaza.mydays.databinding.AdapterLocationBinding;
import com.norsaza.mydays.databinding.FragmentMomentLocationBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import page.navigation.FragmentNavigator;

public class MomentLocationFragment extends TheDayBaseFragment {


    public SimpleBaseBindingAdapter<LifeCyclerLocationManager.PoiEntry, AdapterLocationBinding> adapter;
    public FragmentMomentLocationBinding binding;
    public MomentLocationViewModel locationViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationViewModel = ViewModelProviders.of(this).get(MomentLocationViewModel.class);
        ViewModelProviders.of(this).get(MomentRequestViewModel.class);
        // The same getInstance() object is used by every call below, so its live data and its
        // count are shared by all of them.
        getLifecycle().addObserver(LifeCyclerLocationManager.getInstance());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_moment_location, container, false);
        binding = FragmentMomentLocationBinding.bind(rootView);
        binding.setLifecycleOwner(this);
        binding.setViewModel(locationViewModel);
        binding.setHandler(new MomentLocationHandler());
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Nothing else in this fragment dismisses dialogs besides the TipDialog.dismiss() call in
        // the poiLive observer, so the wait dialog stays up until a list arrives.
        WaitDialog.show(hostActivity, getString(R.string.zhengzaijiazai));

        binding.titleBar.tvTitle.setText(getString(R.string.suozaiweizhi));
        binding.titleBar.ivBack.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivBack.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(MomentLocationFragment.this));

        adapter = new SimpleBaseBindingAdapter<LifeCyclerLocationManager.PoiEntry, AdapterLocationBinding>(getContext(), R.layout.adapter_location) {
            @Override
            public void onBindItem(AdapterLocationBinding binding, LifeCyclerLocationManager.PoiEntry poiEntry, RecyclerView.ViewHolder holder) {
                binding.tvTitle.setText(poiEntry.getName());
                binding.tvContent.setText(poiEntry.getAddress());
                // Rows without an address collapse to the name alone instead of leaving an empty
                // second line.
                binding.tvContent.setVisibility(TextUtils.isEmpty(poiEntry.getAddress()) ? View.GONE : View.VISIBLE);
                binding.getRoot().setOnClickListener(v -> {
                    // The value is set before goBack, so whichever page observes
                    // sharedViewModel.locationInfo has the choice when it is shown again.
                    sharedViewModel.locationInfo.setValue(poiEntry);
                    FragmentNavigator.getInstance().goBack(MomentLocationFragment.this);
                });
            }

        };

        binding.recyclerView.setAdapter(adapter);

        // The refresh spinner is stopped only when the next poiLive delivery calls
        // finishRefresh().
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> LifeCyclerLocationManager.getInstance().reset(getContext()));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the RecyclerView to use a LinearLayoutManager, or this throws
                // on the first scroll.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 滚动到倒数第二项时加载更多
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int count = layoutManager.getItemCount();
                View lastChildView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                // With no laid-out children, as with an empty list, there is nothing to page from.
                if (lastChildView == null) {
                    return;
                }
                // Example: with 20 items the next page is requested when position 18 is the last
                // visible one.
                if (lastVisibleItem == count - 2) {
                    // The loading flag stops repeated scroll events on that position from
                    // requesting the same page again; the poiLive observer resets it.
                    if (!locationViewModel.loading.get()) {
                        locationViewModel.loading.set(true);
                        LifeCyclerLocationManager.getInstance().refresh(getContext());
                    }
                }
            }

        });

        LifeCyclerLocationManager.getInstance().locationLive.observe(this, point -> {
            locationViewModel.latitude.set(point.getLatitude());
            locationViewModel.longitude.set(point.getLongitude());
            // A point of exactly (0.0, 0.0) is treated as no fix yet, so the search starts only
            // once either coordinate is nonzero.
            if (locationViewModel.longitude.get() != 0.0 || locationViewModel.latitude.get() != 0.0) {
                LifeCyclerLocationManager.getInstance().start(getContext());
            }
        });

        LifeCyclerLocationManager.getInstance().poiLive.observe(this, list -> {
            // On the first delivery, or when the manager's count is zero or less, the list
            // replaces the items; otherwise it is appended, so 20 loaded plus a page of 20 gives
            // 40 rows.
            if (adapter.getItems() == null || LifeCyclerLocationManager.getInstance().getCount() <= 0) {
                adapter.setItems(list);
            } else {
                adapter.getItems().addAll(list);
            }
            adapter.notifyDataSetChanged();
            binding.refreshLayout.finishRefresh();
            locationViewModel.loading.set(false);
            TipDialog.dismiss();
        });
    }

    /**
     * MomentLocationHandler has no members; it is only set as the layout's handler variable.
     */
    public class MomentLocationHandler {


    }
}
