/*
 * Builds, in initView, a horizontal row: a left label, one or two WheelViews with a colon between
 * them, and a right value with its unit. setData fills the wheels from string arrays, and shows or
 * hides the colon and the second wheel depending on whether a second array is given. It then
 * writes the current value into the right text without calling the listener. A scroll listener
 * shared by both wheels calls onValueChange when either wheel settles; that rebuilds the value
 * from the stored arrays and passes it on. setFirstIndex and setSecondIndex move wheels without
 * going through that path.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.wheel.ArrayWheelAdapter;
import com.obmedex.zefit4.view.ui.wheel.OnWheelScrollListener;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

/**
 * Value picker with a text on the left, one wheel (or two wheels, hour:minute) in the middle and
 * the chosen value with its unit on the right. The band behind the wheels' centre row takes the
 * colour given to setData or setMiddleColor.
 * <p>
 * In the two-wheel mode each wheel's position is the value itself (hour and minute lists that
 * start at 0), which the callers read back with getFirstIndex and getSecondeIndex.
 */
public class GoalSettingView extends LinearLayout {

    /**
     * Opacity of the centre band, so that the row's text stays readable on the colour.
     */
    private static final int MIDDLE_ALPHA = 0x55;

    private TextView tv_goal_setting_left;
    private WheelView wv_goal_setting_first;
    private TextView tv_goal_setting_colon;
    private WheelView wv_goal_setting_second;
    private TextView tv_goal_setting_right;
    private TextView tv_goal_setting_right_unit;

    /**
     * The arrays last given to setData; both are null until then, and a null secondItems means
     * one-wheel mode.
     */
    private String[] firstItems;
    private String[] secondItems;
    private OnDateChangeListener onDateChangeListener;

    public GoalSettingView(Context context) {
        this(context, null);
    }

    public GoalSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        tv_goal_setting_left = newText(context, 16);
        // The left text, each wheel and the right block share the width by weight 1 each; the
        // colon takes only its own width.
        addView(tv_goal_setting_left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        wv_goal_setting_first = new WheelView(context);
        addView(wv_goal_setting_first, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tv_goal_setting_colon = newText(context, 18);
        tv_goal_setting_colon.setText(":");
        addView(tv_goal_setting_colon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        wv_goal_setting_second = new WheelView(context);
        addView(wv_goal_setting_second, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout right = new LinearLayout(context);
        right.setOrientation(HORIZONTAL);
        right.setGravity(Gravity.CENTER);
        tv_goal_setting_right = newText(context, 18);
        right.addView(tv_goal_setting_right);
        tv_goal_setting_right_unit = newText(context, 14);
        // A 4 dp gap between the value and its unit, converted to pixels by the density.
        tv_goal_setting_right_unit.setPadding((int) (4 * getResources().getDisplayMetrics().density), 0, 0, 0);
        right.addView(tv_goal_setting_right_unit);
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // One listener serves both wheels, and only the end of a scroll counts, so positions
        // passed during a scroll are never reported.
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                onValueChange();
            }
        };
        wv_goal_setting_first.addScrollingListener(scrollListener);
        wv_goal_setting_second.addScrollingListener(scrollListener);

        // The view starts in one-wheel mode until setData gives it a second array.
        tv_goal_setting_colon.setVisibility(GONE);
        wv_goal_setting_second.setVisibility(GONE);
    }

    private TextView newText(Context context, int sp) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return textView;
    }

    /**
     * One wheel of items, starting at index, with visibleRows rows shown. The listener hears the
     * chosen item's text each time the wheel settles.
     */
    public void setData(int visibleRows, String[] items, int index, int colorRes, OnDateChangeListener listener) {
        setData(visibleRows, items, index, null, 0, colorRes, listener);
    }

