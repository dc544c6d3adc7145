/*
 * Shows one day of sleep and follows the date that the day, week and month screens share through
 * PublicVar. initData and every date change run the same pair of steps. getDetail fills the
 * content from the database for the current calendar, and updateDateView rewrites the shared
 * title. A date change always stores the new date in PublicVar first and then reads it back. The
 * popup menu is rebuilt on every tap and dropped when an item is chosen.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.widget.SelectDatePopupWindow;

import java.util.Calendar;
import java.util.List;

/**
 * One day of sleep, opened from ActivityUI's sleep tile: from the day's records in the local
 * database (filed under the day of waking), when the user went to bed and woke, deep and light
 * sleep and the time awake, and the time asleep against the sleep goal. A swipe or the title's date
 * picker changes the day, never past today; the "more" menu leads to the week and month screens
 * and to sharing, the tab bar's add button to ActivityAddSleepUI. Back and the title's website icon
 * return to ActivityUI.
 */
public class ActivityDetailSleepDayUI extends BaseUI {
    private final String TAG = ActivityDetailSleepDayUI.class.getSimpleName();
    private TextView tv_activity_detail_sleep_day_bed_time;
    private TextView tv_activity_detail_sleep_day_awake_time;
    private TextView tv_activity_detail_sleep_day_deep;
    private TextView tv_activity_detail_sleep_day_light;
    private TextView tv_activity_detail_sleep_day_awake;
    private TextView tv_activity_detail_sleep_day_sleep_time;
    private TextView tv_activity_detail_sleep_day_sleep_goal;
    /**
     * The day shown; it is replaced by a fresh read from PublicVar after each change.
     */
    private Calendar calendar;
    /**
     * Set only while the more menu is open and nulled when any item is clicked.
     */
    private PopupWindow mPopWindow;
    /**
     * The X of the last ACTION_DOWN, read on ACTION_UP to measure the swipe.
     */
    private float lastX = 0;

    public ActivityDetailSleepDayUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.ACTIVITY_DETAIL_SLEEP_DAY;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_activity_sleep_day_detail, null);
        tv_activity_detail_sleep_day_bed_time = (TextView) findViewById(R.id.tv_activity_detail_sleep_day_bed_time);
        tv_activity_detail_sleep_day_awake_time = (TextView) findViewById(R.id.tv_activity_detail_sleep_day_awake_time);
        tv_activity_detail_sleep_day_deep = (TextView) findViewById(R.id.tv_activity_detail_sleep_day_deep);
        tv_activity_detail_sleep_day_light = (TextView) findViewById(R.id.tv_activity_detail_sleep_day_light);
        tv_activity_detail_sleep_day_awake = (TextView) findViewById(R.id.tv_activity_detail_sleep_day_awake);
        tv_activity_detail_sleep_day_sleep_time = (TextView) findViewById(R.id.tv_activity_detail_sleep_day_sleep_time);
        tv_activity_detail_sleep_day_sleep_goal = (TextView) findViewById(R.id.tv_activity_detail_sleep_day_sleep_goal);
    }

    @Override
    public void initData() {
        // The shared date of PublicVar, so the day, week and month screens show the same date.
        calendar = PublicVar.INSTANCE.getCalendar();
        // Content first and then the title; both read calendar, so calendar must be set before
        // either call.
        getDetail();
        updateDateView();
    }

    @Override
    public void setOnClickListener() {
    }

    /**
     * The day's records come by start time: the first one's start is the bed time and the last
     * one's end the time of waking; the minutes are added up over all of them.
     */
    private void getDetail() {
        List<SleepDB> sleepDBList = pvDbCall.getSleepList(TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2));
        // With no records both times show "---" and all durations show 0 hours and 0 minutes.
        String bedTime = "---";
        String awakeTime = "---";
        int total = 0, deep = 0, light = 0, awake = 0;
        // A null list and an empty list both keep these defaults.
        if (sleepDBList != null && sleepDBList.size() > 0) {
            bedTime = getTime(sleepDBList.get(0).getStartTime());
            awakeTime = getTime(sleepDBList.get(sleepDBList.size() - 1).getEndTime());
            for (SleepDB sleepDB : sleepDBList) {
                LogUtil.i(TAG, "sleepDB =" + sleepDB.toString());
                // total is summed from each record's own total, not from deep plus light plus
                // awake, so the headline figure and the three parts can differ.
                total += sleepDB.getTotal();
                deep += sleepDB.getDeep();
                light += sleepDB.getLight();
                awake += sleepDB.getAwake();
            }
        }
        tv_activity_detail_sleep_day_bed_time.setText(context.getString(R.string.s_bed_time) + ": " + bedTime);
        tv_activity_detail_sleep_day_awake_time.setText(context.getString(R.string.s_awake_time) + ": " + awakeTime);
        tv_activity_detail_sleep_day_deep.setText(context.getString(R.string.s_deep_sleep) + ": " + getHourMinute(deep));
        tv_activity_detail_sleep_day_light.setText(context.getString(R.string.s_light_sleep) + ": " + getHourMinute(light));
        tv_activity_detail_sleep_day_awake.setText(context.getString(R.string.s_awake) + ": " + getHourMinute(awake));
        tv_activity_detail_sleep_day_sleep_time.setText(getHourMinute(total));
        // The goal is whole hours, followed directly by the hour word with no space.
        tv_activity_detail_sleep_day_sleep_goal.setText(pvSpCall.getSleepGoal() + context.getString(R.string.s_h));
    }

    /** Weekday and time of day in the user's time format. */
    private String getTime(long timeStamp) {
        // The Calendar carries the same instant, so the formatter can use it alongside the time
        // string.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp);
        // The flag is true only when the stored time format is 1.
        return FormatUtil.getHeartRateTime(TimeUtil.timeStampToString(timeStamp, 4), pvSpCall.getTimeFormat() == 1, time);
    }

    /** Minutes as on the week and month screens: 450 gives "7h30". */
    private String getHourMinute(int minutes) {
        // Hours come from integer division and the rest from the remainder: 425 gives 7, then the
        // hour word, then 25 passed through addZero.
        return (minutes / 60) + context.getString(R.string.s_h) + FormatUtil.addZero(minutes % 60);
    }

    private void updateDateView() {
        // The title lives on the shared TitleManager, so it has to be rewritten on every date
        // change to stay in step with the content.
        if (TimeUtil.checkIsToday(calendar)) {
            TitleManager.INSTANCE.getTopText().setText(context.getString(R.string.s_today));
            TitleManager.INSTANCE.setTopTextSize();
            FormatUtil.getDayFormatInActivity(TitleManager.INSTANCE.getBottomText(), calendar.getTime(), 0);
        } else {
            TitleManager.INSTANCE.getTopText().setText(FormatUtil.getWeekString(calendar.get(Calendar.DAY_OF_WEEK)));
            TitleManager.INSTANCE.setTopTextSize();
            FormatUtil.getDayFormatInActivity(TitleManager.INSTANCE.getBottomText(), calendar.getTime(), 1);
        }
    }

    @Override
    public void goDate() {
        // The picker opens on the day shown.
        SelectDatePopupWindow selectDatePopupWindow = new SelectDatePopupWindow(context, calendar, 2, true, R.drawable.bar_select_date_bg_default, new SelectDatePopupWindow.CallBack() {
            @Override
            public void callBack(Calendar setCalendar) {
                // The picked date goes through PublicVar and is read back, as for a swipe, so that
                // the week and month screens open on the same date.
                PublicVar.INSTANCE.setCalendar(setCalendar);
                calendar = PublicVar.INSTANCE.getCalendar();
                getDetail();
                updateDateView();
            }
        });
        // Shown at the bottom centre of the main UI view, not anchored to the title.
        selectDatePopupWindow.showAtLocation(UIManager.INSTANCE.getUIView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * A horizontal move of more than 200 px between down and up changes the day: to the left the
     * next day, never past today, to the right the day before.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // The value is positive when the finger moved left: a down at 500 and an up at 250
                // give 250, which is past 200 and moves to the next day.
                float distance = lastX - event.getX();
                int days = 0;
                // The month is passed 1-based and the day as the next day's number.
                if (distance > 200 && TimeUtil.checkDateIsAvailable(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH) + 1)) {
                    days = 1;
                } else if (distance < -200) {
                    days = -1;
                }
                if (days != 0) {
                    // DAY_OF_YEAR carries over into the month and year, so 31 December plus one
                    // day gives 1 January.
                    calendar.add(Calendar.DAY_OF_YEAR, days);
                    // The new day is stored in PublicVar and read back, so this screen and the
                    // shared date agree.
                    PublicVar.INSTANCE.setCalendar(calendar);
                    calendar = PublicVar.INSTANCE.getCalendar();
                    getDetail();
                    updateDateView();
                }
                break;
        }
        // Returning true for every event keeps the gesture coming to this view, so the ACTION_UP
        // follows its ACTION_DOWN here.
        return true;
    }

    /** Day, week, month and share, as on the other detail screens; day stays here. */
    @Override
    public void goMore() {
        // A new popup is built on each tap of the more icon.
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_day_week_month_item, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        View.OnClickListener onItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The day item has no case of its own, so on the day screen it only closes the
                // menu.
                switch (v.getId()) {
                    case R.id.custom_activity_detail_week:
                        UIManager.INSTANCE.changeUI(ActivityDetailSleepWeekUI.class, false);
                        break;
                    case R.id.custom_activity_detail_month:
                        UIManager.INSTANCE.changeUI(ActivityDetailSleepMonthUI.class, false);
                        break;
                    case R.id.custom_activity_detail_share:
                        goShare();
                        break;
                }
                // Every item closes the menu and drops the reference, so the next goMore starts
                // fresh.
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        };
        contentView.findViewById(R.id.custom_activity_detail_day).setOnClickListener(onItemClick);
        contentView.findViewById(R.id.custom_activity_detail_week).setOnClickListener(onItemClick);
        contentView.findViewById(R.id.custom_activity_detail_month).setOnClickListener(onItemClick);
        contentView.findViewById(R.id.custom_activity_detail_share).setOnClickListener(onItemClick);
        // Drops down below the title's more icon.
        mPopWindow.showAsDropDown(TitleManager.INSTANCE.getMoreView());
    }

    @Override
    public void addReminder() {
        UIManager.INSTANCE.changeUI(ActivityAddSleepUI.class, false);
    }

    @Override
    public void goWebsite() {
        // The website icon does the same as Back here.
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }
}
