/*
 * Exercises the pattern lock from the safety settings page and at a locked start. Setting a
 * pattern needs the same cells drawn twice before PASSWORD is written, and drawing the stored
 * pattern again removes both it and LOCK_WHEN_LOAD. At launch with LOCK_WHEN_LOAD set, the lock
 * screen must get the stored pattern; too many misses or a back press finish the app. draw()
 * numbers the 3×3 grid's cells 0 to 8 row by row, and PASSWORD holds those digits in the order
 * drawn.
 */
package com.norsaza.mydays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norsaza.mydays.databinding.FragmentLockBinding;
import com.norsaza.mydays.databinding.FragmentSafeBinding;
import com.norsaza.mydays.ui.page.main.MainFragment;
import com.norsaza.mydays.ui.page.setting.LockFragment;
import com.norsaza.mydays.ui.page.setting.SafeFragment;
import com.norsaza.mydays.ui.view.patternlock.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.data.AppConfig;
import app.patternlock.util.PatternEncoder;
import common.util.SpHelper;

/** The pattern lock: set (drawn twice), removed, and asked for at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest extends SettingsTestBase {

    private static PatternLockView lockView(FragmentActivity lock) {
        assertTrue(shownFragment(lock) instanceof LockFragment);
        return lock.findViewById(R.id.pattern_lock_view);
    }

    /**
     * The binding is read through field(). The hint line under the grid carries the prompts and
     * error messages checked below.
     */
    private static String hint(FragmentActivity lock) {
        FragmentLockBinding binding = field(shownFragment(lock), "binding");
        return binding.textView.getText().toString();
    }

    @Test
    public void setThenRemoveAPattern() {
        FragmentActivity safe = openItem(openSettings("13800000721"), R.string.anquan);
        FragmentSafeBinding page = ((SafeFragment) shownFragment(safe)).binding;
        assertFalse(page.switchLock.isChecked());
        assertEquals(safe.getString(R.string.qidong_shoushimima),
                ((TextView) ((ViewGroup) page.switchLock.getParent()).getChildAt(0)).getText().toString());
        page.clRoot.performClick();
        FragmentActivity set = opened(safe);
        draw(lockView(set), 0, 1, 2, 5, 8, 7, 6);
        // One drawing stores nothing; PASSWORD stays empty until the confirming drawing matches.
        assertEquals("", AppConfig.getString("PASSWORD"));
        draw(lockView(set), 0, 1, 2, 5, 8, 7, 6);
        assertEquals("0125876", AppConfig.getString("PASSWORD"));
        assertTrue(set.isFinishing());
        assertEquals(set.getString(R.string.shezhimimachenggong), ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(page.switchLock.isChecked());
        assertTrue(AppConfig.getBoolean("LOCK_WHEN_LOAD"));

        // With a pattern already set, the same row opens the lock in removal mode.
        page.clRoot.performClick();
        FragmentActivity remove = opened(safe);
        // Drawing the stored pattern once clears both PASSWORD and LOCK_WHEN_LOAD.
        draw(lockView(remove), 0, 1, 2, 5, 8, 7, 6);
        assertEquals("", AppConfig.getString("PASSWORD"));
        assertFalse(AppConfig.getBoolean("LOCK_WHEN_LOAD"));
        assertTrue(remove.isFinishing());
        idle();
        assertFalse(page.switchLock.isChecked());
    }

    private static FragmentActivity launchLocked() {
        agreed();
        // 03678 is cells 0, 3, 6, 7, 8: down the left column, then along the bottom row.
        SpHelper.getInstance().put("PASSWORD", "03678", true);
        SpHelper.getInstance().put("LOCK_WHEN_LOAD", true, true);
        return launch();
    }

    @Test
    public void startAsksForThePatternAndTheRightOneGoesOn() {
        FragmentActivity check = launchLocked();
        FragmentActivity lock = opened(check);
        // Exactly the stored cells finish the lock and let the start go on to MainFragment.
        draw(lockView(lock), 0, 3, 6, 7, 8);
        assertTrue(lock.isFinishing());
        assertTrue(shownFragment(opened(check)) instanceof MainFragment);
    }

    @Test
    public void wrongPatternsUpToTheLimitLeaveTheApp() {
        FragmentActivity check = launchLocked();
        FragmentActivity lock = opened(check);
        // Each miss shows the tries left, counting 3, 2, 1, and leaves the lock open. The fourth
        // wrong pattern finishes both the lock and the activity beneath it.
        for (int left = 3; left >= 1; left--) {
            draw(lockView(lock), 0, 1, 2, 5);
            assertEquals(lock.getString(R.string.mimacuowu_zaicishuru, left), hint(lock));
            assertFalse(lock.isFinishing());
        }
        draw(lockView(lock), 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        assertTrue(check.isFinishing());
    }

    @Test
    public void backAtTheLockLeavesTheApp() {
        FragmentActivity check = launchLocked();
        FragmentActivity lock = opened(check);
        // Back is sent as a down and up key pair, as a real key press would be.
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(lock.isFinishing());
        assertTrue(check.isFinishing());
    }

    @Test
    public void patternsAreEncodedByCellAndCheckedWhenFinished() {
        FragmentActivity safe = openItem(openSettings("13800000722"), R.string.anquan);
        ((SafeFragment) shownFragment(safe)).binding.clRoot.performClick();
        FragmentActivity set = opened(safe);
        PatternLockView view = lockView(set);
        // Each Dot's first value is multiplied by 3 and its second added: (0,0)=0, (1,1)=4,
        // (2,2)=8, (0,2)=2, giving 0482.
        assertEquals("0482", PatternEncoder.encodePattern(view, Arrays.asList(new PatternLockView.Dot(0, 0),
                new PatternLockView.Dot(1, 1), new PatternLockView.Dot(2, 2), new PatternLockView.Dot(0, 2))));
        // 0 to 2 passes over 1: three cells, too few
        draw(view, 0, 2);
        // The hint stays at the first prompt, so the short pattern was rejected.
        assertEquals(set.getString(R.string.shoushimima_tip), hint(set));
        draw(view, 0, 4, 8, 5);
        // Four cells are enough: the first drawing is accepted and the page asks for it again.
        assertEquals(set.getString(R.string.zaicishurumima), hint(set));
        draw(view, 0, 4, 8, 7);
        // The mismatch is shown and nothing is stored.
        assertEquals(set.getString(R.string.liangcimimabuyizhi), hint(set));
        assertEquals("", AppConfig.getString("PASSWORD"));
        draw(view, 0, 4, 8, 5);
        // The next drawing is compared with the first one, which is still kept after the mismatch,
        // and 0485 matches it, so it is saved.
        assertEquals("0485", AppConfig.getString("PASSWORD"));
    }
}
