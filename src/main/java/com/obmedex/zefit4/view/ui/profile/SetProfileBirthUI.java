/*
 * Edits the birth date stored in the UserInfo that arrives in the bundle under "USER_INFO", using
 * three HorizontalSelectView pickers for day, month and year. initData copies the stored day,
 * month and year into fields and fills the pickers through setArrayContent. Picker listeners then
 * update those fields, and a change of month or year calls setArrayDay again, which resizes the
 * day list to the new month's length. The next button checks that the date is not later than
 * today, writes it into userInfo and moves on; both it and goBack choose their target by whether
 * UIManager's lastUI is MyProfileUI.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.HorizontalSelectView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class SetProfileBirthUI extends BaseUI {

    private final String TAG = "SetProfileBirthUI.class";

    /**
     * Field initializers run after the BaseUI constructor returns, so these getString calls rely
     * on context already being set by then.
     */
    private final String MONTH_SHORT[] = {
            context.getString(R.string.s_public_short_month_Jan),
            context.getString(R.string.s_public_short_month_Feb),
            context.getString(R.string.s_public_short_month_Mar),
            context.getString(R.string.s_public_short_month_Apr),
            context.getString(R.string.s_public_short_month_May),
            context.getString(R.string.s_public_short_month_Jun),
            context.getString(R.string.s_public_short_month_Jul),
            context.getString(R.string.s_public_short_month_Aug),
            context.getString(R.string.s_public_short_month_Sep),
            context.getString(R.string.s_public_short_month_Oct),
            context.getString(R.string.s_public_short_month_Nov),
            context.getString(R.string.s_public_short_month_Dec)
    };

    /**
     * First year offered: year picker index i stands for year BIRTHDAY_YEAR_MIN + i, in both
     * setArrayYear and the year listener.
     */
    private final int BIRTHDAY_YEAR_MIN = 1900;
    /**
     * Length of the day list currently on the picker. The starting 0 makes the first setArrayDay
     * call build the list, and later calls rebuild it only when the month length changes.
     */
    private int lastMaxDays = 0;

    @BindView(R.id.iv_profile_birth_icon)
    ImageView iv_profile_birth_icon;
    @BindView(R.id.hs_profile_birth_day)
    HorizontalSelectView hs_profile_birth_day;
    @BindView(R.id.hs_profile_birth_month)
    HorizontalSelectView hs_profile_birth_month;
    @BindView(R.id.hs_profile_birth_year)
    HorizontalSelectView hs_profile_birth_year;
    @BindView(R.id.tv_profile_birth_next)
    TextView tv_profile_birth_next;

    private UserInfo userInfo;
    private String arrBirthdayDay[];
    private String arrBirthdayMonth_short[];
    private String arrBirthdayYear[];
    /**
     * The current selection, with day and month 1-based. The month is lowered by one for both the
     * month picker and Calendar.MONTH.
     */
    private int birthdayDay;
    private int birthdayMonth;
    private int birthdayYear;

    private String language;

    public SetProfileBirthUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_PROFILE_BIRTH";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_profile_birth, null);

        ButterKnife.bind(this, middle);

        hs_profile_birth_year.setOnePageNum(3);
        hs_profile_birth_month.setOnePageNum(3);
        hs_profile_birth_day.setOnePageNum(3);

    }

    @Override
    public void initData() {
        // With no bundle, or no UserInfo in it, nothing is filled in, and the button keeps the
        // text from the layout.
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");
            LogUtil.i(TAG, "生日 " + userInfo);
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.isRegister)) {
                    TitleManager.INSTANCE.getTopText().setText(R.string.s_my_profile_capital);
                    TitleManager.INSTANCE.setTopTextSize();
                }
                // The same lastUI test also decides where onClick and goBack navigate, so the
                // button reads OK exactly when it leads back to MyProfileUI.
                if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                    tv_profile_birth_next.setText(context.getString(R.string.s_ok_capital));
                } else {
                    tv_profile_birth_next.setText(context.getString(R.string.s_next_capital));
                }


                // The selection is seeded from userInfo before setArrayContent, because the picker
                // indexes are derived from these fields.
                birthdayDay = userInfo.birthdayDay;
                birthdayMonth = userInfo.birthdayMonth;
                birthdayYear = userInfo.birthdayYear;

                setArrayContent();
            }
        }
    }

    /**
     * 设置生日信息
     */
    private void setArrayContent() {
        LogUtil.i(TAG, "setArrayContent 生日" + " birthdayDay = " + birthdayDay + "birthdayMonth = " + birthdayMonth + ",birthdayYear=" + birthdayYear);
        // Year and month are set before day, because setArrayDay needs both of them to know how
        // long the month is.
        setArrayYear();
        setArrayMonth();
        setArrayDay();
    }

    /**
     * 设置年
     */
    private void setArrayYear() {
        // The year list is built only once per instance; later calls only move the index.
        if (arrBirthdayYear == null) {
            // One entry per year from BIRTHDAY_YEAR_MIN through the current year, so the array
            // holds (current year − 1899) entries and the current year is last.
            arrBirthdayYear = new String[Calendar.getInstance().get(Calendar.YEAR) - (BIRTHDAY_YEAR_MIN - 1)];
            for (int i = 0; i < arrBirthdayYear.length; i++) {
                arrBirthdayYear[i] = (i + BIRTHDAY_YEAR_MIN) + "";
            }
            hs_profile_birth_year.setContent(arrBirthdayYear);
            LogUtil.i(TAG, "hs_profile_birth_year.setIndex = " + (birthdayYear - BIRTHDAY_YEAR_MIN));
        }
        // A stored year of BIRTHDAY_YEAR_MIN + k selects index k.
        hs_profile_birth_year.setIndex(birthdayYear - BIRTHDAY_YEAR_MIN);
    }

    /**
     * 设置月
     */
    private void setArrayMonth() {
        // The month labels are rebuilt on every call from the current language: "en" and "fr" get
        // the MONTH_SHORT strings, and any other language gets "1" to "12".
        language = PublicVar.INSTANCE.getLanguage();
        arrBirthdayMonth_short = new String[12];
        if (language.equals("en") || language.equals("fr")) {
            for (int i = 0; i < 12; i++) {
                arrBirthdayMonth_short[i] = MONTH_SHORT[i];
            }
        } else {
            for (int i = 0; i < 12; i++) {
                arrBirthdayMonth_short[i] = (i + 1) + "";
            }
        }
        hs_profile_birth_month.setContent(arrBirthdayMonth_short);
        LogUtil.i(TAG, "hs_profile_birth_month.setIndex = " + (birthdayMonth - 1));
        // Month 1 maps to index 0, and month 12 maps to index 11.
        hs_profile_birth_month.setIndex((birthdayMonth - 1));
    }

    /**
     * 设置日
     */
    private void setArrayDay() {
        Calendar calendar = Calendar.getInstance();
        // Day 1 first, so that today's day (29 to 31) cannot roll a shorter month into the next.
        calendar.set(Calendar.DATE, 1);
        // Year and month are applied after the day has been set to 1, so getActualMaximum returns
        // that month's real length. For example, February gives 29 in a leap year and 28
        // otherwise.
        calendar.set(Calendar.YEAR, birthdayYear);
        calendar.set(Calendar.MONTH, (birthdayMonth - 1));
        int maxDays = calendar.getActualMaximum(Calendar.DATE);
        // The list and its content are replaced only when the length differs from lastMaxDays, so
        // switching between two 31-day months keeps the existing list.
        if (lastMaxDays != maxDays) {
            arrBirthdayDay = new String[maxDays];
            for (int i = 0; i < maxDays; i++) {
                arrBirthdayDay[i] = (i + 1) + "";
            }
            hs_profile_birth_day.setContent(arrBirthdayDay);
            // Pulls a day that falls past the new month's end back to the last day. For example,
            // day 31 followed by a switch to a 30-day month becomes day 30.
            if (birthdayDay > maxDays) {
                birthdayDay = maxDays;
            }
            LogUtil.i(TAG, "hs_profile_birth_day.setIndex = " + (birthdayDay - 1));
            lastMaxDays = maxDays;
        }
        // The index is applied on every call, even when the list was not rebuilt.
        hs_profile_birth_day.setIndex((birthdayDay - 1));
    }

    @Override
    public void setOnClickListener() {
        iv_profile_birth_icon.setOnClickListener(this);
        tv_profile_birth_next.setOnClickListener(this);

        hs_profile_birth_day.setOnDateChangeListener(new HorizontalSelectView.OnDateChangeListener() {
            @Override
            public void onDateChange(int index) {
                LogUtil.i(TAG, "hs_profile_birth_day -index =" + index);
                // Picker indexes are 0-based, so index 0 means day 1.
                birthdayDay = index + 1;
            }
        });
        hs_profile_birth_month.setOnDateChangeListener(new HorizontalSelectView.OnDateChangeListener() {
            @Override
            public void onDateChange(int index) {
                LogUtil.i(TAG, "hs_profile_birth_month -index =" + index);
                // A month change can alter the month length, so the day list is recomputed.
                birthdayMonth = index + 1;
                setArrayDay();
            }
        });
        hs_profile_birth_year.setOnDateChangeListener(new HorizontalSelectView.OnDateChangeListener() {
            @Override
            public void onDateChange(int index) {
                LogUtil.i(TAG, "hs_profile_birth_year -index =" + index);
                // The year matters to the day list only for February, but the list is recomputed
                // on every year change.
                birthdayYear = index + BIRTHDAY_YEAR_MIN;
                setArrayDay();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_profile_birth_icon:
                hs_profile_birth_year.setIndex(73);
                break;
            case R.id.tv_profile_birth_next:
                // initBundle runs before the check, so a bundle holding userInfo exists on both
                // the success and the toast path.
                initBundle();
                if (checkDateIsAvailable(birthdayYear, birthdayMonth, birthdayDay)) {

                    // The date is written back to userInfo only here. goBack leaves the stored
                    // date unchanged.
                    userInfo.birthdayDay = birthdayDay;
                    userInfo.birthdayMonth = birthdayMonth;
                    userInfo.birthdayYear = birthdayYear;
                    if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                        UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
                    } else {
                        UIManager.INSTANCE.changeUI(SetProfileWeightUI.class, bundle, false);
                    }
                } else {
                    // A date later than today keeps the user on this screen.
                    Toast.makeText(context, context.getString(R.string.s_time_after_today_error), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void goBack() {
        // Going back leaves userInfo's birth date unchanged, because the picker values are written
        // only on the next button.
        initBundle();
        if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            //我的信息界面
            UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
        } else {
            //注册界面
            UIManager.INSTANCE.changeUI(SetProfileGenderUI.class, bundle, false);
        }
    }


    /**
     * 检查日期是否有效相关函数
     */
    private boolean checkDateIsAvailable(int year, int month, int day) {
        // The check compares strings, so it orders dates correctly only while year, month and day
        // have the same widths as in the yyyy-MM-dd today string built below.
        String date = year + "-" + FormatUtil.addZero(month) + "-" + FormatUtil.addZero(day);
        SimpleDateFormat sdf_ymd = new SimpleDateFormat("yyyy-MM-dd");//设置日期显示格式
        long timeStamp = Calendar.getInstance().getTimeInMillis();
        //时间戳长度
        int len = ("" + timeStamp).length();
        // Today is formatted in the device's default time zone, so the upper limit follows local
        // midnight.
        sdf_ymd.setTimeZone(TimeZone.getDefault());
        if (len <= 10) {
            timeStamp = timeStamp * 1000;
        }
        String today = sdf_ymd.format(timeStamp);
        // A date equal to today counts as valid; only a later date returns false.
        if (date.compareTo(today) <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the bundle if needed and stores userInfo under "USER_INFO", the key initData reads.
     */
    private void initBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        LogUtil.i(TAG, "生日 " + userInfo);
        bundle.putSerializable("USER_INFO", userInfo);
    }


}
