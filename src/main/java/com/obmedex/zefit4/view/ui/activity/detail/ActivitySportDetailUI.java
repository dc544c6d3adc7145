/*
 * Shared screen for the activity detail views: it inflates one layout, binds its views, and turns
 * a selected date into a title, a headline total and a chart over a day, week or month range
 * chosen by dateType. Subclasses set dateType, sportType and the chart in initData and load data
 * in getDetail. This class reads the shared calendar from PublicVar on resume. After each date
 * change, from chart swipes or the date picker, it writes the calendar back to PublicVar, reloads
 * it, calls getDetail and redraws the title. Server replies holding comma-separated values reach
 * the same chart through onServerSuccess.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.utils.UnitUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.custom.SportDetailChart;
import com.obmedex.zefit4.view.ui.widget.SelectDatePopupWindow;

import java.util.Calendar;

public class ActivitySportDetailUI extends BaseUI {
    private String TAG = ActivitySportDetailUI.class.getSimpleName();
    @BindView(R.id.iv_activity_sport_detail_sport_icon)
    ImageView iv_activity_sport_detail_sport_icon;
    @BindView(R.id.iv_activity_sport_detail_goal_icon)
    ImageView iv_activity_sport_detail_goal_icon;
    @BindView(R.id.tv_activity_sport_detail_sport_value)
    TextView tv_activity_sport_detail_sport_value;
    @BindView(R.id.tv_activity_sport_detail_goal_percentage)
    TextView tv_activity_sport_detail_goal_percentage;
    @BindView(R.id.tv_activity_sport_detail_sport_unit)
    TextView tv_activity_sport_detail_sport_unit;
    @BindView(R.id.tv_activity_sport_detail_blank)
    TextView tv_activity_sport_detail_blank;
    @BindView(R.id.rl_activity_detail)
    RelativeLayout rl_activity_detail;

    /**
     * Recreated on each goMore call and set to null after any option is picked.
     */
    private PopupWindow mPopWindow;
    /**
     * Created by subclasses, then reused and re-attached to rl_activity_detail on every chart
     * update.
     */
    protected SportDetailChart sportDetailChart;
    /**
     * The date being shown. It is refreshed from PublicVar on resume and after each change, so
     * other screens see the same date.
     */
    protected Calendar calendar;
    /**
     * 0 for day, 1 for week, 2 for month, as used by updateDateView and the paging methods.
     */
    protected int dateType;
    /**
     * Chooses the value format and goal in onServerSuccess: 0 for steps, 1 for distance, 2 for
     * calories, 5 for sport time.
     */
    protected int sportType;

    public ActivitySportDetailUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        // Subclasses supply their own ID; this base class returns none.
        return null;
    }

    @Override
    public void init() {
        // The views must exist before ButterKnife.bind fills the annotated fields from them, so
        // subclasses call super.init before they use any of those fields.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_activity_sport_detail, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void setOnClickListener() {

    }

    @Override
    public void onResume() {
        //get Info send by parent UI
        calendar = PublicVar.INSTANCE.getCalendar();
        // calendar must be set first, because initData's updateDateView and getDetail both read
        // it.
        initData();
    }

    @Override
    public void goWebsite() {
        // The website and back actions both change to ActivityUI.
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }

    @Override
    public void goMore() {
        // A new popup is inflated on every call. Each option runs its action and then dismisses
        // the popup and drops it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_day_week_month_item, null);
        // True makes the popup focusable, so a touch outside dismisses it.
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

        // Shown as a drop-down under the view that TitleManager returns from getMoreView.
        mPopWindow.showAsDropDown(TitleManager.INSTANCE.getMoreView());
    }

    @Override
    public void goDate() {
        // The picker starts at the current calendar. On confirm, the choice becomes the shared
        // date and is read back from PublicVar, then the data reloads before the title is redrawn.
        SelectDatePopupWindow selectDatePopupWindow = new SelectDatePopupWindow(context, calendar, 2, true, R.drawable.bar_select_date_bg_default
                , new SelectDatePopupWindow.CallBack() {
            @Override
            public void callBack(Calendar setCalendar) {
                LogUtil.i(TAG, "设置时间为:" + setCalendar.get(Calendar.YEAR) + "-" + setCalendar.get(Calendar.MONTH) + setCalendar.get(Calendar.DAY_OF_MONTH));
                PublicVar.INSTANCE.setCalendar(setCalendar);
                calendar = PublicVar.INSTANCE.getCalendar();
                getDetail();
                updateDateView();
            }
        });
        selectDatePopupWindow.showAtLocation(UIManager.INSTANCE.getUIView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        LogUtil.i(TAG, "选择日期，选择完成后给子UI去处理结果");
    }

    /**
     * Default no-ops. The step week and month screens override only the two modes they are not, so
     * picking the current mode in the popup does nothing.
     */
    public void goDay() {

    }

    public void goWeek() {

    }

    public void goMonth() {

    }

    /**
     * Subclasses load data for the current calendar here and end by calling
     * updateSportDetailChartView.
     */
    public void getDetail() {

    }

    /**
     * Receives the per-slot values with each data refresh; the default does nothing.
     */
    public void setGoalPercentage(String[] arrayInfo) {

    }

    /**
     * Rewrites the shared title texts for the current dateType; any other value leaves the title
     * as it was.
     */
    public void updateDateView() {
        switch (dateType) {
            case 0:
                // The date matching today gets the today label and any other day gets its weekday
                // name; FormatUtil then writes the bottom line with mode 0 or 1 to match.
                if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)
                        && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)
                        && calendar.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
                    TitleManager.INSTANCE.getTopText().setText(GlobalApplication.getContext().getString(R.string.s_today));
                    TitleManager.INSTANCE.setTopTextSize();
                    FormatUtil.getDayFormatInActivity(TitleManager.INSTANCE.getBottomText(), calendar.getTime(), 0);
                } else {
                    TitleManager.INSTANCE.getTopText().setText(FormatUtil.getWeekString(calendar.get(Calendar.DAY_OF_WEEK)));
                    TitleManager.INSTANCE.setTopTextSize();
                    FormatUtil.getDayFormatInActivity(TitleManager.INSTANCE.getBottomText(), calendar.getTime(), 1);
                }
                break;
            case 1:
                // The bottom line joins the formatted first and last days of the week, then the
                // calendar date in a second format, then the year.
                long firstDayTimeStamp = TimeUtil.getFirstDayOfWeek(calendar.getTime());
                long lastDayTimeStamp = TimeUtil.getLastDayOfWeek(calendar.getTime());
                String bottomDateStr = TimeUtil.timeStampToString(firstDayTimeStamp, 7) + "-" +
                        TimeUtil.timeStampToString(lastDayTimeStamp, 7) + " " +
                        TimeUtil.timeStampToString(calendar.getTimeInMillis(), 15) + " " +
                        calendar.get(Calendar.YEAR);
                TitleManager.INSTANCE.getTopText().setText(context.getString(R.string.s_week));
                TitleManager.INSTANCE.setTopTextSize();
                TitleManager.INSTANCE.getBottomText().setText(bottomDateStr);
                break;
            case 2:
                TitleManager.INSTANCE.getTopText().setText(context.getString(R.string.s_month));
                TitleManager.INSTANCE.setTopTextSize();
                TitleManager.INSTANCE.getBottomText().setText(TimeUtil.timeStampToString(calendar.getTimeInMillis(), 16));
                break;

        }
    }

    void updateSportDetailChartView(int value, String[] data, int currentIndex, int goal, int unit) {
        // The same chart view is reused, and Android refuses to add a view that still has a
        // parent, so it is detached first.
        rl_activity_detail.removeAllViews();
        rl_activity_detail.addView(sportDetailChart);
        // Passing slideCallBack lets swipes on the chart page the date through onClickDatePre and
        // onClickDataNext.
        sportDetailChart.setData(value, data, currentIndex, goal, unit, slideCallBack);
    }

    /**
     * isShowSport shows or hides the sport icon, value and unit; isShowGoal does the same for the
     * goal icon, percentage and spacer. Hidden views use GONE, so they take no space.
     */
    public void setIconShow(boolean isShowSport, boolean isShowGoal) {
        int sportShow = isShowSport ? View.VISIBLE : View.GONE;
        int goalShow = isShowGoal ? View.VISIBLE : View.GONE;
        iv_activity_sport_detail_sport_icon.setVisibility(sportShow);
        tv_activity_sport_detail_sport_value.setVisibility(sportShow);
        tv_activity_sport_detail_sport_unit.setVisibility(sportShow);
        iv_activity_sport_detail_goal_icon.setVisibility(goalShow);
        tv_activity_sport_detail_goal_percentage.setVisibility(goalShow);
        tv_activity_sport_detail_blank.setVisibility(goalShow);
    }

    /**
     * Links chart swipes to date paging: nextPage moves forward and prePage moves back.
     */
    private SportDetailChart.SlideCallBack slideCallBack = new SportDetailChart.SlideCallBack() {
        @Override
        public void nextPage() {
            onClickDataNext();
        }

        @Override
        public void prePage() {
            onClickDatePre();
        }
    };

    /**
     * Moves back one day, week or month with no lower limit, then publishes the calendar and
     * refreshes the data and title.
     */
    private void onClickDatePre() {
        switch (dateType) {
            case 0:
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                break;
            case 1:
                calendar.add(Calendar.WEEK_OF_MONTH, -1);
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                break;
        }
        // Written to PublicVar and read back, so the field holds whatever PublicVar now hands out.
        PublicVar.INSTANCE.setCalendar(calendar);
        calendar = PublicVar.INSTANCE.getCalendar();
        getDetail();
        updateDateView();
    }

    /**
     * Moves forward but never past today. A clone is probed, so the shown date changes only when
     * the step is allowed.
     */
    private void onClickDataNext() {
        Calendar calendarTmp = (Calendar) calendar.clone();
        long todayTimeStamp = Calendar.getInstance().getTimeInMillis();
        switch (dateType) {
            case 0:
                // The day step happens only when TimeUtil.checkDateIsAvailable accepts the next
                // day's year, month and day.
                if (TimeUtil.checkDateIsAvailable(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH) + 1)) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                }
                break;
            case 1:
                calendarTmp.add(Calendar.WEEK_OF_MONTH, 1);
                long firstDateTimeStamp = TimeUtil.getFirstDayOfWeek(calendarTmp.getTime());
                long lastDateTimeStamp = TimeUtil.getLastDayOfWeek(calendarTmp.getTime());
                // If the next week has already started, calendar lands on today when that week
                // contains today and otherwise moves a full week. A next week that starts after
                // today leaves calendar unchanged.
                if (todayTimeStamp >= firstDateTimeStamp) {
                    if (lastDateTimeStamp > todayTimeStamp) {
                        calendar.setTimeInMillis(todayTimeStamp);
                    } else {
                        calendar.add(Calendar.WEEK_OF_MONTH, 1);
                    }
                }
                break;
            case 2:
                calendarTmp.add(Calendar.MONTH, 1);
                int curYear = Calendar.getInstance().get(Calendar.YEAR);
                int curMonth = Calendar.getInstance().get(Calendar.MONTH);
                int setYear = calendarTmp.get(Calendar.YEAR);
                int setMonth = calendarTmp.get(Calendar.MONTH);
                // Allowed only when the next month is no later than the current month. With today
                // April 10, viewing March 20 gives a probe of April 20, which is after now, so
                // calendar becomes April 10; viewing February 20 moves it to March 20.
                if (curYear > setYear || (curYear == setYear && curMonth >= setMonth)) {
                    if (calendarTmp.getTimeInMillis() > todayTimeStamp) {
                        calendar.setTimeInMillis(todayTimeStamp);
                    } else {
                        calendar.add(Calendar.MONTH, 1);
                    }
                }
                break;
        }
        PublicVar.INSTANCE.setCalendar(calendar);
        calendar = PublicVar.INSTANCE.getCalendar();
        getDetail();
        updateDateView();
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] objects) {
        // Only a String first element is handled, and it is split on commas into one value per
        // chart slot.
        if (objects != null && objects.length > 0 && objects[0] instanceof String) {
            LogUtil.i(TAG, "类型(" + sportType + ") 日期类型(" + dateType + ") 详情:" + objects[0]);
            String[] weekDetailList = ((String) objects[0]).split(",");
            int index = 0;
            switch (requestType) {
                case GET_SPORT_DETAIL_DATA_DAY:
                    // Day replies highlight the hour of the current time, taken from a fresh
                    // Calendar rather than from the shown date.
                    index = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    break;
                // Week replies put Monday at slot 0, and Sunday's -1 wraps to 6.
                case GET_SPORT_DETAIL_DATA_WEEK:
                    index = calendar.get(Calendar.DAY_OF_WEEK) - 2;           // Calendar.DAY_OF_WEEK 星期一为第二天
                    if (index < 0)
                        index = 6;
                    break;
                case GET_SPORT_DETAIL_DATA_MONTH:
                    // Month replies highlight day of month minus one, so day 1 is slot 0.
                    index = calendar.get(Calendar.DATE);
                    if (index == 0) {
                        index = 0;
                    } else {
                        index = index - 1;
                    }
                    break;
            }

            // Stays 0 for any sportType outside the handled cases, and in that case the value text
            // is left as it was.
            int goal = 0;
            switch (sportType) {
                case 0:
                    tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(weekDetailList)));
                    goal = pvSpCall.getStepGoal();
                    break;
                case 1:
                    // Integer division by 10 drops the last digit before the float division by
                    // 100, so a total of 12345 becomes 1234 and then 12.34.
                    String sSportValue = "" + OtherUtil.getTotalByStringArray(weekDetailList) / 10 / 100.0F;
                    // Unit setting 1 replaces that text with UnitUtil.meterToMile applied to the
                    // raw total.
                    if (pvSpCall.getUnit() == 1) {
                        float fSportValue = UnitUtil.meterToMile(OtherUtil.getTotalByStringArray(weekDetailList));
                        sSportValue = "" + fSportValue;
                    }
                    tv_activity_sport_detail_sport_value.setText(sSportValue);
                    goal = pvSpCall.getDistanceGoal();
                    break;
                case 2:
                    tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(weekDetailList) / 10 / 100.0F));
                    goal = pvSpCall.getCaloriesGoal();
                    break;
                case 5:
                    tv_activity_sport_detail_sport_value.setText(String.valueOf(OtherUtil.getTotalByStringArray(weekDetailList)));
                    goal = pvSpCall.getSportTimeGoal();
                    break;
            }
            setGoalPercentage(weekDetailList);

            // The largest slot value goes to the chart along with the slots, the highlight index,
            // the chosen goal and the unit setting.
            updateSportDetailChartView(OtherUtil.getMaxByStringArray(weekDetailList), weekDetailList, index, goal, pvSpCall.getUnit());
        }
    }
}
