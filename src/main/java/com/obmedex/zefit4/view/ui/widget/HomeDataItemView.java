/*
 * Builds a dashboard tile in code from a shared initView: an icon, then a column with the title
 * and the value row. The goal constructor adds a ProgressBar under the value row; the heart-rate
 * constructor adds a time text there instead. So pb_progress exists only in goal tiles and
 * tv_heart_time only in the heart-rate tile, and their setters belong to those tiles.
 * setMaxAndProgressValue converts the goal into the record's units, so the bar's maximum and its
 * progress share one scale.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.appscomm.presenter.implement.PSP;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.UnitUtil;

/**
 * One tile of the activity dashboard, built in code: icon, title, value with its unit, and either
 * a progress bar of the value against the day's goal or, for heart rate, the time of the last
 * reading. The tile's id is its show type (1 steps, 2 distance, 3 calories, 4 sport time, 5 sleep,
 * 6 heart rate, as ActivityUI's SHOW_TYPE_* constants), and it sends its own clicks and long clicks
 * to the screen's listeners.
 */
public class HomeDataItemView extends LinearLayout {

    private static final int SHOW_TYPE_STEP = 1;
    private static final int SHOW_TYPE_DISTANCE = 2;
    private static final int SHOW_TYPE_CALORIES = 3;
    private static final int SHOW_TYPE_SPORT_TIME = 4;
    private static final int SHOW_TYPE_SLEEP = 5;
    /**
     * Fixed colour of a current heart-rate value.
     */
    private static final int HEART_COLOR = 0xFFE53935;

    /** Title, value row, then the progress bar or the heart-rate time. */
    private LinearLayout ll_column;
    private TextView tv_value;
    private TextView tv_unit;
    private ProgressBar pb_progress;
    private TextView tv_heart_time;

