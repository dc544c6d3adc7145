/*
 * Shows one day's heart-rate readings as a chart with an average, next to the min and max taken
 * from preferences. getDetail works from the calendar kept in PublicVar and first reads the local
 * record for that date, merging its detail and submit strings. Only when no record exists does it
 * ask the server; onServerSuccess then stores and draws what comes back. Readings travel as
 * comma-separated "minute&value" entries, with a "-1&average" entry carrying the day's average,
 * and showView turns them into chart points. A date picked in goDate is written back to PublicVar
 * before reloading.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.db.mode.HeartRateDB;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.HeartRatePoint;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.custom.HeartRateDayDetailChart;
import com.obmedex.zefit4.view.ui.widget.SelectDatePopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 运动明细-心率。
 */

public class ActivityDetailHeartRateDayUI extends BaseUI {

    private final static String TAG = ActivityDetailHeartRateDayUI.class.getSimpleName();


    @BindView(R.id.tv_activity_heart_rate_detail_min)
    TextView tv_activity_heart_rate_detail_min;
    @BindView(R.id.tv_activity_heart_rate_detail_max)
    TextView tv_activity_heart_rate_detail_max;
    @BindView(R.id.tv_activity_heart_rate_detail_avg)
    TextView tv_activity_heart_rate_detail_avg;
    @BindView(R.id.hdc_activity_heart_rate_detail)
    HeartRateDayDetailChart hdc_activity_heart_rate_detail;


    /**
     * This is taken from PublicVar in initData and replaced after a date pick. It must be set
     * before getDetail or updateDateView runs.
     */
    private Calendar calendar;

    /**
     * The popup is kept in a field so its item listeners can dismiss it.
     */
    private PopupWindow mPopWindow;

    public ActivityDetailHeartRateDayUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_DETAIL_HEART_RATE_DAY";
    }

    @Override
    public void init() {
        // The views must be bound here, before initData writes to them.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_activity_heart_rate_detail, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        calendar = PublicVar.INSTANCE.getCalendar();
        // Min and max are preference values, not figures from the day's readings.
        tv_activity_heart_rate_detail_min.setText(String.valueOf(pvSpCall.getHeartRateMin()));
        tv_activity_heart_rate_detail_max.setText(String.valueOf(pvSpCall.getHeartRateMax()));
        getDetail();
        updateDateView();
    }

    @Override
    public void setOnClickListener() {

    }

    @Override
    public void goDate() {
        // On confirm, the chosen calendar is stored in PublicVar and read back, so the field
        // matches the shared date. Then the data and the title are refreshed.
        SelectDatePopupWindow selectPopupWindow = new SelectDatePopupWindow(context, calendar, 2, true, R.drawable.bar_select_date_bg_default, new SelectDatePopupWindow.CallBack() {
            @Override
            public void callBack(Calendar setCalendar) {
                LogUtil.i(TAG, "设置时间为:" + setCalendar.get(Calendar.YEAR) + "-" + setCalendar.get(Calendar.MONTH) + "" + setCalendar.get(Calendar.DATE));
                PublicVar.INSTANCE.setCalendar(setCalendar);
                calendar = PublicVar.INSTANCE.getCalendar();
                getDetail();
                updateDateView();
            }
        });
        selectPopupWindow.showAtLocation(UIManager.INSTANCE.getUIView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        LogUtil.i(TAG, "选择日期，选择完成后给子UI去处理结果");
    }

    @Override
    public void goWebsite() {
        // The website action leads back to ActivityUI, the same as goBack.
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }

    @Override
    public void goMore() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_day_week_month_item, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        contentView.findViewById(R.id.custom_activity_detail_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });
        // The day, week and month entries are hidden, leaving share as the only visible action.
        contentView.findViewById(R.id.custom_activity_detail_day).setVisibility(View.GONE);
        contentView.findViewById(R.id.custom_activity_detail_week).setVisibility(View.GONE);
        contentView.findViewById(R.id.custom_activity_detail_month).setVisibility(View.GONE);
        contentView.findViewById(R.id.custom_activity_detail_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goShare();
                mPopWindow.dismiss();
                mPopWindow = null;
            }
        });
        mPopWindow.showAsDropDown(TitleManager.INSTANCE.getMoreView());
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] result) {
        DialogUtil.closeDialog();
        String detail = "";
        // result[0] must be the detail string and result[1] the date it belongs to. Otherwise
        // detail stays empty and an empty chart is drawn.
        if(result != null && result.length > 1 && (result[0] instanceof String) && (result[1] instanceof Calendar)) {
            detail = (String)result[0];
            Calendar resultCalendar = (Calendar) result[1];
            if(!TextUtils.isEmpty(detail)) {
                String[] details = detail.split(",");
                String insertDetailStr = "";
                int avg= 0;
                for(String eachDetail : details) {
                    // Any entry containing "-1" is taken as the average line, and its value after
                    // "&" becomes avg. All other entries are rejoined, each ending with a comma.
                    if(eachDetail.contains("-1")) {
                        avg = Integer.parseInt(eachDetail.split("&")[1]);
                    }else {
                        insertDetailStr += eachDetail +",";
                    }
                }
                // The record is saved as FLAG_DETAIL, dated from resultCalendar rather than the
                // field calendar. The unfiltered detail, average entry included, still goes to
                // showView.
                if(!TextUtils.isEmpty(insertDetailStr)) {
                    HeartRateDB savedHeartRateDB = new HeartRateDB();
                    savedHeartRateDB.setFlag(HeartRateDB.FLAG_DETAIL);
                    savedHeartRateDB.setAvg(avg);
                    savedHeartRateDB.setDetail(insertDetailStr);
                    savedHeartRateDB.setDate(TimeUtil.timeStampToString(resultCalendar.getTimeInMillis(), 2));
                    pvDbCall.addHeartRate(savedHeartRateDB);
                }
            }
        }
        //  显示详情操作
        showView(detail);
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode) {
        // Closes the loading dialog opened in getDetail before the failure toast.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

    private void showView(String detail) {
        List<HeartRatePoint> heartRatePointList = new ArrayList<>();
        if(!TextUtils.isEmpty(detail)) {
            // Each point's time comes from TimeUtil.minToTimeStamp, using the start of the
            // selected day and the entry's minute.
            long startTime = TimeUtil.getDayStartTimeStamp(calendar);
            String[] details = detail.split(",");
            for(String eachDetail : details) {
                String[] valueArray = eachDetail.split("&");
                // Entries that don't split into exactly two parts are skipped, and a non-numeric
                // part makes Integer.parseInt throw. For "-1&72,480&80", the average text becomes
                // 72 and one point at minute 480 with value 80 is added.
                if(valueArray.length == 2) {
                    long timestamp = TimeUtil.minToTimeStamp(startTime, Integer.parseInt(valueArray[0]));
                    int value = Integer.parseInt(valueArray[1]);
                    if(valueArray[0].equals("-1")) {
                        tv_activity_heart_rate_detail_avg.setText(valueArray[1]);
                    }else {
                        heartRatePointList.add(new HeartRatePoint(timestamp, value));
                    }
                }
            }
        }

        for(HeartRatePoint point : heartRatePointList) {
            LogUtil.i(TAG, point.toString());
        }
        // An empty list still reaches the chart, so it is redrawn for the current date.
        hdc_activity_heart_rate_detail.setData(heartRatePointList, calendar, pvSpCall.getHeartRateMin(), pvSpCall.getHeartRateMax());
    }

    private void clearHeartRateChart() {
        // Resets the average and the chart before each load, so the previous day's figures are not
        // left showing while the new date loads or fails.
        tv_activity_heart_rate_detail_avg.setText("0");
        hdc_activity_heart_rate_detail.setData(null, calendar, pvSpCall.getHeartRateMin(), pvSpCall.getHeartRateMax());
    }

    private void getDetail() {
        clearHeartRateChart();
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        List<HeartRateDB> heartRateDBList = pvDbCall.getHeartRateList(date);
        // 如果数据库有数据
        if(heartRateDBList != null && heartRateDBList.size() > 0) {
            HeartRateDB heartRateDB = heartRateDBList.get(0);
            // 取值优先取明细值，其次取合并值
            String detail = TextUtils.isEmpty(heartRateDB.getDetail()) ?  heartRateDB.getSubmit() : heartRateDB.getDetail();
            // 两个都有
            if(!TextUtils.isEmpty(heartRateDB.getDetail()) && !TextUtils.isEmpty(heartRateDB.getSubmit())) {
                // When both strings exist, the submit values are folded into the detail string.
                detail = combineDetailSubmit(heartRateDB.getDetail(), heartRateDB.getSubmit());
            }
            // 在前面插一个平均值
            detail = "-1&"+ heartRateDB.getAvg() + ","+detail;
            // The leading "-1&avg" entry is what showView reads for the average text.
            showView(detail);
        }else {
            // With no local record, the server is asked only if the network check passes. The
            // loading dialog is closed by onServerSuccess or onServerFail.
            if(pvServerCall.checkNetWork()) {
                DialogUtil.showLoadingDialog(context, true);
                pvServerCall.getHeartRateData(calendar, pvServerCallback);
            }else {
                // 网络不对，提示获取数据失败
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateDateView() {
        // Today shows the localized "today" text on top. Any other date shows its weekday. The
        // bottom text is formatted by FormatUtil with mode 0 or 1 respectively.
        if(calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
                && calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                ) {    // 年月日需要都相同，才算今天
            TitleManager.INSTANCE.getTopText().setText(GlobalApplication.getContext().getString(R.string.s_today));
            TitleManager.INSTANCE.setTopTextSize();
            FormatUtil.getDayFormatInActivity(TitleManager.INSTANCE.getBottomText(), calendar.getTime(),0);
        }else {
            TitleManager.INSTANCE.getTopText().setText(FormatUtil.getWeekString(calendar.get(Calendar.DAY_OF_WEEK)));
            TitleManager.INSTANCE.setTopTextSize();
            FormatUtil.getDayFormatInActivity(TitleManager.INSTANCE.getBottomText(), calendar.getTime(),1);
        }
    }

    /**
     * Merges the submit entries into the detail string. A minute already present gets the average
     * of both values rounded up, and a new minute is appended. With detailStr "60&70," and
     * submitStr "60&75", 145/2 + 145%2 = 73 gives "60&73,".
     */
    private String combineDetailSubmit(String detailStr, String submitStr) {
        if(!TextUtils.isEmpty(detailStr)) {
            String[] submitArray = submitStr.split(",");
            String[] detailArray = detailStr.split(",");
            for(String eachSubmit : submitArray) {
                String timeStr = eachSubmit.split("&")[0];
                int value = Integer.parseInt(eachSubmit.split("&")[1]);

                // 如果已经有了该时间点的数据了
                // Matched from the entry's start, so minute 1 is not taken for minute 11 or 21.
                if(("," + detailStr).contains("," + timeStr+"&")) {
                    for(String eachDetail : detailArray) {
                        if(eachDetail.startsWith(timeStr+"&")) {
                            // oldValue comes from detailArray, which is split once before the
                            // loop, so it is the value as passed in.
                            int oldValue = Integer.parseInt(eachDetail.split("&")[1]);
                            // 取得平均值，并向上偏差
                            int totalValue = oldValue+value;
                            int newValue = (totalValue/2 + totalValue%2);
                            // Prefixing a comma, replacing, then dropping that first character
                            // lets the very first entry match as well.
                            detailStr = ("," + detailStr).replace("," + timeStr+"&"+oldValue, "," + timeStr+"&"+newValue).substring(1);
                        }
                    }
                }else {
                    // Appending relies on detailStr already ending with a comma, as the strings
                    // saved in onServerSuccess do.
                    detailStr = detailStr + timeStr + "&" + value+",";
                }
            }
        }else {
            // With no detail, the submit string is returned unchanged.
            detailStr = submitStr;
        }
        return detailStr;
    }
}