    /**
     * Two wheels, first:second (e.g. hour:minute), starting at firstIndex and secondIndex. The
     * listener, when given, hears "first:second" each time a wheel settles.
     */
    public void setData(int visibleRows, String[] first, int firstIndex, String[] second, int secondIndex, int colorRes, OnDateChangeListener listener) {
        // Stored before the wheels are set, because getValue at the end of this method reads them.
        firstItems = first;
        secondItems = second;
        onDateChangeListener = listener;
        setWheel(wv_goal_setting_first, visibleRows, first, firstIndex);
        // Example: a null second array hides the colon and the second wheel, giving values such as
        // "8000"; hour and minute arrays give values such as "7:30".
        boolean twoColumns = second != null;
        tv_goal_setting_colon.setVisibility(twoColumns ? VISIBLE : GONE);
        wv_goal_setting_second.setVisibility(twoColumns ? VISIBLE : GONE);
        if (twoColumns) {
            // The second wheel is set up only in two-wheel mode; in one-wheel mode it keeps any
            // earlier adapter while hidden.
            setWheel(wv_goal_setting_second, visibleRows, second, secondIndex);
        }
        setMiddleColor(colorRes);
        // Only the right text gets the starting value here; the listener hears nothing until a
        // wheel settles.
        tv_goal_setting_right.setText(getValue());
    }

    private void setWheel(WheelView wheel, int visibleRows, String[] items, int index) {
        // A new adapter on every call, so earlier items are replaced rather than merged.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), items);
        adapter.setItemResource(R.layout.custom_wheel_text_item_center);
        adapter.setItemTextResource(R.id.tv_wheel_text);
        wheel.setViewAdapter(adapter);
        wheel.setVisibleItems(visibleRows);
        wheel.setCurrentItem(index);
    }

    /**
     * The chosen text: the first wheel's item, or "first:second" with two wheels; "" before
     * setData.
     */
    private String getValue() {
        String value = itemAt(firstItems, wv_goal_setting_first.getCurrentItem());
        if (secondItems != null) {
            // Example: the first wheel on "7" and the second on "30" give "7:30".
            value += ":" + itemAt(secondItems, wv_goal_setting_second.getCurrentItem());
        }
        return value;
    }

    private String itemAt(String[] items, int index) {
        // Returns an empty string for a missing array or an out-of-range position, so getValue
        // never throws, even before setData.
        return items == null || index < 0 || index >= items.length ? "" : items[index];
    }

    /**
     * A wheel has settled: the right text shows the new value, then the listener hears it (so a
     * listener may write its own right text).
     */
    private void onValueChange() {
        String value = getValue();
        tv_goal_setting_right.setText(value);
        if (onDateChangeListener != null) {
            onDateChangeListener.onDateChange(value);
        }
    }

    public int getFirstIndex() {
        // The wheel's position, which in two-wheel mode is the value itself because the lists
        // start at 0.
        return wv_goal_setting_first.getCurrentItem();
    }

    public int getSecondeIndex() {
        // Reads the second wheel even in one-wheel mode, where it is hidden.
        return wv_goal_setting_second.getCurrentItem();
    }

    /**
     * Moves the first wheel; the right text and the listener are left alone.
     */
    public void setFirstIndex(int index) {
        wv_goal_setting_first.setCurrentItem(index);
    }

    /**
     * Moves the second wheel; the right text and the listener are left alone.
     */
    public void setSecondIndex(int index) {
        wv_goal_setting_second.setCurrentItem(index);
    }

    public void setLeftText(int stringRes) {
        tv_goal_setting_left.setText(stringRes);
    }

    public void setRightText(String text) {
        tv_goal_setting_right.setText(text);
    }

    public void setRightUnitText(String text) {
        tv_goal_setting_right_unit.setText(text);
        // The unit is hidden when null or empty, so the value stands alone in the centre of the
        // right block.
        tv_goal_setting_right_unit.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Colour (a colour resource) of the band behind the wheels' centre row.
     */
    public void setMiddleColor(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        // Keeps the colour's RGB and replaces its alpha with MIDDLE_ALPHA. Example: an opaque
        // 0xFF2196F3 becomes 0x552196F3.
        int band = (color & 0x00FFFFFF) | (MIDDLE_ALPHA << 24);
        wv_goal_setting_first.setCenterColor(band);
        // The hidden second wheel gets the band too, so it already matches when it is shown.
        wv_goal_setting_second.setCenterColor(band);
        // The right value uses the full opaque colour, not the faded band.
        tv_goal_setting_right.setTextColor(color);
    }

    public interface OnDateChangeListener {
        /**
         * @param value the chosen item's text ("first:second" with two wheels)
         */
        void onDateChange(String value);
    }
}
