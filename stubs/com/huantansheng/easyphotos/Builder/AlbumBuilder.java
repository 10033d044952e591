// Stands in for EasyPhotos (com.huantansheng.easyphotos.Builder.AlbumBuilder), which Maven Central does not serve:
// starts the album (ui.EasyPhotosActivity, the system picker) for an activity result or a SelectCallback.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

/**
 * Only count reaches the album; the file-provider authority, puzzle-menu flag and image engine are
 * stored but nothing here reads them, whereas the library uses them for the camera, the puzzle
 * entry and loading thumbnails.
 */
public class AlbumBuilder {
    private final FragmentActivity activity;
    private final Fragment fragment;
    public final ImageEngine imageEngine;
    public String fileProviderAuthority;
    public int count = 1;
    public boolean puzzleMenu = true;

    public AlbumBuilder(FragmentActivity activity, Fragment fragment, ImageEngine imageEngine) {
        this.activity = activity;
        this.fragment = fragment;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        this.puzzleMenu = show;
        return this;
    }

    private Intent intent(Activity from) {
        return new Intent(from, EasyPhotosActivity.class).putExtra(EasyPhotosActivity.EXTRA_COUNT, count);
    }

    /** The result comes to onActivityResult(requestCode, RESULT_OK, data) with EasyPhotos.RESULT_PHOTOS. */
    public void start(int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent(fragment.requireActivity()), requestCode);
        } else {
            activity.startActivityForResult(intent(activity), requestCode);
        }
    }

    public void start(SelectCallback callback) {
        FragmentManager fm = fragment != null ? fragment.getChildFragmentManager() : activity.getSupportFragmentManager();
        ResultFragment holder = new ResultFragment();
        holder.callback = callback;
        holder.count = count;
        fm.beginTransaction().add(holder, "easyphotos_album").commitNowAllowingStateLoss();
    }

    /** Headless fragment that starts the album and hands its result to the callback. */
    public static class ResultFragment extends Fragment {
        SelectCallback callback;
        int count;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(requireContext(), EasyPhotosActivity.class)
                        .putExtra(EasyPhotosActivity.EXTRA_COUNT, count), 1);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && data != null && callback != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                callback.onResult(photos, paths, data.getBooleanExtra(EasyPhotos.RESULT_SELECTED_ORIGINAL, false));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
