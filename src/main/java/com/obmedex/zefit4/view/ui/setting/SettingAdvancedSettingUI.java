/*
 * Shows the advanced-settings screen and routes each of its seventeen ListViewItem rows to a
 * sub-screen or action. init inflates the layout and binds the rows. initData fills the auto-sync
 * switch and the timezone label from pvSpCall. setOnClickListener gives each row an integer tag
 * and sends every click to this object. onClick reads that tag and either flips the auto-sync flag
 * or asks UIManager to switch screens; some of those screens first require a Bluetooth connection,
 * a passing Bluetooth check or a bound device. init has to run before the other methods, because
 * the rows are null until it binds them.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

/**
 * 高级设置
 */
public class SettingAdvancedSettingUI extends BaseUI {
    /**
     * Label passed to LogUtil for every log line written by this screen.
     */
    private String TAG = SettingAdvancedSettingUI.class.getSimpleName();

    /**
     * In-memory copy of the stored auto-sync switch, loaded in initData. onClick flips it and
     * writes it back through pvSpCall, and the dialog's cancel path uses it to reset the switch
     * view.
     */
    private boolean currentAutoSync;

    /**
     * Tag values that onClick switches on. Each must be distinct and match what setOnClickListener
     * attaches to its row. The value 1 is handed to the auto-sync row's setToggleButtonIdByTag
     * rather than to setTag.
     */
    private final int TAG_ADVANCED_SETTING_AUTO_SYNC = 1;
    private final int TAG_ADVANCED_SETTING_INACTIVITY_ALERT = 2;
    private final int TAG_ADVANCED_SETTING_PRESET_SLEEP = 3;
    private final int TAG_ADVANCED_SETTING_CALORIES_TYPE = 4;
    private final int TAG_ADVANCED_SETTING_WEATHER = 5;
    private final int TAG_ADVANCED_SETTING_DATE_FORMAT = 6;
    private final int TAG_ADVANCED_SETTING_TIME_FORMAT = 7;
    private final int TAG_ADVANCED_SETTING_AUTOMATIC_TIME = 8;
    private final int TAG_ADVANCED_SETTING_RAISE_AWAKE = 9;
    private final int TAG_ADVANCED_SETTING_WEARING_HABITS = 10;
    private final int TAG_ADVANCED_SETTING_LEFT_HANDY_MODE = 11;
    private final int TAG_ADVANCED_SETTING_SNOOZE = 12;
    private final int TAG_ADVANCED_SETTING_POWER_OFF_MODE = 13;
    private final int TAG_ADVANCED_SETTING_TIMEZONE = 14;
    private final int TAG_ADVANCED_SETTING_DO_NOT_DISTURB = 15;
    private final int TAG_ADVANCED_SETTING_NOTIFICATIONS_TEXT_SIZE = 16;
    private final int TAG_ADVANCED_SETTING_ANALOG_MODE = 17;

    /**
     * Rows filled by ButterKnife.bind in init. They stay null until then, and each R.id must exist
     * in ui_setting_advanced_setting or binding fails.
     */
    @BindView( R.id.clv_setting_advancedSettings_autoSync )
    ListViewItem clv_setting_advancedSettings_autoSync;
    @BindView( R.id.clv_setting_advancedSettings_inactivityAlert )
    ListViewItem clv_setting_advancedSettings_inactivityAlert;
    @BindView( R.id.clv_setting_advancedSettings_presetSleep )
    ListViewItem clv_setting_advancedSettings_presetSleep;
    @BindView( R.id.clv_setting_advancedSettings_caloriesType )
    ListViewItem clv_setting_advancedSettings_caloriesType;
    @BindView( R.id.clv_setting_advancedSettings_weather )
    ListViewItem clv_setting_advancedSettings_weather;
    @BindView( R.id.clv_setting_advancedSettings_date_format )
    ListViewItem clv_setting_advancedSettings_date_format;
    @BindView( R.id.clv_setting_advancedSettings_time_format )
    ListViewItem clv_setting_advancedSettings_time_format;
    @BindView( R.id.clv_setting_advancedSettings_automatic_time )
    ListViewItem clv_setting_advancedSettings_automatic_time;
    @BindView( R.id.clv_setting_advancedSettings_raise_awake )
    ListViewItem clv_setting_advancedSettings_raise_awake;
    @BindView( R.id.clv_setting_advancedSettings_wearing_habits )
    ListViewItem clv_setting_advancedSettings_wearing_habits;
    @BindView( R.id.clv_setting_advancedSettings_left_handy_mode )
    ListViewItem clv_setting_advancedSettings_left_handy_mode;
    @BindView( R.id.clv_setting_advancedSettings_snooze )
    ListViewItem clv_setting_advancedSettings_snooze;
    @BindView( R.id.clv_setting_advancedSettings_power_off_mode )
    ListViewItem clv_setting_advancedSettings_power_off_mode;
    @BindView( R.id.clv_setting_advancedSettings_timezone )
    ListViewItem clv_setting_advancedSettings_timezone;
    @BindView( R.id.clv_setting_advancedSettings_do_not_disturb )
    ListViewItem clv_setting_advancedSettings_do_not_disturb;
    @BindView( R.id.clv_setting_advancedSettings_text_size )
    ListViewItem clv_setting_advancedSettings_text_size;
    @BindView( R.id.clv_setting_advancedSettings_analog_mode )
    ListViewItem clv_setting_advancedSettings_analog_mode;

