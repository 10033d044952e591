/*
 * Extends StateListDrawable to keep the drawable last added under the state set {0}, which
 * getDefaultDrawable returns (null until one is added), while every entry, that one included,
 * still goes into the parent's state list.
 */
package binding.adapters;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class DefaultStateDrawable extends StateListDrawable {
    public Drawable defaultDrawable;

    public Drawable getDefaultDrawable() {
        return this.defaultDrawable;
    }

    @Override
    public void addState(int[] stateSet, Drawable drawable) {
        // A state set of exactly {0} marks the default drawable
        if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
            this.defaultDrawable = drawable;
        }
        super.addState(stateSet, drawable);
    }
}
