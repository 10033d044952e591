/*
 * Static tables of fragment names. simpleNames and classNames are parallel: index 0 is
 * HomeFragment and index 1 is MomentListFragment, so both arrays must keep the same order and
 * length.
 */
package page.registry;

import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.moment.MomentListFragment;
import com.norsaza.mydays.ui.page.setting.BgFragment;
import com.norsaza.mydays.ui.page.setting.FeedbackFragment;
import com.norsaza.mydays.ui.page.setting.PreferFragment;
import com.norsaza.mydays.ui.page.setting.SafeFragment;

public class FragmentRegistry {

    public static final String simpleNames[] = {
            HomeFragment.class.getSimpleName(),
            MomentListFragment.class.getSimpleName(),
    };

    public static final String classNames[] = {
            HomeFragment.class.getName(),
            MomentListFragment.class.getName(),
    };

    /**
     * Each entry is either a fragment's fully qualified class name, the form Class.forName needs,
     * or a plain key for an item that has no fragment class in this list.
     */
    public static final String settingsKeys[] = {
            "vip",
            BgFragment.class.getName(),
            PreferFragment.class.getName(),
            "notify",
            SafeFragment.class.getName(),
            FeedbackFragment.class.getName(),
            "ourApp",
            "star",
            "logout",
            "lianxikefu",
    };
}
