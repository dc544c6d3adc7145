/*
 * Shows one week of sport time. It queries the records between TimeUtil's first and last day of
 * the calendar's week and stores each record's sport time in a 7-slot array by its day offset from
 * the week start, with "0" where a day is missing. The slots then supply the total, the goal
 * percentage and the chart, which is built once with dateType 1 and sportType 5. goDay and goMonth
 * switch to the sibling views.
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

public class ActivityDetailSportTimeWeekUI extends ActivitySportDetailUI {
    public ActivityDetailSportTimeWeekUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_SPORT_TIME_WEEK";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true,false);
    }

    @Override
    public void initData() {
        dateType = 1;
        sportType = 5;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_sport_time));
        tv_activity_sport_detail_sport_unit.setText(R.string.s_min_lower);

        if(sportDetailChart ==null){
            sportDetailChart = new SportDetailChart(context,dateType,sportType,R.color.color_activity_detail_sport_time,context.getResources().getString(R.string.s_min_lower));
        }
        updateDateView();
        getDetail();
    }

    @Override
    public void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailSportTimeDayUI.class,false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailSportTimeMonthUI.class,false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        // Week bounds come from TimeUtil and are formatted with the same pattern as the record
        // dates, so getDayOfTwo can compare them.
        String startDate = TimeUtil.timeStampToString(TimeUtil.getFirstDayOfWeek(calendar.getTime()), 2);
        String endData = TimeUtil.timeStampToString(TimeUtil.getLastDayOfWeek(calendar.getTime()), 2);
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(startDate, endData);
        String[] detailArray = { "0", "0", "0", "0", "0", "0", "0"};
        if (sportDBList != null && sportDBList.size() > 0) {
            int index;
            for (SportDB sportDB : sportDBList) {
                // Offsets outside 0..6 are skipped, and a later record for the same day replaces
                // an earlier one.
                index = Math.abs(TimeUtil.getDayOfTwo(startDate,sportDB.getDate()));
                if (index >= 0 && index <= 6) {
                    detailArray[index] = String.valueOf(sportDB.getSportTime());
                }
            }
        }
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 2 maps Monday to 0 and
        // Saturday to 5, and the resulting -1 for Sunday wraps to 6, so slot 0 is treated as
        // Monday.
        int index = calendar.get(Calendar.DAY_OF_WEEK);
        index = index - 1 - 1;
        if (index < 0) {
            index = 6;
        }
        tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(detailArray)));
        // 设置完成百分比
        setGoalPercentage(detailArray);
        // 运动时长详情
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(detailArray),detailArray,index,pvSpCall.getSportTimeGoal(),pvSpCall.getUnit());
    }

}
