// Stands in for EasyPhotos 2.x (com.huantansheng.easyphotos.callback.SelectCallback), which Maven Central does not serve.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface SelectCallback {
    void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
