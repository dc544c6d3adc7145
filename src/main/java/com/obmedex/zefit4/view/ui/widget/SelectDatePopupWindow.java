/*
 * Shows one month as a grid in a popup and hands a picked day back through a callback when the
 * popup closes. The constructor copies the given calendar, builds 42 DayBean cells for its month,
 * binds them to the grid through SelectDateAdapter and writes the year and month header. The arrow
 * buttons move the shared calendar by a month and rebuild the same list. A tap on an allowed cell
 * writes that day into the calendar and dismisses, which fires the callback. The isBefore flag
 * decides whether later or earlier months are blocked, and which cells of the present month can be
 * picked.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

public class SelectDatePopupWindow extends PopupWindow {

    private final String TAG = "SelectDatePopupWindow.class";

    private Context context;

    private View contentView;

    /**
     * True:代表选择日期可以追溯到以前的时间，不能晚于今天，在当前月份的下一个月份不能选
     * False:代表选择日期不能早于今天，在当前月份的上一个月份不能选，可以切换到以后的月份
     */
    private boolean isBefore;

    /**
     * Working copy that the arrows and taps change; its year and month pick the grid shown, and
     * its final state is what the callback receives.
     */
    private Calendar calendar;

    /**
     * 一周开始
     */
    private int firstDay;

    /**
     * The 42 cells of the shown grid, six rows of seven. Created once, then cleared and refilled
     * in place, so the adapter keeps holding the same list object.
     */
    private List<DayBean> lists;

    @BindView(R.id.tv_select_date_show)
    TextView tv_select_date_show;

    @BindView(R.id.gv_select_date_calendar)
    GridView gv_select_date_calendar;
    private SelectDateAdapter selectDateAdapter;

    /**
     * Set by setDateByFirstDay when the shown month is the device's present month; the cell labels
     * and the tap refusals depend on it.
     */
    private boolean isCurrentMonth;

    @BindView(R.id.ll_select_date_monday)
    LinearLayout ll_select_date_monday;
    @BindView(R.id.ll_select_date_sunday)
    LinearLayout ll_select_date_sunday;

    /**
     * Used as a drawable resource id for the highlighted cell background, not as a color value.
     */
    private int curBgColor;

    /**
     * The cell currently drawn highlighted, set either by the adapter for the held day or by a
     * tap; each tap first restores it to the plain style.
     */
    private TextView curTextView;
    @BindView(R.id.ll_select_date_pre)
    LinearLayout ll_select_date_pre;
    @BindView(R.id.ll_select_date_next)
    LinearLayout ll_select_date_next;

    @BindView(R.id.ll_select_date_all)
    LinearLayout ll_select_date_all;

    /**
     * initCalendar is cloned, so the caller's object is never moved by the arrows. The list is
     * built before the adapter is created because the adapter keeps the list reference it is
     * given.
     */
    public SelectDatePopupWindow(Context context, Calendar initCalendar, int firstDay, boolean isBefore, int curBgColor, final CallBack callBack) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dg_select_date_dialog, null);

        ButterKnife.bind(this, contentView);

        this.context = context;
        this.isBefore = isBefore;
        calendar = (Calendar) initCalendar.clone();
        this.firstDay = firstDay;
        // Any value not above zero falls back to the default highlight drawable.
        if (curBgColor > 0){
            this.curBgColor = curBgColor;
        }else {
            this.curBgColor = R.drawable.bar_select_date_bg_step;
        }

        /* -- 设置日历内容 -- */
        setDateByFirstDay();

        /* -- 适配器 -- */
        selectDateAdapter = new SelectDateAdapter(context, lists);
        gv_select_date_calendar.setAdapter(selectDateAdapter);

        /* -- 更新显示日期 -- */
        updataDateShow(initCalendar);

        /* -- 日期点击监听 -- */
        setGridViewClickListener();

        /* -- 上个月和下个月按钮监听 -- */
        setPreNextBtnListener();

        // Every dismissal reports the working calendar, including a touch outside or the back key;
        // after arrow moves with no tap it holds the navigated month with the old day number
        // carried over.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callBack != null){
                    callBack.callBack(calendar);
                }
            }
        });

        // Outside touches and, because the window is focusable, the back key close the window,
        // which also runs the dismiss listener above.
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        // 设置弹出窗体的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimPush);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Maps a tapped cell to a date by its property code. Picking a day writes it into calendar and
     * dismisses at once; a cell outside the allowed range only shows a toast and leaves the popup
     * open.
     */
    private void setGridViewClickListener(){
        gv_select_date_calendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Clears the previous highlight before any branch runs; the branches that refuse
                // the tap draw it again.
                if (curTextView != null){
                    curTextView.setTextColor(context.getResources().getColor(R.color.color_calendar_select_date));
                    curTextView.setBackgroundResource(R.drawable.bar_calendar_undate_bg);
                }

                LogUtil.i(TAG, "setGridViewClickListener  i = " + i);

                if (isBefore){//代表选择日期可以追溯到以前的时间，在当前月份的下一个月份不能选
                    switch (lists.get(i).property){
                        case DayBean.LAST_MONTH://选择的是上个月份时间，切换到上个月份，最后选中的那个时间
                            // Leading cells belong to the month before, so the month is stepped
                            // back first and then the tapped day is set; showing March, a leading
                            // cell 27 gives February 27.
                            calendar.add(Calendar.MONTH, -1);
                            calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                            dismiss();
                            break;
                        // Days up to today in the present month, or any day of an earlier month,
                        // land here; only the day number changes.
                        case DayBean.CURRENT_MONTH://选择的是当前月份时间，选中的那个时间的背景颜色改成彩色，显示返回
                            RelativeLayout relativeLayout = (RelativeLayout) view;

                            TextView tv_wg_calendar_date = relativeLayout.findViewById(R.id.tv_wg_calendar_date);
                            tv_wg_calendar_date.setTextColor(Color.WHITE);
                            tv_wg_calendar_date.setBackgroundResource(curBgColor);
                            curTextView = tv_wg_calendar_date;

                            calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                            dismiss();
                            LogUtil.i(TAG, "当前点击的是day = " + lists.get(i).day);
                            break;
                        // The held day picked again; handled the same way as any other
                        // current-month day.
                        case DayBean.CURRENT_DAY://选择的是当前天时间，显示背景，显示返回
                            RelativeLayout relativeLayout1 = (RelativeLayout) view;

                            TextView tv_wg_calendar_date1 = relativeLayout1.findViewById(R.id.tv_wg_calendar_date);
                            tv_wg_calendar_date1.setTextColor(Color.WHITE);
                            tv_wg_calendar_date1.setBackgroundResource(curBgColor);
                            curTextView = tv_wg_calendar_date1;

                            calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                            dismiss();
                            LogUtil.i(TAG, "当前点击的是day = " + lists.get(i).day);
                            break;
                        case DayBean.NEXT_MONTH://选择的是下个月份时间，如果当前月就是今天（当前时间），Toast提示时间不能超过当前时间，如果当前月不是今天（当前时间），切换到下个月，最后选择的那个时间
                            // The tap is refused while showing the current month. The old highlight,
                            // if a held day drew one, was cleared above and is drawn again here.
                            if (isCurrentMonth){
                                Toast.makeText(context,context.getString(R.string.s_time_after_today_error),Toast.LENGTH_SHORT).show();
                                if (curTextView != null){
                                    curTextView.setTextColor(Color.WHITE);
                                    curTextView.setBackgroundResource(curBgColor);
                                }
                            }else {
                                // Trailing cells belong to the next month; this step is reached
                                // only when the shown month is not the present one.
                                calendar.add(Calendar.MONTH, 1);
                                calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                                dismiss();
                            }
                            break;
                    }
                }else {//代表选择日期不能早于今天，在当前月份的上一个月份不能选
                    switch (lists.get(i).property){
                        case DayBean.LAST_MONTH://选择的是上个月份时间，如果当前月就是今天（当前时间），Toast提示时间不能早于今天，早于今天的话，不能选择，并且在返回之前，如果选中那个背景再默认回来，如果当前月不是今天（当前时间），切换到上个月，最后选择的那个时间
                            // The tap is refused while showing the current month. This also covers
                            // the current-month days before today, and the cleared highlight, if a
                            // held day from today on drew one, is drawn again.
                            if (isCurrentMonth){
                                Toast.makeText(context,context.getString(R.string.s_time_earlier_today_error),Toast.LENGTH_SHORT).show();
                                if (curTextView != null){
                                    curTextView.setTextColor(Color.WHITE);
                                    curTextView.setBackgroundResource(curBgColor);
                                }
                            }else {
                                // Reached only for leading cells of a later month, since in the
                                // present month every LAST_MONTH tap is refused above.
                                calendar.add(Calendar.MONTH, -1);
                                calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                                dismiss();
                            }
                            break;
                        case DayBean.CURRENT_MONTH://选择的是当前月份时间，选中的那个时间的背景颜色改成彩色，显示返回
                            RelativeLayout relativeLayout = (RelativeLayout) view;

                            TextView tv_wg_calendar_date = relativeLayout.findViewById(R.id.tv_wg_calendar_date);
                            tv_wg_calendar_date.setTextColor(Color.WHITE);
                            tv_wg_calendar_date.setBackgroundResource(curBgColor);
                            curTextView = tv_wg_calendar_date;

                            calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                            dismiss();
                            LogUtil.i(TAG, "当前点击的是day = " + lists.get(i).day);
                            break;
                        case DayBean.CURRENT_DAY://选择的是当前天时间，显示背景，显示返回
                            RelativeLayout relativeLayout1 = (RelativeLayout) view;

                            TextView tv_wg_calendar_date1 = relativeLayout1.findViewById(R.id.tv_wg_calendar_date);
                            tv_wg_calendar_date1.setTextColor(Color.WHITE);
                            tv_wg_calendar_date1.setBackgroundResource(curBgColor);
                            curTextView = tv_wg_calendar_date1;

                            calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                            dismiss();
                            LogUtil.i(TAG, "当前点击的是day = " + lists.get(i).day);
                            break;
                        case DayBean.NEXT_MONTH://选择的是下个月份时间，切换到下个月，最后选择的那个时间
                            calendar.add(Calendar.MONTH, 1);
                            calendar.set(Calendar.DAY_OF_MONTH, lists.get(i).day);
                            dismiss();
                            break;
                    }
                }

                // MONTH is Calendar's zero-based value, so March logs as 2.
                LogUtil.i(TAG, "------------------设置时间为:" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH)+ "-" + calendar.get(Calendar.DAY_OF_MONTH));
            }
        });
    }

    /**
     * Wires the arrows according to isBefore: the blocked direction compares the working calendar
     * with the present year and month and shows a toast instead of moving. Each allowed move
     * rebuilds the list, then the header, then refreshes the grid.
     */
    private void setPreNextBtnListener(){
        if (isBefore){//代表选择日期可以追溯到以前的时间，在当前月份的下一个月份不能选
            ll_select_date_pre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (calendar != null){
                        // Calendar.add clamps the day, so March 31 stepped back becomes February
                        // 28 or 29, and that day becomes the held one in the new grid.
                        calendar.add(Calendar.MONTH, -1);
                        setDateByFirstDay();
                        updataDateShow(calendar);
                        // setData hands over the same list that setDateByFirstDay refilled;
                        // notifyDataSetChanged is what makes the grid call getView again.
                        selectDateAdapter.setData(lists);
                        selectDateAdapter.notifyDataSetChanged();
                    }
                }
            });

            ll_select_date_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (calendar != null){
                        // The next arrow stops at the present month, so no later month can be
                        // shown.
                        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)){
                            Toast.makeText(context,context.getString(R.string.s_time_after_today_error),Toast.LENGTH_SHORT).show();
                        }else {
                            calendar.add(Calendar.MONTH, 1);
                            setDateByFirstDay();
                            updataDateShow(calendar);
                            selectDateAdapter.setData(lists);
                            selectDateAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }else {//代表选择日期不能早于今天，在当前月份的上一个月份不能选
            ll_select_date_pre.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (calendar != null){
                        // The previous arrow stops at the present month, so no earlier month can
                        // be shown.
                        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)){
                            Toast.makeText(context,context.getString(R.string.s_time_earlier_today_error),Toast.LENGTH_SHORT).show();
                        }else {
                            calendar.add(Calendar.MONTH, -1);
                            setDateByFirstDay();
                            updataDateShow(calendar);
                            selectDateAdapter.setData(lists);
                            selectDateAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            ll_select_date_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (calendar != null){
                        calendar.add(Calendar.MONTH, 1);
                        setDateByFirstDay();
                        updataDateShow(calendar);
                        selectDateAdapter.setData(lists);
                        selectDateAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Writes the header as the year, a space, then the localized full month name.
     */
    private void updataDateShow(Calendar calendar){
        int year = calendar.get(Calendar.YEAR);
        // Calendar months run from zero, hence the plus one before the switch.
        int month = calendar.get(Calendar.MONTH) + 1;

        String monthStr = "";

        switch (month){
            case 1:
                monthStr = context.getString(R.string.s_january_full_capital);
                break;
            case 2:
                monthStr = context.getString(R.string.s_february_full_capital);
                break;
            case 3:
                monthStr = context.getString(R.string.s_march_full_capital);
                break;
            case 4:
                monthStr = context.getString(R.string.s_april_full_capital);
                break;
            case 5:
                monthStr = context.getString(R.string.s_may_full_capital);
                break;
            case 6:
                monthStr = context.getString(R.string.s_june_full_capital);
                break;
            case 7:
                monthStr = context.getString(R.string.s_july_full_capital);
                break;
            case 8:
                monthStr = context.getString(R.string.s_august_full_capital);
                break;
            case 9:
                monthStr = context.getString(R.string.s_september_full_capital);
                break;
            case 10:
                monthStr = context.getString(R.string.s_october_full_capital);
                break;
            case 11:
                monthStr = context.getString(R.string.s_november_full_capital);
                break;
            case 12:
                monthStr = context.getString(R.string.s_december_full_capital);
                break;
        }

        tv_select_date_show.setText(year + " " + monthStr);
    }

    /**
     * 判断选择的月份是否为当前月份，设置星期标题的显示，并设置日历内容
     */
    private void setDateByFirstDay() {
        // Compared with a fresh Calendar.getInstance at every rebuild, so the flag follows the
        // device clock each time.
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)){
            isCurrentMonth = true;
        }else {
            isCurrentMonth = false;
        }

        LogUtil.i(TAG, "isCurrentMonth = " + isCurrentMonth);

        // Only one weekday title row is visible, matching the column order that setDateContent
        // lays out.
        if (firstDay == Calendar.MONDAY){
            ll_select_date_monday.setVisibility(View.VISIBLE);
            ll_select_date_sunday.setVisibility(View.GONE);
        }else {
            ll_select_date_monday.setVisibility(View.GONE);
            ll_select_date_sunday.setVisibility(View.VISIBLE);
        }

        setDateContent(calendar);
    }

    /**
     * 设置日历的内容
     * @param calendar
     */
    private void setDateContent(Calendar calendar) {
        // Repeats the title choice from setDateByFirstDay, so this method leaves the header right
        // even when called alone.
        ll_select_date_monday.setVisibility(firstDay == Calendar.MONDAY ? View.VISIBLE : View.GONE);
        ll_select_date_sunday.setVisibility(firstDay == Calendar.MONDAY ? View.GONE : View.VISIBLE);

        // day is the held day number, which becomes the CURRENT_DAY cell; it need not be today.
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //日历设置
        Calendar clCalendar = (Calendar) calendar.clone();
        // Only the clone walks through the grid, so the working calendar keeps its day.
        clCalendar.setFirstDayOfWeek(firstDay);
        clCalendar.set(Calendar.DAY_OF_MONTH, 1);
        final int week;

        // week is the 1-based column of the month's first day. Monday first maps Monday to 1
        // through Sunday to 7; Sunday first uses DAY_OF_WEEK as is, Sunday 1 through Saturday 7. A
        // month starting on Wednesday gives 3 Monday first and 4 Sunday first.
        if (firstDay == Calendar.MONDAY){
            if (clCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
                week = Calendar.SATURDAY;
            }else {
                week = clCalendar.get(Calendar.DAY_OF_WEEK) - 1;
            }
        }else {
            week = clCalendar.get(Calendar.DAY_OF_WEEK);
        }

        LogUtil.i(TAG, "week********************* = " + week);

        // Steps back week minus one days to the first grid cell; with week 3 the clone moves from
        // the 1st back two days to the Monday before.
        clCalendar.add(Calendar.DAY_OF_MONTH, 1 - week);

        LogUtil.i(TAG, "clCalendar--year = " + calendar.get(Calendar.YEAR) + ",month = " + (calendar.get(Calendar.MONTH)+1) + ",day = " + calendar.get(Calendar.DAY_OF_MONTH));

        // Refilled in place so the adapter's reference stays valid.
        if (lists == null){
            lists = new ArrayList<>();
        }else {
            lists.clear();
        }

        // Each of the four loops labels 42 cells while walking the clone one day at a time.
        // Indices below week minus one are the previous month's tail, day d of the shown month
        // sits at index week minus 2 plus d, and the cells after the month's last day belong to
        // the next month.
        if (isBefore){//代表选择日期可以追溯到以前的时间，在当前月份的下一个月份不能选
            if (isCurrentMonth){
                for (int i = 0; i < 42; i++) {
                    int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                    int property;

                    // Current-month cells stop at today: with week 3 and today the 10th, indices 2
                    // to 11 hold days 1 to 10, and every later cell, including the rest of this
                    // month, is labeled NEXT_MONTH so a tap on it is refused.
                    if (i < week - 1){
                        property = DayBean.LAST_MONTH;
                    }
                    else if (i < week - 1 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)){
                        property = DayBean.CURRENT_MONTH;
                        // The held day is marked only inside the labeled current range; a held day
                        // after today stays NEXT_MONTH.
                        if (i == week - 1 - 1 + day){
                            property = DayBean.CURRENT_DAY;
                        }
                    }
                    else {
                        property = DayBean.NEXT_MONTH;
                    }

                    lists.add(new DayBean(clCalendar.get(Calendar.DAY_OF_MONTH), property));

                    clCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }else {
                for (int i = 0; i < 42; i++) {
                    int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                    int property;

                    // The whole month is selectable; maxDayOfMonth from the working calendar sets
                    // where the trailing cells begin.
                    if (i < week - 1){
                        property = DayBean.LAST_MONTH;
                    }
                    else if (i < week - 1 + maxDayOfMonth){
                        property = DayBean.CURRENT_MONTH;
                        if (i == week - 1 - 1 + day){
                            property = DayBean.CURRENT_DAY;
                        }
                    }
                    else {
                        property = DayBean.NEXT_MONTH;
                    }

                    lists.add(new DayBean(clCalendar.get(Calendar.DAY_OF_MONTH), property));

                    clCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
        }else { //代表选择日期不能早于今天，在当前月份的上一个月份不能选
            if (isCurrentMonth){
                for (int i = 0; i < 42; i++) {
                    int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                    int property;

                    // Days before today are labeled LAST_MONTH so taps on them are refused: with
                    // week 3 and today the 10th, indices 2 to 10 hold days 1 to 9, and the 10th at
                    // index 11 is the first selectable cell.
                    if (i < week - 1){
                        property = DayBean.LAST_MONTH;
                    }
                    else if (i < week - 1 - 1 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)){
                        property = DayBean.LAST_MONTH;
                    }
                    else if (i < week - 1 + maxDayOfMonth){
                        property = DayBean.CURRENT_MONTH;
                        if (i == week - 1 - 1 + day){
                            property = DayBean.CURRENT_DAY;
                        }
                    }
                    else {
                        property = DayBean.NEXT_MONTH;
                    }

                    lists.add(new DayBean(clCalendar.get(Calendar.DAY_OF_MONTH), property));

                    clCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }else {
                for (int i = 0; i < 42; i++) {
                    int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                    int property;

                    if (i < week - 1){
                        property = DayBean.LAST_MONTH;
                    }
                    else if (i < week - 1 + maxDayOfMonth){
                        property = DayBean.CURRENT_MONTH;
                        if (i == week - 1 - 1 + day){
                            property = DayBean.CURRENT_DAY;
                        }
                    }
                    else {
                        property = DayBean.NEXT_MONTH;
                    }

                    lists.add(new DayBean(clCalendar.get(Calendar.DAY_OF_MONTH), property));

                    clCalendar.add(Calendar.DAY_OF_MONTH, 1);
                }
            }
        }
    }

    /**
     * Holds the date text view of one cell; stored as the cell's tag so a cached view skips the
     * lookup.
     */
    class ViewHolder {
        @BindView(R.id.tv_wg_calendar_date)
        TextView tv_wg_calendar_date;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Feeds the DayBean list to the grid and styles each cell by its property code.
     */
    private class SelectDateAdapter extends BaseAdapter {
        private Context context;
        private List<DayBean> lists;
        private LayoutInflater inflater;

        /**
         * Views are kept per position instead of using the recycled view the grid passes in; a
         * position reuses its view until the weak map drops it, after which a new one is inflated.
         */
        private WeakHashMap<Integer, View> cache = new WeakHashMap<>();

        SelectDateAdapter(Context context, List<DayBean> lists) {
            this.context = context;
            this.lists = lists;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Only swaps the reference; the caller must still call notifyDataSetChanged.
         */
        public void setData(List<DayBean> lists){
            this.lists = lists;
        }

        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int i) {
            return lists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View last = cache.get(position);
            ViewHolder holder = null;

            if (last == null){
                last = inflater.inflate(R.layout.wg_calendar_date_item,null);
                holder = new ViewHolder(last);
                last.setTag(holder);
            }else {
                holder = (ViewHolder) last.getTag();
            }

            // Every cell is restyled in full because a cached view may still carry the highlight
            // or colors from an earlier month.
            if (lists.get(position).property == DayBean.LAST_MONTH || lists.get(position).property == DayBean.NEXT_MONTH){
                holder.tv_wg_calendar_date.setTextColor(ContextCompat.getColor(context,R.color.color_calendar_uncurrent_month));
                holder.tv_wg_calendar_date.setBackgroundResource(R.drawable.bar_calendar_undate_bg);
            }

            if (lists.get(position).property == DayBean.CURRENT_MONTH){
                holder.tv_wg_calendar_date.setTextColor(ContextCompat.getColor(context,R.color.color_calendar_select_date));
                holder.tv_wg_calendar_date.setBackgroundResource(R.drawable.bar_calendar_undate_bg);
            }

            // Binding the held day's cell also makes it curTextView, so the next tap can clear it.
            if (lists.get(position).property == DayBean.CURRENT_DAY){
                holder.tv_wg_calendar_date.setTextColor(Color.WHITE);
                holder.tv_wg_calendar_date.setBackgroundResource(curBgColor);
                curTextView = holder.tv_wg_calendar_date;
            }

            // The day number is converted to text by string concatenation.
            holder.tv_wg_calendar_date.setText(lists.get(position).day + "");

            cache.put(position, last);

            return last;
        }
    }

    /**
     * One grid cell: its day number and one of the four codes below, on which both the click
     * handler and the adapter branch. LAST_MONTH and NEXT_MONTH also mark days of the shown month
     * that fall outside the allowed range.
     */
    private class DayBean {
        final static int LAST_MONTH = 1;
        final static int CURRENT_MONTH = 2;
        final static int CURRENT_DAY = 3;
        final static int NEXT_MONTH = 4;

        int day;
        int property;

        DayBean(int day, int property){
            this.day = day;
            this.property = property;
        }
    }

    /**
     * Invoked from the dismiss listener with the popup's own working Calendar object.
     */
    public interface CallBack{
        void callBack(Calendar calendar);//窗口关闭时返回选择的日期（calendar）
    }

}
