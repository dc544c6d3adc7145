/*
 * Shows one day of distance. initData picks the unit label, sets the day view type, builds the
 * chart once, and then refreshes the date and the figures. getDetail reads the record for the date
 * of the inherited calendar and hands its comma-separated entries to OtherUtil helpers. From those
 * it derives the shown total, the goal percentage and the chart update. goWeek and goMonth switch
 * to the week and month screens.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.utils.UnitUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.SportDetailChart;

import java.util.Calendar;
import java.util.List;

/**
 * 运动明细-距离-日。
 */

public class ActivityDetailDistanceDayUI extends ActivitySportDetailUI {

    private final static String TAG = ActivityDetailDistanceDayUI.class.getSimpleName();

    public ActivityDetailDistanceDayUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_DISTANCE_DAY";
    }

    @Override
    public void init() {
        super.init();
        setIconShow(true, true);
    }

    @Override
    public void initData() {
        String unitStr;
        // 1 为英制单位
        if(pvSpCall.getUnit() == 1) {
            unitStr = context.getResources().getString(R.string.s_miles_lower);
        }else {
            unitStr = context.getResources().getString(R.string.s_km_lower);
        }
        // dateType 0 is the day view; the week and month screens use 1 and 2.
        dateType = 0;
        sportType = 1;
        iv_activity_sport_detail_sport_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.activity_distance));
        tv_activity_sport_detail_sport_unit.setText(unitStr);
        // The chart is built only once, so it keeps the unit label from the first call.
        if(sportDetailChart == null) {
            sportDetailChart = new SportDetailChart(context, dateType, sportType, R.color.color_activity_detail_distance, unitStr);
        }
        updateDateView();
        getDetail();
    }

    @Override
    public void goWeek() {
        UIManager.INSTANCE.changeUI(ActivityDetailDistanceWeekUI.class, false);
    }

    @Override
    public void goMonth() {
        UIManager.INSTANCE.changeUI(ActivityDetailDistanceMonthUI.class, false);
    }

    @Override
    public void getDetail() {
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        LogUtil.i(TAG, "距离日:" + date);
        // Start and end are the same date. Only the first record returned is used, and a new
        // SportDB is used when none comes back.
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(date, date);
        SportDB sportDB = null;
        if(sportDBList != null && sportDBList.size() > 0) {
            sportDB = sportDBList.get(0);
        }else {
            // 如果数据库没有
            sportDB = new SportDB();
        }
        LogUtil.i(TAG, "详情:" + sportDB.getDistanceDetail());
        String[] details = sportDB.getDistanceDetail().split(",");
        // This is the hour of the device clock, not of the selected date.
        int nowHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // 距离类型，距离值自动保留一位小数，但是单位是用m为底，所以要除100。(除10是小数点)
        String totalDistanceStr = "" + OtherUtil.getTotalByStringArray(details)/10/100f;

        if(pvSpCall.getUnit() == 1) {
            // Imperial mode passes the raw, undivided total to UnitUtil.meterToMile and shows the
            // resulting float unformatted.
            float miles =  UnitUtil.meterToMile(OtherUtil.getTotalByStringArray(details));
            totalDistanceStr =miles+"";
        }

        tv_activity_sport_detail_sport_value.setText(totalDistanceStr);
        setGoalPercentage(details);
        updateSportDetailChartView(OtherUtil.getMaxByStringArray(details), details, nowHour, pvSpCall.getDistanceGoal(), pvSpCall.getUnit());
    }


    /**************************************************************
     * 设置目标百分比
     **************************************************************/

    @Override
    public void setGoalPercentage(String[] distanceDetails) {
        if(distanceDetails == null || distanceDetails.length <=0) {
            return;
        }
        float percent = 0;
        int total = OtherUtil.getTotalByStringArray(distanceDetails);
        int distanceGoal = pvSpCall.getDistanceGoal();
        // A goal of zero or less becomes 6, so neither division below is by zero.
        if(distanceGoal <= 0) {
            distanceGoal = 6;
        }
        // 百分比为总数/目标值
        // distanceGoal单位是hm, 所以要乘10。总数total是没有除100的，当做整数，所以要除100才是m。
        percent = total*10/distanceGoal/100f;
        if(pvSpCall.getUnit() == 1) {
            float miles =  UnitUtil.meterToMile(total);
            // The imperial percentage is truncated to two decimals by scaling by 10000, casting to
            // int and dividing by 100f.
            percent =(int)((miles/distanceGoal)*10000)/100f;

        }
        String pecentStr = percent + "%";
        // Only the text is capped at 100%; percent itself keeps its value.
        if(percent > 100) {
            pecentStr = "100%";
        }
        tv_activity_sport_detail_goal_percentage.setText(pecentStr);
    }
}
