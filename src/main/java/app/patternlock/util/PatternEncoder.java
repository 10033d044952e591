/*
 * Turns a drawn pattern into a string of dot indices.
 */
package app.patternlock.util;

import com.norsaza.mydays.ui.view.patternlock.PatternLockView;

import java.util.List;

/**
 * Pattern dots to string
 */
public class PatternEncoder {

    public static String encodePattern(PatternLockView lockView, List<PatternLockView.Dot> pattern) {
        // A null pattern yields an empty string; an empty list does too.
        if (pattern == null) {
            return "";
        }
        int patternSize = pattern.size();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < patternSize; i++) {
            PatternLockView.Dot dot = pattern.get(i);
            // Index is row times dot count plus column, appended without separators; on a 3x3
            // grid, dots (0,0), (1,1), (2,2) give "048".
            result.append(dot.getRow() * lockView.getDotCount() + dot.getColumn());
        }
        return result.toString();
    }
}
