/*
 * Shows a full-width pop-up announcing that one goal (type 0 to 4) is reached, taking its icon,
 * name, colour and unit from four parallel arrays indexed by the goal type. The constructor builds
 * the views in code and registers the dismiss listener. showAtLocation shows the window and,
 * unless isStay is set, posts closeRunnable on a main-thread handler. Every close goes through
 * dismiss, whether by tap, by the timer or by the caller. The dismiss listener is therefore the
 * one place that cancels a pending timer and calls the callback, once per close.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obmedex.zefit4.R;

import cn.appscomm.presenter.implement.PSP;

/**
 * "Goal reached" pop-up of the home screen for one goal: its icon, its name and the goal value
 * with its unit, in the goal's colour. It closes when tapped or, unless told to stay, by itself
 * after {@link #SHOW_TIME} ms; either way {@link GoalAchievementCallBack#onFinish()} follows, so
 * the caller can show the next goal it has queued.
 */
public class GoalAchievementPopupWindow extends PopupWindow {

    /** How long the pop-up stays up by itself, in ms. */
    public static final long SHOW_TIME = 3000;

    /**
     * Index of distance in the arrays below; this is the only type whose unit changes with the
     * unit setting.
     */
    private static final int GOAL_TYPE_DISTANCE = 1;

    /** Icon, name, colour and unit (0: none) of each goal type, by type. */
    private static final int[] ICONS = {R.mipmap.goal_step, R.mipmap.goal_distance, R.mipmap.goal_calories,
            R.mipmap.goal_sport_time, R.mipmap.activity_sleep};
    private static final int[] NAMES = {R.string.s_steps_capital, R.string.s_distance_capital,
            R.string.s_calories_capital, R.string.s_activity_min_capital, R.string.s_activity_sleep};
    private static final int[] COLORS = {R.color.color_activity_detail_step, R.color.color_activity_detail_distance,
            R.color.color_activity_detail_calories, R.color.color_activity_detail_sport_time,
            R.color.color_activity_detail_sleep};
    /**
     * Steps have no unit resource, so their 0 entry makes the value show without a unit.
     */
    private static final int[] UNITS = {0, R.string.s_km_lower, R.string.s_kcal_lower, R.string.s_min_lower, R.string.s_h};

    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean isStay;
    /**
     * A single instance, so the dismiss listener can remove exactly the callback that
     * showAtLocation posted.
     */
    private final Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * @param goalValue the goal as the goal setting shows it: steps, distance in the unit of the
     *                  settings (km or miles), kcal, minutes or hours of sleep
     * @param goalType  0 steps, 1 distance, 2 calories, 3 sport time, 4 sleep
     * @param isStay    true: stays up until tapped; false: also closes by itself
     * @throws IllegalArgumentException for another goal type
     */
    public GoalAchievementPopupWindow(Context context, String goalValue, int goalType, boolean isStay, final GoalAchievementCallBack callBack) {
        super(context);
        this.isStay = isStay;
        // Checked before any array is read, so a bad type fails here with its number rather than
        // with an index error further down.
        if (goalType < 0 || goalType >= ICONS.length) {
            throw new IllegalArgumentException("goal type " + goalType);
        }
        // A unit setting of 1 turns the distance unit into miles; every other type keeps its UNITS
        // entry. Example: type 1 with setting 1 gives the miles string, and with setting 0 the km
        // string.
        int unitRes = goalType == GOAL_TYPE_DISTANCE && PSP.INSTANCE.getUnit() == 1 ? R.string.s_miles_lower : UNITS[goalType];
        String unit = unitRes == 0 ? "" : context.getString(unitRes);

        LinearLayout ll_goal_achievement = new LinearLayout(context);
        ll_goal_achievement.setOrientation(LinearLayout.VERTICAL);
        ll_goal_achievement.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(context, 16);
        ll_goal_achievement.setPadding(padding, padding, padding, padding);
        ll_goal_achievement.setBackgroundColor(Color.WHITE);
        int color = ContextCompat.getColor(context, COLORS[goalType]);

        ImageView iv_goal_achievement_icon = new ImageView(context);
        iv_goal_achievement_icon.setImageResource(ICONS[goalType]);
        ll_goal_achievement.addView(iv_goal_achievement_icon, new LinearLayout.LayoutParams(dp(context, 48), dp(context, 48)));
        ll_goal_achievement.addView(text(context, context.getString(R.string.s_goal_reached_capital), color, 22, true));
        ll_goal_achievement.addView(text(context, context.getString(NAMES[goalType]), color, 16, false));
        // Example: steps value "10000" shows as "10000"; a distance value "5" shows as "5", a
        // space, then the unit string.
        ll_goal_achievement.addView(text(context, unit.isEmpty() ? goalValue : goalValue + " " + unit, color, 28, true));
        // A tap goes through dismiss, so it reaches the same listener as the timer.
        ll_goal_achievement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Removes the timer, so a close by tap leaves no delayed dismiss queued on the
                // handler.
                handler.removeCallbacks(closeRunnable);
                if (callBack != null) {
                    callBack.onFinish();
                }
            }
        });
        setContentView(ll_goal_achievement);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.AnimPush);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the pop-up and, unless it is to stay, schedules its closing.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The window is shown first; SHOW_TIME counts from this call, not from construction.
        super.showAtLocation(parent, gravity, x, y);
        if (!isStay) {
            handler.postDelayed(closeRunnable, SHOW_TIME);
        }
    }

    /**
     * Builds one centred line of text, sized in sp and bold on request; used for the title, the
     * name and the value.
     */
    private static TextView text(Context context, String text, int color, int sizeSp, boolean bold) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setGravity(Gravity.CENTER);
        if (bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return tv;
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels by the screen density, and the cast truncates. Example: 16 dp at
        // density 1.5 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Told when the pop-up has closed.
     */
    public interface GoalAchievementCallBack {
        void onFinish();
    }
}
