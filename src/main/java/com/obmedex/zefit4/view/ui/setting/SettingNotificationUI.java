/*
 * Notification settings screen with seven rows. Each row has a toggle that turns a notification
 * switch on or off on the connected watch. Tapping the row itself opens the vibration screen for
 * that type. init gathers the rows into a list in the order of the NOTIFICATIONS_* constants, and
 * the constants then serve as both list index and toggle tag. initData draws the toggles from
 * storage and asks a connected watch for its switches, which redraws them when that succeeds.
 * Every tap needs a connection. Toggle writes show a loading dialog that the Bluetooth callbacks
 * close.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import java.util.ArrayList;
import java.util.List;

public class SettingNotificationUI extends BaseUI {
    private String TAG = SettingNotificationUI.class.getSimpleName();
    /**
     * Rows in the order of the NOTIFICATIONS_* constants, which index this list.
     */
    private List<ListViewItem> listViewItems;

    private final int NOTIFICATIONS_CALL = 0;
    private final int NOTIFICATIONS_MISS_CALL = 1;
    private final int NOTIFICATIONS_SMS = 2;
    private final int NOTIFICATIONS_EMAIL = 3;
    private final int NOTIFICATIONS_SOCIAL = 4;
    private final int NOTIFICATIONS_CALENDAR = 5;
    private final int NOTIFICATIONS_ANTI = 6;

    public SettingNotificationUI(Context context) {
        super(context);
    }

    /**
     * 获取UI的ID
     */
    @Override
    public String getID() {
        return "SETTING_NOTIFICATION";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_notification, null);//使用xml文件的时候先加进容器中

        if (listViewItems == null) {
            listViewItems = new ArrayList<ListViewItem>();
        }
        // Clearing first keeps the list at exactly seven rows if init runs again.
        listViewItems.clear();
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_notification_call));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_notification_miss_call));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_notification_sms));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_notification_email));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_notification_social));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_notification_calendar));
        listViewItems.add((ListViewItem) findViewById(R.id.clv_setting_notification_anti));
    }

    @Override
    public void initData() {
        DeviceUtil.checkNotificationPermission(context);
        refreshSwitchView();
        if (pvBluetoothCall.isConnect()) {
            pvBluetoothCall.getSwitchSetting(pvBluetoothCallback);

            pvBluetoothCall.getShockMode(pvBluetoothCallback);
        }
    }


    @Override
    public void setOnClickListener() {
        // 7 is the row count. Each toggle gets its index as its tag, and taps on the rows are
        // resolved by view id in onClick.
        for (int kk = 0; kk < 7; kk++) {
            listViewItems.get(kk).setToggleButtonIdByTag(kk).setOnClickListener(this);
            listViewItems.get(kk).setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // While disconnected nothing happens beyond the toast, not even opening a vibration
        // screen.
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }

        Object tag = v.getTag();
        if (tag != null && tag instanceof Integer) {
            int type = (Integer) tag;

            // Guards the list index, so only tags 0 to 6 are accepted.
            if (type < NOTIFICATIONS_CALL || type > NOTIFICATIONS_ANTI) {
                return;
            }
            DialogUtil.showLoadingDialog(context, false);
            // The toggle state is read at click time and sent as it is; storage is not touched
            // here.
            boolean isChecked = listViewItems.get(type).getSwitchChecked();
            // Every accepted type has a case, so -1 is never sent. The device codes do not follow
            // the row order.
            int switchType = -1;
            switch (type) {
                case NOTIFICATIONS_CALL: {
                    LogUtil.i(TAG, "开关:来电");
                    switchType = 4;
                    break;
                }
                case NOTIFICATIONS_MISS_CALL: {
                    LogUtil.i(TAG, "开关:未接来电");
                    switchType = 5;
                    break;
                }
                case NOTIFICATIONS_SMS: {
                    LogUtil.i(TAG, "开关:短信");
                    switchType = 6;
                    break;
                }
                case NOTIFICATIONS_EMAIL: {
                    LogUtil.i(TAG, "开关:邮件");
                    switchType = 8;
                    break;
                }
                case NOTIFICATIONS_SOCIAL: {
                    LogUtil.i(TAG, "开关:社交");
                    switchType = 7;
                    break;
                }
                case NOTIFICATIONS_CALENDAR: {
                    LogUtil.i(TAG, "开关:日历");
                    switchType = 9;
                    break;
                }
                case NOTIFICATIONS_ANTI: {
                    LogUtil.i(TAG, "开关:防丢失");
                    switchType = 0;
                    break;
                }
            }
            pvBluetoothCall.setSwitchSetting(pvBluetoothCallback, switchType, isChecked);
        } else {
            // A row tap opens the vibration screen for that type through notificationsType. The
            // anti row has no case here, so tapping its body does nothing.
            switch (v.getId()) {
                case R.id.clv_setting_notification_call:
                    LogUtil.i(TAG, "设置来电震动");
                    initBundle();
                    bundle.putInt("notificationsType", NOTIFICATIONS_CALL);
                    UIManager.INSTANCE.changeUI(SettingNotificationsShockUI.class, bundle, false);
                    break;
                case R.id.clv_setting_notification_miss_call:
                    LogUtil.i(TAG, "设置未接震动");
                    initBundle();
                    bundle.putInt("notificationsType", NOTIFICATIONS_MISS_CALL);
                    UIManager.INSTANCE.changeUI(SettingNotificationsShockUI.class, bundle, false);
                    break;
                case R.id.clv_setting_notification_sms:
                    LogUtil.i(TAG, "设置短信震动");
                    initBundle();
                    bundle.putInt("notificationsType", NOTIFICATIONS_SMS);
                    UIManager.INSTANCE.changeUI(SettingNotificationsShockUI.class, bundle, false);
                    break;
                case R.id.clv_setting_notification_email:
                    LogUtil.i(TAG, "设置邮件震动");
                    initBundle();
                    bundle.putInt("notificationsType", NOTIFICATIONS_EMAIL);
                    UIManager.INSTANCE.changeUI(SettingNotificationsShockUI.class, bundle, false);
                    break;
                case R.id.clv_setting_notification_social:
                    LogUtil.i(TAG, "设置社交震动");
                    initBundle();
                    bundle.putInt("notificationsType", NOTIFICATIONS_SOCIAL);
                    UIManager.INSTANCE.changeUI(SettingNotificationsShockUI.class, bundle, false);
                    break;
                case R.id.clv_setting_notification_calendar:
                    LogUtil.i(TAG, "设置日历震动");
                    initBundle();
                    bundle.putInt("notificationsType", NOTIFICATIONS_CALENDAR);
                    UIManager.INSTANCE.changeUI(SettingNotificationsShockUI.class, bundle, false);
                    break;
            }
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }


    /**
     * 刷新开关
     */
    private void refreshSwitchView() {
        // Sets each toggle from its stored switch and reapplies the index tags that onClick uses
        // to tell the toggles apart.
        listViewItems.get(NOTIFICATIONS_CALL).setToggleButtonIdByTag(NOTIFICATIONS_CALL).setChecked(pvSpCall.getCallSwitch());
        listViewItems.get(NOTIFICATIONS_MISS_CALL).setToggleButtonIdByTag(NOTIFICATIONS_MISS_CALL).setChecked(pvSpCall.getMissCallSwitch());
        listViewItems.get(NOTIFICATIONS_SMS).setToggleButtonIdByTag(NOTIFICATIONS_SMS).setChecked(pvSpCall.getSMSSwitch());
        listViewItems.get(NOTIFICATIONS_EMAIL).setToggleButtonIdByTag(NOTIFICATIONS_EMAIL).setChecked(pvSpCall.getEmailSwitch());
        listViewItems.get(NOTIFICATIONS_SOCIAL).setToggleButtonIdByTag(NOTIFICATIONS_SOCIAL).setChecked(pvSpCall.getSocialSwitch());
        listViewItems.get(NOTIFICATIONS_CALENDAR).setToggleButtonIdByTag(NOTIFICATIONS_CALENDAR).setChecked(pvSpCall.getCalendarSwitch());
        listViewItems.get(NOTIFICATIONS_ANTI).setToggleButtonIdByTag(NOTIFICATIONS_ANTI).setChecked(pvSpCall.getAntiSwitch());
    }

    /**
     * Reuses the inherited bundle but clears it, so only notificationsType reaches the next
     * screen.
     */
    private void initBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.clear();
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType type) {
        switch (type) {
            // When the switches have been fetched from the watch, the toggles are redrawn from
            // storage.
            case GET_SWITCH: {
                LogUtil.i(TAG, "获取通知开关成功");
                refreshSwitchView();
                break;
            }
            // The vibration mode reply is only logged.
            case GET_SHOCK_MODE: {
                LogUtil.i(TAG, "获取震动模式成功");
                break;
            }
            // Only a successful write closes the dialog that onClick opened.
            case SET_SWITCH: {
                DialogUtil.closeDialog();
                Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType type) {
        // Any failure, including the two reads sent from initData, closes the dialog and shows the
        // failure toast.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

}