    /**
     * Only hands the context to BaseUI; no views exist until init runs, and the inherited context
     * is later used for toasts and dialogs.
     */
    public SettingAdvancedSettingUI( Context context ) {
        super( context );
    }

    @Override
    public String getID() {
        return "SETTING_ADVANCED_SETTING";
    }

    /**
     * Inflates the layout with no parent into middle and binds the annotated rows to it. Every
     * other method here touches those rows, so this must come first.
     */
    @Override
    public void init() {
        middle = ( ViewGroup ) View.inflate( context, R.layout.ui_setting_advanced_setting, null );
        ButterKnife.bind( this, middle );
    }

    /**
     * Loads the saved auto-sync flag into currentAutoSync and shows it on the switch. It then
     * labels the timezone row with the stored city/country followed by the home-timezone string in
     * parentheses; a stored "Paris, France" is shown as "Paris, France (" plus that string plus
     * ")".
     */
    @Override
    public void initData() {
        currentAutoSync = pvSpCall.getAutoSyncSwitch();
        clv_setting_advancedSettings_autoSync.setSwitchViewAndChecked( true, currentAutoSync );
        String cityCountry = pvSpCall.getCityCountry();
        clv_setting_advancedSettings_timezone.setTextLeftView( true, cityCountry + " (" + GlobalApplication.getContext().getResources().getString( R.string.s_home_timezone ) + ")" );
    }

    /**
     * Tags every row and then registers this object for its clicks, so onClick can tell rows apart
     * by tag alone. The auto-sync row gets its tag through setToggleButtonIdByTag and its listener
     * through the object that call returns.
     */
    @Override
    public void setOnClickListener() {
        clv_setting_advancedSettings_autoSync.setToggleButtonIdByTag( TAG_ADVANCED_SETTING_AUTO_SYNC ).setOnClickListener( this );
        clv_setting_advancedSettings_inactivityAlert.setTag( TAG_ADVANCED_SETTING_INACTIVITY_ALERT );
        clv_setting_advancedSettings_presetSleep.setTag( TAG_ADVANCED_SETTING_PRESET_SLEEP );
        clv_setting_advancedSettings_caloriesType.setTag( TAG_ADVANCED_SETTING_CALORIES_TYPE );
        clv_setting_advancedSettings_weather.setTag( TAG_ADVANCED_SETTING_WEATHER );
        clv_setting_advancedSettings_date_format.setTag( TAG_ADVANCED_SETTING_DATE_FORMAT );
        clv_setting_advancedSettings_time_format.setTag( TAG_ADVANCED_SETTING_TIME_FORMAT );
        clv_setting_advancedSettings_automatic_time.setTag( TAG_ADVANCED_SETTING_AUTOMATIC_TIME );
        clv_setting_advancedSettings_raise_awake.setTag( TAG_ADVANCED_SETTING_RAISE_AWAKE );
        clv_setting_advancedSettings_wearing_habits.setTag( TAG_ADVANCED_SETTING_WEARING_HABITS );
        clv_setting_advancedSettings_left_handy_mode.setTag( TAG_ADVANCED_SETTING_LEFT_HANDY_MODE );
        clv_setting_advancedSettings_snooze.setTag( TAG_ADVANCED_SETTING_SNOOZE );
        clv_setting_advancedSettings_power_off_mode.setTag( TAG_ADVANCED_SETTING_POWER_OFF_MODE );
        clv_setting_advancedSettings_timezone.setTag( TAG_ADVANCED_SETTING_TIMEZONE );
        clv_setting_advancedSettings_do_not_disturb.setTag( TAG_ADVANCED_SETTING_DO_NOT_DISTURB );
        clv_setting_advancedSettings_text_size.setTag( TAG_ADVANCED_SETTING_NOTIFICATIONS_TEXT_SIZE );
        clv_setting_advancedSettings_analog_mode.setTag( TAG_ADVANCED_SETTING_ANALOG_MODE );

        // The rows given a listener here must be the same ones tagged above. A tagged row without
        // a listener never reaches onClick, and an untagged one is ignored there.
        clv_setting_advancedSettings_inactivityAlert.setOnClickListener( this );
        clv_setting_advancedSettings_presetSleep.setOnClickListener( this );
        clv_setting_advancedSettings_caloriesType.setOnClickListener( this );
        clv_setting_advancedSettings_weather.setOnClickListener( this );
        clv_setting_advancedSettings_date_format.setOnClickListener( this );
        clv_setting_advancedSettings_time_format.setOnClickListener( this );
        clv_setting_advancedSettings_automatic_time.setOnClickListener( this );
        clv_setting_advancedSettings_raise_awake.setOnClickListener( this );
        clv_setting_advancedSettings_wearing_habits.setOnClickListener( this );
        clv_setting_advancedSettings_left_handy_mode.setOnClickListener( this );
        clv_setting_advancedSettings_snooze.setOnClickListener( this );
        clv_setting_advancedSettings_power_off_mode.setOnClickListener( this );
        clv_setting_advancedSettings_timezone.setOnClickListener( this );
        clv_setting_advancedSettings_do_not_disturb.setOnClickListener( this );
        clv_setting_advancedSettings_text_size.setOnClickListener( this );
        clv_setting_advancedSettings_analog_mode.setOnClickListener( this );
    }

