/*
 * Runs as a sticky foreground service that ties app-wide behaviour to the watch connection and the
 * current screen. Each start command calls init, which registers this object on the EventBus,
 * starts the Bluetooth presenter, registers one broadcast receiver and the remote find-phone
 * callback, picks the first screen and starts weather sync. Bluetooth on/off, locale changes, the
 * rating request and the notification's stop button arrive through the receiver. Token expiry, new
 * firmware and close requests arrive as EventBus messages on the main thread. Shared state is the
 * alarm fields, the foreground flag and the PublicVar and UIManager singletons.
 */
package com.obmedex.zefit4;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import cn.appscomm.ota.util.OtaUtil;
import cn.appscomm.presenter.PresenterAppContext;
import cn.appscomm.presenter.implement.PBluetooth;
import cn.appscomm.presenter.implement.PBluetoothScan;
import cn.appscomm.presenter.implement.POta;
import cn.appscomm.presenter.implement.POther;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.interfaces.IRemoteFindPhotoControl;
import cn.appscomm.presenter.interfaces.PVBluetoothCall;
import cn.appscomm.presenter.interfaces.PVBluetoothScanCall;
import cn.appscomm.presenter.interfaces.PVOtaCall;
import cn.appscomm.presenter.interfaces.PVOtherCall;
import cn.appscomm.presenter.interfaces.PVSPCall;
import cn.appscomm.presenter.interfaces.PVServerCall;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.logic.NetBackground;
import cn.appscomm.presenter.logic.NetOTA;
import cn.appscomm.presenter.logic.NetSleepCache;
import cn.appscomm.presenter.logic.NetSportCache;
import cn.appscomm.presenter.logic.NetSyncWeather;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.ExperienceUtil;
import cn.appscomm.presenter.util.LanguageUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.watch.cloudlibrary.entity.DeviceDetails;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.BuglyUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.LoginUI;
import com.obmedex.zefit4.view.ui.RegisterUI;
import com.obmedex.zefit4.view.ui.WelcomeUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GlobalTask extends Service {

    private String TAG = GlobalTask.class.getSimpleName();
    /**
     * Set by init and later passed to the login-info recorder when the stored token is still
     * valid.
     */
    private Context context;
    /**
     * Presenter singletons shared with the rest of the app; this service only calls into them and
     * does not own their lifetime.
     */
    private PVBluetoothCall pvBluetoothCall = PBluetooth.INSTANCE;
    private PVOtaCall pvOtaCall = POta.INSTANCE;
    private PVBluetoothScanCall pvBluetoothScanCall = PBluetoothScan.INSTANCE;
    private PVOtherCall pvOtherCall = POther.INSTANCE;
    private PVSPCall pvSPCall = PSP.INSTANCE;
    private PVServerCall pvServerCall = PServer.INSTANCE;
    /**
     * startFindPhone sets this to TYPE_ALARM and playAlarm's fallback switches it to
     * TYPE_RINGTONE; no shown code sets it back to -1.
     */
    private int alarmType = -1;// RingtoneManager 的铃声类型，-1 表示未设置
    private boolean isPlayRingFlag = false; // 是否正在播放音乐
    /**
     * The one player owned by this service; endFindPhone and stopVibratorAlarm both stop, release
     * and null it.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Lets onStartCommand post the foreground notification only once; the close message and
     * onDestroy clear it so a later start posts it again.
     */
    private boolean isServiceStarted = false;

    // 对应 Context.RECEIVER_NOT_EXPORTED，广播只接收系统和本应用发出的消息
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /**
     * Called from onStartCommand on every start command, not only the first, with the service
     * itself as the context.
     */
    public void init(Context context) {
        this.context = context;
        LogUtil.i(TAG, "准备开启服务...");
        // Registers before any server or UI work so events posted during startup, such as the
        // pair-device update, reach onCallBackHandle.
        setEventBus(true);
        PBluetooth.INSTANCE.startService();
        registerBluetoothState();
        pvOtherCall.registerRemoteFindPhone(iRemoteFindPhotoControl);
        enterFirstUI();
        NetSyncWeather.INSTANCE.initParameter("ZeFit4");
        NetSyncWeather.INSTANCE.init();
    }

    /**
     * Reverses init's EventBus and receiver registration and stops weather sync; called from
     * onDestroy.
     */
    public void end() {
        setEventBus(false);
        // Must use the same application context the receiver was registered on, or the platform
        // reports it as not registered.
        GlobalApplication.getContext().unregisterReceiver(mGattUpdateReceiver);
        NetSyncWeather.INSTANCE.onDestroy();
    }

    /**
     * One receiver handles four actions: adapter state, locale change and two custom actions sent
     * within this app.
     */
    private void registerBluetoothState() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); // 监听蓝牙开关状态
        mIntentFilter.addAction(Intent.ACTION_LOCALE_CHANGED);//监听app语言切换
        mIntentFilter.addAction("com.obmedex.zefit4.ACTION_GATT_STAR_EXPERIENCE"); // 星级评分
        mIntentFilter.addAction("STOP_ZEFIT4_ACTION");
        mIntentFilter.setPriority(1000);//设置广播的优先级，用于拦截广播时使用，数值范围为-1000到1000
        // From Android 13 a dynamic receiver must state whether it is exported, so the flag form
        // of registerReceiver is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            GlobalApplication.getContext().registerReceiver(mGattUpdateReceiver, mIntentFilter, RECEIVER_NOT_EXPORTED_FLAG);
        } else {
            GlobalApplication.getContext().registerReceiver(mGattUpdateReceiver, mIntentFilter);
        }
    }

    /**
     * Idempotent either way: registering twice or unregistering when not registered returns early,
     * since EventBus rejects a second register of the same subscriber.
     */
    private void setEventBus(boolean isOpen) {
        if (isOpen && EventBus.getDefault().isRegistered(this)) {
            return;
        }

        if (!isOpen && !EventBus.getDefault().isRegistered(this)) {
            return;
        }

        if (isOpen) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every branch is wrapped so an exception in one action only prints a stack trace
            // instead of crashing the receiver.
            try {
                final String action = intent.getAction();

                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // On adapter OFF the order is stop scanning, tell OTA that Bluetooth closed,
                    // disconnect, then end the Bluetooth service.
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                        LogUtil.i(TAG, "蓝牙断开了");
                        pvBluetoothScanCall.stopScan();
                        pvOtaCall.onBluetoothClose();
                        pvBluetoothCall.disConnect();
                        pvBluetoothCall.endService();
                    } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
                        LogUtil.i(TAG, "蓝牙开启了");
                        pvBluetoothCall.startService();
                        Activity activity = null;

                        try {
                            // If no screen is current, the exception is caught and logged and
                            // activity stays null, so the GPS checks still run.
                            String currentUIStr = UIManager.INSTANCE.currentUI.getClass().getSimpleName();
                            // On the login, register or welcome screens the method returns before
                            // scanning, so no auto-reconnect happens while nobody is signed in.
                            if (currentUIStr.equals(LoginUI.class.getSimpleName())
                                    || currentUIStr.equals(RegisterUI.class.getSimpleName())
                                    || currentUIStr.equals(WelcomeUI.class.getSimpleName())) {
                                return;
                            }
                            activity = (Activity) UIManager.INSTANCE.currentUI.getContext();
                        } catch (Exception e) {
                            LogUtil.i(TAG, "前台服务中，没有主页面");
                        }

                        // 检查GPS权限和状态
                        if (!DeviceUtil.checkGPSPermission(activity)) {
                            return;
                        }

                        if (!DeviceUtil.checkGPSStatus()) {
                            return;
                        }

                        // Waits one second on the receiver's thread, then stops any running scan
                        // before connectByScan starts a new connection.
                        SystemClock.sleep(1000);
                        pvBluetoothScanCall.stopScan();
                        pvBluetoothCall.connectByScan();
                    }
                } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {
                    LogUtil.i(TAG, "切换语言了");
                    String curLanguage = LanguageUtil.getLanguage();
                    // The new language is pushed to the watch only when the stored language is
                    // empty or differs from the system one, and only while connected; the stored
                    // value is not updated here.
                    if (TextUtils.isEmpty(pvSPCall.getLanguage()) || !curLanguage.equals(pvSPCall.getLanguage())) {
                        if (pvBluetoothCall.isConnect()) {
                            pvBluetoothCall.setLanguage(null, LanguageUtil.getLanguage());
                        }
                    }
                } else if ("com.obmedex.zefit4.ACTION_GATT_STAR_EXPERIENCE".equals(action)) {
                    LogUtil.v(TAG, "----------------------收到星级评分广播消息----------------------");
                    doExperience();
                } else if ("STOP_ZEFIT4_ACTION".equals(action)) {
                    LogUtil.e(TAG, ( ">>>>>>>>>>>>>cccc"));
                    // Instead of stopping the service here, a close message is posted so the
                    // shutdown runs in onCallBackHandle on the main thread.
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_CLOSE_FOREGROUND_SERVER"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Callback registered with the presenter in init; the watch starts and ends the find-phone
     * alert through it.
     */
    private IRemoteFindPhotoControl iRemoteFindPhotoControl = new IRemoteFindPhotoControl() {
        @Override
        public void startFindPhone() {
            try {
                // Brings the app's task forward so the close-ring dialog shown by playAlarm can
                // appear over the current screen.
                moveTaskToFront();

                Vibrator vibrator = (Vibrator) PresenterAppContext.INSTANCE.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                // A single 1500 ms vibration; nothing in this class cancels it.
                vibrator.vibrate(1500); // 震动1.5秒

                // If playing the alarm fails, playAlarm retries once with TYPE_RINGTONE.
                alarmType = RingtoneManager.TYPE_ALARM;

                playAlarm();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void endFindPhone() {
            // Same teardown as stopVibratorAlarm, clearing the flag first so a later find request
            // may play again.
            isPlayRingFlag = false;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    };

    /**
     * Handles UI module messages on the main thread; null messages, empty types and unknown types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(UIModuleCallBackInfo callBackInfo) {
        if (callBackInfo == null || TextUtils.isEmpty(callBackInfo.msgType)) {
            return;
        }

        switch (callBackInfo.msgType) {
            case "MSG_TYPE_NEW_VERSION":
                LogUtil.i(TAG, "GlobalTask : 新的固件可用");
                // Stored in PublicVar so other screens can offer the firmware update later;
                // nothing here starts it.
                PublicVar.INSTANCE.serverVersion = callBackInfo.serverVersion;
                PublicVar.INSTANCE.existNewVersion = true;
                PublicVar.INSTANCE.otaPathVersion = callBackInfo.otaPathVersion;
                break;
            case "MSG_TYPE_TOKEN_EXPIRED":
                LogUtil.i(TAG, "Token有问题，退出登录");
                // Clearing auto-login means the next enterFirstUI finds it false and falls through
                // to WelcomeUI instead of the main page.
                pvSPCall.setAutoLogin(false);
                pvSPCall.setThirdPartLogin(false);
                AppUtil.globalExit(false);
                try {
                    // changeUI can throw while the service runs without a main page; the exception
                    // is caught so the logout still counts.
                    UIManager.INSTANCE.changeUI(LoginUI.class, false);
                    if (UIManager.INSTANCE.currentUI != null) {
                        Toast.makeText(UIManager.INSTANCE.currentUI.getContext(), R.string.s_token_expired_tip, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    LogUtil.i(TAG, "前台服务中，不能退出登录");
                    e.printStackTrace();
                }

                break;
            case "MSG_TYPE_PASSWORD_ERROR":
                LogUtil.i(TAG, "密码错误");
                break;
            case "MSG_TYPE_CLOSE_FOREGROUND_SERVER":
                LogUtil.i(TAG, "关闭前台服务");
                // Clears the flag, removes the notification, stops this service and exits the app.
                isServiceStarted = false;
                stopForeground(true);
                stopService(new Intent(this, GlobalTask.class));
                AppUtil.allExit(true);
                break;
        }
    }

    /**
     * 将app切换到前台
     */
    private void moveTaskToFront() {
        // Scans up to 100 running tasks and moves the first one whose top activity belongs to this
        // package to the front.
        ActivityManager am = (ActivityManager) PresenterAppContext.INSTANCE.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(100);

        for (ActivityManager.RunningTaskInfo rti : taskList) {
            if (rti.topActivity.getPackageName().equals(PresenterAppContext.INSTANCE.getContext().getPackageName())) {
                LogUtil.i(TAG, "app在后台,移到前台...");
                am.moveTaskToFront(rti.id, 0);
                return;
            }
        }

        // Reached only when no listed task has a top activity from this package.
        LogUtil.i(TAG, "在前台，不需要。。。");
    }

    // 闹铃
    private void playAlarm() {
        try {
            // Stops a repeated find request from creating a second player while one is still
            // looping.
            if (isPlayRingFlag) {
                return;
            }

            if (alarmType == -1) {
                return;
            }

            LogUtil.i(TAG, "准备播放铃声");

            // 获得音效文件
            Uri alert = RingtoneManager.getActualDefaultRingtoneUri(PresenterAppContext.INSTANCE.getContext(), alarmType);

            // MediaPlayer.create returns null when the sound cannot be opened, so setLooping then
            // throws and control moves to the catch block's ringtone fallback.
            mediaPlayer = MediaPlayer.create(PresenterAppContext.INSTANCE.getContext(), alert);

            // Loops until stopVibratorAlarm or endFindPhone stops it, so the phone keeps ringing
            // until the user or the watch ends it.
            mediaPlayer.setLooping(true);

            mediaPlayer.start();

            // Set only after start succeeds, so a failed first try does not block the ringtone
            // retry.
            isPlayRingFlag = true;

            // 关闭铃声对话框
            if (UIManager.INSTANCE.currentUI != null) {
                DialogUtil.showYesDialog(UIManager.INSTANCE.currentUI.getContext(),
                        R.string.s_otherfunction_close_ring, new DialogUtil.DialogOkCallBack() {
                            @Override
                            public void onClickOK() {
                                stopVibratorAlarm();
                            }
                        });
            }

        } catch (Exception e) {
            LogUtil.i(TAG, "播放音乐异常...");

            // Falls back from alarm to ringtone exactly once. The retry uses TYPE_RINGTONE, which
            // never retries, so the recursion ends there. alarmType stays TYPE_RINGTONE until the
            // next find-phone request sets it back to TYPE_ALARM.
            if (alarmType == RingtoneManager.TYPE_ALARM) {
                alarmType = RingtoneManager.TYPE_RINGTONE;
                playAlarm();
            } else {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops and releases only the sound; the single vibration from startFindPhone ends by itself.
     */
    private void stopVibratorAlarm() {
        isPlayRingFlag = false;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 决定是否弹出“收到的5星好评”或者进行“反馈问题”
     */
    private void doExperience() {
        LogUtil.w(TAG, "接收到handle消息");
        boolean isAlreadyExperience = pvSPCall.getIsAlreadyExperience();
        if (!isAlreadyExperience && pvServerCall.checkNetWork()
                && DeviceUtil.checkBind() && UIManager.INSTANCE.currentUI != null
                && UIManager.INSTANCE.currentUI.getContext() != null) {
            // Closes any open dialog first, since DialogUtil shows the prompt as its own dialog.
            DialogUtil.closeDialog();

            // The time is stored before any answer, so the prompt counts as shown even if the user
            // leaves without choosing.
            pvSPCall.setLastExperienceTime(System.currentTimeMillis());

            // Stays true while the prompt chain is open; each final yes or no button clears it.
            PublicVar.INSTANCE.experienceOrValidateProcessing = true;

            LogUtil.i("选择设备", "DeviceUtil.getDeviceType().equals(DeviceUtil.DEVICE_TYPE_ZEFIT4_HR) = "
                    + AppUtil.getDeviceType().equals("ZeFit4 HR"));

            // First dialog: yes leads to the rating dialog, no leads to the feedback dialog; the
            // question text depends on the bound device type.
            DialogUtil.showChooseColorDialog(UIManager.INSTANCE.currentUI.getContext(),
                    AppUtil.getDeviceType().equals("ZeFit4 HR") ?
                            GlobalApplication.getContext().getString(R.string.s_star_enjoy_zefit4hr) :
                            GlobalApplication.getContext().getString(R.string.s_star_enjoy_zefit4),
                    GlobalApplication.getContext().getString(R.string.s_star_enjoy_btn_yes),
                    GlobalApplication.getContext().getString(R.string.s_star_enjoy_btn_not),
                    new DialogUtil.DialogOkCallBack() {
                        @Override
                        public void onClickOK() {
                            DialogUtil.closeDialog();

                            DialogUtil.showChooseColorDialog(UIManager.INSTANCE.currentUI.getContext(),
                                    GlobalApplication.getContext().getString(R.string.s_star_about_content),
                                    GlobalApplication.getContext().getString(R.string.s_star_btn_ok),
                                    GlobalApplication.getContext().getString(R.string.s_star_btn_no),
                                    new DialogUtil.DialogOkCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            LogUtil.i(TAG, "准备进入商店评分...");
                                            // Marking the rating as done makes doExperience return
                                            // early from then on.
                                            pvSPCall.setIsAlreadyExperience(true);
                                            PublicVar.INSTANCE.experienceOrValidateProcessing = false;

                                            Uri uri = Uri
                                                    .parse("market://details?id="
                                                            + UIManager.INSTANCE.currentUI.getContext().getPackageName());
                                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                            // NO_HISTORY and MULTIPLE_TASK keep the store page out
                                            // of this app's back stack; NEW_DOCUMENT is added only
                                            // on Lollipop and later, where the flag exists.
                                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                            }

                                            try {
                                                UIManager.INSTANCE.currentUI.getContext().startActivity(goToMarket);
                                            } catch (Exception e) {
                                                UIManager.INSTANCE.currentUI.getContext().startActivity(
                                                        new Intent(Intent.ACTION_VIEW, Uri
                                                                .parse("http://play.google.com/store/apps/details?id="
                                                                        + UIManager.INSTANCE.currentUI.getContext().getPackageName())
                                                        )
                                                );
                                            }
                                        }
                                    }, new DialogUtil.DialogCancelCallBack() {
                                        @Override
                                        public void onClickCancel() {
                                            LogUtil.i(TAG, "不进入商店评分...");
                                            // Declining only updates the last prompt time and
                                            // leaves the rated flag false, so the prompt can
                                            // appear again later.
                                            pvSPCall.setLastExperienceTime(System.currentTimeMillis());
                                            PublicVar.INSTANCE.experienceOrValidateProcessing = false;
                                        }
                                    });
                        }
                    }, new DialogUtil.DialogCancelCallBack() {
                        @Override
                        public void onClickCancel() {
                            DialogUtil.closeDialog();

                            DialogUtil.showChooseColorDialog(UIManager.INSTANCE.currentUI.getContext(),
                                    GlobalApplication.getContext().getString(R.string.s_star_give_feedback_content),
                                    GlobalApplication.getContext().getString(R.string.s_star_btn_ok),
                                    GlobalApplication.getContext().getString(R.string.s_star_btn_no),
                                    new DialogUtil.DialogOkCallBack() {
                                        @Override
                                        public void onClickOK() {
                                            LogUtil.i(TAG, "准备进入发送反馈...");
                                            pvSPCall.setIsAlreadyExperience(true);
                                            PublicVar.INSTANCE.experienceOrValidateProcessing = false;

                                            String country = PublicVar.INSTANCE.getLanguage();
                                            LogUtil.i(TAG, "国家名:" + country);

                                            // Picks the French support site only when the language
                                            // is fr in any case, for example "FR"; empty or any
                                            // other language opens the English site.
                                            OtherUtil.goToWebsite(UIManager.INSTANCE.currentUI.getContext(),
                                                    TextUtils.isEmpty(country) || !"fr".equals(country.toLowerCase())
                                                            ? OtherUtil.SUPPORT_WEBSITE_EN :
                                                            OtherUtil.SUPPORT_WEBSITE_FR);
                                        }
                                    }, new DialogUtil.DialogCancelCallBack() {
                                        @Override
                                        public void onClickCancel() {
                                            LogUtil.i(TAG, "不发送反馈邮件...");
                                            pvSPCall.setLastExperienceTime(System.currentTimeMillis());
                                            PublicVar.INSTANCE.experienceOrValidateProcessing = false;
                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * 正式进入UI是在这里
     */
    private void enterFirstUI() {
        boolean isAutoLogin = pvSPCall.getAutoLogin();
        String email = pvSPCall.getEmail();
        String password = pvSPCall.getPassword();
        String token = pvSPCall.getToken();
        // All four values must be present; a missing token, email or password skips the expiry
        // check and goes to the fallback screen.
        if (isAutoLogin && !TextUtils.isEmpty(token)
                && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
            /*判断Token是否过期*/
            try {
                // Takes the middle, payload part of a dot-separated JWT-style token and decodes it
                // as URL-safe Base64 into JSON; a malformed token throws and reaches the fallback.
                String userInfo = new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE));
                JSONObject info = new JSONObject(userInfo);
                LogUtil.i(TAG, "userInfo : " + userInfo + " exp : " + info.getLong("exp"));
                // exp is in seconds, so the current time in milliseconds is divided by 1000; for
                // example exp 10000 seconds ahead gives 10000.
                long exp = info.getLong("exp") - System.currentTimeMillis() / 1000;
                LogUtil.i(TAG, "距离token过期还剩下" + exp + "秒");

                // More than 3600 seconds left goes straight to the main page; with 1800 left, or
                // an already expired token, the method falls through to the login screen.
                if (exp > 60 * 60) {
                    // After a software update the rating state is reset and the new version code
                    // is stored, so the rating prompt can run again for this version.
                    if (ExperienceUtil.isUpdateSoftware()) {
                        pvSPCall.setIsAlreadyExperience(false);
                        pvSPCall.setLastExperienceTime(System.currentTimeMillis());
                        int curVefionCode = PresenterAppContext.INSTANCE.getContext().getPackageManager().getPackageInfo(
                                PresenterAppContext.INSTANCE.getContext().getPackageName(), 0
                        ).versionCode;
                        pvSPCall.setLastSoftwareVersionCode(curVefionCode);
                    }
                    OtaUtil.clearDirectory(PresenterAppContext.INSTANCE.getContext().getFilesDir());
                    BuglyUtil.recordLoginInfo(context, email, password);
                    // The update type must be set before NetOTA.init, and the pair-device request
                    // below sets it again once the device name is known.
                    NetOTA.INSTANCE.setUpdateType(AppUtil.getUpdateType());
                    NetOTA.INSTANCE.init();
                    NetBackground.INSTANCE.init();
                    NetSportCache.INSTANCE.init();
                    NetSleepCache.INSTANCE.init();
                    pvServerCall.getImage();
                    // Pairing info arrives in pvServerCallback, which stores the watch ID and
                    // device name.
                    pvServerCall.getPairDevice(pvServerCallback);

                    LogUtil.i(TAG, "token有效，直接进入主页面");
                    UIManager.INSTANCE.changeUI(ActivityUI.class);

                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached when auto-login is off, a value is missing, the token has an hour or less left,
        // or decoding failed.
        UIManager.INSTANCE.changeUI(PSP.INSTANCE.getAutoLogin() ? LoginUI.class : WelcomeUI.class, false);
    }

    /**
     * 后台管理和跟服务器的交互
     */
    private PVServerCallback pvServerCallback = new PVServerCallback() {
        @Override
        public void onSuccess(RequestType requestType, Object[] params) {
            if (requestType == RequestType.GET_PAIR_DEVICE) {
                String watchID = "";
                String deviceName = "";
                // Prefers the server device whose firmware name equals the saved name and stops
                // there; otherwise each device with a known type overwrites the pick, so the last
                // recognised one wins.
                if (params != null && params.length > 0) {
                    List<DeviceDetails> pairDevices = (List<DeviceDetails>) params[0];
                    String saveDeviceName = pvSPCall.getDeviceName();
                    // Example: saved name A and list [B, C], both recognised, picks C; list [B, A]
                    // first picks B, then A matches and the loop breaks.
                    for (DeviceDetails pairDevice : pairDevices) {
                        if (!TextUtils.isEmpty(saveDeviceName) && saveDeviceName.equals(pairDevice.getFirmwareName())) {
                            watchID = pairDevice.getId();
                            deviceName = saveDeviceName;
                            break;
                        }

                        String deviceType = AppUtil.getDeviceTypeByDeviceName(pairDevice.getFirmwareName());
                        if (!TextUtils.isEmpty(deviceType)) {
                            deviceName = pairDevice.getFirmwareName();
                            watchID = pairDevice.getId();
                        }
                    }
                }

                LogUtil.i(TAG, "后台获取绑定信息成功,watchID : " + watchID + " deviceName : " + deviceName);
                // Stored even when nothing matched, which replaces the saved ID and name with
                // empty strings.
                pvSPCall.setWatchID(watchID);
                pvSPCall.setDeviceName(deviceName);
                pvSPCall.setIsSupportHeartRate(AppUtil.getDeviceTypeByDeviceName
                        (deviceName).contains("ZeFit4 HR") ? true : false);
                NetOTA.INSTANCE.setUpdateType(AppUtil.getUpdateType());
                // Tells screens on the EventBus to refresh with the new device info.
                EventBus.getDefault().post(new UIModuleCallBackInfo("MST_TYPE_UPDATE_UI"));
            }
        }

        @Override
        public void onFail(RequestType requestType, int errorID) {

        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isServiceStarted) {
            isServiceStarted = true;
            startForegroundNotify();
        }
        init(this);
        return Service.START_STICKY;
    }

    /**
     * Notification ID passed to startForeground.
     */
    public static final int FOREGROUND_ID = 1;

    @SuppressLint("NewApi")
    private void startForegroundNotify() {
        String CHANNEL_ID = "com.obmedex.zefit4";
        String CHANNEL_NAME = "Channel One";
        // Notification channels exist only from Android O; older versions use the channel-less
        // builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true); // 在长按桌面图标时会显示这个渠道的通知
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Tapping the notification body opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
        Notification notification;

        Bundle bundleYes = new Bundle();
        bundleYes.putInt("broadcast_key", 1);// yes 对应1
        Intent intentYes = new Intent();
        intentYes.setAction("STOP_ZEFIT4_ACTION");
        // Limiting the broadcast to this package lets it reach the non-exported receiver that
        // listens for the stop action.
        intentYes.setPackage(getPackageName());
        intentYes.putExtras(bundleYes);
        // FLAG_UPDATE_CURRENT refreshes the extras if a pending intent with this request code
        // already exists.
        PendingIntent pendingIntentYes = PendingIntent.getBroadcast(this, 12345, intentYes, PendingIntent.FLAG_UPDATE_CURRENT);

        // Both builders set the same content; only the O and later one names the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setTicker(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.s_zetime_is_running))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.ic_launcher))
                    .setSmallIcon(R.mipmap.foreground_obmedex)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .addAction(R.mipmap.foreground_do_not_disturb, getResources().getString(R.string.s_stop_zetime_capital), pendingIntentYes)
                    .setWhen(0)
                    .build();
        } else {
            notification = new Notification.Builder(this)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setTicker(getResources().getString(R.string.app_name))
                    .setContentText(getResources().getString(R.string.s_zetime_is_running))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.ic_launcher))
                    .setSmallIcon(R.mipmap.foreground_obmedex)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true)
                    .addAction(R.mipmap.foreground_do_not_disturb, getResources().getString(R.string.s_stop_zetime_capital), pendingIntentYes)
                    .setWhen(0)
                    .build();
        }

        // Promotes the service to the foreground with this notification, which stays until
        // stopForeground removes it.
        startForeground(FOREGROUND_ID, notification);
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "----停止服务...");
        isServiceStarted = false;
        end();
        AppUtil.globalExit(true);
        stopForeground(true);
        super.onDestroy();
    }


}
