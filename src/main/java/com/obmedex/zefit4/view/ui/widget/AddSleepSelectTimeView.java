/*
 * Builds a column holding three wheels in a row and an OK text below them. Each wheel gets an
 * ArrayWheelAdapter over its strings, the centred row layout and a band drawable. setData moves
 * the wheels to a calendar's time and stores the listener. OK reads each wheel's current position
 * and passes the three positions on as day, hour and minute, so the order of the hour and minute
 * arrays must match the numbers they stand for.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.wheel.ArrayWheelAdapter;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

import java.util.Calendar;

/**
 * Inline picker of a time within the last two days: a day wheel (yesterday, today), an hour wheel
 * and a minute wheel, and an OK button that hands the choice to the listener given to setData.
 */
public class AddSleepSelectTimeView extends LinearLayout {

    /**
     * Rows shown per wheel; with wrap_content heights this also sets the height of the wheel row.
     */
    private static final int VISIBLE_ROWS = 3;

    private WheelView wv_add_sleep_day;
    private WheelView wv_add_sleep_hour;
    private WheelView wv_add_sleep_min;
    private TextView tv_add_sleep_ok;
    private OnOKClickListener onOKClickListener;

    public AddSleepSelectTimeView(Context context) {
        this(context, null);
    }

    public AddSleepSelectTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        // Index 0 is yesterday and 1 today: the day wheel's position is the day code of
        // OnOKClickListener.
        wv_add_sleep_day = newWheel(context, new String[]{context.getString(R.string.s_yesterday), context.getString(R.string.s_today)});
        // A zero width with weights 2:1:1 makes the day wheel twice as wide as each of the others.
        wheels.addView(wv_add_sleep_day, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
        // The hour and minute wheels are read and set by position, both here in setData and on OK,
        // not by their text.
        wv_add_sleep_hour = newWheel(context, PublicConstant.hourContent);
        wheels.addView(wv_add_sleep_hour, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        wv_add_sleep_min = newWheel(context, PublicConstant.minuteContent);
        wheels.addView(wv_add_sleep_min, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tv_add_sleep_ok = new TextView(context);
        tv_add_sleep_ok.setText(R.string.s_ok_capital);
        tv_add_sleep_ok.setGravity(Gravity.CENTER);
        tv_add_sleep_ok.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // OK uses the same highlight colour as other selected controls in these widgets.
        tv_add_sleep_ok.setTextColor(ContextCompat.getColor(context, R.color.color_bottom_text_select_bg));
        tv_add_sleep_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, OK does nothing.
                if (onOKClickListener != null) {
                    // Positions are read at the moment of the click; if a wheel is still settling,
                    // its item is whichever row doScroll last placed nearest the band.
                    onOKClickListener.onClick(wv_add_sleep_day.getCurrentItem(), wv_add_sleep_hour.getCurrentItem(),
                            wv_add_sleep_min.getCurrentItem());
                }
            }
        });
        // A fixed 48dp touch height for OK.
        addView(tv_add_sleep_ok, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * density)));
    }

    private WheelView newWheel(Context context, String[] items) {
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(context, items);
        // Each wheel shows its text through this row layout and its text view id.
        adapter.setItemResource(R.layout.custom_wheel_text_item_center);
        adapter.setItemTextResource(R.id.tv_wheel_text);
        WheelView wheel = new WheelView(context);
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(VISIBLE_ROWS);
        // Draws this drawable as the band instead of the default lines.
        wheel.setCenterDrawable(R.drawable.bar_wheel_val2);
        return wheel;
    }

    /**
     * Sets the wheels to the calendar's day (today, else yesterday), hour and minute, and keeps the
     * listener that OK calls.
     */
    public void setData(Calendar calendar, OnOKClickListener listener) {
        onOKClickListener = listener;
        // Any day other than today, even one further back, goes to yesterday.
        wv_add_sleep_day.setCurrentItem(TimeUtil.checkIsToday(calendar) ? 1 : 0);
        // setCurrentItem clamps to the wheel's items, so a value beyond the array lands on its
        // last row.
        wv_add_sleep_hour.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wv_add_sleep_min.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    public interface OnOKClickListener {
        /**
         * @param day  1 for today, 0 for yesterday
         * @param hour 0-23
         * @param min  0-59
         */
        void onClick(int day, int hour, int min);
    }
}
