/*
 * Shows one moment in detail and lets the user delete it. onAttach reads the Moment from the
 * arguments, and onCreate creates two view models scoped to this fragment. onCreateView binds the
 * layout to the detail view model. onViewCreated then copies the moment into that view model's
 * fields and sets the title bar buttons. It also picks a single-image view or a three-column grid
 * from the image count. A confirmed delete goes to requestViewModel. Only a TRUE result from
 * getDeleteResult publishes the moment on sharedViewModel.momentDetail and goes back, which is how
 * the list fragment learns which entry to drop.
 */
package com.norsaza.mydays.ui.page.moment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.kongzue.dialog.v3.MessageDialog;
import com.kunminx.common.ui.list.space.GridSpacesItemDecoration;
import com.kunminx.dragger.config.DraggerConfig;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.MomentRequestViewModel;
import com.norsaza.mydays.bridge.status.moment.MomentDetailViewModel;
import com.norsaza.mydays.data.bean.ResultFactory.Moment;
import com.norsaza.mydays.databinding.FragmentMomentDetailBinding;
import com.norsaza.mydays.ui.adapter.ImageAdapter;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.common.viewer.ImageViewer;
import page.navigation.FragmentNavigator;
import common.core.app.ui.page.listener.ImageLongClickListener;
import app.util.DateUtil;

public class MomentDetailFragment extends TheDayBaseFragment {