    /**
     * Dispatches on the clicked view's tag. A missing or non-Integer tag is logged and ignored,
     * and an Integer that matches no case leaves the switch without any effect.
     */
    @Override
    public void onClick( View v ) {
        Object tag = v.getTag();
        if ( tag == null || !( tag instanceof Integer ) ) {
            LogUtil.i( TAG, "tag为null或tag不为整数...!!!" );
            return;
        }
        // The cast unboxes the Integer, which the instanceof check above guarantees is present.
        switch ( ( int ) tag ) {
            case TAG_ADVANCED_SETTING_AUTO_SYNC:
                LogUtil.i( TAG, "高级设置:自动同步" + currentAutoSync );
                // Turning auto-sync on needs a Yes in a confirmation dialog; turning it off is
                // applied at once in the else branch.
                if ( !currentAutoSync ) {
                    DialogUtil.showChooseGrayDialog( context, GlobalApplication.getContext().getString( R.string.s_setting_advance_settings_always_sync_tip ), GlobalApplication.getContext().getString( R.string.s_yes_capital ), GlobalApplication.getContext().getString( R.string.s_no_capital ), new DialogUtil.DialogOkCallBack() {
                        @Override
                        public void onClickOK() {
                            // On Yes, currentAutoSync is still false here, so flipping makes it
                            // true, and that value is saved through pvSpCall.
                            Toast.makeText( context, R.string.s_successful, Toast.LENGTH_SHORT ).show();
                            currentAutoSync = !currentAutoSync;
                            pvSpCall.setAutoSyncSwitch( currentAutoSync );
                        }
                    }, new DialogUtil.DialogCancelCallBack() {
                        @Override
                        public void onClickCancel() {
                            // On No, the flag was never changed, so the switch is set back to
                            // currentAutoSync (still false) and again shows the saved state.
                            clv_setting_advancedSettings_autoSync.setSwitchViewAndChecked( true, currentAutoSync );
                        }
                    } );
                } else {
                    // The flag is already on: flip true to false and save it without asking.
                    Toast.makeText( context, R.string.s_successful, Toast.LENGTH_SHORT ).show();
                    currentAutoSync = !currentAutoSync;
                    pvSpCall.setAutoSyncSwitch( currentAutoSync );
                }
                break;
            case TAG_ADVANCED_SETTING_INACTIVITY_ALERT:
                LogUtil.i( TAG, "高级设置:inactivity alert" );
                // Navigation from this screen passes false as the last changeUI argument; goBack
                // instead uses the one-argument form.
                UIManager.INSTANCE.changeUI( SettingAdvancedSettingInactivityAlertUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_PRESET_SLEEP:
                LogUtil.i( TAG, "高级设置:预设睡眠" );
                UIManager.INSTANCE.changeUI( SettingAdvancedSettingPresetSleepUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_CALORIES_TYPE:
                LogUtil.i( TAG, "高级设置:卡路里类型" );
                UIManager.INSTANCE.changeUI( SettingAdvancedSettingCaloriesTypeUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_WEATHER:
                UIManager.INSTANCE.changeUI( SettingAdvancedSettingWeatherUI.class, false );
                LogUtil.i( TAG, "高级设置:天气" );
                break;
            case TAG_ADVANCED_SETTING_DATE_FORMAT:
                LogUtil.i( TAG, "高级设置:日期格式" );
                UIManager.INSTANCE.changeUI( SettingAdvancedSettingDateFormatUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_TIME_FORMAT:
                LogUtil.i( TAG, "高级设置:时间格式" );
                UIManager.INSTANCE.changeUI( SettingAdvancedSettingTimeFormatUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_AUTOMATIC_TIME:
                LogUtil.i( TAG, "高级设置:设置设备时间" );
                // Setting the device time needs a live Bluetooth connection. Without one, a toast
                // is shown and the screen stays put; the return skips the break but has the same
                // effect.
                if ( !pvBluetoothCall.isConnect() ) {
                    Toast.makeText( context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT ).show();
                    return;
                }
                // bundle is inherited and is reused when present, so any entries already in it go
                // along too. isBindProcess is always put as false before the bundle is passed to
                // SettingAdvanceSettingAutomaticTimeUI.
                if ( bundle == null ) {
                    bundle = new Bundle();
                }
                bundle.putBoolean( "isBindProcess", false );
                UIManager.INSTANCE.changeUI( SettingAdvanceSettingAutomaticTimeUI.class, bundle, false );
                break;
            case TAG_ADVANCED_SETTING_RAISE_AWAKE:
                LogUtil.i( TAG, "高级设置:设置抬手亮屏" );
                UIManager.INSTANCE.changeUI( SettingAdvanceSettingRaiseWakeUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_WEARING_HABITS:
                LogUtil.i( TAG, "高级设置:设置穿戴习惯" );
                UIManager.INSTANCE.changeUI( SettingAdvanceSettingWearingHabitsUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_LEFT_HANDY_MODE:
                // This case and the two below first run DeviceUtil.checkBluetoothStatus, which
                // receives the not-supported message, and stay on this screen when it fails. When
                // it passes, an unbound device is sent to SettingConnectStartTipUI instead of the
                // setting screen.
                if ( !DeviceUtil.checkBluetoothStatus( context, context.getResources().getString( R.string.s_bluetooth_not_supported ) ) ) {
                    return;
                }
                LogUtil.i( TAG, "左手模式" );
                UIManager.INSTANCE.changeUI( DeviceUtil.checkBind() ? SettingAdvancedSettingLeftHandyModeUI.class : SettingConnectStartTipUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_SNOOZE:
                if ( !DeviceUtil.checkBluetoothStatus( context, context.getResources().getString( R.string.s_bluetooth_not_supported ) ) ) {
                    return;
                }
                LogUtil.i( TAG, "重复提醒设置" );
                UIManager.INSTANCE.changeUI( DeviceUtil.checkBind() ? SettingAdvancedSettingSnoozeUI.class : SettingConnectStartTipUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_POWER_OFF_MODE:
                if ( !DeviceUtil.checkBluetoothStatus( context, context.getResources().getString( R.string.s_bluetooth_not_supported ) ) ) {
                    return;
                }
                LogUtil.i( TAG, "关机模式" );
                UIManager.INSTANCE.changeUI( DeviceUtil.checkBind() ? SettingAdvancedSettingPowerOffModeUI.class : SettingConnectStartTipUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_TIMEZONE:
                LogUtil.i( TAG, "高级设置:设置时区" );
                UIManager.INSTANCE.changeUI( SettingAdvancedSettingTimeZoneUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_DO_NOT_DISTURB:
                LogUtil.i( TAG, "免打扰" );
                // Do-not-disturb, text size and analog mode test only the bound state, with no
                // Bluetooth check. They fall back to SettingConnectStartTipUI in the same way.
                UIManager.INSTANCE.changeUI( DeviceUtil.checkBind() ? SettingDoNotDisturbUI.class : SettingConnectStartTipUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_NOTIFICATIONS_TEXT_SIZE:
                LogUtil.i( TAG, "通知字体大小" );
                UIManager.INSTANCE.changeUI( DeviceUtil.checkBind() ? SettingAdvancedSettingNotificationsTextSizeUI.class : SettingConnectStartTipUI.class, false );
                break;
            case TAG_ADVANCED_SETTING_ANALOG_MODE:
                LogUtil.i( TAG, "夜间模式" );
                UIManager.INSTANCE.changeUI( DeviceUtil.checkBind() ? SettingAdvancedSettingAnalogModeUI.class : SettingConnectStartTipUI.class, false );
                break;
        }
    }

    /**
     * Back always leads to SettingUI, whichever sub-screen was visited before.
     */
    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI( SettingUI.class );
    }
}