    /**
     * A tile of steps, distance, calories, sport time or sleep.
     *
     * @param value               the value so far, in the units {@link #setMaxAndProgressValue} takes
     * @param goal                the day's goal in the shown unit
     * @param progressDrawableRes drawable of the progress bar (track and coloured progress)
     */
    public HomeDataItemView(Context context, int value, int goal, int showType, int iconRes, int titleRes, int progressDrawableRes,
                            View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        super(context);
        initView(context, showType, iconRes, titleRes, onClickListener, onLongClickListener);
        // Built with the horizontal style attribute, so setMax and setProgress draw a bar.
        pb_progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pb_progress.setProgressDrawable(ContextCompat.getDrawable(context, progressDrawableRes));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) dp(8));
        params.topMargin = (int) dp(6);
        ll_column.addView(pb_progress, params);
        // The raw value serves as both text and progress. Example: 5000 steps against a goal of
        // 10000 sets max 10000 and progress 5000, a half-full bar.
        setMaxAndProgressValue(showType, goal, String.valueOf(value), value);
    }

    /**
     * The heart-rate tile.
     *
     * @param value the last heart rate; 0 shows "---"
     * @param date  shown where the time of the reading goes until {@link #setHeartTime} is called
     */
    public HomeDataItemView(Context context, int value, String date, int showType,
                            View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        super(context);
        initView(context, showType, R.mipmap.setting_watch_faces_widget_heart_rate, R.string.s_heart_rate_capital,
                onClickListener, onLongClickListener);
        tv_unit.setText(R.string.s_activity_detail_unit_bpm);
        tv_heart_time = new TextView(context);
        tv_heart_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        ll_column.addView(tv_heart_time);
        // A value of 0 or less shows "---" instead of a number.
        setRealTimeHeartRateValue(value > 0 ? String.valueOf(value) : "---");
        setHeartTime(date);
        // The value starts in the current-reading colour until told otherwise.
        setIsShowHeartValue(true);
    }

    private void initView(Context context, int showType, int iconRes, int titleRes,
                          View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        // The id equals the show type, so a shared listener can tell tiles apart by getId.
        setId(showType);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) dp(16);
        // Vertical padding is half the horizontal padding.
        setPadding(padding, padding / 2, padding, padding / 2);
        TypedValue background = new TypedValue();
        // Uses the theme's selectable background for touch feedback; if the theme lacks the
        // attribute, no background is set.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true)) {
            setBackgroundResource(background.resourceId);
        }

        ImageView iv_icon = new ImageView(context);
        iv_icon.setImageResource(iconRes);
        iv_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(iv_icon, new LayoutParams((int) dp(40), (int) dp(40)));

        ll_column = new LinearLayout(context);
        ll_column.setOrientation(VERTICAL);
        LayoutParams columnParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        columnParams.leftMargin = padding;
        addView(ll_column, columnParams);

        TextView tv_title = new TextView(context);
        tv_title.setText(titleRes);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        ll_column.addView(tv_title);

        LinearLayout valueRow = new LinearLayout(context);
        valueRow.setOrientation(HORIZONTAL);
        valueRow.setGravity(Gravity.BOTTOM);
        ll_column.addView(valueRow);
        tv_value = new TextView(context);
        tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tv_value.setTypeface(Typeface.DEFAULT_BOLD);
        valueRow.addView(tv_value);
        tv_unit = new TextView(context);
        tv_unit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_unit.setPadding((int) dp(4), 0, 0, (int) dp(3));
        valueRow.addView(tv_unit);

        setOnClickListener(onClickListener);
        setOnLongClickListener(onLongClickListener);
    }

    /**
     * Shows a value against the goal.
     *
     * @param goal      the day's goal in the shown unit: steps, km or miles (by the unit setting),
     *                  kcal, minutes, hours of sleep
     * @param valueText the value as shown
     * @param progress  the value in the record's units: steps, metres, 1/1000 kcal, minutes
     */
    public void setMaxAndProgressValue(int showType, int goal, String valueText, int progress) {
        // The factor from the goal's unit to the record's unit; it stays 1 for steps, for minutes
        // and for an unknown type.
        float perGoalUnit = 1;
        int unitRes = 0;
        switch (showType) {
            case SHOW_TYPE_STEP:
                unitRes = R.string.s_steps_lower;
                break;
            case SHOW_TYPE_DISTANCE:
                boolean imperial = PSP.INSTANCE.getUnit() == 1;
                // Example: a goal of 5 km gives a max of 5000, to match progress in metres.
                perGoalUnit = imperial ? UnitUtil.METERS_PER_MILE : 1000;
                unitRes = imperial ? R.string.s_miles_lower : R.string.s_km_lower;
                break;
            case SHOW_TYPE_CALORIES:
                // Example: a goal of 300 kcal gives a max of 300000 in 1/1000 kcal.
                perGoalUnit = 1000;
                unitRes = R.string.s_kcal_lower;
                break;
            case SHOW_TYPE_SPORT_TIME:
                unitRes = R.string.s_min_lower;
                break;
            case SHOW_TYPE_SLEEP:
                // The sleep text already holds its hours and minutes.
                perGoalUnit = 60;
                // Example: a goal of 8 hours gives a max of 480 minutes.
                break;
        }
        tv_value.setText(valueText);
        tv_unit.setText(unitRes == 0 ? "" : getContext().getString(unitRes));
        // Rounded because the miles factor need not be whole.
        pb_progress.setMax(Math.round(goal * perGoalUnit));
        pb_progress.setProgress(progress);
    }

    /** The last heart rate, or "---" when there is none. */
    public void setRealTimeHeartRateValue(String value) {
        tv_value.setText(value);
    }

    /** When the last heart rate was taken: a clock time today, else its date. */
    public void setHeartTime(String time) {
        tv_heart_time.setText(time);
    }

    /** True when the reading is of today and today is shown; otherwise the value is greyed. */
    public void setIsShowHeartValue(boolean isShow) {
        // A reading that is not current is drawn in the unselected text colour.
        tv_value.setTextColor(isShow ? HEART_COLOR : ContextCompat.getColor(getContext(), R.color.color_text_color_un_select));
    }

    private float dp(float value) {
        // Returns a float; callers cast it to whole pixels.
        return value * getResources().getDisplayMetrics().density;
    }
}
