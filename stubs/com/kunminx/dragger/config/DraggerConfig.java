// Stands in for the image viewer's config (com.kunminx.dragger.config.DraggerConfig), which no repository serves:
// what app.common.viewer.ImageViewer hands to ImageActivity (the "config" extra): the urls, the page to open,
// the indicator visibility, one origin model a url and the dragger type.
package com.kunminx.dragger.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DraggerConfig implements Parcelable {
    /** The default drag behaviour of the viewer's pages. */
    public static final int DRAG_TYPE_DEFAULT = 1;

    private final String[] urls;
    private final int currentIndex;
    private final int indicatorVisibility;
    private final List<ContentViewOriginModel> originModels;
    private final int draggerType;

    public DraggerConfig(String[] urls, int currentIndex, int indicatorVisibility,
                         List<ContentViewOriginModel> originModels, int draggerType) {
        this.urls = urls;
        this.currentIndex = currentIndex;
        this.indicatorVisibility = indicatorVisibility;
        this.originModels = originModels;
        this.draggerType = draggerType;
    }

    protected DraggerConfig(Parcel in) {
        this(in.createStringArray(), in.readInt(), in.readInt(),
                in.createTypedArrayList(ContentViewOriginModel.CREATOR), in.readInt());
    }

    public String[] getUrls() {
        return urls;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public List<ContentViewOriginModel> getOriginModels() {
        return originModels;
    }

    public int getDraggerType() {
        return draggerType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(urls);
        dest.writeInt(currentIndex);
        dest.writeInt(indicatorVisibility);
        dest.writeTypedList(originModels);
        dest.writeInt(draggerType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DraggerConfig> CREATOR = new Creator<DraggerConfig>() {
        @Override
        public DraggerConfig createFromParcel(Parcel in) {
            return new DraggerConfig(in);
        }

        @Override
        public DraggerConfig[] newArray(int size) {
            return new DraggerConfig[size];
        }
    };
}
