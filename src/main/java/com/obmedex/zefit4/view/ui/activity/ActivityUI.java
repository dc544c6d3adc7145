/*
 * Shows one selected day of activity data as a column of tiles for steps, distance, calories,
 * active minutes, sleep and live heart rate, and reacts to device sync, server replies and bus
 * messages. init must run first: it inflates the layout and binds the view fields that every other
 * method here uses. initData filters the saved tile order (a string of single digits) by device
 * capability and binding, rebuilds the tiles when that order changed, and starts a one-minute
 * auto-sync loop and a one-second heart-rate refresh on a shared main-looper handler.
 * getDataAndRefreshView reads the day from the local database, fills the tiles and queues goal
 * popups, which are shown one at a time. A long press swaps the tiles for a drag list whose order
 * is saved through pvSpCall on each move and again on pause.
 */
package com.obmedex.zefit4.view.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.db.mode.SleepDB;
import cn.appscomm.db.mode.SportDB;
import cn.appscomm.messagepush.manager.CalendarManager;
import cn.appscomm.messagepush.manager.CallManager;
import cn.appscomm.messagepush.manager.SMSManager;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.interfaces.PVBluetoothCall;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.interfaces.PVDBCall;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.logic.NetBackground;
import cn.appscomm.presenter.logic.NetSyncWeather;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.FileUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.permission.PermissionUtil;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.utils.HeightWeightUtil;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.utils.UnitUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.activity.detail.ActivityDetailCaloriesDayUI;
import com.obmedex.zefit4.view.ui.activity.detail.ActivityDetailDistanceDayUI;
import com.obmedex.zefit4.view.ui.activity.detail.ActivityDetailHeartRateDayUI;
import com.obmedex.zefit4.view.ui.activity.detail.ActivityDetailSleepDayUI;
import com.obmedex.zefit4.view.ui.activity.detail.ActivityDetailSportTimeDayUI;
import com.obmedex.zefit4.view.ui.activity.detail.ActivityDetailStepDayUI;
import com.obmedex.zefit4.view.ui.setting.SettingAllSetUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;
import com.obmedex.zefit4.view.ui.setting.SettingOTAUpdatingUI;
import com.obmedex.zefit4.view.ui.widget.AccountMigrationView;
import com.obmedex.zefit4.view.ui.widget.ChangeEmailView;
import com.obmedex.zefit4.view.ui.widget.CycleViewPager;
import com.obmedex.zefit4.view.ui.widget.DragRecyclerView;
import com.obmedex.zefit4.view.ui.widget.GoalAchievementPopupWindow;
import com.obmedex.zefit4.view.ui.widget.HomeDataItemView;
import com.obmedex.zefit4.view.ui.widget.SelectDatePopupWindow;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动
 **/
