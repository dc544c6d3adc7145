/*
 * Draws the sport detail bar chart and turns horizontal swipes into page requests. setData stores
 * the period's values and works out the axis in raw units: rawPerShownUnit converts between raw
 * and shown units, roundStep picks a round step in shown units, and scaleTop, scaleStep and
 * goalLine hold the result for onDraw. onDraw sizes the plot area from the text metrics, then
 * draws the grid and axis labels, the bars from computeBars, the goal line and the slot labels, in
 * that order, so the goal line lies over the bars. The constructor calls setData once with no
 * values, so the axis fields are never zero before the first draw.
 */
package com.obmedex.zefit4.view.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.obmedex.zefit4.utils.UnitUtil;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * Bar chart of the sport detail screens: one bar per slot of the period (24 hours of a day, 7 days
 * of a week from Monday, the days of a month), in the sport's colour, the current slot drawn solid
 * and the others faded. The value axis is split into {@link #SCALE_DIVISIONS} equal steps of a
 * round size (1, 2, 2.5 or 5 times a power of ten) in the shown unit; the week and month views
 * also draw the daily goal as a dashed line, and the axis reaches at least up to it. A horizontal
 * swipe reports the previous or next period to the {@link SlideCallBack}.
 * <p>
 * Values arrive in the record's own units: steps, metres, 1/1000 kcal, minutes. They are shown in
 * steps, km or miles (unit 1), kcal and minutes; the goal comes in those shown units.
 */
public class SportDetailChart extends View {

    /**
     * Gets the swipes: a move to the left asks for the next period, a move to the right for the
     * previous one.
     */
    public interface SlideCallBack {
        void nextPage();

        void prePage();
    }

    /** Number of equal steps of the value axis. */
    static final int SCALE_DIVISIONS = 4;
    /** Part of a slot's width that its bar takes. */
    static final float BAR_WIDTH_RATIO = 0.6f;
    /** Faded alpha of the bars other than the current one. */
    private static final int FADED_ALPHA = 0x66;

    private final int dateType;
    private final int sportType;
    private final int color;
    private final String unitLabel;

    /**
     * Raw values as text, one per slot; never null, because setData replaces null with an empty
     * array.
     */
    private String[] values = new String[0];
    /**
     * Index of the solid bar; -1, as the constructor sets it, leaves every bar faded.
     */
    private int currentIndex = -1;
    /**
     * Kept only to write the number above the goal line, in the shown unit.
     */
    private int goal;
    /**
     * 0 metric, 1 imperial; only distance reads it, to choose miles over km.
     */
    private int unit;
    private SlideCallBack slideCallBack;

    /** Top of the value axis and the size of one of its steps, in the values' own units. */
    float scaleTop;
    float scaleStep;
    /** Height of the goal line in the values' own units; 0 when none is drawn. */
    float goalLine;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint goalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private final DecimalFormat labelFormat = new DecimalFormat("0.##");
    /**
     * Horizontal travel, 80 dp, that a swipe must exceed to count; downX holds where the finger
     * went down.
     */
    private final float slideDistance;
    private float downX;

    /**
     * @param dateType  0 day, 1 week, 2 month
     * @param sportType 0 steps, 1 distance, 2 calories, 5 sport time
     * @param colorRes  colour resource of the bars
     * @param unitLabel unit written above the value axis
     */
    public SportDetailChart(Context context, int dateType, int sportType, int colorRes, String unitLabel) {
        super(context);
        this.dateType = dateType;
        this.sportType = sportType;
        this.color = ContextCompat.getColor(context, colorRes);
        this.unitLabel = unitLabel;
        slideDistance = dp(80);

        barPaint.setColor(color);
        gridPaint.setColor(0xFFE0E0E0);
        gridPaint.setStrokeWidth(dp(1));
        goalPaint.setColor(color);
        goalPaint.setStyle(Paint.Style.STROKE);
        goalPaint.setStrokeWidth(dp(1.5f));
        goalPaint.setPathEffect(new DashPathEffect(new float[]{dp(6), dp(4)}, 0));
        textPaint.setColor(0xFF757575);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // Runs the axis computation once with no values: maxValue 0 gives the smallest step, so
        // scaleTop is already positive (4 for steps) and the divisions in computeBars and onDraw
        // never divide by zero.
        setData(0, null, -1, 0, 0, null);
    }

    /**
     * Shows a period.
     *
     * @param maxValue     the largest of the values
     * @param values       one number per slot, as text
     * @param currentIndex the slot drawn solid
     * @param goal         the daily goal in the shown unit (steps, km or miles, kcal, minutes)
     * @param unit         0 metric, 1 imperial
     * @param callBack     gets the swipes
     */
    public void setData(int maxValue, String[] values, int currentIndex, int goal, int unit, SlideCallBack callBack) {
        this.values = values == null ? new String[0] : values;
        this.currentIndex = currentIndex;
        this.goal = goal;
        this.unit = unit;
        this.slideCallBack = callBack;

        float perUnit = rawPerShownUnit();
        // A day's hourly bars are not held against the day's goal.
        goalLine = dateType != 0 && goal > 0 ? goal * perUnit : 0;
        // The axis must reach both the largest value and the goal line; dividing by perUnit moves
        // to shown units, so the round step is picked in km or miles rather than in metres.
        float highest = Math.max(maxValue, goalLine) / perUnit;
        // Worked example: a week of distance in km with maxValue 3500 m and a 5 km goal gives
        // goalLine 5000, highest 5, least 1.25, step 2, so scaleStep is 2000 m and scaleTop 8000
        // m, labelled 0, 2, 4, 6, 8.
        scaleStep = roundStep(highest / SCALE_DIVISIONS, perUnit == 1) * perUnit;
        scaleTop = scaleStep * SCALE_DIVISIONS;
        invalidate();
    }

    /** How many of the values' units make one shown unit. */
    private float rawPerShownUnit() {
        switch (sportType) {
            case 1:
                // Distance is held in metres, so one shown km is 1000 of them and one mile is
                // UnitUtil.METERS_PER_MILE.
                return unit == 1 ? UnitUtil.METERS_PER_MILE : 1000;
            case 2:
                return 1000;
            default:
                return 1;
        }
    }

    /**
     * The smallest of 1, 2, 2.5 and 5 times a power of ten that is at least {@code least}; for whole
     * units only whole steps of at least 1, for the others never below 0.01 (the last place the
     * labels show).
     */
    private static float roundStep(float least, boolean wholeUnits) {
        float smallest = wholeUnits ? 1 : 0.01f;
        if (least <= smallest) {
            return smallest;
        }
        // power is the largest power of ten not above least; a day of steps with maxValue 1234
        // gives least 308.5 and power 100, so 100, 200 and 250 are too small and the step is 500,
        // making scaleTop 2000. step starts at ten times power, which is kept when none of the
        // four multiples reaches least (least 7 gives 10).
        double power = Math.pow(10, Math.floor(Math.log10(least)));
        double step = 10 * power;
        for (double n : new double[]{1, 2, 2.5, 5}) {
            // The small tolerance stops float error from skipping an exact fit such as 2 when
            // least comes out a hair above it. For whole units a fractional multiple like 2.5 is
            // passed over, so least 2.2 gives 5.
            if (n * power >= least * (1 - 1e-6) && !(wholeUnits && n * power % 1 != 0)) {
                step = n * power;
                break;
            }
        }
        return (float) step;
    }

    /**
     * The bars in a plot area: slot i takes the i-th equal part of the width with its bar centred,
     * and rises from the bottom by value / {@link #scaleTop} of the height. A value that is not a
     * number, or is negative, gives an empty bar.
     */
    RectF[] computeBars(RectF area) {
        RectF[] bars = new RectF[values.length];
        // With no values the slot width is 0 and the loop makes no bars.
        float slot = values.length == 0 ? 0 : area.width() / values.length;
        float barWidth = slot * BAR_WIDTH_RATIO;
        for (int i = 0; i < values.length; i++) {
            int value;
            try {
                // Padding is trimmed before parsing; a negative number is clamped to 0, and text
                // that is not an int falls to 0 below, so that bar has no height.
                value = Math.max(0, Integer.parseInt(values[i].trim()));
            } catch (NumberFormatException e) {
                value = 0;
            }
            float left = area.left + slot * i + (slot - barWidth) / 2;
            float top = area.bottom - area.height() * value / scaleTop;
            bars[i] = new RectF(left, top, left + barWidth, area.bottom);
        }
        return bars;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Added in code with wrap_content: it takes all the room the container gives.
        setMeasuredDimension(fill(widthMeasureSpec, dp(300)), fill(heightMeasureSpec, dp(200)));
    }

    private static int fill(int measureSpec, float fallback) {
        // AT_MOST and EXACTLY both give the full size offered; only an unspecified parent gets the
        // fallback of 300 by 200 dp.
        return MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED ? (int) fallback : MeasureSpec.getSize(measureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // The left margin is sized to the label of scaleTop, the top value on the axis.
        float labelWidth = textPaint.measureText(shownValue(scaleTop));
        // Room above for the unit and half of the top label, below for the slot labels.
        plot.set(labelWidth + dp(6), textHeight * 1.5f + dp(6), getWidth() - dp(8), getHeight() - textHeight - dp(6));
        // A view too small for the margins draws nothing at all, not even the unit label.
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        textPaint.setTextAlign(Paint.Align.LEFT);
        // A baseline at -ascent puts the top of the unit label at the view's top edge.
        canvas.drawText(unitLabel == null ? "" : unitLabel, 0, -fm.ascent, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int k = 0; k <= SCALE_DIVISIONS; k++) {
            float y = plot.bottom - plot.height() * k / SCALE_DIVISIONS;
            canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
            // Subtracting half of ascent plus descent centres each label vertically on its grid
            // line; the labels end 4 dp left of the plot.
            canvas.drawText(shownValue(scaleStep * k), plot.left - dp(4), y - (fm.ascent + fm.descent) / 2, textPaint);
        }

        RectF[] bars = computeBars(plot);
        for (int i = 0; i < bars.length; i++) {
            // Alpha is set for every bar because barPaint is shared; only the current slot is
            // opaque.
            barPaint.setAlpha(i == currentIndex ? 0xFF : FADED_ALPHA);
            canvas.drawRect(bars[i], barPaint);
        }

        if (goalLine > 0) {
            float y = plot.bottom - plot.height() * goalLine / scaleTop;
            canvas.drawLine(plot.left, y, plot.right, y, goalPaint);
            // textPaint is still right-aligned from the axis labels, so the goal number ends at
            // the plot's right edge, just above the dashed line.
            canvas.drawText(String.valueOf(goal), plot.right, y - fm.descent - dp(2), textPaint);
        }

        textPaint.setTextAlign(Paint.Align.CENTER);
        float slot = bars.length == 0 ? 0 : plot.width() / bars.length;
        // Only the week view needs the locale's short weekday names; that array is indexed by the
        // Calendar day constants, and its index 0 is not used.
        String[] weekdays = dateType == 1 ? new DateFormatSymbols().getShortWeekdays() : null;
        for (int i = 0; i < bars.length; i++) {
            String label = slotLabel(i, weekdays);
            if (label != null) {
                // Each label is centred under its slot, with its top 4 dp below the plot.
                canvas.drawText(label, plot.left + slot * (i + 0.5f), plot.bottom + dp(4) - fm.ascent, textPaint);
            }
        }
    }

    /** Hours 0, 6, 12, 18 and 23; weekdays from Monday; days 1, 5, 10 ... of a month. */
    private String slotLabel(int index, String[] weekdays) {
        switch (dateType) {
            case 0:
                return index % 6 == 0 || index == 23 ? String.valueOf(index) : null;
            case 1:
                // Slot 0 maps to (2 - 1 + 0) % 7 + 1 = 2, Calendar.MONDAY, and slot 6 to (1 + 6) %
                // 7 + 1 = 1, Calendar.SUNDAY; slots past the seventh get no label.
                return index < 7 ? weekdays[(Calendar.MONDAY - 1 + index) % 7 + 1] : null;
            default:
                // Month slot i is day i + 1, so day 1 and every fifth day are labelled: slots 0, 4
                // and 9 show 1, 5 and 10.
                return index == 0 || (index + 1) % 5 == 0 ? String.valueOf(index + 1) : null;
        }
    }

    private String shownValue(float raw) {
        // Raw value to shown unit with at most two decimals: for km, 2000 m prints 2 and 2500 m
        // prints 2.5.
        return labelFormat.format(raw / rawPerShownUnit());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Positive when the finger moved to the left.
                float distance = downX - event.getX();
                if (slideCallBack != null && Math.abs(distance) > slideDistance) {
                    if (distance > 0) {
                        slideCallBack.nextPage();
                    } else {
                        slideCallBack.prePage();
                    }
                }
                break;
        }
        // Every event is consumed, ACTION_DOWN included, which is what lets the view receive the
        // matching ACTION_UP.
        return true;
    }

    private float dp(float value) {
        // Converts density-independent pixels to pixels for the current display.
        return value * getResources().getDisplayMetrics().density;
    }
}
