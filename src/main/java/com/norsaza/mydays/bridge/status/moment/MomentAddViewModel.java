/*
 * Holds the state of a moment-editing form for data binding: text, its length, location label,
 * public flag and a list of image items. The constructor sets the content text, the placeholder
 * location label, the location icon and the text colour. LocationItem records one image's local
 * path, upload key, uploaded URL and selection flag.
 */
package com.norsaza.mydays.bridge.status.moment;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.norsaza.mydays.App;
import com.norsaza.mydays.R;

public class MomentAddViewModel extends ViewModel
{

    /**
     * textLength starts at 0 and is not derived from content here; it has to be updated alongside
     * it.
     */
    public final ObservableInt textLength = new ObservableInt();
    public final ObservableField<String> content = new ObservableField<>();
    public final ObservableField<String> locationText = new ObservableField<>();
    public final ObservableBoolean isPublic = new ObservableBoolean();

    // 定位位置变更需要设置文字颜色
    public final ObservableInt textColor = new ObservableInt();
    // 定位位置变更图标设置
    public final ObservableInt iconRes = new ObservableInt();

    // 图片Item列表展示
    public final ObservableArrayList<LocationItem> images = new ObservableArrayList<>();

    public MomentAddViewModel()
    {
        // content starts as an empty string rather than null.
        content.set("");
        // The placeholder label is read from string resources through the App singleton when the
        // ViewModel is constructed.
        locationText.set(App.getInstance().getString(R.string.suozaiweizhi));

        // iconRes and textColor hold resource IDs, not resolved drawables or colour values.
        iconRes.set(R.drawable.moment_unlocate);
        textColor.set(R.color.white);
    }


    /**
     * Entry in images; every field is public and is also reachable through its getter and
     * setter.
     */
    public static class LocationItem
    {
        /**
         * 上传键
         */
        public String uploadKey;
        /**
         * 本地路径
         */
        public String path;
        /**
         * 上传后的地址
         */
        public String url;
        /**
         * A new item starts selected.
         */
        public boolean selected = true;


        public String getUploadKey()
        {
            return uploadKey;
        }


        public void setUploadKey(String uploadKey)
        {
            this.uploadKey = uploadKey;
        }


        public void setSelected(boolean selected)
        {
            this.selected = selected;
        }


        public String getPath()
        {
            return path;
        }


        public void setPath(String path)
        {
            this.path = path;
        }


        public String getUrl()
        {
            return url;
        }


        public void setUrl(String url)
        {
            this.url = url;
        }


        public boolean isSelected()
        {
            return selected;
        }
    }

}
