/*
 * Callbacks for a pattern-lock gesture, reporting when it starts, when a dot is added, when it is
 * cleared and when it is detected.
 */
package app.patternlock.listener;

import com.norsaza.mydays.ui.view.patternlock.PatternLockView;

import java.util.List;

/**
 * 图屏監聽
 */
public interface PatternListener {

    void onPatternStarted();

    void onPatternCellAdded(List<PatternLockView.Dot> pattern);

    void onPatternCleared();

    /**
     * 完成
     */
    void onPatternDetected(List<PatternLockView.Dot> pattern);
}
