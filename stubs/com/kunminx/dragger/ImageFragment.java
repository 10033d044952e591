// Stands in for the image viewer's page (com.kunminx.dragger.ImageFragment), which no repository serves: one
// picture of ImageActivity's pager in a DraggerView, loaded by the builder's ImageViewer.loadListener (else from
// its url through Glide); a tap goes to the OnViewTapListener, exit() closes the viewer.
package com.kunminx.dragger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kunminx.dragger.config.ContentViewOriginModel;

import app.common.viewer.ImageViewer;

public class ImageFragment extends Fragment {

    public interface OnViewTapListener {
        void onViewTap(DraggerView draggerView);
    }

    private OnViewTapListener onViewTapListener;

    public static ImageFragment newInstance(String url, int index, int draggerType, boolean showAnimation,
                                            ContentViewOriginModel model) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("index", index);
        args.putInt("draggerType", draggerType);
        args.putBoolean("showAnimation", showAnimation);
        args.putParcelable("model", model);
        ImageFragment fragment = new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.onViewTapListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DraggerView draggerView = new DraggerView(requireContext());
        ImageViewer.ViewerImageView image = new ImageViewer.ViewerImageView(requireContext());
        draggerView.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> {
            if (onViewTapListener != null) onViewTapListener.onViewTap(draggerView);
        });
        if (ImageViewer.loadListener != null) {
            ImageViewer.loadListener.onLoad(image, requireArguments().getInt("index"));
        } else {
            image.load(requireArguments().getString("url"));
        }
        return draggerView;
    }

    /** Closes the viewer (the library's exit animation is left out). */
    public void exit() {
        ((ImageActivity) requireActivity()).closeViewer();
    }

    /** The index of the page the viewer is left on. */
    public int getExitState() {
        return requireArguments().getInt("index");
    }
}
