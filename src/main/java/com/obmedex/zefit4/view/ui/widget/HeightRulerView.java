/*
 * Draws a horizontal ruler and moves it with the finger. cm is the shared state that survives unit
 * switches. showUnit derives value and position in the current unit from cm, and onDraw draws
 * ticks around position with the fixed mark in the middle. onTouchEvent shifts position from the
 * value held at touch-down, rounds it to value and calls report, which updates cm and notifies the
 * listener. setHeightValue and setUnit report nothing, and until one of them is called the ruler
 * shows 170 cm.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.obmedex.zefit4.utils.HeightWeightUtil;

/**
 * Horizontal height ruler dragged by the finger; the value under the mark in the middle is the
 * height. Unit 0 counts whole centimetres (90 to 244), unit 1 whole inches shown as feet and inches
 * (3'0" to 8'0"). Each new value is reported while dragging, through the listener method of the
 * current unit.
 * <p>
 * Centimetres and feet-inches are converted with HeightWeightUtil's height table, as the profile
 * screen does, so that the ruler and the screen agree on the height after a unit switch.
 */
public class HeightRulerView extends View {

    /**
     * Ruler length of one centimetre; an inch is 2.54 times as long.
     */
    static final float DP_PER_CM = 10f;
    static final float CM_PER_INCH = 2.54f;
    static final int CM_MIN = 90;
    static final int CM_MAX = 244;
    /**
     * Limits in inches: 36 (3 ft) to 96 (8 ft).
     */
    static final int INCH_MIN = 3 * 12;
    static final int INCH_MAX = 8 * 12;

    private OnHeightChangeListener onHeightChangeListener;
    /**
     * 0 centimetres, 1 feet and inches.
     */
    private int unit;
    /**
     * The height in centimetres, kept across unit switches.
     */
    private int cm = 170;
    /**
     * The value under the mark, in the current unit (centimetres or inches).
     */
    private int value = 170;
    /**
     * Where the ruler is drawn, in the current unit: value at rest, in between while dragging.
     */
    private float position = 170;

    private float downX;
    private int downValue;

    private final ScalePaints paints;

    public HeightRulerView(Context context) {
        this(context, null);
    }

