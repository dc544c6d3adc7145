/*
 * Fills a fixed summary card each time it is shown. init inflates the layout into middle and looks
 * up the six text views. initData then reads the shared date, gets that day's sport record and
 * sleep minutes through ActivityUI's static helpers, and writes each line as a title with value
 * over goal. init must run before initData, because initData writes into the views that init
 * found. The card has no controls of its own.
 */
package com.obmedex.zefit4.view.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.appscomm.db.mode.SportDB;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.utils.UnitUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

import java.util.Calendar;

/**
 * Shareable summary of the day that ActivityUI shows (PublicVar's date), opened from its share
 * icon: steps, distance in the user's unit, calories, active minutes (for a watch that counts them)
 * and sleep, each against its goal, read from the local database as ActivityUI reads them. The
 * title's share button shares a picture of it (BaseUI's goShare), and Back returns to ActivityUI.
 */
public class ActivityShareUI extends BaseUI {
    private TextView tv_activity_share_date;
    private TextView tv_activity_share_steps;
    private TextView tv_activity_share_distance;
    private TextView tv_activity_share_calories;
    private TextView tv_activity_share_sport_time;
    private TextView tv_activity_share_sleep;

    public ActivityShareUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.ACTIVITY_SHARE;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_activity_share, null);
        tv_activity_share_date = (TextView) findViewById(R.id.tv_activity_share_date);
        tv_activity_share_steps = (TextView) findViewById(R.id.tv_activity_share_steps);
        tv_activity_share_distance = (TextView) findViewById(R.id.tv_activity_share_distance);
        tv_activity_share_calories = (TextView) findViewById(R.id.tv_activity_share_calories);
        tv_activity_share_sport_time = (TextView) findViewById(R.id.tv_activity_share_sport_time);
        tv_activity_share_sleep = (TextView) findViewById(R.id.tv_activity_share_sleep);
    }

    @Override
    public void initData() {
        Calendar calendar = PublicVar.INSTANCE.getCalendar();
        // One date string serves both the sport and the sleep lookup, so the two always describe
        // the same day.
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        FormatUtil.getDayFormatInActivity(tv_activity_share_date, calendar.getTime(), 1);
        // Every field below is read from this record without a null check, so getDaySport must
        // return a record even for a day with no data.
        SportDB sportDB = ActivityUI.getDaySport(pvDbCall, date);
        int sleep = ActivityUI.getDaySleep(pvDbCall, date);
        // Distance and its goal in miles for unit 1, else in kilometres, as on the dashboard.
        boolean isMile = pvSpCall.getUnit() == 1;
        // Adding the number to an empty string turns whichever value the conversion returns into
        // text, with the decimals UnitUtil gives.
        String distance = "" + (isMile ? UnitUtil.meterToMile(sportDB.getDistance()) : UnitUtil.meterToKM(sportDB.getDistance()));
        showValue(tv_activity_share_steps, R.string.s_steps_capital, String.valueOf(sportDB.getStep()),
                pvSpCall.getStepGoal() + " " + context.getString(R.string.s_steps_lower));
        showValue(tv_activity_share_distance, R.string.s_distance_capital, distance,
                pvSpCall.getDistanceGoal() + " " + context.getString(isMile ? R.string.s_miles_lower : R.string.s_km_lower));
        // Calories are kept in 1/1000 kcal.
        showValue(tv_activity_share_calories, R.string.s_calories_capital, String.valueOf(sportDB.getCalories() / 1000),
                pvSpCall.getCaloriesGoal() + " " + context.getString(R.string.s_kcal_lower));
        showValue(tv_activity_share_sport_time, R.string.s_activity_min_capital, String.valueOf(sportDB.getSportTime()),
                pvSpCall.getSportTimeGoal() + " " + context.getString(R.string.s_min_lower));
        // GONE rather than INVISIBLE, so on a watch without active minutes the row takes no space
        // and the sleep row moves up; the text is still filled above.
        tv_activity_share_sport_time.setVisibility(pvSpCall.getIsSupportSportTime() ? View.VISIBLE : View.GONE);
        // Sleep minutes are split by integer division and remainder: 450 gives 7 before the hour
        // word and 30 before the minute word.
        showValue(tv_activity_share_sleep, R.string.s_activity_sleep,
                sleep / 60 + " " + context.getString(R.string.s_h) + " " + sleep % 60 + " " + context.getString(R.string.s_min),
                pvSpCall.getSleepGoal() + " " + context.getString(R.string.s_h));
    }

    /** The title above "value / goal". */
    private void showValue(TextView view, int titleRes, String value, String goal) {
        // With 8000 steps and a 10000 goal the view gets the title, a line break, then "8000 /
        // 10000" followed by the unit word that the goal string carries.
        view.setText(context.getString(titleRes) + "\n" + value + " / " + goal);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        // Back always leads to ActivityUI, whatever screen the card was opened from.
        UIManager.INSTANCE.changeUI(ActivityUI.class);
    }
}
