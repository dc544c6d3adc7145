/*
 * Runs the bind to the chosen device. The previous step passes the mac and name in the bundle.
 * Tapping next checks bluetooth, shows a progress dialog, starts a one-second polling timeout and
 * asks the bluetooth layer to bind. The first to arrive, the bind callback or the timeout, calls
 * showPairResult, which clears stored reminders and custom replies and hands the outcome to the
 * result screen. On success the default goals and device identity are saved and an update check
 * starts.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.logic.NetOTA;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

public class SettingConnectPairUI extends BaseUI {
    private String TAG = SettingConnectPairUI.class.getSimpleName();

    @BindView(R.id.iv_setting_connect_pair_img)
    ImageView iv_setting_connect_pair_img;

    @BindView(R.id.tv_setting_connect_pair_next)
    TextView tv_setting_connect_pair_next;

    private String mac;
    private String deviceName;

    /**
     * Counts one-second ticks since the bind started. It is reset on each tap so that a retry gets
     * the full timeout.
     */
    private int timeCount = 0;

    private Runnable pairTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            // Ticks once a second from the tap. The first run makes the count 1 and reposts, and
            // the twentieth run reaches 20 and reports failure, about 20 seconds after the tap.
            if (++timeCount >= 20) {
                showPairResult(false);
                LogUtil.i(TAG, "绑定超时到...");
            } else {
                handler.postDelayed(pairTimeOutRunnable, 1000);
            }
        }
    };

    public SettingConnectPairUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_PAIR";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_connect_pair, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            mac = bundle.getString("mac");
            deviceName = bundle.getString("name");
        }

        // The handler is created again here because onPause sets it to null, and both onClick and
        // the timeout need it to be set.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public void setOnClickListener() {
        tv_setting_connect_pair_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            switch (v.getId()) {
                case R.id.tv_setting_connect_pair_next:
                    // With no mac from the bundle the tap does nothing: no dialog and no timer.
                    // The timer is posted before bindDevice so the wait is covered even if no
                    // callback ever arrives.
                    if (!TextUtils.isEmpty(mac)) {
                        DialogUtil.showProgressDialog(context, context.getString(R.string.s_loading), false, false);
                        timeCount = 0;
                        handler.postDelayed(pairTimeOutRunnable, 1000);
                        pvBluetoothCall.bindDevice(pvBluetoothCallback, 0, mac);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Other successful command types are ignored. Only a completed bind saves settings and
        // ends the wait.
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.BIND_SUCCESS){
            LogUtil.i(TAG, "绑定成功");
            pvSpCall.setStepGoal(7000);
            pvSpCall.setCaloriesGoal(350);
            pvSpCall.setDistanceGoal(5);
            pvSpCall.setSleepGoal(8);
            pvSpCall.setSportTimeGoal(60);

            pvSpCall.setDeviceName(deviceName);
            pvSpCall.setDeviceType(AppUtil.getDeviceTypeByDeviceName(deviceName));
            pvSpCall.setMAC(mac);
            // Heart-rate support comes from the selected device type, not from the device name
            // saved above.
            pvSpCall.setIsSupportHeartRate(AppUtil.selectDeviceType.equals("ZeFit4 HR"));

            NetOTA.INSTANCE.checkUpdateNow(AppUtil.getUpdateType());

            showPairResult(true);
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Any failing command ends the attempt as a failed pair.
        LogUtil.i(TAG, "绑定失败");
        showPairResult(false);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(pairTimeOutRunnable);
        handler = null;
    }

    private void showPairResult(boolean isBindSuccess){
        DialogUtil.closeDialog();

        if (isBindSuccess){
            pvServerCall.pair(pvServerCallback);
            pvSpCall.setLastExperienceTime(System.currentTimeMillis());
        }

        // The result screen reads this "pairResult" flag in its initData to choose which layout to
        // show.
        bundle = new Bundle();
        bundle.putBoolean("pairResult", isBindSuccess);

        // 删除数据
        pvDbCall.delAllReminder();
        String keyHead = "customize_reply";
        String replyStr;
        // Checks eleven keys, customize_reply0 through customize_reply10, and deletes only those
        // whose value is non-empty.
        for (int i = 0; i <= 10; i++) {
            replyStr = (String) pvSpCall.getSPValue(keyHead + i, 1);
            if (!TextUtils.isEmpty(replyStr)) {
                pvSpCall.delSPValue(keyHead + i);
            }
        }

        UIManager.INSTANCE.changeUI(SettingConnectPairResultUI.class, bundle, false);
    }

    @Override
    public void goBack() {
        pvBluetoothCall.resetService();
        UIManager.INSTANCE.changeUI(SettingConnectFindDeviceUI.class, false);
    }
}
