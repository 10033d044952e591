// Stands in for the image viewer's origin model (com.kunminx.dragger.config.ContentViewOriginModel), which no
// repository serves: where on screen the picture a page shows was before the viewer opened (zero when unknown).
package com.kunminx.dragger.config;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ContentViewOriginModel implements Parcelable {
    public int left, top, width, height;

    public ContentViewOriginModel() {
    }

    /** The view's place in the window; an empty model for no view. */
    public static ContentViewOriginModel of(View view) {
        ContentViewOriginModel model = new ContentViewOriginModel();
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            model.left = location[0];
            model.top = location[1];
            model.width = view.getWidth();
            model.height = view.getHeight();
        }
        return model;
    }

    protected ContentViewOriginModel(Parcel in) {
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentViewOriginModel> CREATOR = new Creator<ContentViewOriginModel>() {
        @Override
        public ContentViewOriginModel createFromParcel(Parcel in) {
            return new ContentViewOriginModel(in);
        }

        @Override
        public ContentViewOriginModel[] newArray(int size) {
            return new ContentViewOriginModel[size];
        }
    };
}
