/*
 * Draws a circular scale whose ticks and labels sit at angles set by the current value, and turns
 * finger rotation into whole-unit steps of that value. onTouchEvent records the starting value at
 * ACTION_DOWN. follow then measures the turn since that moment through FingerTurn, converts it to
 * steps, clamps the result to the unit's range, stores it both as the shown value and in
 * kilograms, redraws and calls the listener. setWeightValue and setUnit set the state from outside
 * without reporting it.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round weight scale turned by a finger moving around its centre; the value under the mark at the
 * top is the weight. Unit 0 is kilograms, 1 pounds. Clockwise raises the weight by one whole unit
 * per DEGREES_PER_UNIT of turn, counter-clockwise lowers it; each new value is reported in the
 * current unit. The weight is kept in kilograms, so switching the unit shows the same weight.
 */
public class WeightDialView extends View {

    /**
     * Turn, in degrees, for one kilogram or one pound (one turn is 100 units).
     */
    static final float DEGREES_PER_UNIT = 3.6f;
    static final double LBS_PER_KG = 2.204622621848776;
    static final double KG_PER_LB = 0.45359237;
    static final int KG_MIN = 30;
    static final int KG_MAX = 400;
    static final int LBS_MIN = 70;
    /**
     * Works out to 881 pounds: 400 kg times LBS_PER_KG is about 881.8, and the int cast drops the
     * fraction.
     */
    static final int LBS_MAX = (int) (KG_MAX * LBS_PER_KG);

    private OnWeightChangeListener onWeightChangeListener;
    private float weightKg;
    private int unit;
    /**
     * The weight in the current unit, as shown by the dial.
     */
    private float value;

    /**
     * The finger's turn since it went down.
     */
    private final FingerTurn turn = new FingerTurn(0);
    private float startValue;
    private int lastSteps;

    private final ScalePaints paints;

    public WeightDialView(Context context) {
        this(context, null);
    }

    public WeightDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paints = new ScalePaints(context);
    }

    /**
     * @param kg   the weight, always in kilograms
     * @param unit 0 kilograms, 1 pounds: the unit the dial shows and reports
     */
    public void setWeightValue(float kg, int unit) {
        weightKg = kg;
        setUnit(unit);
    }

    /**
     * Shows the same weight in another unit (0 kilograms, 1 pounds); nothing is reported.
     */
    public void setUnit(int unit) {
        this.unit = unit;
        // value is recomputed from weightKg, so a weight dragged in pounds and then switched to
        // kilograms shows its kilogram equivalent, not the old pound number.
        value = unit == 0 ? weightKg : (float) (weightKg * LBS_PER_KG);
        invalidate();
    }

    public void setOnWeightChangeListener(OnWeightChangeListener listener) {
        onWeightChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring takes 90 % of half the shorter side; a view not yet laid out has size 0 and
        // draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius, paints.line);
        // Ticks of the whole units on the half turn either side of the mark at the top. The
        // scale turns with the finger, so greater values lie counter-clockwise of the mark.
        int half = (int) (180 / DEGREES_PER_UNIT);
        int min = unit == 0 ? KG_MIN : LBS_MIN;
        int max = unit == 0 ? KG_MAX : LBS_MAX;
        // half is 50 units, so with value 72.4 in kilograms the ticks run from 23 to 122, and the
        // kilogram range then raises the start to 30.
        for (int k = Math.max(min, (int) Math.ceil(value - half)); k <= Math.min(max, (int) Math.floor(value + half)); k++) {
            // Tick k sits (value - k) * 3.6 degrees from -90, the top of the screen, where y grows
            // downward; for value 72.4, tick 70 is at -81.36 degrees, slightly clockwise of the
            // mark.
            double rad = Math.toRadians(-90 + (value - k) * DEGREES_PER_UNIT);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            // Multiples of ten get ticks 15 % of the radius long plus a label, multiples of five
            // 10 %, and the other units 5 %.
            float length = radius * (k % 10 == 0 ? 0.15f : k % 5 == 0 ? 0.1f : 0.05f);
            canvas.drawLine(cx + radius * cos, cy + radius * sin, cx + (radius - length) * cos, cy + (radius - length) * sin, paints.line);
            if (k % 10 == 0) {
                float r = radius * 0.75f;
                // Subtracting half of ascent plus descent moves the baseline so that the label's
                // middle, not its baseline, lies at 0.75 of the radius.
                canvas.drawText(String.valueOf(k), cx + r * cos, cy + r * sin - (paints.text.ascent() + paints.text.descent()) / 2, paints.text);
            }
        }
        canvas.drawLine(cx, cy - radius * 1.05f, cx, cy - radius * 0.8f, paints.mark);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // Returning true for every other event keeps the gesture, because Android sends the
            // following moves only to a view that consumed ACTION_DOWN.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                turn.start(this);
                lastSteps = 0;
                // The turn, the step count and startValue all restart at each touch, so steps
                // always count from the value shown when the finger went down.
                startValue = value;
                follow(event);
                break;
            case MotionEvent.ACTION_MOVE:
                follow(event);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Adds the finger's turn since the last event; each new whole step moves the value to the
     * next whole unit and reports it.
     */
    private void follow(MotionEvent event) {
        if (!turn.follow(this, event)) {
            return;
        }
        // The cast truncates toward zero: 7.1 degrees is one step, and -3.5 degrees is none.
        int steps = (int) (turn.turned / DEGREES_PER_UNIT);
        // steps counts from the start of the touch, not from the last event, so an unchanged count
        // means no new whole step since the last report.
        if (steps == lastSteps) {
            return;
        }
        lastSteps = steps;
        // From 70.4 one step up is 71 and one step down 70.
        float newValue = steps > 0 ? (float) Math.floor(startValue) + steps
                : steps < 0 ? (float) Math.ceil(startValue) + steps : startValue;
        // lastSteps has already advanced when the clamp applies, so turning further past a limit
        // reports nothing: at 30 kg, one step down gives 29, which is clamped back to 30 and
        // equals value.
        newValue = unit == 0 ? Math.max(KG_MIN, Math.min(KG_MAX, newValue)) : Math.max(LBS_MIN, Math.min(LBS_MAX, newValue));
        if (newValue == value) {
            return;
        }
        value = newValue;
        // weightKg follows the drag so that setUnit can convert it; pounds go back through
        // KG_PER_LB.
        weightKg = unit == 0 ? value : (float) (value * KG_PER_LB);
        invalidate();
        if (onWeightChangeListener != null) {
            onWeightChangeListener.weightChange(value);
        }
    }

    public interface OnWeightChangeListener {
        /**
         * @param w the new weight in the dial's current unit (kilograms or pounds)
         */
        void weightChange(float w);
    }
}
