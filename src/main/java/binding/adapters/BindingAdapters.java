/*
 * Static data-binding adapters that map custom layout attributes to view calls; because requireAll
 * is false, a layout can set any one of an adapter's attributes alone.
 */
package binding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class BindingAdapters {
    @BindingAdapter(value = {"selected"}, requireAll = false)
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter(value = {"imageRes"}, requireAll = false)
    public static void setImageRes(ImageView view, int res) {
        view.setImageResource(res);
    }

    /**
     * If a layout sets only imageUrl or only placeHolder, the other one arrives here as null.
     */
    @BindingAdapter(value = {"imageUrl", "placeHolder"}, requireAll = false)
    public static void setImageUrl(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholder)
                .into(imageView);
    }

    /**
     * colorId is a color resource id, resolved through the view's resources, not an ARGB value.
     */
    @BindingAdapter(value = {"textColor"}, requireAll = false)
    public static void setTextColor(TextView view, int colorId) {
        view.setTextColor(view.getResources().getColor(colorId));
    }

    /**
     * false gives GONE, not INVISIBLE, so a hidden view also gives up its layout space.
     */
    @BindingAdapter(value = {"visible"}, requireAll = false)
    public static void setVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
