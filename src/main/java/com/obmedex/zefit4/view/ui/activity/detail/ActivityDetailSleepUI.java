/*
 * Shows the average daily sleep over a week or a month and swipes between periods; nothing in this
 * class assigns dateType, so which period applies depends on the value it already holds. Startup,
 * the date picker callback and each swipe run the same refresh sequence. That sequence takes the
 * shared calendar from PublicVar, rewrites the title texts, loads per-day sleep records into
 * sparseArray, recomputes the average and goal labels and hands sparseArray to the week chart.
 * goMore opens a popup whose day, week and month entries call empty hooks here, so only sharing
 * acts unless those hooks are overridden. Back and website both return to ActivityUI.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.utils.UnitUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.widget.DetailSleepWeekView;
import com.obmedex.zefit4.view.ui.widget.SelectDatePopupWindow;

import java.util.Calendar;
import java.util.List;

public class ActivityDetailSleepUI extends BaseUI {
    /**
     * dateType is compared against these two values only; any other value, such as the int default
     * 0, matches no branch in updateDateView, getDetail or the swipe handlers.
     */
    public static final int DATE_TYPE_WEEK = 1;
    public static final int DATE_TYPE_MONTH = DATE_TYPE_WEEK + 1;
    protected int dateType;
    /**
     * Treated as minutes by the display (hours = value / 60, minutes = value % 60); it keeps its
     * last value when a refresh finds no data.
     */
    protected int averageSleep;
    /**
     * Same object PublicVar hands out; each change is written back with setCalendar and then
     * re-read, so this field and PublicVar stay in step.
     */
    protected Calendar calendar;
    @BindView(R.id.ds_activity_detail_sleep_week)
    DetailSleepWeekView ds_activity_detail_sleep_week;
    @BindView(R.id.tv_activity_detail_sleep_week_sleep_time)
    TextView tv_activity_detail_sleep_week_sleep_time;
    @BindView(R.id.tv_activity_detail_sleep_week_sleep_goal)
    TextView tv_activity_detail_sleep_week_sleep_goal;
    @BindView(R.id.tv_activity_detail_sleep_week_goal_name)
    TextView tv_activity_detail_sleep_week_goal_name;
    /**
     * Read by index 0..size()-1 with get(i), one list of SleepDB records per slot; filled by
     * getDetail and consumed by the average and the chart.
     */
    protected SparseArray<List<SleepDB>> sparseArray;
    /**
     * X position of the last ACTION_DOWN, compared with the ACTION_UP position to measure a swipe.
     */
    private float lastX = 0;
    private String TAG = ActivityDetailSleepUI.class.getSimpleName();
    private PopupWindow mPopWindow;

    public ActivityDetailSleepUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return null;
    }

    @Override
    public void init() {
        // Inflating into middle and binding here must happen before initData, which writes to the
        // bound views.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_activity_sleep_week_month_detail, null);
        ButterKnife.bind(this, middle);

        // A goal label longer than 20 characters is shrunk to half its size in sp, e.g. a size
        // that px2sp turns into 14 becomes 7.
        if (tv_activity_detail_sleep_week_goal_name.getText().length() > 20) {
            tv_activity_detail_sleep_week_goal_name.setTextSize(UnitUtil.px2sp(tv_activity_detail_sleep_week_goal_name.getTextSize()) / 2);
        }
    }

    /**
     * Shows the week or month (dateType, set by the subclass) holding PublicVar's date, which the
     * day, week and month screens share.
     */
    @Override
    public void initData() {
        calendar = PublicVar.INSTANCE.getCalendar();
        updateDateView();
        getDetail();
        setSleepAverageShow();
        setSleepGoal();
        ds_activity_detail_sleep_week.setDatas(sparseArray);
    }

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
    }

    @Override
    public void setOnClickListener() {

    }

    @Override
    public void goMore() {
        // Focusable, wrap-content popup anchored under the title bar's more view; each entry runs
        // its action, then dismisses the popup and drops the reference so the next goMore builds a
        // fresh one.
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_day_week_month_item, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        contentView.findViewById(R.id.custom_activity_detail_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goDay();
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });
        contentView.findViewById(R.id.custom_activity_detail_week).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goWeek();
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });
        contentView.findViewById(R.id.custom_activity_detail_month).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goMonth();
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });
        contentView.findViewById(R.id.custom_activity_detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goShare();
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });

        mPopWindow.showAsDropDown(TitleManager.INSTANCE.getMoreView());
    }

    /**
     * Empty hooks reached from the popup's day, week and month entries; without an override those
     * entries only close the popup.
     */
    protected void goDay() {

    }

    protected void goWeek() {

    }

    protected void goMonth() {

    }

    @Override
    public void goWebsite() {
        // Website and back both lead to the same ActivityUI screen.
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }


    @Override
    public void goShare() {
        super.goShare();
    }

    @Override
    public void goDate() {
        // The picker starts at the current calendar; the callback stores the chosen date in
        // PublicVar and reruns the same refresh steps as initData, in the same order.
        SelectDatePopupWindow selectDatePopupWindow = new SelectDatePopupWindow(context, calendar, 2, true, R.drawable.bar_select_date_bg_default, new SelectDatePopupWindow.CallBack() {
            @Override
            public void callBack(Calendar setCalendar) {
                LogUtil.i(TAG, "设置时间为:" + setCalendar.get(Calendar.YEAR) + "-" + setCalendar.get(Calendar.MONTH) + "-" + setCalendar.get(Calendar.DAY_OF_MONTH));
                PublicVar.INSTANCE.setCalendar(setCalendar);
                calendar = PublicVar.INSTANCE.getCalendar();
                updateDateView();
                getDetail();
                setSleepAverageShow();
                setSleepGoal();
                ds_activity_detail_sleep_week.setDatas(sparseArray);
            }
        });
        selectDatePopupWindow.showAtLocation(UIManager.INSTANCE.getUIView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        LogUtil.i(TAG, "选择日期，选择完成后给子UI去处理结果");
    }

    /**
     * Week mode prints the week's first and last day plus month and year in the bottom title text;
     * month mode prints one formatted date. Both reset the top text and call setTopTextSize after
     * changing it.
     */
    public void updateDateView() {
        String bottomText;
        long firstDateTimeStamp;
        long lastDateTimeStamp;
        switch (dateType) {
            case DATE_TYPE_WEEK:
                firstDateTimeStamp = TimeUtil.getFirstDayOfWeek(calendar.getTime());
                lastDateTimeStamp = TimeUtil.getLastDayOfWeek(calendar.getTime());
                bottomText = TimeUtil.timeStampToString(firstDateTimeStamp, 7) + "-" + TimeUtil.timeStampToString(lastDateTimeStamp, 7) + " " + TimeUtil.timeStampToString(calendar.getTimeInMillis(), 15) + " " + calendar.get(Calendar.YEAR);
                TitleManager.INSTANCE.getTopText().setText(context.getString(R.string.s_week));
                TitleManager.INSTANCE.setTopTextSize();
                TitleManager.INSTANCE.getBottomText().setText(bottomText);
                break;
            case DATE_TYPE_MONTH:
                TitleManager.INSTANCE.getTopText().setText(context.getString(R.string.s_month));
                TitleManager.INSTANCE.setTopTextSize();
                TitleManager.INSTANCE.getBottomText().setText(TimeUtil.timeStampToString(calendar.getTimeInMillis(), 16));
                break;
        }
    }


    /**
     * Week mode passes true to the week query; month mode queries the whole month. The logging
     * loop then walks every slot, and setSleepAverageShow and the chart read the same sparseArray
     * afterwards.
     */
    protected void getDetail() {
        if (dateType == DATE_TYPE_WEEK) {
            sparseArray = pvDbCall.getWeekDetailSleep(calendar, true);
        }
        if (dateType == DATE_TYPE_MONTH) {
            sparseArray = pvDbCall.getMonthDetailSleep(calendar);
        }

        // 打印数据库的数据

        for (int i = 0; i < sparseArray.size(); i++) {
            List<SleepDB> sleepDBList = sparseArray.get(i);
            for (SleepDB sleepDB : sleepDBList) {
                LogUtil.i(TAG, "sleepDB =" + sleepDB.toString());
            }
        }
        LogUtil.i(TAG, "sparseArray.size() = " + sparseArray.size());
    }

    /**
     * Sums getTotal of every record in every slot and divides by the number of slots, not records,
     * with integer division. For example, 3 days of 480 in a 7-slot week gives 1440 / 7 = 205,
     * shown as 3 h and 25. A null or empty sparseArray skips the update, leaving the label and
     * averageSleep unchanged.
     */
    protected void setSleepAverageShow() {
        if (sparseArray != null && sparseArray.size() > 0) {
            int sleepTotal = 0;

            for (int i = 0; i < sparseArray.size(); i++) {
                List<SleepDB> list = sparseArray.get(i);
                for (SleepDB sleepDB : list) {
                    sleepTotal += sleepDB.getTotal();
                }
            }

            averageSleep = (sleepTotal / sparseArray.size());
            // Hours come first, then the localized hour suffix, then the minutes passed through
            // FormatUtil.addZero.
            tv_activity_detail_sleep_week_sleep_time.setText((averageSleep / 60) + context.getString(R.string.s_h) + FormatUtil.addZero(averageSleep % 60));
        }
    }

    /**
     * Goal hours come from the stored sleep goal, followed by the hour suffix.
     */
    protected void setSleepGoal() {
        // 设置睡眠目标时间
        tv_activity_detail_sleep_week_sleep_goal.setText((pvSpCall.getSleepGoal() + context.getString(R.string.s_h)));
    }

    /**
     * A swipe counts only when the finger moves more than 200 px horizontally between down and up.
     * A positive distance (moving left, e.g. down at 600 and up at 300 gives 300) goes forward,
     * and a negative one goes back. Returning true consumes every event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                float distance = (lastX - event.getX());
                LogUtil.i(TAG, "distance : " + distance);
                if ((distance > 200) || (distance < -200)) {
                    if (distance > 0) {
                        LogUtil.i(TAG, "下一页");
                        onClickDataNext();
                    } else {
                        LogUtil.i(TAG, "上一页");
                        onClickDatePre();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * WEEK_OF_MONTH -1 moves the date back seven days, and MONTH -1 moves it back one month; there
     * is no lower limit. The new date is then stored in PublicVar and the screen refreshed.
     */
    private void onClickDatePre() {
        switch (dateType) {
            case DATE_TYPE_WEEK:
                calendar.add(Calendar.WEEK_OF_MONTH, -1);
                break;
            case DATE_TYPE_MONTH:
                calendar.add(Calendar.MONTH, -1);
                break;
        }
        PublicVar.INSTANCE.setCalendar(calendar);
        calendar = PublicVar.INSTANCE.getCalendar();
        updateDateView();
        getDetail();
        setSleepAverageShow();
        setSleepGoal();
        ds_activity_detail_sleep_week.setDatas(sparseArray);

    }

    /**
     * A clone probes the next period so calendar moves only when allowed. Week: if today is at or
     * after the next week's first day, calendar jumps to today when that week's last day lies
     * after now, or else advances a week. Otherwise calendar stays put, though the refresh still
     * runs.
     */
    private void onClickDataNext() {
        Calendar tmpCalendar = (Calendar) calendar.clone();
        long todayTimeStamp = Calendar.getInstance().getTimeInMillis();
        switch (dateType) {
            case DATE_TYPE_WEEK:
                long firstDateTimeStamp;
                long lastDateTimeStamp;
                tmpCalendar.add(Calendar.WEEK_OF_MONTH, 1);
                firstDateTimeStamp = TimeUtil.getFirstDayOfWeek(tmpCalendar.getTime());
                lastDateTimeStamp = TimeUtil.getLastDayOfWeek(tmpCalendar.getTime());
                if (todayTimeStamp >= firstDateTimeStamp) {
                    if (lastDateTimeStamp > todayTimeStamp) {
                        calendar.setTimeInMillis(todayTimeStamp);
                    } else {
                        calendar.add(Calendar.WEEK_OF_MONTH, 1);
                    }
                }
                break;
            case DATE_TYPE_MONTH:
                // The next month's year/month must not be later than the current one. If the
                // probed moment is still after now (e.g. the 20th probed while today is the 10th),
                // calendar snaps to today; otherwise it advances one month.
                tmpCalendar.add(Calendar.MONTH, 1);
                int curYear = Calendar.getInstance().get(Calendar.YEAR);
                int curMonth = Calendar.getInstance().get(Calendar.MONTH);
                int setYear = tmpCalendar.get(Calendar.YEAR);
                int setMonth = tmpCalendar.get(Calendar.MONTH);
                if (curYear > setYear || (curYear == setYear && curMonth >= setMonth)) {
                    if (tmpCalendar.getTimeInMillis() > todayTimeStamp) {
                        calendar.setTimeInMillis(todayTimeStamp);
                    } else {
                        calendar.add(Calendar.MONTH, 1);
                    }
                }
                break;
        }
        // Same write-back and refresh sequence as onClickDatePre.
        PublicVar.INSTANCE.setCalendar(calendar);
        calendar = PublicVar.INSTANCE.getCalendar();
        updateDateView();
        getDetail();
        setSleepAverageShow();
        setSleepGoal();
        ds_activity_detail_sleep_week.setDatas(sparseArray);
    }
}