public class ActivityUI extends BaseUI implements View.OnLongClickListener, SwipeRefreshLayout.OnRefreshListener, DragRecyclerView.OnChangeItemPositionListener, DragRecyclerView.OnExitEditListener,
        CycleViewPager.OnExitEditListener {
    private final String TAG = ActivityUI.class.getSimpleName();

    /**
     * 每日数据项的展示类型
     **/
    public static final int SHOW_TYPE_STEP = 1;
    /**
     * Each value is a single digit, so a tile order fits in one string with one character per
     * tile, such as "12356". The same values are the tiles' view IDs, so onClick, onLongClick and
     * refreshSportView switch on them next to layout resource IDs.
     */
    public static final int SHOW_TYPE_DISTANCE = 2;
    public static final int SHOW_TYPE_CALORIES = 3;
    public static final int SHOW_TYPE_SPORT_TIME = 4;
    public static final int SHOW_TYPE_SLEEP = 5;
    public static final int SHOW_TYPE_HEART_RATE = 6;


    /*****************************************************************
     * 顶部设备升级
     *****************************************************************/
    @BindView(R.id.ll_activity_update)
    LinearLayout ll_activity_update; // 升级整个布局容器

    /*****************************************************************
     * 广告
     *****************************************************************/
    @BindView(R.id.vp_activity_ad)
    CycleViewPager vp_activity_ad; // 广告轮播控件
    /**
     * Pending goal popups as "type&goal" strings, such as "0&10000". The type here is 0 steps, 1
     * distance, 2 calories, 3 active time and 4 sleep, which is not the SHOW_TYPE numbering.
     * showGoalAchievementView takes entries from the front.
     */
    private List<String> goalAchieveTypeList = new ArrayList<>(); // 达成目标类型集合

    /*****************************************************************
     * 日期选择
     *****************************************************************/
    @BindView(R.id.ll_activity_time_pre)
    LinearLayout ll_activity_time_pre; // 上一天
    @BindView(R.id.tv_activity_time_top)
    TextView tv_activity_time_top; // 星期还是Today指示
    @BindView(R.id.tv_activity_time_bottom)
    TextView tv_activity_time_bottom; // 具体日期指示
    @BindView(R.id.ll_activity_time_next)
    LinearLayout ll_activity_time_next; // 下一天
    @BindView(R.id.iv_activity_time_next)
    ImageView iv_activity_time_next; // 下一天按钮

    /*****************************************************************
     * 所有项目容器
     *****************************************************************/
    @BindView(R.id.sv_activity_scroll)
    ScrollView sv_activity_scroll; // 活动整个界面的滚动控件
    @BindView(R.id.srl_activity_sync)
    SwipeRefreshLayout srl_activity_sync; // 下拉刷新同步控件
    @BindView(R.id.ll_activity_item_content)
    LinearLayout ll_activity_item_content; // 正常状态中容纳多个日期统计的容器
    /**
     * Only one of srl_activity_sync and this list is visible at a time: onLongClick shows the
     * list, while exitEdit and onPause bring the refresh layout back.
     */
    @BindView(R.id.dr_activity_drag_list)
    DragRecyclerView dr_activity_drag_list; // 编辑模式状态的拖拽列表容器

    /*****************************************************************
     * item顺序类
     *****************************************************************/
    private String[] viewSortIds; // 所有日数据为数字的集合
    /**
     * curViewSort is the order string the tiles were last laid out from, and viewSortIds holds the
     * same order split into one-character strings. initData compares curViewSort with the freshly
     * filtered saved order to decide whether addView must rebuild the tiles.
     */
    private String curViewSort; // 当前的显示类型顺序

    /*****************************************************************
     * 弹窗
     *****************************************************************/
    private SelectDatePopupWindow selectDatePopupWindow; // 切换日期的弹窗
    /**
     * Non-null while a goal popup is showing. Both checkIsAchievementGoal overloads test it, so a
     * refresh during a popup only queues entries instead of opening a second popup.
     */
    private GoalAchievementPopupWindow goalAchieveWheel; // 达标弹窗

    /*****************************************************************
     * 心跳数据显示特殊处理
     *****************************************************************/
    private HomeDataItemView heartRateView;

    /*****************************************************************
     * 应用控制相关
     *****************************************************************/
    private Calendar calendar; // 当前选中的日期
    /**
     * Set when a reminder broadcast is scheduled and cleared when it fires, so minute ticks that
     * arrive while one is pending do not queue more.
     */
    private boolean isAlreadySend = false; // 记录是否已经执行推送通知
    /**
     * Registered on each initData through registerTimeChanged and unregistered in onDestroy.
     */
    private final BroadcastReceiver timeChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_TIME_TICK arrives once a minute; other actions are ignored.
            if( Intent.ACTION_TIME_TICK.equals(action) ) {// 时间变化Action
                LogUtil.w(TAG, "收到广播");
                if( DeviceUtil.checkBind() ) {
                    boolean isAlreadyExperience = pvSpCall.getIsAlreadyExperience();
                    long lastTimeInMillis = pvSpCall.getLastExperienceTime();
                    long curTimeInMillis = System.currentTimeMillis();
                    // Example: a last experience time four days back gives 345,600,000 ms, then
                    // 345,600 s, then 5,760 min, which reaches the 4,320-minute threshold used
                    // below.
                    long seconds = (curTimeInMillis - lastTimeInMillis) / 1000;
                    long mins = seconds / 60;
                    LogUtil.w(TAG, "seconds=" + seconds + "/mins=" + mins + "/isAlreadyExperience=" + isAlreadyExperience);
                    /*****************************************************
                     * mins => 3*24*60 = 4320
                     *****************************************************/
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(lastTimeInMillis);
                    // The condition is checked again on every later tick. While it still holds, a
                    // new broadcast is queued on the first tick after the previous one has fired.
                    if( !isAlreadyExperience && mins >= 3 * 24 * 60 ) {// 未体验且已超过3天
                        LogUtil.w(TAG, "每3天提示");
                        if( !isAlreadySend ) {// 没执行推送就执行
                            isAlreadySend = true;
                            // The broadcast goes out 3 × 60 × 1000 = 180,000 ms (three minutes)
                            // after the tick that met the condition, unless the handler's
                            // callbacks are removed first.
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    isAlreadySend = false;
                                    broadcastUpdate("com.obmedex.zefit4.ACTION_GATT_STAR_EXPERIENCE");
                                }

                            }, 3 * 60 * 1000);
                        }
                    }
                }
            }
        }
    };

    /**
     * This reschedules itself every 60 000 ms while a handler exists. A round syncs only when auto
     * sync is on, no sync command is queued, the device is connected and a watch ID is stored. A
     * skipped round still schedules the next one. onPause does not remove this runnable; onDestroy
     * does.
     */
    private Runnable autoSyncRunnable = new Runnable() {

        @Override
        public void run() {
            if( pvSpCall.getAutoSyncSwitch() ) {// 如果允许自动同步就执行
                if( !pvBluetoothCall.checkContainSyncCommand() ) {// 不处于同步中
                    if( pvBluetoothCall.isConnect() ) {// 已经连接了蓝牙
                        if( !TextUtils.isEmpty(pvSpCall.getWatchID()) ) {// 绑定了设备了
                            // The heart-rate sync type is requested only when the device reports
                            // heart-rate support; otherwise 0 is passed. The last argument is
                            // false here and true in the pull-to-refresh path in onRefresh.
                            pvBluetoothCall.syncBluetoothData(pvBluetoothCallback,
                                    pvSpCall.getIsSupportHeartRate() ? PVBluetoothCall.SYNC_TYPE_GET_HEART_RATE : 0,
                                    false);
                        }
                    }
                }
            }
            if( handler != null ) {
                handler.postDelayed(autoSyncRunnable, 60000);
            }
        }
    };

    /**
     * Posted 500 ms after proAccountMigration and removed in onPause, so a pending prompt does not
     * appear after the screen is paused.
     */
    private Runnable accountMigrationRunnable = new Runnable() {

        @Override
        public void run() {
            showAccountMigrationDialog();
        }
    };

    /**
     * Runs every 1000 ms only while heart rate is supported and a heart-rate tile exists. If
     * either check fails it does not post itself again, and only the next initData restarts it.
     * onPause and onDestroy remove it.
     */
    private Runnable realTimeHeartRateRunnable = new Runnable() {

        @Override
        public void run() {
            if( pvSpCall.getIsSupportHeartRate() && heartRateView != null ) {// 是否允许/刷新实时心率,或者滑动到其他id,不需要刷新
                long heartTime = 0;
                int heartValue = 0;
                // A positive live value means the device has sent a reading. The value and its
                // time are persisted so later refreshes and setDayView can show the last reading
                // when no live one is available.
                if( pvBluetoothCall.getRealTimeHeartRateValue() > 0 ) {
                    heartValue = pvBluetoothCall.getRealTimeHeartRateValue();
                    heartTime = pvBluetoothCall.getRealTimeHeartRateTime();
                    /*****************************************************
                     * 保存最终值并用于展示
                     *****************************************************/
                    pvSpCall.setLastRealTimeHeartrate(heartValue);
                    pvSpCall.setSPValue("heart_rate_values", heartTime);
                }
                // When there is no live reading, both values come from the stored ones. Example:
                // live value 0 leaves heartTime and heartValue at 0, so the stored time and stored
                // heart rate are shown.
                refreshHeartRatesShow(heartTime == 0 ? (long) pvSpCall.getSPValue("heart_rate_values", 3) : heartTime, heartValue == 0 ? pvSpCall.getLastRealTimeHeartrate() : heartValue);
                handler.postDelayed(realTimeHeartRateRunnable, 1000);
            }
        }

    };

    /**
     * 构造方法
     *
     * @param context
     */
    public ActivityUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "ACTIVITY";
    }

    @Override
    public void init() {
        // Until ButterKnife.bind runs, the @BindView fields are null; every other method here
        // dereferences them.
        middle = (ViewGroup)View.inflate(context, R.layout.ui_activity, null);
        ButterKnife.bind(this, middle);
        openPermissionAll();
    }

    @Override
    public void initData() {
        // Registers this screen so onCallBackHandle receives bus messages. setEventBus skips the
        // call when already registered, and that matters because the "MST_TYPE_UPDATE_UI" message
        // runs initData again.
        setEventBus(true);
        NetSyncWeather.INSTANCE.setIsAllowSync(true);
        NetBackground.INSTANCE.setIsAllowConnect(true);
        vp_activity_ad.startPlay(); // 开始轮播广告
        calendar = PublicVar.INSTANCE.getCalendar();
        // A scan-connect starts only when Bluetooth is available, location permission is held and
        // location is switched on. Failing any check skips the scan without an error.
        if( DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported)) ) {// 是否支持蓝牙
            if( DeviceUtil.checkLocationPermission(context) ) {// 是否拥有权限
                if( AppUtil.checkGPSStatus(true) ) {// 是否开启了定位
                    pvBluetoothCall.connectByScan();
                }
            }
        }
        // The upgrade banner shows only when a newer firmware version has been flagged and a
        // device is bound.
        ll_activity_update.setVisibility(PublicVar.INSTANCE.existNewVersion && DeviceUtil.checkBind() ? View.VISIBLE : View.GONE); // 设置是否有升级横幅
        String viewSort = pvSpCall.getActivityViewSort();
        // 如果不支持运动时长,那么就过滤掉
        if( !pvSpCall.getIsSupportSportTime() ) {
            // String.replace removes every occurrence of the digit. Example: "123456" becomes
            // "12356" when active time is not supported.
            viewSort = viewSort.replace(String.valueOf(SHOW_TYPE_SPORT_TIME), "");
        }
        // 是否支持心率,支持就添加,不支持就移除
        if( !pvSpCall.getIsSupportHeartRate() ) {// 不支持则移除
            // With support, a missing heart-rate digit is appended at the end. Example: "1235"
            // becomes "12356". Without support, it is removed wherever it sits.
            viewSort = viewSort.replace(String.valueOf(SHOW_TYPE_HEART_RATE), "");
        } else if( !viewSort.contains(String.valueOf(SHOW_TYPE_HEART_RATE)) ) {// 支持
            viewSort += SHOW_TYPE_HEART_RATE;
        }
        // 未绑定则过滤掉
        if( !DeviceUtil.checkBind() ) {// 没有绑定
            // An unbound device drops the heart-rate tile even when it is supported, so "12356"
            // becomes "1235". Only this local copy is filtered; the saved order is not rewritten
            // here.
            viewSort = viewSort.replace(String.valueOf(SHOW_TYPE_HEART_RATE), "");
        }
        LogUtil.i(TAG, "viewSort : " + viewSort + " heartRate : " + pvSpCall.getIsSupportHeartRate());
        // On the first call curViewSort is null, so the tiles are always built once. After that,
        // they are rebuilt only when the filtered order differs from what is on screen.
        if( TextUtils.isEmpty(curViewSort) || !curViewSort.equals(viewSort) ) {// 如果保存的顺序与界面中显示顺序不一样，则重新布局排版
            curViewSort = viewSort;
            // Splitting per character depends on every type being one digit. Example: "1235" gives
            // {"1","2","3","5"}.
            viewSortIds = new String[curViewSort.length()];
            for (int i = 0, j = curViewSort.length(); i < j; i++) {
                viewSortIds[i] = String.valueOf(curViewSort.charAt(i));
            }
            addView();
        }
        LogUtil.i(TAG, "viewSortIds : " + Arrays.toString(viewSortIds));

        // The handler is created once, and the auto-sync loop is posted only at that moment, so
        // repeated initData calls never start a second sync loop.
        if( handler == null ) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(autoSyncRunnable);
        }
        // Removing before posting keeps exactly one heart-rate callback pending however often
        // initData runs.
        handler.removeCallbacks(realTimeHeartRateRunnable);
        handler.post(realTimeHeartRateRunnable);
        // A spinner left running from an earlier sync is cleared, and pull-to-refresh is enabled
        // again.
        srl_activity_sync.setEnabled(true);
        srl_activity_sync.setRefreshing(false);
        setDayView();
        getDataAndRefreshView();
        registerTimeChanged();
        isShowEmailValidate();
        // This needs the handler created above; proAccountMigration posts to it without a null
        // check.
        proAccountMigration();
    }

    /**
     * 注册分钟改变的广播接收器
     */
    private void registerTimeChanged() {
        // 实时计算注册分钟改变的广播接收器
        IntentFilter filter = new IntentFilter();
        // 时间变化action --每分钟的开始发出
        filter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is delivered only to receivers registered at run time through a
        // Context, not to ones declared in the manifest.
        context.registerReceiver(timeChangedReceiver, filter);
    }

    private void broadcastUpdate(final String msgType) {
        // The broadcast is implicit and carries only its action string, with no extras.
        Intent intent = new Intent(msgType);
        context.sendBroadcast(intent);
        LogUtil.i(TAG, "广播发送");
    }

    @Override
    public void setOnClickListener() {
        srl_activity_sync.setOnRefreshListener(this); // 下拉同步
        dr_activity_drag_list.setOnChangeItemPositionListener(this); // 该控件中的拖拽逻辑回调
        dr_activity_drag_list.setOnExitEditListener(this); // 得到退出编辑的事件
        vp_activity_ad.setOnExitEditListener(this); // 得到退出编辑的事件
        tv_activity_time_top.setOnClickListener(this); // 设置日期
        tv_activity_time_bottom.setOnClickListener(this); // 设置日期
        ll_activity_time_pre.setOnClickListener(this); // 上一天
        ll_activity_time_next.setOnClickListener(this); // 下一天
        ll_activity_update.setOnClickListener(this); // 升级空中横幅
        /*****************************************************************
         * 各条目点击事件监听
         *****************************************************************/
        int count = ll_activity_item_content.getChildCount();
        for (int i = 0; i < count; i++) {
            ll_activity_item_content.getChildAt(i).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch( v.getId() ) {
            case R.id.ll_activity_time_pre:
                LogUtil.i(TAG, "上一天");
                // Calendar.add normalises across month and year boundaries, so stepping back from
                // January 1 lands on December 31 of the previous year.
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                setDayView();
                getDataAndRefreshView();
                break;
            case R.id.tv_activity_time_top:
            case R.id.tv_activity_time_bottom:
                // A new popup is built on each tap and starts at the currently selected day. The
                // chosen date is stored in PublicVar and read back, so the shared date and this
                // screen's date stay in step.
                selectDatePopupWindow = new SelectDatePopupWindow(context, calendar, 2, true, R.drawable.bar_select_date_bg_default, new SelectDatePopupWindow.CallBack() {

                    @Override
                    public void callBack(Calendar setCalendar) {
                        LogUtil.i(TAG, "设置时间为:" + setCalendar.get(Calendar.YEAR) + "-" + setCalendar.get(Calendar.MONTH) + setCalendar.get(Calendar.DAY_OF_MONTH));
                        PublicVar.INSTANCE.setCalendar(setCalendar);
                        calendar = PublicVar.INSTANCE.getCalendar();
                        setDayView();
                        getDataAndRefreshView();
                    }

                });
                selectDatePopupWindow.showAtLocation(UIManager.INSTANCE.getUIView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_activity_time_next:
                LogUtil.i(TAG, "下一天");
                // The month is passed 1-based because Calendar months start at 0. The date only
                // moves forward when TimeUtil accepts the following day.
                if( TimeUtil.checkDateIsAvailable(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH) + 1) ) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    setDayView();
                    getDataAndRefreshView();
                }
                break;
            case R.id.ll_activity_update:
                LogUtil.i(TAG, "空中升级");
                // When connected, only the battery level is requested here; the upgrade prompt
                // follows in onBluetoothSuccess under GET_BATTERY_POWER. When disconnected, the
                // user only sees a toast.
                if( DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported)) ) {// 是否支持蓝牙
                    if( pvBluetoothCall.isConnect() ) {
                        LogUtil.i(TAG, "apk与设备已经连接了,查询电量");
                        pvBluetoothCall.getBatteryPower(pvBluetoothCallback);
                    } else {
                        LogUtil.i(TAG, "apk与设备没有连接,可能设备还处于OTA升级状态,这时候不能查询电量,直接进行升级");
                        Toast.makeText(context, context.getString(R.string.s_public_ble_disconnected), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Tile IDs 1 to 6 open the matching day-detail screen; the remaining cases handle
            // layout resource IDs.
            case SHOW_TYPE_STEP:
                LogUtil.i(TAG, "步数详情");
                UIManager.INSTANCE.changeUI(ActivityDetailStepDayUI.class, false);
                break;
            case SHOW_TYPE_DISTANCE:
                LogUtil.i(TAG, "距离详情");
                UIManager.INSTANCE.changeUI(ActivityDetailDistanceDayUI.class, false);
                break;
            case SHOW_TYPE_CALORIES:
                LogUtil.i(TAG, "卡路里详情");
                UIManager.INSTANCE.changeUI(ActivityDetailCaloriesDayUI.class, false);
                break;
            case SHOW_TYPE_SPORT_TIME:
                LogUtil.i(TAG, "运动时长详情");
                UIManager.INSTANCE.changeUI(ActivityDetailSportTimeDayUI.class, false);
                break;
            case SHOW_TYPE_SLEEP:
                LogUtil.i(TAG, "睡眠详情");
                UIManager.INSTANCE.changeUI(ActivityDetailSleepDayUI.class, false);
                break;
            case SHOW_TYPE_HEART_RATE:
                LogUtil.i(TAG, "心率详情");
                UIManager.INSTANCE.changeUI(ActivityDetailHeartRateDayUI.class, false);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        LogUtil.i(TAG, "长按条目成功后回调");
        LogUtil.i(TAG, "viewSortIds : " + Arrays.toString(viewSortIds));
        // Stops the ad rotation before any edit mode starts.
        vp_activity_ad.setExitEdit(true); // 停止计时器
        int id = v.getId();
        // Only the six tile IDs enter edit mode. The long press is still consumed for any other
        // view.
        if( id >= SHOW_TYPE_STEP && id <= SHOW_TYPE_HEART_RATE ) {// 当前是否处于数据统计状态
            srl_activity_sync.setVisibility(View.GONE);
            dr_activity_drag_list.setVisibility(View.VISIBLE);
            /*****************************************************************
             * 没有顺序时重新初始化拖拽列表
             *****************************************************************/
            // The list is built again when its order is not the one shown, as after initData
            // rebuilt that one.
            if( dr_activity_drag_list.getOrder() == null || !Arrays.equals(dr_activity_drag_list.getOrder(), viewSortIds) ) {
                dr_activity_drag_list.init(context, viewSortIds);
            }
        }
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }

    @Override
    public void onStart() {
        // Each start resets the shared date to today, so a day picked earlier is not kept across
        // restarts.
        PublicVar.INSTANCE.setCalendar(Calendar.getInstance());
        calendar = PublicVar.INSTANCE.getCalendar(); // 获取当前的日期
        setDayView();
        getDataAndRefreshView();
    }

    @Override
    public void onPause() {
        // The auto-sync loop is left running here; only onDestroy removes it.
        if( handler != null ) {
            handler.removeCallbacks(realTimeHeartRateRunnable);
            handler.removeCallbacks(accountMigrationRunnable);
        }
        vp_activity_ad.endPlay();
        // Edit mode is left visually, but addView is not called. The tiles are rebuilt on the next
        // initData only if the saved order differs from curViewSort.
        if( srl_activity_sync.getVisibility() == View.GONE ) {// 是否进行了编辑状态
            srl_activity_sync.setVisibility(View.VISIBLE);
            dr_activity_drag_list.setVisibility(View.GONE);
        }
        // After the drag list has been initialised once, its order is saved on every pause, even
        // when nothing moved. Example: {"2","1","3"} is stored as "213".
        if( dr_activity_drag_list.getOrder() != null ) {
            viewSortIds = dr_activity_drag_list.getOrder(); // 获取改版后的集合
            StringBuilder viewSort = new StringBuilder(); // 拼成改版后的字符串进行保存
            for (String viewSortId : viewSortIds) {
                viewSort.append(viewSortId);
            }
            pvSpCall.setActivityViewSort(viewSort.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus first, so no message reaches this screen while it is being torn
        // down.
        setEventBus(false);
        if( handler != null ) {
            handler.removeCallbacks(autoSyncRunnable);
            handler.removeCallbacks(realTimeHeartRateRunnable);
        }
        if( timeChangedReceiver != null ) {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the catch keeps destruction going in that case.
            try {
                context.unregisterReceiver(timeChangedReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void goBack() {
        DialogUtil.showDoubleExitSystem(context);
    }

    @Override
    public void goShare() {
        UIManager.INSTANCE.deleteUI(ActivityShareUI.class);
        UIManager.INSTANCE.changeUI(ActivityShareUI.class, false);
    }

    @Override
    public void onRefresh() {
        LogUtil.i(TAG, "下拉同步");
        // A pull starts a sync only when Bluetooth is available, a device is bound and connected,
        // and no sync command is already queued. Every other branch stops the spinner at once.
        if( DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported)) ) {// 是否支持蓝牙
            if( DeviceUtil.checkBind() ) {// 是否已经绑定
                if( pvBluetoothCall.isConnect() ) {// 是否已经连接上设备
                    if( !pvBluetoothCall.checkContainSyncCommand() ) {// 设备是否正在同步
                        pvBluetoothCall.syncBluetoothData(pvBluetoothCallback,
                                pvSpCall.getIsSupportHeartRate() ? PVBluetoothCall.SYNC_TYPE_GET_HEART_RATE : 0,
                                true);
                        // If no sync result has cleared the spinner within 120,000 ms (two
                        // minutes), it is stopped here.
                        srl_activity_sync.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if( srl_activity_sync.isRefreshing() ) {
                                    srl_activity_sync.setRefreshing(false);
                                }
                            }
                        }, 120000); // 超时结束刷新,防止卡死在转圈状态
                    } else {
                        LogUtil.i(TAG, "处于同步中");
                    }
                } else {
                    // When disconnected, a scan-connect is attempted only with GPS permission and
                    // location switched on. The spinner stops right away, and a toast tells the
                    // user about the device.
                    if( DeviceUtil.checkGPSPermission((Activity)UIManager.INSTANCE.currentUI.getContext()) ) {// 是否有GPS权限
                        if( AppUtil.checkGPSStatus(true) ) {// 是否开启了GPS
                            pvBluetoothCall.connectByScan();
                        }
                    }
                    srl_activity_sync.setRefreshing(false);
                    Toast.makeText(context, R.string.s_light_device, Toast.LENGTH_SHORT).show();
                }
            } else {// 跳转绑定页面
                srl_activity_sync.setRefreshing(false);
                // Closes an open date popup so it is not left over the bind screen that opens
                // next.
                if( selectDatePopupWindow != null && selectDatePopupWindow.isShowing() ) {// 如果选择日期的弹窗出现了,就干掉.
                    selectDatePopupWindow.dismiss();
                }
                UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }
        } else {// 不支持蓝牙则停止刷新
            srl_activity_sync.setRefreshing(false);
        }
    }

    @Override
    public void goLogo() {
        UIManager.INSTANCE.changeUI(SettingAllSetUI.class, false);
    }

    @Override
    public void changeItem(String[] order) {
        LogUtil.i(TAG, "拖动后回调 order = " + Arrays.toString(order));
        viewSortIds = order;
        StringBuilder viewSort = new StringBuilder();// 拼成改版后的字符串进行保存
        for (String viewSortId : viewSortIds) {
            viewSort.append(viewSortId);
        }
        pvSpCall.setActivityViewSort(viewSort.toString());
    }

    @Override
    public void exitEdit() {
        LogUtil.i(TAG, "退出编辑顺序状态");
        // The rebuilt tiles start at zero with the current goals, so the date labels and the data
        // are refreshed right after addView.
        srl_activity_sync.setVisibility(View.VISIBLE);
        dr_activity_drag_list.setVisibility(View.GONE);
        addView();
        setDayView();
        getDataAndRefreshView();
    }

    @Override
    public void exitEditState() {
        // The ad pager's exit-edit hook leads into the same path as the drag list's.
        LogUtil.i(TAG, "退出编辑顺序状态++");
        exitEdit();
    }

    //////////////////////////////////////////////////////////////////////
    // 蓝牙回调
    //////////////////////////////////////////////////////////////////////
    @Override
    public void onBluetoothSuccess(final PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // A finished sync records the time, stops the spinner and jumps back to today. A live
        // heart-rate reading with a positive time is stored before the views refresh, so the tile
        // can show it.
        if( bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SYNC_SUCCESS ) { // 同步成功
            pvSpCall.setLastSyncTime(System.currentTimeMillis()); // 保存最后同步时间
            srl_activity_sync.setRefreshing(false);
            PublicVar.INSTANCE.setCalendar(Calendar.getInstance());
            calendar = PublicVar.INSTANCE.getCalendar(); // 获取当前的日期
            if(pvBluetoothCall.getRealTimeHeartRateTime() > 0) {
                pvSpCall.setLastRealTimeHeartrate(pvBluetoothCall.getRealTimeHeartRateValue());
                pvSpCall.setSPValue("heart_rate_values", pvBluetoothCall.getRealTimeHeartRateTime());
            }
            // 刷新界面
            setDayView();
            getDataAndRefreshView();
            LogUtil.i(TAG, "同步成功");
        } else if( bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_BATTERY_POWER ) {// 获取电池电量成功
            LogUtil.i(TAG, "获取电池电量成功");
            // Below 30, only a low-power toast appears. At 30 or above, a confirm dialog names the
            // server firmware version, and OK opens the upgrade screen through goUpdate.
            if( pvSpCall.getBatteryPower() < 30 ) {// 电量不足
                Toast.makeText(context, R.string.s_low_power_tip, Toast.LENGTH_LONG).show();
            } else {// 进行升级操作
                String msg = String.format(context.getString(R.string.s_setting_update_firmware_tip), PublicVar.INSTANCE.serverVersion);
                DialogUtil.showYesNoColorDialog(context, msg, new DialogUtil.DialogOkCallBack() {

                    @Override
                    public void onClickOK() {
                        goUpdate();
                    }
                });
            }
        } else if( bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_DATE_TIME ) {
            srl_activity_sync.setRefreshing(false);
        }

    }

    @Override
    public void onBluetoothFail(final PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Only a failed sync is handled; any other failed command is ignored here.
        if( bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SYNC_FAIL ) {
            srl_activity_sync.setRefreshing(false);
            LogUtil.i(TAG, "同步失败");
        }
    }

    //////////////////////////////////////////////////////////////////////
    // 网络回调
    //////////////////////////////////////////////////////////////////////
    @Override
    public void onServerSuccess(final PVServerCallback.RequestType requestType, final Object[] objects) {
        switch ( requestType ) {
            // Marking the email as sent and clearing the in-progress flag keeps
            // isShowEmailValidate from prompting again while these shared flags stay set.
            case RESEND_EMAIL:
                LogUtil.i(TAG, "发送邮件成功");
                PublicVar.INSTANCE.isAlreadySendEmail = true;
                PublicVar.INSTANCE.experienceOrValidateProcessing = false;
                showAlreadySendDialog();
                break;
            case CHANGE_EMAIL:
                LogUtil.i(TAG, "修改邮箱成功");
                // After a successful change, a validation email is requested at once. Its result
                // comes back here as RESEND_EMAIL.
                DialogUtil.showLoadingDialog(context, true);
                pvServerCall.resendEmail(pvServerCallback);
                break;
            case ACCOUNT_MIGRATION:
                LogUtil.e(TAG, "账户迁移成功!");
                // The stored migration code is cleared first so the prompt is not shown again.
                // Then the other app is opened.
                clearLocalCode();
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_LONG).show();
                launcherObmedexApp();
                break;
        }
    }

    @Override
    public void onServerFail(final PVServerCallback.RequestType requestType, final int errorCode) {
        switch ( requestType ) {
            case RESEND_EMAIL:
                LogUtil.i(TAG, "发送邮件失败");
                // A failed send also sets isAlreadySendEmail, so the validation prompt does not
                // reappear; only the error dialog is shown.
                PublicVar.INSTANCE.isAlreadySendEmail = true;
                PublicVar.INSTANCE.experienceOrValidateProcessing = false;
                showSendErrorDialog();
                break;
            case CHANGE_EMAIL:
                LogUtil.i(TAG, "修改邮箱失败");
                showChangeErrorDialog(errorCode);
                break;
            case ACCOUNT_MIGRATION:
                LogUtil.e(TAG, "账户迁移失败!...code=" + errorCode);
                // Every migration failure closes the loading dialog and clears the stored code.
                // 403 and 409 each get their own toast, and any other code opens the other app, as
                // a success does.
                DialogUtil.closeDialog();
                clearLocalCode();
                if( errorCode == 403 ) {
                    Toast.makeText(context, context.getString(R.string.s_migration_error1), Toast.LENGTH_LONG).show();
                } else if( errorCode == 409 ) {
                    Toast.makeText(context, context.getString(R.string.s_migration_error2), Toast.LENGTH_LONG).show();
                } else {
                    LogUtil.e(TAG, "failed...");
                    launcherObmedexApp();
                }
                break;
        }
    }

    private void launcherObmedexApp() {
        // 跳转到通用APP
        String packageName = "com.obmedex.app.universal";
        // When the target package is absent, the store app's details page is opened. If no
        // activity can handle that URI, startActivity throws and the store's web page is opened
        // instead.
        if( !AppUtil.isAppExist(packageName) ) {// 引导用户下载
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so it is added only on those
            // versions.
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {// API 21以上
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            }
            try {
                UIManager.INSTANCE.currentUI.getContext().startActivity(goToMarket);
            } catch (Exception e) {
                UIManager.INSTANCE.currentUI.getContext()
                        .startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {// 已安装则直接跳转
            try {
                LogUtil.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>准备跳转");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("mykronozuniversalapp://accountmigration?app=zefit4");
                // setAction replaces the ACTION_VIEW given at construction, so the intent leaves
                // with ACTION_MAIN and the custom-scheme data URI.
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(uri);
                context.startActivity(intent);
            } catch (Exception e) {
                LogUtil.e(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>跳转失败");
                // If nothing matches that intent, the fallback starts the package's main activity
                // by its explicit component name.
                Intent intent = new Intent();
                ComponentName comp = new ComponentName(packageName, "com.obmedex.app.universal.MainActivity");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    private void showAlreadySendDialog() {
        // Closes the loading dialog before showing the confirmation with the stored email address.
        DialogUtil.closeDialog();
        DialogUtil.showOkColorDialog(context, String.format(context.getString(R.string.s_confirm_email),
                pvSpCall.getEmail()), context.getString(R.string.s_ok_capital), null);
    }

    private void showSendErrorDialog() {
        DialogUtil.closeDialog();
        DialogUtil.showOkColorDialog(context, context.getString(R.string.s_an_error_occured_while_sending_an_email), context.getString(R.string.s_ok_capital),
                new DialogUtil.DialogOkCallBack() {

                    @Override
                    public void onClickOK() {

                    }

                });
    }

    private void showChangeErrorDialog(final int errorCode) {
        DialogUtil.closeDialog();
        // 409 gets the "email already exists" text; any other code gets a general error. OK on
        // either reopens the change-email dialog.
        DialogUtil.showOkColorDialog(context, errorCode == 409 ? context.getString(R.string.s_the_email_already_exists)
                : context.getString(R.string.s_error_occured_while_changing_the_email), context.getString(R.string.s_ok_capital),
                new DialogUtil.DialogOkCallBack() {

                    @Override
                    public void onClickOK() {
                        showChangeEmailDialog();
                    }

                });
    }

    /**
     * 更换邮箱提示
     */
    private void showChangeRegisterEmailTipDialog() {
        // Yes leads to the change-email dialog and No to the validation dialog, so these dialogs
        // can pass the user back and forth without limit.
        DialogUtil.closeDialog();
        TextView tv = new TextView(context);
        tv.setText(context.getString(R.string.s_would_you_like_to_change_email));
        tv.setTextSize(16);
        DialogUtil.showCustomGrayDialog(context, context.getString(R.string.s_email_validation), tv,
                context.getString(R.string.s_yes), context.getString(R.string.s_no), true, new DialogUtil.DialogOkCallBack() {

                    @Override
                    public void onClickOK() {
                        showChangeEmailDialog();
                    }
                }, new DialogUtil.DialogCancelCallBack() {

                    @Override
                    public void onClickCancel() {
                        showEmailValidationDialog();
                    }
                });
    }

    private void showChangeEmailDialog() {
        DialogUtil.closeDialog();
        // A new input view is built on each call, so text typed earlier is not carried into a
        // reopened dialog.
        ChangeEmailView changeEmailView = new ChangeEmailView(context, null,
                context.getString(R.string.s_please_enter_new_email_address),
                context.getString(R.string.s_input));
        DialogUtil.showCustomGrayDialog(context, context.getString(R.string.s_change_email),
                changeEmailView, context.getString(R.string.s_ok_capital), context.getString(R.string.s_cancel),
                false, new DialogUtil.DialogOkCallBack() {

                    @Override
                    public void onClickOK() {
                        // An empty or badly formatted address shows a toast and reopens the
                        // dialog. A valid one is sent, and the reply arrives as CHANGE_EMAIL in
                        // onServerSuccess or onServerFail.
                        if( TextUtils.isEmpty(changeEmailView.getText().trim()) ) {
                            Toast.makeText(context, R.string.s_email_null, Toast.LENGTH_SHORT).show();
                            showChangeEmailDialog();
                        } else if( !FormatUtil.checkEmailFormat(changeEmailView.getText().trim()) ) {// 格式不对
                            Toast.makeText(context, context.getString(R.string.s_email_wrong), Toast.LENGTH_SHORT).show();
                            showChangeEmailDialog();
                        } else {
                            DialogUtil.showLoadingDialog(context, true);
                            pvServerCall.changeEmail(changeEmailView.getText().trim(), pvServerCallback);
                        }
                    }
                }, new DialogUtil.DialogCancelCallBack() {

                    @Override
                    public void onClickCancel() {
                        showEmailValidationDialog();
                    }
                });
    }

    private void showEmailValidationDialog() {
        DialogUtil.closeDialog();
        TextView tv = new TextView(context);
        tv.setText(context.getString(R.string.s_please_validate_your_email_to_continue));
        tv.setTextSize(16);
        // The positive button asks for the validation email again. The negative button, labelled
        // for changing the email, opens the change dialog.
        DialogUtil.showCustomGrayDialog(context, context.getString(R.string.s_email_validation), tv,
                context.getString(R.string.s_validate_email), context.getString(R.string.s_change_email),
                true, new DialogUtil.DialogOkCallBack() {

                    @Override
                    public void onClickOK() {
                        DialogUtil.closeDialog(); // 关闭当前弹窗
                        DialogUtil.showLoadingDialog(context, true);
                        pvServerCall.resendEmail(pvServerCallback);
                    }
                }, new DialogUtil.DialogCancelCallBack() {

                    @Override
                    public void onClickCancel() {
                        showChangeEmailDialog();
                    }
                });
    }

    /**
     * 清除本地保存的激活码
     **/
    private void clearLocalCode() {
        // The code is stored as an empty string, which the TextUtils.isEmpty check in
        // showAccountMigrationDialog treats as no code.
        PSP.INSTANCE.setSPValue("ACCOUNT_MIGRATION_CODE", "");
    }

    private void proAccountMigration() {
        LogUtil.i(TAG, "proAccountMigration...");
        // This relies on the handler created in initData. The "MSG_TYPE_ACCOUNT_MIGRATION" message
        // path calls this as well.
        handler.postDelayed(accountMigrationRunnable, 500);
    }

    public void showAccountMigrationDialog() {
        LogUtil.i(TAG, "showAccountMigrationDialog");
        // The code is cleared before the dialog appears, so cancelling drops it as well and the
        // prompt is not offered again for that code.
        final String code = (String)PSP.INSTANCE.getSPValue("ACCOUNT_MIGRATION_CODE", 1);
        if( !TextUtils.isEmpty(code) ) {
            clearLocalCode();
            AccountMigrationView accountMigrationView = new AccountMigrationView(context, null, code, null);
            DialogUtil.showCustomGrayDialog(context, context.getString(R.string.s_data_migration),
                    accountMigrationView, context.getString(R.string.s_start_migrating), context.getString(R.string.s_cancel),
                    false, new DialogUtil.DialogOkCallBack() {
                        @Override
                        public void onClickOK() {
                            DialogUtil.showLoadingDialog(context, true);
                            pvServerCall.accountMigration(code, pvServerCallback);
                        }
                    }, new DialogUtil.DialogCancelCallBack() {
                        @Override
                        public void onClickCancel() {
                        }
                    });
        }
    }

    /*****************************************************************
     * 添加多个item到容器
     *****************************************************************/
    private void addView() {
        // Every tile is rebuilt from viewSortIds with value 0 and the current goal;
        // getDataAndRefreshView fills in the real values later.
        ll_activity_item_content.removeAllViews(); // 清空容器
        for (String sId : viewSortIds) {
            HomeDataItemView baseView = null;
            // parseInt throws on a non-numeric entry. A digit outside 1 to 6 leaves baseView null,
            // and that entry is skipped.
            switch ( Integer.parseInt(sId) ) {
                case SHOW_TYPE_STEP: // 步数
                    baseView = new HomeDataItemView(context, 0, pvSpCall.getStepGoal(), SHOW_TYPE_STEP, R.mipmap.activity_steps,
                            R.string.s_steps_capital, R.drawable.progressbar_color_steps, this, this);
                    break;
                case SHOW_TYPE_DISTANCE: // 里程
                    baseView = new HomeDataItemView(context, 0, pvSpCall.getDistanceGoal(), SHOW_TYPE_DISTANCE, R.mipmap.activity_distance,
                            R.string.s_distance_capital, R.drawable.progressbar_color_distance, this, this);
                    break;
                case SHOW_TYPE_CALORIES: // 卡路里
                    baseView = new HomeDataItemView(context, 0, pvSpCall.getCaloriesGoal(), SHOW_TYPE_CALORIES, R.mipmap.activity_calories,
                            R.string.s_calories_capital, R.drawable.progressbar_color_calories, this, this);
                    break;
                case SHOW_TYPE_SPORT_TIME: // 运动时长
                    baseView = new HomeDataItemView(context, 0, pvSpCall.getSportTimeGoal(), SHOW_TYPE_SPORT_TIME, R.mipmap.activity_sport_time,
                            R.string.s_activity_min_capital, R.drawable.progressbar_color_sporttime, this, this);
                    break;
                case SHOW_TYPE_SLEEP: // 睡眠
                    baseView = new HomeDataItemView(context, 0, pvSpCall.getSleepGoal(), SHOW_TYPE_SLEEP, R.mipmap.activity_sleep,
                            R.string.s_activity_sleep, R.drawable.progressbar_color_sleep, this, this);
                    break;
                case SHOW_TYPE_HEART_RATE:
                    // The heart-rate tile takes the selected date as text ("yyyy-MM-dd" style from
                    // format 2) in place of a goal.
                    baseView = new HomeDataItemView(context, 0, TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2), SHOW_TYPE_HEART_RATE, this, this);
                    // The heart-rate loop and refreshHeartRatesShow only update the tile held in
                    // this reference.
                    heartRateView = baseView;
                    break;
            }
            if( baseView != null ) {
                ll_activity_item_content.addView(baseView);
            }
        }
        // 布局完成后滚动回顶部
        sv_activity_scroll.post(new Runnable() {

            @Override
            public void run() {
                sv_activity_scroll.scrollTo(0, 0);
            }
        });
    }

    private void setDayView() {
        LogUtil.i(TAG, "目前的时间是(年:" + calendar.get(Calendar.YEAR) + " 月:" + (calendar.get(Calendar.MONTH) + 1) + " 日:" + calendar.get(Calendar.DAY_OF_MONTH) + ")");
        // For today, the top line says Today and the next-day arrow icon is hidden; INVISIBLE
        // keeps its space. For other days, the top line shows the weekday, and the two format
        // modes 0 and 1 format the bottom line differently.
        if( TimeUtil.checkIsToday(calendar) ) {
            tv_activity_time_top.setText(context.getString(R.string.s_today_capital));
            iv_activity_time_next.setVisibility(View.INVISIBLE);
            FormatUtil.getDayFormatInActivity(tv_activity_time_bottom, calendar.getTime(), 0);
        } else {
            iv_activity_time_next.setVisibility(View.VISIBLE);
            String week = FormatUtil.getWeekString(calendar.get(Calendar.DAY_OF_WEEK));
            LogUtil.i(TAG, "week : " + week);
            tv_activity_time_top.setText(week);
            FormatUtil.getDayFormatInActivity(tv_activity_time_bottom, calendar.getTime(), 1);
        }
        // 切换日期时实时心率也要切换对应日期, 直接使用上次保存的结果数值
        refreshHeartRatesShow((long)pvSpCall.getSPValue("heart_rate_values", 3), pvSpCall.getLastRealTimeHeartrate());
    }

    /*****************************************************************
     * 得到数据和进行刷新界面
     *****************************************************************/
    private void getDataAndRefreshView() {
        // The selected day as a date string, used as the key for both the sport and the sleep
        // query.
        String date = TimeUtil.timeStampToString(calendar.getTimeInMillis(), 2);
        LogUtil.i(TAG, "当前日期:" + date);
        SportDB sportDB = getDaySport(pvDbCall, date);
        // getDaySport never returns null, so toString is safe to call here even for a day without
        // records.
        LogUtil.i(TAG, "after sportDB : " + sportDB.toString());
        refreshSportView(sportDB); // 刷新运动界面
        refreshSleepView(getDaySleep(pvDbCall, date));
    }

    /**
     * A day's sport record (date "yyyy-MM-dd") from the local database, with its totals; the share
     * screen reads the shown day through it too.
     */
    static SportDB getDaySport(PVDBCall pvDbCall, String date) {
        SportDB sportDB;
        // Passing the same date as start and end limits the query to one day. Only the first
        // record is used, and an empty or null result gives a blank SportDB.
        List<SportDB> sportDBList = pvDbCall.getSportAndSportCache(date, date);
        if( sportDBList != null && sportDBList.size() > 0 ) {
            sportDB = sportDBList.get(0);
        } else {
            sportDB = new SportDB();
        }
        // The totals are rebuilt from the detail arrays whichever branch supplied the record.
        resetSportTotalValue(sportDB);
        return sportDB;
    }

    /** A day's minutes asleep (date "yyyy-MM-dd") from the local database, as getDaySport. */
    static int getDaySleep(PVDBCall pvDbCall, String date) {
        /*****************************************************
         * 睡眠数据
         *****************************************************/
        List<SleepDB> sleepDBList = pvDbCall.getSleepList(date);
        // Sums the totals of all records for the day. Example: records of 300 and 120 give 420
        // minutes, and no records give 0.
        int totalSleep = 0;
        if( sleepDBList != null && sleepDBList.size() > 0 ) {
            for (SleepDB sleepDB : sleepDBList) {
                totalSleep += sleepDB.getTotal();
            }
        }
        return totalSleep;
    }

    /*****************************************************************
     * 刷新心跳的数据展示
     *****************************************************************/
    private void refreshHeartRatesShow(long timeStr, int heartRateValue) {
        if( pvSpCall.getIsSupportHeartRate() && heartRateView != null ) {// 滚动到别的地方就不刷新
            // Both texts stay "---" when there is no positive value or time to show.
            String[] showStr = new String[] {"---", "---"}; // 心率,时间
            // When no device is bound, the stored value always replaces the argument; when one is
            // bound, it does so only for values of 0 or less.
            if( !DeviceUtil.checkBind() || heartRateValue <= 0 ) {// 未绑定处理,或者没数据,直接拿上一次心率值
                heartRateValue = pvSpCall.getLastRealTimeHeartrate();
            }
            if( !DeviceUtil.checkBind() || timeStr <= 0 ) {// 未绑定处理,或者没数据,直接拿上一次心率时间
                timeStr = (long)pvSpCall.getSPValue("heart_rate_values", 3);
            }
            showStr[0] = heartRateValue > 0 ? String.valueOf(heartRateValue) : showStr[0];
            boolean isToday = false;
            if( timeStr > 0 ) {
                Calendar todayCalendar = Calendar.getInstance(); // 根据时间戳得到的时间
                todayCalendar.setTime(new Timestamp(timeStr));
                // The time of day is shown only when the reading is from today and today is also
                // the selected day. Otherwise the reading's date is shown, and setIsShowHeartValue
                // receives false. Example: a reading from yesterday viewed today shows yesterday's
                // date.
                isToday = TimeUtil.checkIsToday(todayCalendar) && TimeUtil.checkIsToday(calendar);
                // getTimeFormat() == 1 is passed to the time formatter as its format flag.
                showStr[1] = isToday ? FormatUtil.getHeartRateTime(TimeUtil.timeStampToString(timeStr, 4)
                        , pvSpCall.getTimeFormat() == 1, todayCalendar) : FormatUtil.getFormatBirthDay(todayCalendar.get(Calendar.DAY_OF_MONTH), todayCalendar.get(Calendar.MONTH) + 1, todayCalendar.get(Calendar.YEAR), true);
            }
            heartRateView.setRealTimeHeartRateValue(showStr[0]);
            heartRateView.setHeartTime(showStr[1]);
            heartRateView.setIsShowHeartValue(isToday);
        }
    }

    /*****************************************************************
     * 刷新所有运动数值
     *****************************************************************/
    private void refreshSportView(SportDB sportDB) {
        for (int i = 0; i < ll_activity_item_content.getChildCount(); i++) {
            // The cast holds because addView adds nothing but HomeDataItemView children.
            HomeDataItemView view = (HomeDataItemView)ll_activity_item_content.getChildAt(i);
            switch ( view.getId() ) {
                case SHOW_TYPE_STEP: // 步数
                    view.setMaxAndProgressValue(SHOW_TYPE_STEP, pvSpCall.getStepGoal(), String.valueOf(sportDB.getStep()), sportDB.getStep());
                    break;
                case SHOW_TYPE_DISTANCE: // 里程
                    String s;
                    // With unit 1 the label is in miles; otherwise it is in kilometres.
                    if( pvSpCall.getUnit() == 1 ) {
                        s = "" + UnitUtil.meterToMile(sportDB.getDistance());
                    } else {
                        s = "" + UnitUtil.meterToKM(sportDB.getDistance());
                    }
                    view.setMaxAndProgressValue(SHOW_TYPE_DISTANCE, pvSpCall.getDistanceGoal(), s, sportDB.getDistance());
                    break;
                case SHOW_TYPE_CALORIES: // 卡路里
                    // The label shows the stored calories divided by 1000, the same scale the goal
                    // check uses.
                    view.setMaxAndProgressValue(SHOW_TYPE_CALORIES, pvSpCall.getCaloriesGoal(), String.valueOf(sportDB.getCalories() / 1000), sportDB.getCalories());
                    break;
                case SHOW_TYPE_SPORT_TIME: // 运动时长
                    view.setMaxAndProgressValue(SHOW_TYPE_SPORT_TIME, pvSpCall.getSportTimeGoal(), String.valueOf(sportDB.getSportTime()), sportDB.getSportTime());
                    break;
            }
        }
        // 检查是否达标
        checkIsAchievementGoal(sportDB);
    }

    /*****************************************************************
     * 睡眠数据
     *****************************************************************/
    private void refreshSleepView(int sleep) {
        for (int i = 0; i < ll_activity_item_content.getChildCount(); i++) {
            HomeDataItemView view = (HomeDataItemView)ll_activity_item_content.getChildAt(i);
            int id = view.getId();
            if( id == SHOW_TYPE_SLEEP ) {
                // Minutes are split into hours and minutes. Example: 425 becomes "7 h 5 min",
                // since 7 × 60 = 420 leaves 5.
                String sSleep = sleep / 60 + " "
                        + context.getString(R.string.s_h) + " "
                        + sleep % 60 + " "
                        + context.getString(R.string.s_min);
                view.setMaxAndProgressValue(SHOW_TYPE_SLEEP, pvSpCall.getSleepGoal(), sSleep, sleep);
            }
        }
        // 检查是否达标
        checkIsAchievementGoal(sleep);
    }

    /*****************************************************************
     * 进行升级事件
     *****************************************************************/
    private void goUpdate() {
        UIManager.INSTANCE.changeUI(SettingOTAUpdatingUI.class, false);
    }

    /*****************************************************************
     * 检查运动数据是否达标, 达标则弹出提示
     *****************************************************************/
    private void checkIsAchievementGoal(SportDB sportDB) {
        // Goals are checked only while a device is bound and the selected day is today; past days
        // never queue popups.
        if( DeviceUtil.checkBind() ) {
            LogUtil.i(TAG, "检查运动达标");
            if( TimeUtil.checkIsToday(calendar) ) {
                String date = TimeUtil.timeStampToString(PublicVar.INSTANCE.getCalendar().getTimeInMillis(), 2);
                // An entry needs a positive goal, a reached goal and no reminder yet today.
                // Example: goal 10000, 10234 steps and a reminder date from another day add
                // "0&10000" and store today's date, so later refreshes today skip it.
                if( pvSpCall.getStepGoal() > 0 && sportDB.getStep() >= pvSpCall.getStepGoal() && checkAchievementGoalFlag(0) ) {// 步数
                    LogUtil.i(TAG, "增加步数目标达成提醒");
                    goalAchieveTypeList.add("0&" + pvSpCall.getStepGoal()); // 增加到提醒列表
                    pvSpCall.setGoalAchievementStep(date); // 保存提醒的日期
                }
                // With unit 0, the stored distance divided by 1000 is compared with the goal;
                // otherwise the distance is converted to miles before the comparison.
                if( pvSpCall.getUnit() == 0 ) {
                    if( pvSpCall.getDistanceGoal() > 0 && sportDB.getDistance() / 1000 >= pvSpCall.getDistanceGoal() && checkAchievementGoalFlag(1) ) {// 距离
                        LogUtil.i(TAG, "增加距离目标达成提醒（公里）");
                        String s;
                        if( pvSpCall.getUnit() == 1 ) {
                            s = "" + UnitUtil.meterToMile(sportDB.getDistance());
                        } else {
                            s = "" + UnitUtil.meterToKM(sportDB.getDistance());
                        }
                        goalAchieveTypeList.add("1&" + pvSpCall.getDistanceGoal()); // 增加到提醒列表
                        pvSpCall.setGoalAchievementDistance(date); // 保存提醒的日期
                    }
                } else {
                    float distance = UnitUtil.meterToMile(sportDB.getDistance());
                    LogUtil.i(TAG, "distance =" + distance);
                    if( pvSpCall.getDistanceGoal() > 0 && distance >= pvSpCall.getDistanceGoal() && checkAchievementGoalFlag(1) ) {// 距离
                        LogUtil.i(TAG, "增加距离目标达成提醒（英里）");
                        goalAchieveTypeList.add("1&" + pvSpCall.getDistanceGoal()); // 增加到提醒列表
                        pvSpCall.setGoalAchievementDistance(date); // 保存提醒的日期
                    }
                }
                // Calories are divided by 1000 before the comparison, as on the tile label.
                if( pvSpCall.getCaloriesGoal() > 0 && sportDB.getCalories() / 1000 >= pvSpCall.getCaloriesGoal() && checkAchievementGoalFlag(2) ) {// 卡路里
                    LogUtil.i(TAG, "增加卡路里目标达成提醒");
                    goalAchieveTypeList.add("2&" + pvSpCall.getCaloriesGoal()); // 增加到提醒列表
                    pvSpCall.setGoalAchievementCalories(date); // 保存提醒的日期
                }
                if( pvSpCall.getSportTimeGoal() > 0 && sportDB.getSportTime() >= pvSpCall.getSportTimeGoal() && checkAchievementGoalFlag(3) ) {// 运动时长
                    LogUtil.i(TAG, "增加运动时长目标达成提醒");
                    goalAchieveTypeList.add("3&" + pvSpCall.getSportTimeGoal()); // 增加到提醒列表
                    pvSpCall.setGoalAchievementSportTime(date); // 保存提醒的日期
                }
                LogUtil.i(TAG, "goalAchieveTypeList.size() = " + goalAchieveTypeList.size());
                LogUtil.i(TAG, "goalAchieveWheel==null =" + (goalAchieveWheel == null));
                // Starts the popup only when none is showing; a showing popup moves on to queued
                // entries through its onFinish callback.
                if( goalAchieveTypeList.size() > 0 && goalAchieveWheel == null ) {
                    showGoalAchievementView();
                }
            }
        }
    }

    private void checkIsAchievementGoal(int totalSleep) {
        if( DeviceUtil.checkBind() ) {
            LogUtil.i(TAG, "检查睡眠达标");
            if( TimeUtil.checkIsToday(calendar) ) {
                // The sleep goal is multiplied by 60 to compare with the minute total. Example:
                // goal 8 needs 480 minutes, so 485 qualifies.
                if( pvSpCall.getSleepGoal() > 0 && totalSleep >= pvSpCall.getSleepGoal() * 60 && checkAchievementGoalFlag(4) ) {// 睡眠
                    LogUtil.i(TAG, "增加睡眠目标达成提醒");
                    String s = totalSleep / 60 +
                            " " +
                            context.getString(R.string.s_h).toUpperCase() +
                            " " +
                            totalSleep % 60 +
                            " " +
                            context.getString(R.string.s_min_capital);
                    goalAchieveTypeList.add("4&" + pvSpCall.getSleepGoal()); // 增加到提醒列表
                    pvSpCall.setGoalAchievementSleep(TimeUtil.timeStampToString(PublicVar.INSTANCE.getCalendar().getTimeInMillis(), 2)); // 保存提醒的日期
                }
                LogUtil.i(TAG, "goalAchieveTypeList.size() = " + goalAchieveTypeList.size());
                LogUtil.i(TAG, "goalAchieveWheel==null =" + (goalAchieveWheel == null));
                if( goalAchieveTypeList.size() > 0 && goalAchieveWheel == null ) {
                    showGoalAchievementView();
                }
            }
        }
    }

    private void showGoalAchievementView() {
        // Closes any popup still showing before taking the next entry.
        if( goalAchieveWheel != null ) {
            goalAchieveWheel.dismiss();
            goalAchieveWheel = null;
        }
        if( goalAchieveTypeList.size() > 0 ) {
            // Takes the queue head. Example: "2&600" splits into type "2" and goal "600".
            String[] typeValue = goalAchieveTypeList.remove(0).split("&"); // 保证总会不为空
            if( typeValue.length == 2 && !TextUtils.isEmpty(typeValue[0]) && !TextUtils.isEmpty(typeValue[1]) ) {
                try {
                    // If parsing the type or building the popup throws, the reference is cleared
                    // so a later goal check can start the queue again.
                    goalAchieveWheel = new GoalAchievementPopupWindow(context, typeValue[1], Integer.parseInt(typeValue[0]), false, new GoalAchievementPopupWindow.GoalAchievementCallBack() {

                        @Override
                        public void onFinish() {
                            // Each finished popup opens the next queued one. The reference is
                            // cleared only when the queue is empty, which lets new checks start a
                            // fresh popup.
                            if( goalAchieveTypeList.size() > 0 ) {
                                showGoalAchievementView();
                            } else {
                                goalAchieveWheel = null;// 防止之后的插入混乱
                            }
                        }

                    });
                    goalAchieveWheel.showAtLocation(UIManager.INSTANCE.getUIView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    goalAchieveWheel = null;
                }
            }
        }
    }

    /**
     * Types 0 to 4 match the goalAchieveTypeList prefixes. Any other type leaves time empty, so
     * the method returns true.
     */
    private boolean checkAchievementGoalFlag(int type) {
        String time = "";
        switch ( type ) {
            case 0:
                time = pvSpCall.getGoalAchievementStep();
                break;
            case 1:
                time = pvSpCall.getGoalAchievementDistance();
                break;
            case 2:
                time = pvSpCall.getGoalAchievementCalories();
                break;
            case 3:
                time = pvSpCall.getGoalAchievementSportTime();
                break;
            case 4:
                time = pvSpCall.getGoalAchievementSleep();
                break;
        }
        LogUtil.i(TAG, "广播 time = " + time + ",type = " + type);
        // True when no reminder date is stored or the stored date is not today's. Example: a
        // stored date equal to today's string returns false.
        return TextUtils.isEmpty(time) || time.compareTo(TimeUtil.timeStampToString(System.currentTimeMillis(), 2)) != 0; // 今天尚未提醒过
    }

    /**
     * 根据明细重新计算总数.
     *
     * @param sportDB
     */
    private static void resetSportTotalValue(SportDB sportDB) {
        // Totals are cleared and then recomputed from each detail array, so the values shown
        // always match the detail data.
        sportDB.clearTotalValue();
        sportDB.setStep(OtherUtil.getTotalByStringArray(sportDB.getStepDetail()));
        sportDB.setDistance(OtherUtil.getTotalByStringArray(sportDB.getDistanceDetail()));
        sportDB.setCalories(OtherUtil.getTotalByStringArray(sportDB.getCaloriesDetail()));
        sportDB.setSportTime(OtherUtil.getTotalByStringArray(sportDB.getSportTimeDetail()));
    }

    public void isShowEmailValidate() {
        String token = pvSpCall.getToken();
        LogUtil.e(TAG, "isAlreadySendEmail:" + PublicVar.INSTANCE.isAlreadySendEmail);
        int showTime = 0;
        String curDate = TimeUtil.timeStampToString(System.currentTimeMillis(), 2);
        // The daily counter is stored as "date#count". On a new day it is reset to "#0"; on the
        // same day the count is read back. With nothing stored, the count starts at 0 and nothing
        // is written until a prompt is shown.
        if( !TextUtils.isEmpty(pvSpCall.getCurrentDayValidateTime()) ) {
            String spDate = pvSpCall.getCurrentDayValidateTime().split("#")[0];
            if( spDate.compareTo(curDate) != 0 ) {
                pvSpCall.setCurrentDayValidateTime(curDate + "#0");
            } else {
                showTime = Integer.parseInt(pvSpCall.getCurrentDayValidateTime().split("#")[1]);
            }
        }
        LogUtil.e(TAG, "showTime=" + showTime);
        // The prompt needs a token, an email address, no email sent yet, no flow in progress and
        // fewer than two showings today.
        if( !TextUtils.isEmpty(token) && !TextUtils.isEmpty(pvSpCall.getEmail())
                && !PublicVar.INSTANCE.isAlreadySendEmail && !PublicVar.INSTANCE.experienceOrValidateProcessing
                && showTime < 2 ) {
            try {
                // Takes the second dot-separated part of the token, decodes it as URL-safe Base64
                // and reads context.email_validated from the resulting JSON. Only JSONException is
                // caught here.
                String userInfo = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE));
                JSONObject userInfoJson = new JSONObject(userInfo);
                boolean emailValidate = userInfoJson.getJSONObject("context").getBoolean("email_validated");
                LogUtil.e(TAG, "email_validated=" + emailValidate);
                if( !emailValidate ) {
                    LogUtil.i(TAG, "请先验证邮箱!");
                    // The in-progress flag blocks further prompts until a server result for the
                    // resend clears it.
                    PublicVar.INSTANCE.experienceOrValidateProcessing = true;
                    // The count is raised before it is written. Example: count 0 is stored as
                    // today's date with "#1", and after a second showing the check showTime < 2
                    // stops further prompts that day.
                    pvSpCall.setCurrentDayValidateTime(curDate + "#" + (++showTime));
                    TextView tv = new TextView(context);
                    tv.setText(String.format(context.getString(R.string.s_email_validation_content), pvSpCall.getEmail()));
                    tv.setTextSize(16);
                    DialogUtil.showCustomGrayDialog(context, context.getString(R.string.s_email_validation), tv,
                            context.getString(R.string.s_yes), context.getString(R.string.s_no), true,
                            new DialogUtil.DialogOkCallBack() {

                                @Override
                                public void onClickOK() {
                                    DialogUtil.showLoadingDialog(context, true); // 打开加载动画
                                    pvServerCall.resendEmail(pvServerCallback);
                                }
                            }, new DialogUtil.DialogCancelCallBack() {

                                @Override
                                public void onClickCancel() {
                                    showChangeRegisterEmailTipDialog();
                                }
                            });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //事件注册
    private void setEventBus(boolean isOpen) {
        // Registers only when not yet registered and unregisters only when registered, because
        // EventBus throws when the same subscriber registers twice.
        if( isOpen && EventBus.getDefault().isRegistered(this) ) {// 已经注册
        } else if( !isOpen && !EventBus.getDefault().isRegistered(this) ) {// 没有注册
        } else {
            if( isOpen ) {
                EventBus.getDefault().register(this);
            } else {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(UIModuleCallBackInfo event) {
        // Runs on the main thread, as ThreadMode.MAIN sets. Events without a message type are
        // ignored.
        if( event == null || TextUtils.isEmpty(event.msgType) ) {
            return;
        }
        switch ( event.msgType ) {
            case "MSG_TYPE_UPDATE_ACTIVITY_IMAGE": // 广告图片更新
                LogUtil.i(TAG, "ActivityUI : 获取到要更新的图片了..");
                vp_activity_ad.setData(event.bannerList);
                break;
            case "MSG_TYPE_UPDATE_SPORT_DATA": // 运动数据
            case "MSG_TYPE_UPDATE_SLEEP_DATA": // 睡眠数据
                LogUtil.i(TAG, "ActivityUI : 更新运动/睡眠数据");
                getDataAndRefreshView();
                break;
            case "MSG_TYPE_NEW_VERSION": // 有新的固件
                LogUtil.i(TAG, "ActivityUI : 新的固件可用");
                PublicVar.INSTANCE.serverVersion = event.serverVersion;
                PublicVar.INSTANCE.existNewVersion = true;
                // The firmware fields are stored first, so the banner check and a later OTA banner
                // tap see the new version.
                PublicVar.INSTANCE.otaPathVersion = event.otaPathVersion;
                /*****************************************************
                 * 悬空升级容器
                 *****************************************************/
                ll_activity_update.setVisibility(!PublicVar.INSTANCE.existNewVersion || !DeviceUtil.checkBind() ? View.GONE : View.VISIBLE); // 设置是否有升级横幅
                break;
            case "MST_TYPE_UPDATE_UI": // 更新UI
                LogUtil.i(TAG, "ActivityUI : 更新UI");
                // onPause saves the drag order, then initData filters it again and rebuilds the
                // tiles if the result changed.
                onPause();
                initData();
                break;
            case "MSG_TYPE_SYNC_SUCCESS": // 同步成功广播
                LogUtil.i(TAG, "ActivityUI : 整点同步成功");
                // Handled like a direct sync result, using the command type carried by the event.
                onBluetoothSuccess(event.bluetoothCommandType);
                break;
            case "MSG_TYPE_SYNC_ALL_SUCCESS": // 同步成功广播
                LogUtil.i(TAG, "ActivityUI : 所有同步流程都完成!!!");
                if( srl_activity_sync != null ) {
                    srl_activity_sync.setRefreshing(false);
                }
                break;
            case "MSG_TYPE_SYNC_ING": // 同步头控件出现
                LogUtil.i(TAG, "ActivityUI : 第一次进入或整点同步中");
                if( srl_activity_sync != null ) {
                    // Shows the spinner and turns it off unconditionally after 120,000 ms, even
                    // when no sync result arrives.
                    srl_activity_sync.setRefreshing(true);
                    srl_activity_sync.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            srl_activity_sync.setRefreshing(false);
                        }
                    }, 120000); // 超时结束刷新,防止卡死在转圈状态
                }
                break;
            case "MSG_TYPE_ACCOUNT_MIGRATION": // 账户迁移提示
                proAccountMigration();
                break;
        }
    }

    //////////////////////////////////////////////////////////////////////
    // 权限申请
    //////////////////////////////////////////////////////////////////////
    @Override
    public void grantedAllDetail() {
        // Runs only for the all-permissions request code.
        HeightWeightUtil.INSTANCE.init(); // 初始化计算
        FileUtil.createDirectory(PublicConstant.PATH_OBMEDEX);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Both checks are independent; each request code runs its own branch.
        if( requestCode == PermissionUtil.REQUEST_CODE_ALL ) {
            grantedAllDetail();
        }
        if( requestCode == PermissionUtil.REQUEST_CODE_MESSAGE_PUSH ) {
            LogUtil.i(TAG, "获取到了权限i: " + requestCode + ",重启CallSMSManager服务");
            // With message-push permission granted, the call, SMS and calendar managers are
            // started again.
            CallManager.INSTANCE.start();
            SMSManager.INSTANCE.start();
            CalendarManager.INSTANCE.start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Passes the request code and denied permissions to the permission dialog.
        AppUtil.showPermissionDialog(context, requestCode, list);
    }

    @Override
    public void grantedLocationDetail() {
        LogUtil.i(TAG, "location权限已获取,蓝牙扫描");
        // With location granted and location switched on, onRefresh runs the usual connect or sync
        // path.
        if( AppUtil.checkGPSStatus(true) ) {// 是否开启了定位
            onRefresh();
        }
    }
}