    public HeightRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paints = new ScalePaints(context);
    }

    /**
     * @param cmHeight the height, always in centimetres
     * @param unit     0 centimetres, 1 feet and inches: the scale shown and reported
     */
    public void setHeightValue(int cmHeight, int unit) {
        // Clamps to the centimetre limits, so 250 becomes 244 and 80 becomes 90.
        cm = Math.max(CM_MIN, Math.min(CM_MAX, cmHeight));
        this.unit = unit;
        showUnit();
    }

    /**
     * Shows the same height on the other scale (0 centimetres, 1 feet and inches); nothing is
     * reported.
     */
    public void setUnit(int unit) {
        this.unit = unit;
        showUnit();
    }

    public void setOnHeightChangeListener(OnHeightChangeListener listener) {
        onHeightChangeListener = listener;
    }

    private void showUnit() {
        // Derived from cm each time, so switching to feet and back shows the cm last stored rather
        // than a round trip through inches.
        value = unit == 0 ? cm : toInches(cm);
        position = value;
        invalidate();
    }

    /**
     * Centimetres to whole inches through the height table ("5.7" is 5 feet 7 inches).
     */
    private int toInches(int cmHeight) {
        int inches;
        try {
            // The table returns a "feet.inches" string; the dot is escaped because split takes a
            // regular expression.
            String[] feetInches = HeightWeightUtil.INSTANCE.heightMetricToInch(cmHeight).split("\\.");
            // Example: "5.7" gives 5 * 12 + 7 = 67 inches.
            inches = Integer.parseInt(feetInches[0]) * 12 + Integer.parseInt(feetInches[1]);
        } catch (Exception e) {
            // If the table text cannot be split or parsed, falls back to plain division. Example:
            // 170 / 2.54 rounds to 67.
            inches = Math.round(cmHeight / CM_PER_INCH);
        }
        // Both paths are clamped to 36..96 inches.
        return Math.max(INCH_MIN, Math.min(INCH_MAX, inches));
    }

    private int getMin() {
        return unit == 0 ? CM_MIN : INCH_MIN;
    }

    private int getMax() {
        return unit == 0 ? CM_MAX : INCH_MAX;
    }

    private float getUnitWidth() {
        // Example: at density 2 one cm is 20 px and one inch 50.8 px.
        return DP_PER_CM * getResources().getDisplayMetrics().density * (unit == 0 ? 1 : CM_PER_INCH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float unitWidth = getUnitWidth();
        float cx = width / 2f;
        // Units from the mark to the edge, plus one, so ticks partly past either edge are still
        // drawn.
        int reach = (int) (cx / unitWidth) + 1;
        // Long ticks every 10 cm or every foot (12 in); medium ticks every 5 cm or every half
        // foot.
        int longTick = unit == 0 ? 10 : 12;
        int midTick = unit == 0 ? 5 : 6;
        for (int k = Math.max(getMin(), (int) position - reach); k <= Math.min(getMax(), (int) position + reach); k++) {
            // Example: position 170.5, k 171 and unit width 20 px put the tick at cx + 10.
            float x = cx + (k - position) * unitWidth;
            // Tick lengths are 40 %, 28 % or 18 % of the view height.
            float length = height * (k % longTick == 0 ? 0.4f : k % midTick == 0 ? 0.28f : 0.18f);
            canvas.drawLine(x, 0, x, length, paints.line);
            if (k % longTick == 0) {
                // In inches the label is whole feet, so tick 72 reads 6'.
                String label = unit == 0 ? String.valueOf(k) : (k / 12) + "'";
                // Places the label just under its tick: ascent is negative, so subtracting it and
                // adding descent adds the text height.
                canvas.drawText(label, x, length - paints.text.ascent() + paints.text.descent(), paints.text);
            }
        }
        canvas.drawLine(cx, 0, cx, height * 0.5f, paints.mark);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                FingerTurn.keepGesture(this);
                downX = event.getX();
                // Each move is measured from the value at touch-down, not from the last move.
                downValue = value;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging the ruler to the left brings greater values under the mark.
                position = Math.max(getMin(), Math.min(getMax(), downValue - (event.getX() - downX) / getUnitWidth()));
                invalidate();
                // Example: unit width 20 px, downValue 170 and a 50 px drag to the left give
                // position 172.5, which rounds to 173; the listener hears once per whole-unit
                // change.
                int newValue = Math.round(position);
                if (newValue != value) {
                    value = newValue;
                    report();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the ruler snaps back to the last reported value.
                position = value;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Reports value in the current unit; in feet and inches the centimetres are read back from
     * the height table as the screen reads them.
     */
    private void report() {
        if (unit == 0) {
            // In centimetres the value is the height itself.
            cm = value;
            if (onHeightChangeListener != null) {
                onHeightChangeListener.heightChange((float) cm);
            }
        } else {
            // Example: 67 inches splits into foot 5 and inch 7, so the table gets "5.7".
            int foot = value / 12;
            int inch = value % 12;
            // cm follows the table's reading, cut to a whole number, so a later switch to
            // centimetres shows what the table gives.
            cm = (int) HeightWeightUtil.INSTANCE.heightInchToMetric(foot + "." + inch);
            if (onHeightChangeListener != null) {
                onHeightChangeListener.heightChange(foot, inch);
            }
        }
    }

    public interface OnHeightChangeListener {
        /**
         * The new height in centimetres (unit 0).
         */
        void heightChange(float cmHeight);

        /**
         * The new height in feet and inches (unit 1).
         */
        void heightChange(int inchFoot, int inchInch);
    }
}
