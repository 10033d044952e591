package com.norsaza.mydays;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaza.mydays.ui.page.main.HomeFragment;
import com.norsaza.mydays.ui.page.setting.SettingFragment;
import com.norsaza.mydays.ui.view.patternlock.PatternLockView;

import java.lang.reflect.Field;

/** The way into the settings pages, as a user goes: home title bar menu, then a grid item. */
abstract class SettingsTestBase extends AppTestBase {

    /** From the app's start (logged in as the mobile) to the settings page. */
    static FragmentActivity openSettings(String mobile) {
        loggedIn(mobile);
        return openSettings(launchToMain());
    }

    /** From the main screen to the settings page. */
    static FragmentActivity openSettings(FragmentActivity main) {
        HomeFragment[] home = new HomeFragment[1];
        assertTrue(waitFor(() -> {
            for (Fragment f : shownFragment(main).getChildFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) home[0] = (HomeFragment) f;
            }
            return home[0] != null;
        }));
        home[0].binding.titleBar.menuButton.performClick();
        FragmentActivity settings = opened(main);
        assertTrue(shownFragment(settings) instanceof SettingFragment);
        return settings;
    }

    /** Taps the settings grid cell with the label. */
    static void tapItem(FragmentActivity settings, int label) {
        RecyclerView grid = ((SettingFragment) shownFragment(settings)).binding.rvList;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (settings.getString(label).contentEquals(((TextView) cell.findViewById(R.id.tv_name)).getText())) {
                cell.performClick();
                idle();
                return;
            }
        }
        fail("no settings item " + settings.getString(label));
    }

    static FragmentActivity openItem(FragmentActivity settings, int label) {
        tapItem(settings, label);
        return opened(settings);
    }

    /** Draws a pattern with the finger: cells 0..8, row by row. */
    static void draw(PatternLockView view, int... cells) {
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        float x = 0, y = 0;
        for (int i = 0; i < cells.length; i++) {
            x = w * (cells[i] % 3 + 0.5f);
            y = h * (cells[i] / 3 + 0.5f);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A page's own (private) field, e.g. its binding. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
