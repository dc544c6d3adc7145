/*
 * Sums per-day sleep records into two arrays of minutes in setDatas, derives the hour scale from
 * the longest day, and draws only from those arrays in onDraw. The plot area is recomputed on each
 * draw from the view size and the width of the widest axis label, so a data change needs only
 * invalidate(). Bars share the plot width in equal slots, and the label style depends on the
 * number of days.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import cn.appscomm.db.mode.SleepDB;

import com.obmedex.zefit4.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

/**
 * Sleep chart of the week and month screens: one bar per day, key 0 first (Monday of the week, or
 * the 1st of the month), its height the day's minutes asleep (the records' totals), its deep sleep
 * solid at the bottom and the rest (light sleep) faded above. The axis is in hours, in steps of 2 up
 * to at least 8. Seven days are labelled with their weekdays, a month with the days 1, 5, 10 ...
 */
public class DetailSleepWeekView extends View {

    /** Minutes asleep and minutes of deep sleep, per day. */
    private int[] total = new int[0];
    private int[] deep = new int[0];
    /** Top of the axis in hours. */
    private int topHours = 8;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();
    private final RectF bar = new RectF();

    public DetailSleepWeekView(Context context) {
        this(context, null);
    }

    public DetailSleepWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(ContextCompat.getColor(context, R.color.color_activity_detail_sleep));
        gridPaint.setColor(0xFFE0E0E0);
        gridPaint.setStrokeWidth(dp(1));
        textPaint.setColor(0xFF757575);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Shows the days' records: key i holds the records of day i, for i from 0 to size() - 1. A
     * missing key or list counts as a day without sleep; null clears the chart.
     */
    public void setDatas(SparseArray<List<SleepDB>> perDay) {
        // The day count is the number of keys, and days are read by key from 0 to days - 1, so a
        // key outside that range is never read.
        int days = perDay == null ? 0 : perDay.size();
        total = new int[days];
        deep = new int[days];
        int most = 0;
        for (int i = 0; i < days; i++) {
            List<SleepDB> list = perDay.get(i);
            if (list != null) {
                for (SleepDB sleepDB : list) {
                    total[i] += sleepDB.getTotal();
                    deep[i] += sleepDB.getDeep();
                }
            }
            most = Math.max(most, total[i]);
        }
        // Rounds the longest day up to whole hours, then up to an even number, with 8 as the
        // floor. 500 minutes gives 9 h, then 10; 300 minutes gives 5 h, then 6, then 8.
        int hours = (most + 59) / 60;
        topHours = Math.max(8, (hours + 1) / 2 * 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        String hourUnit = getContext().getString(R.string.s_h);
        // The top label is the widest one on the axis, so its width sets where the plot starts
        // from the left.
        float labelWidth = textPaint.measureText(topHours + hourUnit);
        plot.set(labelWidth + dp(6), textHeight / 2, getWidth() - dp(8), getHeight() - textHeight - dp(6));
        // A view too small for the labels and margins draws nothing.
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }

        textPaint.setTextAlign(Paint.Align.RIGHT);
        // Above 12 hours the grid lines are 4 hours apart. A top of 16 gives lines at 0, 4, 8, 12
        // and 16.
        int step = topHours > 12 ? 4 : 2;
        for (int hour = 0; hour <= topHours; hour += step) {
            float y = plot.bottom - plot.height() * hour / topHours;
            canvas.drawLine(plot.left, y, plot.right, y, gridPaint);
            // Shifting by half of ascent plus descent centres each label vertically on its grid
            // line.
            canvas.drawText(hour + hourUnit, plot.left - dp(4), y - (fm.ascent + fm.descent) / 2, textPaint);
        }

        int days = total.length;
        if (days == 0) {
            return;
        }
        float slot = plot.width() / days;
        float barWidth = slot * 0.6f;
        // Pixels per minute: a 300 px plot with a top of 10 h gives 300 / 600 = 0.5 px, so 480
        // minutes stands 240 px high.
        float perMinute = plot.height() / (topHours * 60f);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < days; i++) {
            float left = plot.left + slot * i + (slot - barWidth) / 2;
            // Deep sleep is capped at the total, so the faded rectangle above it never gets a
            // negative height.
            int deepMinutes = Math.min(deep[i], total[i]);
            float deepTop = plot.bottom - deepMinutes * perMinute;
            barPaint.setAlpha(0xFF);
            bar.set(left, deepTop, left + barWidth, plot.bottom);
            canvas.drawRect(bar, barPaint);
            barPaint.setAlpha(0x80);
            bar.set(left, plot.bottom - total[i] * perMinute, left + barWidth, deepTop);
            canvas.drawRect(bar, barPaint);

            String label = null;
            if (days <= 7) {
                // Day 0 maps to Calendar.MONDAY and day 6 to Calendar.SUNDAY: for i = 6, (2 - 1 +
                // 6) % 7 + 1 = 1. The short-weekday array is indexed by these Calendar constants.
                label = weekdays[(Calendar.MONDAY - 1 + i) % 7 + 1];
            } else if (i == 0 || (i + 1) % 5 == 0) {
                label = String.valueOf(i + 1);
            }
            if (label != null) {
                // Subtracting the negative ascent places the top of the text 4 dp below the plot.
                canvas.drawText(label, left + barWidth / 2, plot.bottom + dp(4) - fm.ascent, textPaint);
            }
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