    public FragmentMomentDetailBinding binding;
    public MomentRequestViewModel requestViewModel;
    public MomentDetailViewModel detailViewModel;
    public ImageAdapter imageAdapter;
    /**
     * Set in onAttach, before onViewCreated reads it with no null check, so callers must put a
     * Moment under "MOMENT" in the arguments, as the list's click handlers do.
     */
    public Moment moment;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The arguments are read in onAttach so the moment is ready before any view code runs;
        // with no arguments the field stays null.
        moment = getArguments() != null ? getArguments().getParcelable("MOMENT") : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to this fragment, so this requestViewModel is not the list's
        // instance; the list hears of a delete only through sharedViewModel.
        detailViewModel = ViewModelProviders.of(this).get(MomentDetailViewModel.class);
        requestViewModel = ViewModelProviders.of(this).get(MomentRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_moment_detail, container, false);
        binding = FragmentMomentDetailBinding.bind(v);
        // The lifecycle owner lets the binding observe any LiveData the layout reads from the view
        // model and stop when the fragment goes away.
        binding.setLifecycleOwner(this);
        binding.setViewModel(detailViewModel);
        // DetailClickHandler has no members, so the layout's handler variable offers nothing to
        // call.
        binding.setHandler(new DetailClickHandler());
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.titleBar.tvTitle.setText(getString(R.string.wodeshunjian));
        binding.titleBar.ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.back));
        // Back pops this fragment through the same navigator that opened it with
        // navigateWithoutFinish.
        binding.titleBar.ivLeft.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(this));

        binding.titleBar.ivRight.setImageDrawable(getResources().getDrawable(R.drawable.moment_delete));
        binding.titleBar.ivRight.setOnClickListener(v -> {
            // The built-in sample moment cannot be deleted
            if (moment.getMomentId().equals("SAMPLE_ID")) {
                showToast(getString(R.string.del_tip));
                return;
            }
            MessageDialog.build(hostActivity)
                    .setTitle(getString(R.string.tishi))
                    .setMessage(getString(R.string.quedingshanchu_shunjian))
                    .setOkButton(getString(R.string.queding), (baseDialog, v2) -> {
                        // The outcome comes back later through getDeleteResult, which is observed
                        // below; nothing is removed from any list here.
                        requestViewModel.deleteMoment(moment.getMomentId());
                        return false;
                    })
                    .setCancelButton(R.string.cancel)
                    .show();
        });
        // The list removes the entry by matching this moment's id, so the moment must be published
        // before going back. A delete the server refused keeps the moment.
        requestViewModel.getDeleteResult().observe(this, s -> {
            // Boolean.TRUE.equals treats both null and false as a failed delete, so the detail
            // page stays open in either case.
            if (!Boolean.TRUE.equals(s)) {
                return;
            }
            // The same Moment instance is published, and the list observer finds its entry by
            // comparing momentId.
            sharedViewModel.momentDetail.setValue(moment);
            FragmentNavigator.getInstance().goBack(this);
        });

        // Image count decides the flags. With none, both flags are false. With one, singleImage is
        // true and the single image view is used. With more than one, multipleImages is true and a
        // 3-column grid is used.
        if (moment.getImgUrls() == null || moment.getImgUrls().size() == 0) {
            detailViewModel.singleImage.set(false);
            detailViewModel.multipleImages.set(false);
        } else if (moment.getImgUrls().size() == 1) {
            detailViewModel.singleImage.set(true);
            detailViewModel.multipleImages.set(false);
            // imageUrl is set only in this branch; with zero or several images it keeps whatever
            // value the view model started with.
            detailViewModel.imageUrl.set(moment.getImgUrls().get(0));
            binding.imageView2.setOnClickListener(v -> {
                ImageViewer viewer = new ImageViewer(hostActivity);
                viewer.setIndicatorVisibility(View.GONE);
                // The viewer title converts momentTime from the "yyyy-MM-dd HH:mm" form to a
                // longer display pattern, so momentTime must parse with that input pattern.
                viewer.setTitle(DateUtil.convertDate("yyyy-MM-dd HH:mm", "yyyy\u5e74MM\u6708dd\u65e5 HH:mm",
                        moment.getMomentTime()));
                viewer.setContent(moment.getContent());
                // A one-element array, so the load listener below is only ever asked for index 0.
                viewer.setUrls(new String[]{moment.getImgUrls().get(0)});
                viewer.setDraggerType(DraggerConfig.DRAG_TYPE_DEFAULT);
                viewer.setDragEnabled(true);
                // The clicked imageView2 is given to the viewer as the view the image opens from.
                viewer.setOriginView(binding.imageView2);
                viewer.setOnLoadImageListener((view1, index) -> {
                    view1.load(moment.getImgUrls().get(index));
                    // Each image the viewer loads gets its own ImageLongClickListener bound to
                    // this fragment.
                    view1.setOnLongClickListener(new ImageLongClickListener(this));
                });
                viewer.start();
            });
        } else if (moment.getImgUrls().size() > 1) {
            detailViewModel.singleImage.set(false);
            detailViewModel.multipleImages.set(true);
            // The cast assumes the layout gives recyclerView a GridLayoutManager; any other
            // manager throws ClassCastException here.
            GridLayoutManager glm = (GridLayoutManager) binding.recyclerView.getLayoutManager();
            glm.setSpanCount(3);
            binding.recyclerView.addItemDecoration(new GridSpacesItemDecoration(50, true));
            imageAdapter = new ImageAdapter(hostActivity, v -> {
                // The viewer takes an array, so the URL list is copied once per click, keeping its
                // order so grid positions match viewer indexes.
                String[] urls = moment.getImgUrls().toArray(new String[moment.getImgUrls().size()]);
                ImageViewer viewer = new ImageViewer(hostActivity);
                viewer.setIndicatorVisibility(View.GONE);
                viewer.setTitle(DateUtil.convertDate("yyyy-MM-dd HH:mm", "yyyy\u5e74MM\u6708dd\u65e5 HH:mm",
                        moment.getMomentTime()));
                viewer.setContent(moment.getContent());
                viewer.setUrls(urls);
                viewer.setDraggerType(DraggerConfig.DRAG_TYPE_DEFAULT);
                viewer.setDragEnabled(true);
                // The clicked thumbnail's tag is cast to Integer and used as the starting index,
                // so ImageAdapter must tag each thumbnail with its position.
                viewer.setCurrentIndex((Integer) v.getTag(), 0);
                // R.id.iv_thumb names the image view inside each grid cell that the viewer relates
                // to its page.
                viewer.setOriginRecyclerView(binding.recyclerView, R.id.iv_thumb);
                viewer.setOnLoadImageListener((view1, index) -> {
                    view1.load(moment.getImgUrls().get(index));
                    view1.setOnLongClickListener(new ImageLongClickListener(this));
                });
                viewer.start();
            });
            binding.recyclerView.setAdapter(imageAdapter);
            // The adapter is attached before images are set, and notifyDataSetChanged then makes
            // the grid draw the whole list.
            imageAdapter.setImages(moment.getImgUrls());
            imageAdapter.notifyDataSetChanged();
        }

        // isEmpty covers both a null and an empty location, and either hides the location row.
        if (TextUtils.isEmpty(moment.getLocation())) {
            detailViewModel.hasLocation.set(false);
        } else {
            detailViewModel.hasLocation.set(true);
            detailViewModel.location.set(moment.getLocation());
        }
        detailViewModel.content.set(moment.getContent());
        // momentTime must contain a space, as in the "yyyy-MM-dd HH:mm" form the sample uses.
        // Without one, times[1] throws ArrayIndexOutOfBoundsException. day gets only the
        // two-digit day of the first part.
        String[] times = moment.getMomentTime().split(" ");
        detailViewModel.day.set(DateUtil.convertDate("yyyy-MM-dd", "dd",
                times[0]));
        // month is built from the same date part with a month pattern, so day and month always
        // come from one date.
        detailViewModel.month.set(DateUtil.convertDate("yyyy-MM-dd", "/M\u6708",
                times[0]));
        // time receives the time-of-day part, such as "14:05".
        detailViewModel.time.set(times[1]);
    }

    /**
     * Passed to the layout as its handler variable; with no methods, no click in the layout is
     * routed through it.
     */
    public class DetailClickHandler {

    }
}
