/*
 * Lets the user enter one night's sleep by picking a bed time and an awake time, then uploads it
 * to the server. Both times live in two Calendar fields: initData seeds them and updateShow
 * renders them into the two list rows. Tapping a row toggles its picker and closes the other one.
 * The picker's OK callback writes the chosen day, hour and minute into the field, rolling back to
 * a clone if the time lies in the future or breaks bed-before-awake order. goSave turns the pair
 * into records and sends one, and the two server callbacks close the loading dialog and report the
 * result.
 */
package com.obmedex.zefit4.view.ui.activity.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.bluetooth.mode.SleepBT;
import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.ModeConvertUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.widget.AddSleepSelectTimeView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

 /**
  * All screen state is the two calendars. The list rows and pickers are bound by ButterKnife in
  * init, so init must run before initData or any click handling touches them.
  */
 public class ActivityAddSleepUI extends BaseUI {
    private final String TAG = ActivityAddSleepUI.class.getSimpleName();
    @BindView(R.id.lv_add_sleep_bed_time)
    ListViewItem lv_add_sleep_bed_time;
    @BindView(R.id.lv_add_sleep_awake_time)
    ListViewItem lv_add_sleep_awake_time;
    @BindView(R.id.ass_add_sleep_bed_time)
    AddSleepSelectTimeView ass_add_sleep_bed_time;
    @BindView(R.id.ass_add_sleep_awake_time)
    AddSleepSelectTimeView ass_add_sleep_awake_time;
    /**
     * Read by updateShow and goSave at call time; a rejected picker choice replaces the field with
     * its clone rather than undoing changes in place.
     */
    private Calendar bedCalendar, awakeCalendar;


    public ActivityAddSleepUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY_ADD_SLEEP";
    }

    @Override
    public void init() {
        // The layout is inflated without a parent and kept in the inherited middle field;
        // ButterKnife.bind must follow, since the bound fields are looked up inside this view.
        middle = ( ViewGroup ) View.inflate(context, R.layout.ui_add_sleep, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // Defaults are 22:30 yesterday to 7:30 today (now, before 7:30), with seconds zeroed, so
        // the initial pair already passes both checks in the picker callbacks: not in the future
        // and bed not after awake.
        bedCalendar = Calendar.getInstance();
        // Going back one day before setting the clock gives 22:30 on the previous date whatever
        // the current time is.
        bedCalendar.add(Calendar.DATE, -1);
        bedCalendar.set(Calendar.HOUR_OF_DAY, 22);
        bedCalendar.set(Calendar.MINUTE, 30);
        bedCalendar.set(Calendar.SECOND, 0);
        logC(bedCalendar, "bedCalendar");
        awakeCalendar = Calendar.getInstance();
        awakeCalendar.set(Calendar.HOUR_OF_DAY, 7);
        awakeCalendar.set(Calendar.MINUTE, 30);
        // compareTo works on full instants. If now is 06:10, today's 7:30 is later, so awake takes
        // the current time and keeps its minutes; only the seconds are cleared below.
        if( awakeCalendar.compareTo(Calendar.getInstance()) > 0 ) {
            awakeCalendar = Calendar.getInstance();
        }
        awakeCalendar.set(Calendar.SECOND, 0);
        logC(awakeCalendar, "awakeCalendar");
        // Runs last because it needs both calendars set and the rows bound.
        updateShow();
    }

    private void logC(Calendar c, String name) {
        // Debug log of the day of month, hour and minute only.
        LogUtil.i(
                "logC--name: " + name,
                "c.day = " + c.get(Calendar.DAY_OF_MONTH) + "'c.hour =" + c.get(Calendar.HOUR_OF_DAY) + "c.min =" + c.get(Calendar.MINUTE)
        );
    }


    /**
     * 更新显示
     */
    private void updateShow() {
        // Each row reads as the getDate label, the unpadded hour, the localized hour separator and
        // the minute passed through FormatUtil.addZero.
        lv_add_sleep_bed_time.setTextRightView(
                true, getDate(bedCalendar) + " " + bedCalendar.get(Calendar.HOUR_OF_DAY) + context.getString(R.string.s_h) + FormatUtil.addZero(bedCalendar.get(Calendar.MINUTE)));
        lv_add_sleep_awake_time.setTextRightView(
                true, getDate(awakeCalendar) + " " + awakeCalendar.get(Calendar.HOUR_OF_DAY) + context.getString(R.string.s_h) + FormatUtil.addZero(awakeCalendar.get(Calendar.MINUTE)));
    }


    /**
     * 获取显示日期
     */
    private String getDate(Calendar c) {
        // A null calendar yields an empty label.
        String date = "";
        if( null != c ) {
            int day = c.get(Calendar.DAY_OF_MONTH);
            int nowDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            // Only the day of month is compared, with no month or year check.
            if (day == nowDay) {                //今天
                date = context.getString(R.string.s_today);
            } else {
                // The caller's calendar is shifted forward to test for yesterday and shifted back
                // in both branches, so the field ends unchanged. For example, 31 March moves to 1
                // April and matches when today is the 1st.
                c.add(Calendar.DATE, 1);
                int addDay = c.get(Calendar.DAY_OF_MONTH);
                if (addDay == nowDay) {        // 昨天
                    c.add(Calendar.DATE, -1);
                    date = context.getString(R.string.s_yesterday);
                } else {
                    c.add(Calendar.DATE, -1);
                    // MONTH is zero-based, so one is added before asking FormatUtil for the month
                    // name.
                    date = c.get(Calendar.DAY_OF_MONTH) + " " + FormatUtil.getMonthString(c.get(Calendar.MONTH) + 1);
                }
            }
        }
        return date;
    }

    @Override
    public void setOnClickListener() {
        // Both rows route to onClick below, which tells them apart by view id.
        lv_add_sleep_bed_time.setOnClickListener(this);
        lv_add_sleep_awake_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap first closes the other picker and restores its row background, then toggles its
        // own picker, so at most one picker is open. Opening one whitens its row and gives the
        // picker the current calendar and a new OK listener.
        switch( view.getId() ) {
            case R.id.lv_add_sleep_bed_time:
                if( ass_add_sleep_awake_time.getVisibility() == View.VISIBLE ) {
                    ass_add_sleep_awake_time.setVisibility(View.GONE);
                    lv_add_sleep_awake_time.setBackground(context.getResources().getDrawable(R.mipmap.text_bg));
                }
                if( ass_add_sleep_bed_time.getVisibility() == View.VISIBLE ) {
                    ass_add_sleep_bed_time.setVisibility(View.GONE);
                    lv_add_sleep_bed_time.setBackground(context.getResources().getDrawable(R.mipmap.text_bg));
                } else {
                    lv_add_sleep_bed_time.setBackgroundColor(ContextCompat.getColor
                            (context, R.color.tw__solid_white));
                    // A new listener is set on each open. It refers to the bedCalendar field
                    // itself, so it sees the value current when OK is pressed.
                    ass_add_sleep_bed_time.setData(bedCalendar, new AddSleepSelectTimeView.OnOKClickListener() {
                        @Override
                        public void onClick(int day, int hour, int min) {
                            // Rollback value: bedCalendar is changed in place below and swapped
                            // back to this clone when either check fails. The picker then stays
                            // open.
                            Calendar c = ( Calendar ) bedCalendar.clone();
                            // day 1 means today and 0 means yesterday. On 1 January the year is
                            // set to this year before DAY_OF_YEAR, so that yesterday, day 0 of
                            // this year, falls on 31 December of the previous year.
                            if( Calendar.getInstance().get(Calendar.DAY_OF_YEAR) == 1 ) {
                                bedCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
                            }
                            // With today as day 60 of the year, day 1 sets 60 and day 0 sets 59.
                            bedCalendar.set(Calendar.DAY_OF_YEAR, day == 1 ? Calendar.getInstance().get(Calendar.DAY_OF_YEAR) : Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1);
                            bedCalendar.set(Calendar.HOUR_OF_DAY, hour);
                            bedCalendar.set(Calendar.MINUTE, min);
                            // A positive compareTo is the only rejection, so a bed time equal to
                            // now or to the awake time is accepted.
                            if( bedCalendar.compareTo(Calendar.getInstance()) > 0 ) {
                                Toast.makeText(context, context.getString(R.string.s_activity_detail_add_sleep_time_error), Toast.LENGTH_SHORT).show();
                                bedCalendar = c;
                            } else if( bedCalendar.compareTo(awakeCalendar) > 0 ) {
                                Toast.makeText(context, context.getString(R.string.s_add_sleep_bed_earlier_awake), Toast.LENGTH_SHORT).show();
                                bedCalendar = c;
                            } else {
                                // Only on success is the row redrawn and the picker closed.
                                updateShow();
                                ass_add_sleep_bed_time.setVisibility(View.GONE);
                                lv_add_sleep_bed_time.setBackground(context.getResources().getDrawable(R.mipmap.text_bg));
                            }
                        }
                    });
                    ass_add_sleep_bed_time.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.lv_add_sleep_awake_time:
                if( ass_add_sleep_bed_time.getVisibility() == View.VISIBLE ) {
                    ass_add_sleep_bed_time.setVisibility(View.GONE);
                    lv_add_sleep_bed_time.setBackground(context.getResources().getDrawable(R.mipmap.text_bg));
                }
                if( ass_add_sleep_awake_time.getVisibility() == View.VISIBLE ) {
                    ass_add_sleep_awake_time.setVisibility(View.GONE);
                    lv_add_sleep_awake_time.setBackground(context.getResources().getDrawable(R.mipmap.text_bg));
                } else {
                    lv_add_sleep_awake_time.setBackgroundColor(ContextCompat.getColor
                            (context, R.color.tw__solid_white));
                    ass_add_sleep_awake_time.setData(awakeCalendar, new AddSleepSelectTimeView.OnOKClickListener() {
                        @Override
                        public void onClick(int day, int hour, int min) {
                            // This copy is the rollback value if the chosen time is rejected. day
                            // 1 means today and 0 means yesterday. The year is set first, as a
                            // yesterday picked on 1 January left the previous one.
                            Calendar c = ( Calendar ) awakeCalendar.clone();
                            awakeCalendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
                            awakeCalendar.set(Calendar.DAY_OF_YEAR, day == 1 ? Calendar.getInstance().get(Calendar.DAY_OF_YEAR) : Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1);
                            awakeCalendar.set(Calendar.HOUR_OF_DAY, hour);
                            awakeCalendar.set(Calendar.MINUTE, min);
                            // Same two checks as for bed time, with the order test written from
                            // bed's side. An awake time equal to bed is accepted; on rejection the
                            // clone is restored and the picker stays open.
                            if (awakeCalendar.compareTo(Calendar.getInstance()) > 0) {
                                Toast.makeText(context, context.getString(R.string.s_activity_detail_add_sleep_time_error), Toast.LENGTH_SHORT).show();
                                awakeCalendar = c;
                            } else if (bedCalendar.compareTo(awakeCalendar) > 0) {
                                Toast.makeText(context, context.getString(R.string.s_add_sleep_awake_later_bed), Toast.LENGTH_SHORT).show();
                                awakeCalendar = c;
                            } else {
                                updateShow();
                                ass_add_sleep_awake_time.setVisibility(View.GONE);
                                lv_add_sleep_awake_time.setBackground(context.getResources().getDrawable(R.mipmap.text_bg));
                            }
                        }
                    });
                    ass_add_sleep_awake_time.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void goBack() {
        // Leaves without saving and shows the sleep day detail screen.
        UIManager.INSTANCE.changeUI(ActivityDetailSleepDayUI.class, false);
    }

    @Override
    public void goSave(TextView tvSave, TextView tvEdit) {
        // The night becomes three records, each stamped by TimeUtil.getTimeStamp8TZByCalendar: a
        // start mark and a light-sleep mark, both at bed time, and an end mark at awake time.
        List<SleepBT> sleepBTList = new ArrayList<>();
        sleepBTList.add(new SleepBT(SleepBT.TYPE_START, TimeUtil.getTimeStamp8TZByCalendar(bedCalendar)));
        sleepBTList.add(new SleepBT(SleepBT.TYPE_LIGHT, TimeUtil.getTimeStamp8TZByCalendar(bedCalendar)));
        sleepBTList.add(new SleepBT(SleepBT.TYPE_END, TimeUtil.getTimeStamp8TZByCalendar(awakeCalendar)));
        List<SleepDB> sleepDBList = ModeConvertUtil.sleepBTToSleepDBList(sleepBTList);
        // Nothing is sent if the conversion yields no record or the network check fails. The user
        // gets the failed toast and no loading dialog.
        if( null == sleepDBList || sleepDBList.size() == 0 || !pvServerCall.checkNetWork() ) {
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_LONG).show();
            return;
        }
        DialogUtil.showLoadingDialog(context, false);
        // Only the first converted record is uploaded, together with the calendar held by
        // PublicVar. The loading dialog opened above stays up until onServerSuccess or
        // onServerFail closes it.
        pvServerCall.addSleepData(PublicVar.INSTANCE.getCalendar(), sleepDBList.get(0), pvServerCallback);

    }

    /**
     * 服务器方法请求结果
     */
    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] datas) {
        DialogUtil.closeDialog();
        // The screen is left as it is after success; it does not navigate away.
        Toast.makeText(context, R.string.s_successful, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode) {
        DialogUtil.closeDialog();
        // HTTP 409 Conflict is reported as an already submitted entry, and any other code gets the
        // generic failure toast.
        if( errorCode == 409 ) {       // 重复提交
            Toast.makeText(context, R.string.s_already_submit, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_LONG).show();
        }
    }

}
