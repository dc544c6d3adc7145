/*
 * setData copies and sorts the samples and works out the average and the value axis. It then
 * requests a redraw. onDraw reads only that cached state: it sizes the plot from the text metrics,
 * then draws grid and hour labels, limit lines, and finally the average and the sample path. y()
 * maps a value onto the plot and depends on plot being set earlier in the same onDraw. The
 * constructor calls setData with no samples, so the axis fields are valid before the first draw.
 */
package com.obmedex.zefit4.view.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.mode.HeartRatePoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Heart rate of one day: the samples as a line over 24 hours (00:00 to 24:00 of the given day),
 * their average as a grey line, and the user's lower and upper limits as dashed lines. The value
 * axis runs in steps of 20 bpm from below the lowest to above the highest of the samples and the
 * limits. Without samples only the axes and the limits are drawn.
 */
public class HeartRateDayDetailChart extends View {

    /**
     * The long literal keeps the divisor long for the time-to-x conversion.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    /** Size of one step of the value axis, in bpm. */
    private static final int STEP = 20;
    private static final int HEART_COLOR = 0xFFE53935;

    /**
     * The chart's own sorted copy, so later changes to the caller's list do not change the
     * drawing.
     */
    private final List<HeartRatePoint> points = new ArrayList<>();
    /**
     * Midnight of the shown day; samples are placed by their time after it.
     */
    private long dayStart;
    private int minLimit;
    private int maxLimit;
    /**
     * The rounded mean of the samples, or 0 when there are none.
     */
    private int average;
    /**
     * The lowest and highest values on the axis, always multiples of STEP.
     */
    private int axisBottom;
    private int axisTop;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint averagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private final Path path = new Path();

    public HeartRateDayDetailChart(Context context) {
        this(context, null);
    }

