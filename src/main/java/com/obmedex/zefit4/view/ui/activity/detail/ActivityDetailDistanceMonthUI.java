/*
 * Shows one month of distance as per-day values. initData sets the unit label, the month view type
 * and the chart. getDetail then fills a 31-slot array from that month's records and derives the
 * total, the goal percentage and the chart update from it. The percentage comes from the inherited
 * setGoalPercentage, since this class does not override it. goDay and goWeek switch to the sibling
 * screens.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.utils.UnitUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.SportDetailChart;

import java.util.Calendar;
import java.util.List;

/**
 * 运动明细-距离-月。
 */

public class ActivityDetailDistanceMonthUI extends ActivitySportDetailUI {

    private final static String TAG = ActivityDetailDistanceMonthUI.class.getSimpleName();

    public ActivityDetailDistanceMonthUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_DISTANCE_MONTH";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, false);
    }

    @Override
    public void initData() {
        String unitStr ;
        // 1 为英制单位
        if(pvSpCall.getUnit() == 1) {
            unitStr = context.getResources().getString(R.string.s_miles_lower);
        }else {
            unitStr = context.getResources().getString(R.string.s_km_lower);
        }

        // dateType 2 marks the month view for the chart. sportType 1 is the same value the day and
        // week distance screens use.
        dateType = 2;
        sportType = 1;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_distance));
        tv_activity_sport_detail_sport_unit.setText(unitStr);
        if(sportDetailChart == null) {
            sportDetailChart = new SportDetailChart(context, dateType, sportType, R.color.color_activity_detail_distance, unitStr);
        }
        updateDateView();
        getDetail();
    }

    @Override
    public void goDay() {
        UIManager.INSTANCE.changeUI(ActivityDetailDistanceDayUI.class, false);
    }

    @Override
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailDistanceWeekUI.class, false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        String firstDayOfMonth = TimeUtil.getFirstDayOfMonth(date);
        String lastDayOfMonth = TimeUtil.getLastDayOfMonth(date);
        // The records span from the first to the last day of the month that holds the calendar
        // date.
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(firstDayOfMonth, lastDayOfMonth);
        // There is one slot per possible day of the month. Days without a record stay "0", so in a
        // 30-day month slot 30 remains zero.
        String[] details = {"0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0","0"};
        if(sportDBList != null && sportDBList.size() > 0) {
            for(SportDB sportDB : sportDBList) {
                // The slot is the absolute value of TimeUtil.getDayOfTwo between the first of the
                // month and the record date; a difference of 4 fills slot 4. Offsets past 30 are
                // dropped.
                int keyOffset = Math.abs(TimeUtil.getDayOfTwo(firstDayOfMonth, sportDB.getDate()));
                if(keyOffset >=0 && keyOffset <=30) {
                    // Each slot holds that day's total distance, not a per-entry detail string as
                    // in the day view.
                    details[keyOffset] = String.valueOf(sportDB.getDistance());
                }
            }
        }
        // Unlike the day view, this uses the selected calendar. DAY_OF_MONTH starts at 1, so
        // decrementing gives the zero-based slot: the 15th becomes index 14.
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        if(nowDay == 0) {
            nowDay = 0;
        }else {
            nowDay--;
        }
        // 距离类型，距离值自动保留一位小数，但是单位是用m为底，所以要除100。(除10是小数点)
        String totalDistanceStr = "" + OtherUtil.getTotalByStringArray(details)/10/100f;

        if(pvSpCall.getUnit() == 1) {
            float miles =  UnitUtil.meterToMile(OtherUtil.getTotalByStringArray(details));
            totalDistanceStr =miles+"";
        }
        tv_activity_sport_detail_sport_value.setText(totalDistanceStr);

        setGoalPercentage(details);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(details), details, nowDay, pvSpCall.getDistanceGoal(),pvSpCall.getUnit());
    }

}
