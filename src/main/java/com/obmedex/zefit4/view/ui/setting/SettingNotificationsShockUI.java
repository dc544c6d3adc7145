/*
 * Lets the user pick how the watch vibrates for one notification category. The category is the
 * "notificationsType" int in the incoming bundle. initData reads that type, shows only the rows
 * that apply to it and calls setView, which loads the stored mode through pvSpCall and ticks the
 * matching row. A tap checks the Bluetooth link, shows a progress dialog and hands the chosen mode
 * to setShock, which sends it to the device under a category code. The Bluetooth callbacks close
 * the dialog and, on success, call setView again so the ticks follow the stored value;
 * notificationsType is the state every step shares.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

public class SettingNotificationsShockUI extends BaseUI {
    private static final String TAG = SettingNotificationsShockUI.class.getSimpleName();
    /**
     * Category indexes as they arrive in the bundle; they belong to this screen and are not the
     * codes setShock passes to the device.
     */
    private final int NOTIFICATIONS_CALL = 0;
    private final int NOTIFICATIONS_MISSCALL = 1;
    private final int NOTIFICATIONS_SMS = 2;
    private final int NOTIFICATIONS_EMAIL = 3;
    private final int NOTIFICATIONS_SOCIAL = 4;
    private final int NOTIFICATIONS_CALENDAR = 5;
    @BindView(R.id.iv_setting_notifications_shock_no_vibration_select)
    ImageView iv_setting_notifications_shock_no_vibration_select;
    @BindView(R.id.rl_setting_notifications_shock_no_vibration)
    RelativeLayout rl_setting_notifications_shock_no_vibration;
    @BindView(R.id.iv_setting_notifications_shock_always_vibration_select)
    ImageView iv_setting_notifications_shock_always_vibration_select;
    @BindView(R.id.rl_setting_notifications_shock_always_vibration)
    RelativeLayout rl_setting_notifications_shock_always_vibration;
    @BindView(R.id.iv_setting_notifications_shock_single_vibration_select)
    ImageView iv_setting_notifications_shock_single_vibration_select;
    @BindView(R.id.rl_setting_notifications_shock_single_vibration)
    RelativeLayout rl_setting_notifications_shock_single_vibration;
    @BindView(R.id.iv_setting_notifications_shock_double_vibration_select)
    ImageView iv_setting_notifications_shock_double_vibration_select;
    @BindView(R.id.rl_setting_notifications_shock_double_vibration)
    RelativeLayout rl_setting_notifications_shock_double_vibration;
    /**
     * Starts at -1 so that, until initData reads the bundle, no case in setShock or setView
     * matches and nothing is sent or read.
     */
    private int notificationsType;
    private int shockMode; // 震动模式
    /**
     * setView compares the stored mode against these four values, so a stored value outside them
     * leaves every row unticked.
     */
    public final int SHOCKMODE_NO_SHOCK = 0x00; // 不震动
    public final int SHOCKMODE_SIGNAL_SHORT_SHOCK = 0x02; // 单次短震动
    public final int SHOCKMODE_INTERVAL_TWO_SHORT_SHOCK = 0x04; // 间隔两次短震动
    public final int SHOCKMODE_ALWAY_SHORT_SHOCK = 0x07; // 长震动

    public SettingNotificationsShockUI(Context context) {
        super(context);
        notificationsType = -1;
    }

    @Override
    public String getID() {
        return "SETTING_NOTIFICATIONS_SHOCK";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_notifications_shock, null);
        // Binding must follow inflation because the @BindView fields are looked up inside middle;
        // before this line they are null.
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        LogUtil.i(TAG, "bundle : " + (bundle != null));
        // Without a bundle there is no category to edit, so the screen leaves at once.
        if (bundle != null) {
            //  0为来电震动，1为未接来电震动，2为短信震动，3为邮件震动，4为社交震动，5为日历震动
            notificationsType = bundle.getInt("notificationsType");
            // Incoming calls offer only no vibration and the long mode; every other category
            // offers no vibration, single and double short vibration. Bundle.getInt returns 0 for
            // a missing key, so a bundle without notificationsType is treated as the incoming-call
            // category.
            rl_setting_notifications_shock_always_vibration.setVisibility(notificationsType == NOTIFICATIONS_CALL ? View.VISIBLE : View.GONE);
            rl_setting_notifications_shock_single_vibration.setVisibility(notificationsType == NOTIFICATIONS_CALL ? View.GONE : View.VISIBLE);
            rl_setting_notifications_shock_double_vibration.setVisibility(notificationsType == NOTIFICATIONS_CALL ? View.GONE : View.VISIBLE);
            // Must run after notificationsType is set, since setView picks which stored value to
            // read by that type.
            setView();
        } else {
            goBack();
        }
    }

    @Override
    public void setOnClickListener() {
        rl_setting_notifications_shock_no_vibration.setOnClickListener(this);
        rl_setting_notifications_shock_always_vibration.setOnClickListener(this);
        rl_setting_notifications_shock_single_vibration.setOnClickListener(this);
        rl_setting_notifications_shock_double_vibration.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checked before the dialog is shown, so a tap while disconnected only shows a toast and
        // sends nothing.
        if (!pvBluetoothCall.isConnect()) {
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog stays up until onBluetoothSuccess or onBluetoothFail closes it.
        DialogUtil.showProgressDialog(context, context.getString(R.string.s_loading), true);
        switch (v.getId()) {
            case R.id.rl_setting_notifications_shock_no_vibration:
                LogUtil.i(TAG, "设置不震动");
                setShock(SHOCKMODE_NO_SHOCK);
                break;
            case R.id.rl_setting_notifications_shock_always_vibration://长震动
                LogUtil.i(TAG, "设置长震动");
                setShock(SHOCKMODE_ALWAY_SHORT_SHOCK);
                break;
            case R.id.rl_setting_notifications_shock_single_vibration:
                LogUtil.i(TAG, "设置单次短震动");
                setShock(SHOCKMODE_SIGNAL_SHORT_SHOCK);
                break;
            case R.id.rl_setting_notifications_shock_double_vibration:
                LogUtil.i(TAG, "设置两次短震动");
                setShock(SHOCKMODE_INTERVAL_TWO_SHORT_SHOCK);
                break;
        }
    }

    @Override
    public void goBack() {
        // Back always returns to the notification list screen, whichever category was being
        // edited.
        UIManager.INSTANCE.changeUI(SettingNotificationUI.class);
    }

    // The second argument is the device-side notification type code
    private void setShock(int shockMode) {
        // setView overwrites shockMode from pvSpCall on the next success callback, so this value
        // only matters until then.
        this.shockMode = shockMode;
        // Maps the screen's category index to a device code in a different order: for example,
        // email index 3 goes out as 6 and social index 4 goes out as 5. A type outside 0..5 sends
        // nothing.
        switch (notificationsType) {
            case NOTIFICATIONS_CALL:
                pvBluetoothCall.setShockMode(pvBluetoothCallback, 2, shockMode);
                break;
            case NOTIFICATIONS_MISSCALL:
                pvBluetoothCall.setShockMode(pvBluetoothCallback, 3, shockMode);
                break;
            case NOTIFICATIONS_SMS:
                pvBluetoothCall.setShockMode(pvBluetoothCallback, 4, shockMode);
                break;
            case NOTIFICATIONS_EMAIL:
                pvBluetoothCall.setShockMode(pvBluetoothCallback, 6, shockMode);
                break;
            case NOTIFICATIONS_SOCIAL:
                pvBluetoothCall.setShockMode(pvBluetoothCallback, 5, shockMode);
                break;
            case NOTIFICATIONS_CALENDAR:
                pvBluetoothCall.setShockMode(pvBluetoothCallback, 7, shockMode);
                break;
        }
    }

    private void setView() {
        // With notificationsType still -1, no case matches and shockMode keeps its previous value.
        switch (notificationsType) {
            case NOTIFICATIONS_CALL:
                shockMode = pvSpCall.getCallShock();
                break;
            case NOTIFICATIONS_MISSCALL:
                shockMode = pvSpCall.getMissCallShock();
                break;
            case NOTIFICATIONS_SMS:
                shockMode = pvSpCall.getSMSShock();
                break;
            case NOTIFICATIONS_EMAIL:
                shockMode = pvSpCall.getEmailShock();
                break;
            case NOTIFICATIONS_SOCIAL:
                shockMode = pvSpCall.getSocialShock();
                break;
            case NOTIFICATIONS_CALENDAR:
                shockMode = pvSpCall.getCalendarShock();
                break;
        }
        // All four ticks are cleared first, so at most one row shows as selected even when setView
        // runs again after a change.
        iv_setting_notifications_shock_no_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_no_select);
        iv_setting_notifications_shock_always_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_no_select);
        iv_setting_notifications_shock_single_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_no_select);
        iv_setting_notifications_shock_double_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_no_select);
        // Example: a stored value of 0x04 ticks the double-vibration row. For the call category
        // that row is hidden, so no visible row would appear ticked.
        switch (shockMode) {
            case SHOCKMODE_NO_SHOCK:
                iv_setting_notifications_shock_no_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_select);
                break;
            case SHOCKMODE_SIGNAL_SHORT_SHOCK:
                iv_setting_notifications_shock_single_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_select);
                break;
            case SHOCKMODE_INTERVAL_TWO_SHORT_SHOCK:
                iv_setting_notifications_shock_double_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_select);
                break;
            case SHOCKMODE_ALWAY_SHORT_SHOCK:
                iv_setting_notifications_shock_always_vibration_select.setImageResource(R.mipmap.setting_notifications_shock_select);
                break;
        }
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The dialog is closed for every command type, before the type is examined.
        DialogUtil.closeDialog();
        // Both the read and the write of the shock mode redraw from pvSpCall, so the ticks show
        // whatever is stored once the command completes.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.GET_SHOCK_MODE) {
            setView();
        }
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.SET_SHOCK_MODE) {
            setView();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The ticks are left untouched on failure, so the screen keeps showing the previous
        // selection.
        DialogUtil.closeDialog();
        Toast.makeText(context, context.getString(R.string.s_failed), Toast.LENGTH_SHORT).show();
    }
}
