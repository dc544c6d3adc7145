/*
 * Settings screen that shows the bound device's name, battery level and last sync time, and sends
 * each row tap to a sub-screen through UIManager. init inflates and binds the layout, then
 * initData fills it from pvSpCall, PublicVar and DeviceUtil. initData runs again whenever an
 * MST_TYPE_UPDATE_UI event arrives on the event bus. Battery queries are answered later in
 * onBluetoothSuccess, which also finishes the firmware-update flow started from the update row.
 * The isClickUpdate flag, set in onClick and cleared in that callback, links the two.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.logic.NetBackground;
import cn.appscomm.presenter.logic.NetSyncWeather;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.TimeUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.LoginUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.profile.MyProfileUI;
import com.obmedex.zefit4.view.ui.widget.BatteryIconView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingUI extends BaseUI {

    private String TAG = SettingUI.class.getSimpleName();

    @BindView(R.id.tv_setting_device_name)
    TextView tv_setting_device_name;
    @BindView(R.id.bi_setting_battery_icon)
    BatteryIconView bi_setting_battery_icon;
    @BindView(R.id.tv_setting_sync_time)
    TextView tv_setting_sync_time;
    @BindView(R.id.ll_setting_update)
    LinearLayout ll_setting_update;
    @BindView(R.id.clv_setting_my_profile)
    ListViewItem clv_setting_my_profile;
    @BindView(R.id.clv_setting_heart_rate)
    ListViewItem clv_setting_heart_rate;
    @BindView(R.id.clv_setting_notifications)
    ListViewItem clv_setting_notifications;
    @BindView(R.id.clv_setting_watch_face)
    ListViewItem clv_setting_watch_face;
    @BindView(R.id.clv_setting_camera)
    ListViewItem clv_setting_camera;
    @BindView(R.id.clv_setting_advanced_setting)
    ListViewItem clv_setting_advanced_setting;
    @BindView(R.id.clv_setting_connect)
    ListViewItem clv_setting_connect;
    @BindView(R.id.clv_setting_preset_answers)
    ListViewItem clv_setting_preset_answers;
    @BindView(R.id.clv_setting_reset)
    ListViewItem clv_setting_reset;
    @BindView(R.id.clv_setting_help)
    ListViewItem clv_setting_help;
    @BindView(R.id.clv_setting_about_us)
    ListViewItem clv_setting_about_us;
    @BindView(R.id.clv_setting_log_out)
    ListViewItem clv_setting_log_out;

    // 用于判断当前是否是点击了升级
    private boolean isClickUpdate = false;

    public SettingUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING";
    }

    @Override
    public void init() {
        // The layout must be inflated and bound before initData runs, since every @BindView field
        // stays null until ButterKnife.bind fills it from middle.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // Registering here lets version and refresh events reach onCallBackHandle. setEventBus
        // ignores a repeat, which matters because onCallBackHandle calls initData again.
        setEventBus(true);
        NetSyncWeather.INSTANCE.setIsAllowSync(true);
        NetBackground.INSTANCE.setIsAllowConnect(true);
        tv_setting_device_name.setText(R.string.s_my_zefit4);
        // When a device is bound the row reads unpair plus the app name, otherwise connect plus
        // the app name, so one row serves both pairing directions.
        clv_setting_connect.setTextLeftView(true, (DeviceUtil.checkBind() ? context.getString(R.string.s_unpair) : context.getString(R.string.s_connect)) + " " + context.getString(R.string.app_name));
        clv_setting_reset.setTextLeftView(true, context.getString(R.string.s_reset) + " " + context.getString(R.string.app_name));

        // For the HR device type, the name and both labels get a superscript HR suffix from
        // FormatUtil.stringToSup; other types keep the plain text.
        if (AppUtil.getDeviceType().equals("ZeFit4 HR")) {
            tv_setting_device_name.append(FormatUtil.stringToSup("HR"));
            clv_setting_connect.appendTextLeftView(true, FormatUtil.stringToSup("HR"));
            clv_setting_reset.appendTextLeftView(true, FormatUtil.stringToSup("HR"));
        }
        //check if support HR
        LogUtil.i(TAG, "existNewVersion=" + PublicVar.INSTANCE.existNewVersion + "/isBind=" + DeviceUtil.checkBind() + "/isSupportHeartRate=" + pvSpCall.getIsSupportHeartRate());
        // The update row needs both a newer firmware reported by the server and a bound device.
        // The heart-rate row needs both heart-rate support and a bound device. If either condition
        // is false the row is set to GONE, so it takes no space.
        ll_setting_update.setVisibility(PublicVar.INSTANCE.existNewVersion && DeviceUtil.checkBind() ? View.VISIBLE : View.GONE);
        clv_setting_heart_rate.setVisibility(pvSpCall.getIsSupportHeartRate() && DeviceUtil.checkBind() ? View.VISIBLE : View.GONE);
        tv_setting_sync_time.setText(getLastSyncTime());

        // With a live connection the battery is read from the device, and the icon is refreshed
        // later in onBluetoothSuccess. Otherwise the last stored value is shown at once. Unless an
        // update tap is pending, the reply only updates the icon.
        if (pvBluetoothCall.isConnect()) {
            pvBluetoothCall.getBatteryPower(pvBluetoothCallback);
        } else {
            bi_setting_battery_icon.setPowerPercent(pvSpCall.getBatteryPower());
        }
    }

    @Override
    public void setOnClickListener() {
        ll_setting_update.setOnClickListener(this);
        clv_setting_my_profile.setOnClickListener(this);
        clv_setting_heart_rate.setOnClickListener(this);
        clv_setting_notifications.setOnClickListener(this);
        clv_setting_watch_face.setOnClickListener(this);
        clv_setting_camera.setOnClickListener(this);
        clv_setting_advanced_setting.setOnClickListener(this);
        clv_setting_connect.setOnClickListener(this);
        clv_setting_preset_answers.setOnClickListener(this);
        clv_setting_reset.setOnClickListener(this);
        clv_setting_help.setOnClickListener(this);
        clv_setting_about_us.setOnClickListener(this);
        clv_setting_log_out.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 0.用户点击固件升级后，查询电量，再弹窗提示是否进行设备的固件升级
            case R.id.ll_setting_update:
                LogUtil.i(TAG, "固件升级");
                // checkBluetoothStatus gates the flow and takes the text to show when Bluetooth is
                // unsupported. isClickUpdate is set before the battery query only when connected,
                // so the confirmation dialog comes from onBluetoothSuccess once the level is
                // known. When disconnected, the user only sees a toast.
                if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
                    if (pvBluetoothCall.isConnect()) {
                        LogUtil.i(TAG, "apk与设备已经连接了,查询电量");
                        isClickUpdate = true;
                        pvBluetoothCall.getBatteryPower(pvBluetoothCallback);
                    } else {
                        LogUtil.i(TAG, "apk与设备没有连接,可能设备还处于OTA升级状态,这时候不能查询电量,直接进行升级");
                        Toast.makeText(context,context.getString(R.string.s_public_ble_disconnected),Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.clv_setting_my_profile:
                LogUtil.i(TAG, "个人设置");
                UIManager.INSTANCE.changeUI(MyProfileUI.class);
                break;

            // 1.解绑或绑定时，进行布局的跳转
            case R.id.clv_setting_heart_rate:
                LogUtil.i(TAG, "心率");
                // Feature rows that need a device fall back to SettingConnectBindUnbindUI when
                // nothing is bound.
                UIManager.INSTANCE.changeUI(DeviceUtil.checkBind() ? SettingHeartRateUI.class : SettingConnectBindUnbindUI.class, false);
                break;
            case R.id.clv_setting_notifications:
                LogUtil.i(TAG, "通知");
                UIManager.INSTANCE.changeUI(DeviceUtil.checkBind() ? SettingNotificationUI.class : SettingConnectBindUnbindUI.class, false);
                break;
            case R.id.clv_setting_watch_face:
                LogUtil.i(TAG, "手环界面");
                UIManager.INSTANCE.changeUI(DeviceUtil.checkBind() ? SettingWatchFacesUI.class : SettingConnectBindUnbindUI.class, false);
                break;
            case R.id.clv_setting_camera:
                LogUtil.i(TAG, "相机");
                // Both the storage and the camera permission checks must pass. && stops at the
                // first failure, so the camera check is skipped when storage fails, and the tap
                // then does nothing.
                if (DeviceUtil.checkWriteSDStatus((Activity) context) && DeviceUtil.checkWriteCameraStatus((Activity) context))
                    UIManager.INSTANCE.changeUI(DeviceUtil.checkBind() ? SettingCameraBackUI.class : SettingConnectBindUnbindUI.class, false);
                break;
            case R.id.clv_setting_advanced_setting:
                LogUtil.i(TAG, "高级设置");
                // Unlike the other rows, the bound case here uses the one-argument changeUI
                // overload.
                if (DeviceUtil.checkBind())
                    UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class);
                else
                    UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
                break;

            // 2.连接/解绑，跳转至绑定解绑布局
            case R.id.clv_setting_connect:
                if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
                    LogUtil.i(TAG, "解绑/绑定");
                    UIManager.INSTANCE.changeUI(SettingConnectBindUnbindUI.class, false);
                }
                break;
            case R.id.clv_setting_preset_answers:
                if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
                    LogUtil.i(TAG, "预设回复");
                    // Preset answers need a bound and connected device. If the device is bound but
                    // disconnected, a toast is shown. If nothing is bound,
                    // SettingConnectStartTipUI opens rather than the bind/unbind screen.
                    if (DeviceUtil.checkBind()) {
                        if (pvBluetoothCall.isConnect()) {
                            UIManager.INSTANCE.changeUI(SettingPresetAnswersUI.class, false);
                        } else
                            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
                    } else
                        UIManager.INSTANCE.changeUI(SettingConnectStartTipUI.class, false);
                }
                break;

            // 3.重置
            case R.id.clv_setting_reset:
                LogUtil.i(TAG, "重置");
                UIManager.INSTANCE.changeUI(DeviceUtil.checkBind() ? SettingResetUI.class : SettingConnectBindUnbindUI.class, false);
                break;

            // 4.帮助，关于我们，退出账号
            case R.id.clv_setting_help:
                LogUtil.i(TAG, "帮助");
                UIManager.INSTANCE.changeUI(SettingHelpUI.class, false);
                break;
            case R.id.clv_setting_about_us:
                LogUtil.i(TAG, "关于我们");
                UIManager.INSTANCE.changeUI(SettingAboutUsUI.class, false);
                break;
            case R.id.clv_setting_log_out:
                LogUtil.i(TAG, "退出账号");
                // Logging out happens only after the user confirms the dialog. Auto-login and
                // background connection are switched off before AppUtil.globalExit. The temporary
                // photo file is then removed if present, and the login screen is shown.
                DialogUtil.showYesNoGrayDialog(context, R.string.s_log_out_tip, new DialogUtil.DialogOkCallBack() {
                    @Override
                    public void onClickOK() {
                        LogUtil.i(TAG, "退出账号 ok");
                        // 退出账号
                        pvSpCall.setAutoLogin(false);
                        NetBackground.INSTANCE.setIsAllowConnect(false);
                        AppUtil.globalExit(false);
                        File file = new File(PublicConstant.PATH_TEMP_PHOTO);
                        if (file.exists()) {
                            file.delete();
                        }
                        UIManager.INSTANCE.changeUI(LoginUI.class, false);
                    }
                });
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus so this screen stops receiving events once destroyed.
        setEventBus(false);
    }

    @Override
    public void goBack() {
        // Back does not return to a previous screen; it goes through
        // DialogUtil.showDoubleExitSystem.
        DialogUtil.showDoubleExitSystem(context);
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // A failed battery read is only logged, and the icon keeps its current value.
        if(bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_BATTERY_POWER)
            LogUtil.i(TAG,"获取电池电量失败");
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The icon is refreshed from the value stored in pvSpCall, since the callback carries only
        // the command type.
        if(bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_BATTERY_POWER){
            LogUtil.i(TAG,"获取电池电量成功");
            bi_setting_battery_icon.setPowerPercent(pvSpCall.getBatteryPower());
            // 点击固件升级后查询电量：电量不足时提示，否则弹窗确认升级
            if(isClickUpdate){
                isClickUpdate = false;
                if (pvSpCall.getBatteryPower() < 30){
                    Toast.makeText(context, R.string.s_low_power_tip, Toast.LENGTH_LONG).show();
                }else{
                    String msg = String.format(context.getString(R.string.s_setting_update_firmware_tip), PublicVar.INSTANCE.serverVersion);
                    DialogUtil.showYesNoColorDialog(context, msg, new DialogUtil.DialogOkCallBack() {
                        @Override
                        public void onClickOK() {
                            goUpdate();
                        }
                    });
                }
            }

        }
    }

    // 获取最后同步数据时间的显示文本
    private String getLastSyncTime() {
        // Returns an empty string when the stored time is zero or negative, so the label stays
        // blank until a sync has been recorded.
        String showTime = "";
        // 获取最后同步数据时间
        long lastSyncTime = pvSpCall.getLastSyncTime();
        if (lastSyncTime > 0) {
            // 若已同步过数据，则显示上次同步时间，否则不显示
            Date date = new Date(lastSyncTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // A sync from today shows the weekday string, a dot, then hour, the s_h text and
            // minute. Other days show month/day/year-hour, s_h and minute. Calendar.MONTH counts
            // from zero, so a MONTH of 2 is printed as 3.
            if (TimeUtil.checkIsToday(calendar)) {
                showTime = FormatUtil.getWeekString(calendar.get(Calendar.DAY_OF_WEEK)) + "." + TimeUtil.addZero(calendar.get(Calendar.HOUR_OF_DAY)) + context.getString(R.string.s_h) + TimeUtil.addZero(calendar.get(Calendar.MINUTE));
            } else {
                showTime = (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DATE) + "/" + calendar.get(Calendar.YEAR) + "-" + TimeUtil.addZero(calendar.get(Calendar.HOUR_OF_DAY)) + context.getString(R.string.s_h) + TimeUtil.addZero(calendar.get(Calendar.MINUTE));
            }
        }
        return showTime;
    }

    // 进行布局的跳转
    private void goUpdate() {
        // Opens the OTA updating screen; it is called only from the confirmation dialog after the
        // battery check passes.
        UIManager.INSTANCE.changeUI(SettingOTAUpdatingUI.class, false);
    }

    // 注册/注销事件总线
    private void setEventBus(boolean enabled) {
        // The two guards make the call repeatable. EventBus.register throws if this object is
        // already registered, and initData, which enables the bus, can run more than once.
        if (enabled && EventBus.getDefault().isRegistered(this)) {
            return;
        }
        if (!enabled && !EventBus.getDefault().isRegistered(this)) {
            return;
        }
        if (enabled)
            EventBus.getDefault().register(this);
        else
            EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, as ThreadMode.MAIN requests, so the view changes below happen
     * there. Null messages and those with an empty type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(UIModuleCallBackInfo info) {
        if (info != null && !TextUtils.isEmpty(info.msgType)) {
            switch (info.msgType) {
                // 收到服务器有新的版本
                case "MSG_TYPE_NEW_VERSION":
                    LogUtil.i(TAG, "SettingUI : 新的固件可用");
                    // serverVersion later fills the update dialog text. The update row is shown
                    // only if a device is also bound.
                    PublicVar.INSTANCE.serverVersion = info.serverVersion;
                    PublicVar.INSTANCE.existNewVersion = true;
                    PublicVar.INSTANCE.otaPathVersion = info.otaPathVersion;
                    ll_setting_update.setVisibility(PublicVar.INSTANCE.existNewVersion && DeviceUtil.checkBind() ? View.VISIBLE : View.GONE);
                    break;
                case "MST_TYPE_UPDATE_UI":
                    LogUtil.i(TAG, "SettingUI : 更新UI");
                    // Refreshes the whole screen through onPause and then initData, which reloads
                    // labels, row visibility, sync time and battery.
                    onPause();
                    initData();
                    break;
            }
        }
    }
}
