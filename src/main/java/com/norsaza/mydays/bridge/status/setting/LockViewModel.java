/*
 * Holds the state of a pattern lock screen: a hint text, an entry step that starts at 0, a count
 * of remaining tries and the dots drawn so far. The initializer block sets the starting hint and
 * try count.
 */
package com.norsaza.mydays.bridge.status.setting;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import com.norsaza.mydays.ui.view.patternlock.PatternLockView;

import java.util.ArrayList;
import java.util.List;

public class LockViewModel extends ViewModel {

    public final ObservableField<String> hint = new ObservableField<>();
    public final ObservableInt entryStep = new ObservableInt();
    public final ObservableInt remainingTries = new ObservableInt();
    /**
     * The reference is final, so the drawn pattern is changed in place rather than replaced.
     */
    public final List<PatternLockView.Dot> pattern = new ArrayList<>();

    {
        hint.set("设置图形密码");
        // A wrong pattern may be retried 3 times to start with.
        remainingTries.set(3);
    }
}
