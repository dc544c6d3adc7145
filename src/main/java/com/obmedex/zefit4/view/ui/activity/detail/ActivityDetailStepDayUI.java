/*
 * Shows one day of steps. It reads the first sport record for the calendar's date, or a blank
 * SportDB when there is none, and splits its comma-separated step detail into chart slots. From
 * those slots it shows the step total, the percentage of the step goal and the chart. The chart is
 * built once with dateType 0 and sportType 0 and uses the step colour and label. goWeek and
 * goMonth switch to the step week and month views.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.SportDetailChart;

import java.util.Calendar;
import java.util.List;

public class ActivityDetailStepDayUI extends ActivitySportDetailUI {

    private final String TAG = ActivityDetailStepDayUI.class.getSimpleName();

    public ActivityDetailStepDayUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_SPORT_DAY";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, true);
    }

    @Override
    public void initData() {
        dateType = 0;
        // Set before the chart is built, because the SportDetailChart constructor takes these
        // values.
        sportType = 0;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_step));

        if (sportDetailChart == null) {
            sportDetailChart = new SportDetailChart(context, dateType, sportType, R.color.color_activity_detail_step, context.getResources().getString(R.string.s_steps_lower));
        }
        updateDateView();
        getDetail();
    }

    @Override
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailStepWeekUI.class, false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailStepMonthUI.class, false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        // The same date is used for start and end, so the query covers one day.
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(date, date);
        SportDB sportDB;
        if (sportDBList != null && sportDBList.size() > 0) {
            sportDB = sportDBList.get(0);
        } else {
            sportDB = new SportDB();
        }
        // 步数详情
        String[] detailArray = sportDB.getStepDetail().split(",");
        // Highlights the current clock hour whatever date calendar holds.
        int index = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(detailArray)));
        // 设置完成百分比
        setGoalPercentage(detailArray);
        // 步数详情
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(detailArray), detailArray, index, pvSpCall.getStepGoal(), pvSpCall.getUnit());
    }

    /**
     * Same truncation as the sport-time version but against the step goal. For example, 7500 steps
     * of a 10000 goal gives 75.0%, while 12345 steps gives 123.45, capped to 100%.
     */
    @Override
    public void setGoalPercentage(String[] detail) {
        String percent;
        if (detail != null && detail.length > 0) {
            int total = OtherUtil.getTotalByStringArray(detail);
            float iPer = (int) ((float) total / pvSpCall.getStepGoal() * 10000) / 100f;
            if (iPer > 100) {
                percent = 100 + "%";
            } else {
                percent = iPer + "%";
            }
            tv_activity_sport_detail_goal_percentage.setText(percent);
        }
    }
}
