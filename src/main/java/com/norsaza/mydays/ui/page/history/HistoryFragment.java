/*
 * Lists today-in-history entries and opens the detail page for a tapped one. onCreate gets the
 * page's view model, and onCreateView binds the layout with that view model and a click handler
 * kept in clickHandler. onViewCreated builds an adapter whose onBindItem fills each row from its
 * item. No fetch happens here: rows come from sharedViewModel.getTodayInHistoryList(), and the
 * adapter gets them only when that list is non-null and non-empty. A tap reaches openDetail, which
 * passes the item's history id to HistoryDetailFragment under HISTORY_ID.
 */
package com.norsaza.mydays.ui.page.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.HistoryRequestViewModel;
import com.norsaza.mydays.bridge.status.history.HistoryViewModel;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.AdapterHistoryBinding;
import com.norsaza.mydays.databinding.FragmentHistoryBinding;
import com.norsaza.mydays.ui.adapter.SimpleBaseBindingAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import page.navigation.FragmentNavigator;

public class HistoryFragment extends TheDayBaseFragment {

    public FragmentHistoryBinding binding;

    public SimpleBaseBindingAdapter<ResultFactory.TodayInHistory, AdapterHistoryBinding> adapter;
    public HistoryViewModel viewModel;
    public HistoryItemClickHandler clickHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(HistoryViewModel.class);
        ViewModelProviders.of(this).get(HistoryRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_history, container, false);
        binding = FragmentHistoryBinding.bind(root);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The handler is stored here, before onViewCreated, because every row binding created
        // later in onBindItem reads clickHandler.
        binding.setHandler(clickHandler = new HistoryItemClickHandler());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(R.string.history_day);
        binding.titleBar.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.titleBar.ivLeft.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(this));

        // Each row inflates adapter_history and is filled by the onBindItem override below.
        binding.recyclerView.setAdapter(adapter = new SimpleBaseBindingAdapter<ResultFactory.TodayInHistory, AdapterHistoryBinding>(getContext(), R.layout.adapter_history) {
            @Override
            public void onBindItem(AdapterHistoryBinding binding, ResultFactory.TodayInHistory item, RecyclerView.ViewHolder holder) {
                binding.setTodayInHistory(item);
                // Gives the row layout the shared click handler, so a row can call openDetail with
                // its own item.
                binding.setListener(clickHandler);
                // Uses the same history_year format as the detail title, applied to this item's
                // record date.
                binding.tvDate.setText(getString(R.string.history_year, item.getRecordDate()));
                binding.tvTitle.setText(item.getTitle());
                binding.tvContent.setText(item.getContent());
            }
        });

        // With a null or empty shared list, the adapter is left without items and the list shows
        // nothing.
        if (sharedViewModel.getTodayInHistoryList() != null && sharedViewModel.getTodayInHistoryList().size() > 0) {
            adapter.setItems(sharedViewModel.getTodayInHistoryList());
            adapter.notifyDataSetChanged();
        }
    }

    public class HistoryItemClickHandler {

        public void openDetail(ResultFactory.TodayInHistory item) {
            Bundle bundle = new Bundle();
            // HistoryDetailFragment reads this key in onAttach.
            bundle.putString("HISTORY_ID", item.getHistoryId());
            FragmentNavigator.getInstance().navigateWithoutFinish(HistoryFragment.this, HistoryDetailFragment.class, bundle);
        }
    }
}
