/*
 * Opens fragments either in a new ContainerActivity, with the class name and a bundle as intent
 * extras, or in place through FragmentHost, building the fragment by reflection from its class
 * name. The shared singleActivityMode field and a per-call flag decide which: the activity path
 * runs only when both are false, and the per-call flag is also stored in the bundle under
 * ONE_ACTIVITY_ARCHITECTUE_WHATEVER. navigateTo finishes the source activity after starting the
 * new one, navigateWithoutFinish keeps it, and goBack applies the same test to either finish the
 * activity or go back in FragmentHost.
 */
package page.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import com.kunminx.common.ui.manager.FragmentHost;

import java.util.Objects;

public class FragmentNavigator {

    public static FragmentNavigator INSTANCE = new FragmentNavigator();

    // 是否单 Activity 模式
    public boolean singleActivityMode = false;

    public static FragmentNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * Needs a public no-argument constructor. Returns null, after printing the stack trace, when
     * the class is missing or can't be instantiated; a class that isn't a Fragment makes the cast
     * throw instead.
     */
    public final Fragment createFragment(String fragmentName){
        Fragment fragment = null;
        try {
            fragment = (Fragment) Class.forName(fragmentName).newInstance();
        } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * Always shows the fragment in place, whatever singleActivityMode is. The flag is written, as
     * false, only when no bundle is passed; a caller's bundle is used unchanged.
     */
    public void openFragment(Bundle bundle, String targetFragmentName) {
        Fragment fragment = getInstance().createFragment(targetFragmentName);
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putBoolean("ONE_ACTIVITY_ARCHITECTUE_WHATEVER", false);
        }
        fragment.setArguments(bundle);
        FragmentHost.getInstance().show(fragment);
    }

    public void navigateTo(Fragment sourceFragment, Class targetFragmentClass) {
        navigateTo(sourceFragment, targetFragmentClass.getName(), null,false);
    }

    public void navigateTo(Fragment sourceFragment, Class targetFragmentClass, Bundle bundle) {
        navigateTo(sourceFragment, targetFragmentClass.getName(), bundle,false);
    }

    /**
     * Unlike the other navigateTo overloads, this one delegates to navigateWithoutFinish, so the
     * source activity stays open.
     */
    public void navigateTo(Fragment sourceFragment, Class targetFragmentClass, boolean singleActivityArch) {
        navigateWithoutFinish(sourceFragment, targetFragmentClass.getName(), null, singleActivityArch);
    }

    public void navigateTo(Fragment sourceFragment, String targetFragmentName, Bundle bundle, boolean singleActivityArch) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("ONE_ACTIVITY_ARCHITECTUE_WHATEVER", singleActivityArch);

        // Example: with singleActivityMode false and singleActivityArch false, ContainerActivity
        // starts and the source activity finishes; if either is true, the fragment is shown
        // through FragmentHost instead.
        if (!singleActivityMode && !singleActivityArch) {
            Intent intent = new Intent(sourceFragment.getActivity(), ContainerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FRAGMENT_NAME", targetFragmentName);
            intent.putExtra("BUNDEL", bundle);
            Objects.requireNonNull(sourceFragment.getActivity()).startActivity(intent);
            Objects.requireNonNull(sourceFragment.getActivity()).finish();

            return;
        }

        Fragment toFragment = createFragment(targetFragmentName);
        toFragment.setArguments(bundle);
        FragmentHost.getInstance().show(toFragment);
    }

    public void goBack(TheDayBaseFragment sourceFragment) {

        // Here the fragment's own getSingleActivityMode takes the place of the per-call flag used
        // when navigating.
        if (!singleActivityMode && !sourceFragment.getSingleActivityMode()) {
            Objects.requireNonNull(sourceFragment.getActivity()).finish();
            return;
        }

        FragmentHost.getInstance().back();
    }

    public void navigateWithoutFinish(Fragment sourceFragment, Class targetFragmentClass) {
        navigateWithoutFinish(sourceFragment, targetFragmentClass.getName(), null,false);
    }

    public void navigateWithoutFinish(Fragment sourceFragment, Class targetFragmentClass, Bundle bundle) {
        navigateWithoutFinish(sourceFragment, targetFragmentClass.getName(), bundle,false);
    }

    public void navigateWithoutFinish(Fragment sourceFragment, String targetFragmentName, Bundle bundle, boolean singleActivityArch) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("ONE_ACTIVITY_ARCHITECTUE_WHATEVER", singleActivityArch);

        if (!singleActivityMode && !singleActivityArch) {
            Intent intent = new Intent(sourceFragment.getActivity(), ContainerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("FRAGMENT_NAME", targetFragmentName);
            intent.putExtra("BUNDEL", bundle);
            Objects.requireNonNull(sourceFragment.getActivity()).startActivity(intent);
            return;
        }

        Fragment toFragment = createFragment(targetFragmentName);
        toFragment.setArguments(bundle);
        // open also receives the source fragment, whereas navigateTo's in-place path calls show
        // with the target alone.
        FragmentHost.getInstance().open(sourceFragment, toFragment);
    }
}
