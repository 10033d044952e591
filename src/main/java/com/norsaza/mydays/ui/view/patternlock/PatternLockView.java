/*
 * Draws a 3x3 grid of dots and turns one touch gesture into an ordered pattern of dots. Touch
 * events call addDotAt, which hit-tests the point and goes through select, so the pattern list,
 * the selected grid and the listeners stay in step. onDraw paints from those two structures. A new
 * touch first clears the previous pattern, and setViewMode only changes the colour until the next
 * clear.
 */
package com.norsaza.mydays.ui.view.patternlock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import com.norsaza.mydays.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.patternlock.listener.PatternListener;
import app.patternlock.util.ResourceUtil;

/**
 * 3x3 pattern lock: the finger joins dots into a pattern; listeners hear the start, each dot added,
 * the finished pattern (finger up) and the clearing.
 */
public class PatternLockView extends View {

    /**
     * Modes for setViewMode. onDraw treats only WRONG apart, painting marked dots and the path
     * red; the other values use the accent colour.
     */
    public static final int CORRECT = 0, AUTO_DRAW = 1, WRONG = 2;
    private static final int DOT_COUNT = 3;

    /**
     * Holds the dots in the order they were joined; selected mirrors them as a grid so each dot
     * can be taken only once.
     */
    private final List<Dot> pattern = new ArrayList<>();
    private final boolean[][] selected = new boolean[DOT_COUNT][DOT_COUNT];
    private final List<PatternListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int viewMode = CORRECT;
    private boolean tactileFeedback = true;
    private boolean inProgress;
    private float touchX, touchY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public int getDotCount() {
        return DOT_COUNT;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void addPatternLockListener(PatternListener listener) {
        listeners.add(listener);
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : selected) Arrays.fill(row, false);
        viewMode = CORRECT;
        invalidate();
        for (PatternListener listener : listeners) listener.onPatternCleared();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing here resets the mode to CORRECT and calls onPatternCleared before
                // onPatternStarted.
                clearPattern();
                inProgress = true;
                for (PatternListener listener : listeners) listener.onPatternStarted();
                addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                // The batched historical points are fed in order, so a fast swipe that crosses a
                // dot between two events still selects it.
                for (int i = 0; inProgress && i < event.getHistorySize(); i++) addDotAt(event.getHistoricalX(i), event.getHistoricalY(i));
                if (inProgress) addDotAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // A touch that joined no dot reports nothing. A finished pattern stays drawn until
                // the next touch or clearPattern.
                if (inProgress && !pattern.isEmpty()) {
                    inProgress = false;
                    for (PatternListener listener : listeners) listener.onPatternDetected(new ArrayList<>(pattern));
                }
                inProgress = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                clearPattern();
                break;
        }
        invalidate();
        return true;
    }

    /** Selects the dot under (x, y), and first the dot passed over between it and the last one. */
    private void addDotAt(float x, float y) {
        float cellW = getWidth() / (float) DOT_COUNT, cellH = getHeight() / (float) DOT_COUNT;
        int column = (int) (x / cellW), row = (int) (y / cellH);
        // The sign checks are needed because the cast truncates toward zero, so a point just left
        // of or above the view would otherwise land in column or row 0.
        if (x < 0 || y < 0 || row >= DOT_COUNT || column >= DOT_COUNT || selected[row][column]) return;
        float dx = x - cellW * (column + 0.5f), dy = y - cellH * (row + 0.5f);
        // Only a circle of radius 0.35 of the smaller cell side counts. In a 300 px square view
        // the cells are 100 px, so a touch at (160, 40) is about 14 px from the centre (150, 50)
        // of row 0, column 1 and selects it, while a touch near a cell corner does not.
        if (dx * dx + dy * dy > Math.pow(Math.min(cellW, cellH) * 0.35f, 2)) return;
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            // When both the row and column differences are even, the midpoint is a grid dot on the
            // straight line. A jump from (0,0) to (2,2) first takes (1,1), and one from (0,0) to
            // (0,2) first takes (0,1).
            if ((row - last.row) % 2 == 0 && (column - last.column) % 2 == 0 && !selected[(row + last.row) / 2][(column + last.column) / 2]) select((row + last.row) / 2, (column + last.column) / 2);
        }
        select(row, column);
    }

    private void select(int row, int column) {
        selected[row][column] = true;
        pattern.add(new Dot(row, column));
        if (tactileFeedback) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        // Each listener gets its own copy, so later selections do not change a list it kept.
        for (PatternListener listener : listeners) listener.onPatternCellAdded(new ArrayList<>(pattern));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / (float) DOT_COUNT, cellH = getHeight() / (float) DOT_COUNT;
        float radius = Math.min(cellW, cellH) * 0.08f;
        int plain = ResourceUtil.getColorCompat(getContext(), R.color.white);
        int marked = ResourceUtil.getColorCompat(getContext(), viewMode == WRONG ? android.R.color.holo_red_light : R.color.colorAccent);
        path.rewind();
        for (int i = 0; i < pattern.size(); i++) {
            float x = cellW * (pattern.get(i).column + 0.5f), y = cellH * (pattern.get(i).row + 0.5f);
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        // While the finger is down, the path ends with a segment from the last dot to the finger.
        if (inProgress && !pattern.isEmpty()) path.lineTo(touchX, touchY);
        pathPaint.setColor(marked);
        canvas.drawPath(path, pathPaint);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                dotPaint.setColor(selected[row][column] ? marked : plain);
                canvas.drawCircle(cellW * (column + 0.5f), cellH * (row + 0.5f), selected[row][column] ? radius * 1.6f : radius, dotPaint);
            }
        }
    }

    public static class Dot {
        private final int row, column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