    public HeartRateDayDetailChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(HEART_COLOR);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1.5f));
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setColor(HEART_COLOR);
        gridPaint.setColor(0xFFE0E0E0);
        gridPaint.setStrokeWidth(dp(1));
        limitPaint.setColor(0xFFFB8C00);
        limitPaint.setStyle(Paint.Style.STROKE);
        limitPaint.setStrokeWidth(dp(1));
        limitPaint.setPathEffect(new DashPathEffect(new float[]{dp(6), dp(4)}, 0));
        averagePaint.setColor(0xFF757575);
        averagePaint.setStrokeWidth(dp(1));
        textPaint.setColor(0xFF757575);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // An empty day: no samples and no limits give lowest 40 and highest 120, so the axis runs
        // from 20 to 140.
        setData(null, Calendar.getInstance(), 0, 0);
    }

    /**
     * Shows a day.
     *
     * @param points   the day's samples, in any order; null or empty clears the line
     * @param day      the day the samples belong to
     * @param minLimit the user's lower heart-rate limit (bpm)
     * @param maxLimit the user's upper heart-rate limit (bpm)
     */
    public void setData(List<HeartRatePoint> points, Calendar day, int minLimit, int maxLimit) {
        // Copying the caller's list lets the chart sort it without touching the original.
        this.points.clear();
        if (points != null) {
            this.points.addAll(points);
        }
        // Sorted by time, so the path joins the samples from left to right.
        Collections.sort(this.points, new Comparator<HeartRatePoint>() {
            @Override
            public int compare(HeartRatePoint a, HeartRatePoint b) {
                // A comparison is used instead of subtracting the longs, which would need a cast
                // to int.
                return a.timestamp < b.timestamp ? -1 : (a.timestamp == b.timestamp ? 0 : 1);
            }
        });
        dayStart = TimeUtil.getDayStartTimeStamp(day);
        this.minLimit = minLimit;
        this.maxLimit = maxLimit;

        // A limit of 0 or less counts as unset and does not pull the axis down.
        int lowest = minLimit > 0 ? minLimit : Integer.MAX_VALUE;
        int highest = maxLimit;
        long sum = 0;
        for (HeartRatePoint point : this.points) {
            lowest = Math.min(lowest, point.value);
            highest = Math.max(highest, point.value);
            sum += point.value;
        }
        // Rounded half up: samples of 60 and 61 give 60.5, which becomes 61.
        average = this.points.isEmpty() ? 0 : (int) Math.round((double) sum / this.points.size());
        // Still MAX_VALUE only with no samples and no lower limit; the axis then starts from 40.
        if (lowest == Integer.MAX_VALUE) {
            lowest = 40;
        }
        // A flat or empty range gets four steps above the lowest, so the axis never collapses.
        if (highest <= lowest) {
            highest = lowest + 4 * STEP;
        }
        // Rounded down to a step strictly below the lowest and never below 0: 60 gives 59 / 20 *
        // 20 = 40, and 61 gives 60.
        axisBottom = Math.max(0, (lowest - 1) / STEP * STEP);
        // Rounded up to a step strictly above the highest: both 120 and 125 give 140. For rates
        // that are not negative this keeps axisTop above axisBottom, which y() divides by.
        axisTop = (highest / STEP + 1) * STEP;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float labelWidth = textPaint.measureText(String.valueOf(axisTop));
        // Room is left on the left for axisTop's label (the widest), half a text line at the top,
        // half of "24:00" on the right so the last hour label fits, and a text line plus 6 dp at
        // the bottom.
        plot.set(labelWidth + dp(6), textHeight / 2, getWidth() - textPaint.measureText("24:00") / 2, getHeight() - textHeight - dp(6));
        // A view too small for the plot draws nothing.
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int value = axisBottom; value <= axisTop; value += STEP) {
            float y = y(value);
            canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
            // Subtracting half of ascent plus descent centres each label vertically on its grid
            // line.
            canvas.drawText(String.valueOf(value), plot.left - dp(4), y - (fm.ascent + fm.descent) / 2, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int hour = 0; hour <= 24; hour += 6) {
            // Hour labels sit at 0, 6, 12, 18 and 24; 12 lands in the middle of the plot.
            float x = plot.left + plot.width() * hour / 24;
            canvas.drawText(TimeUtil.addZero(hour) + ":00", x, plot.bottom + dp(4) - fm.ascent, textPaint);
        }

        textPaint.setTextAlign(Paint.Align.LEFT);
        // The limits are drawn before the return for an empty day, so they show even without
        // samples; each label sits just above its line.
        if (minLimit > 0) {
            canvas.drawLine(plot.left, y(minLimit), plot.right, y(minLimit), limitPaint);
            canvas.drawText(String.valueOf(minLimit), plot.left + dp(2), y(minLimit) - fm.descent, textPaint);
        }
        if (maxLimit > 0) {
            canvas.drawLine(plot.left, y(maxLimit), plot.right, y(maxLimit), limitPaint);
            canvas.drawText(String.valueOf(maxLimit), plot.left + dp(2), y(maxLimit) - fm.descent, textPaint);
        }
        if (points.isEmpty()) {
            return;
        }
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The average line's label is right-aligned at the right edge of the plot.
        canvas.drawLine(plot.left, y(average), plot.right, y(average), averagePaint);
        canvas.drawText(String.valueOf(average), plot.right, y(average) - fm.descent, textPaint);

        path.reset();
        for (int i = 0; i < points.size(); i++) {
            HeartRatePoint point = points.get(i);
            // x comes from the time after midnight: a sample at 06:00 lands a quarter of the way
            // across.
            float x = plot.left + plot.width() * (point.timestamp - dayStart) / DAY_MILLIS;
            float y = y(point.value);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, dp(1.5f), dotPaint);
        }
        // The line is drawn after the dots, so it lies on top of them.
        canvas.drawPath(path, linePaint);
    }

    private float y(int value) {
        // Linear mapping: axisBottom sits at the plot's bottom and axisTop at its top, so on a 20
        // to 140 axis a value of 80 lands halfway.
        return plot.bottom - plot.height() * (value - axisBottom) / (axisTop - axisBottom);
    }

    private float dp(float value) {
        // Converts dp to pixels with the screen density, for example 1.5 dp at density 2 gives 3
        // px.
        return value * getResources().getDisplayMetrics().density;
    }
}
