/*
 * Shows the outcome of a device pairing attempt. The previous screen passes a bundle whose
 * "pairResult" boolean picks the success or failure layout. Failure also resets the bluetooth
 * service and builds an enable-bluetooth tip for the selected device type, while success starts a
 * weather and calendar sync. The same flag decides where back navigation goes. The two buttons
 * lead on to the all-set screen or back to the light-device tip.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.logic.NetSyncWeather;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;

public class SettingConnectPairResultUI extends BaseUI {

    @BindView(R.id.ll_setting_connect_pair_result_success)
    LinearLayout ll_setting_connect_pair_result_success;

    @BindView(R.id.ll_setting_connect_pair_result_fail)
    LinearLayout ll_setting_connect_pair_result_fail;

    @BindView(R.id.tv_setting_connect_pair_result_next)
    TextView tv_setting_connect_pair_result_next;

    @BindView(R.id.tv_setting_connect_pair_result_try_again)
    TextView tv_setting_connect_pair_result_try_again;

    @BindView(R.id.tv_setting_connect_pair_result_enable_bluetooth_tip)
    TextView tv_setting_connect_pair_result_enable_bluetooth_tip;

    /**
     * is success in bind result
     */
    private boolean isSuccessResult = false;

    public SettingConnectPairResultUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_PAIR_RESULT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_connect_pair_result, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // With no bundle the flag stays false and neither layout is toggled, but goBack still
        // treats the screen as a failure.
        if (bundle != null) {
            isSuccessResult = bundle.getBoolean("pairResult");
            showResultView(isSuccessResult);
        }
    }

    @Override
    public void setOnClickListener() {
        tv_setting_connect_pair_result_next.setOnClickListener(this);
        tv_setting_connect_pair_result_try_again.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_connect_pair_result_next:
                UIManager.INSTANCE.changeUI(SettingAllSetUI.class, false);
                break;
            case R.id.tv_setting_connect_pair_result_try_again:
                UIManager.INSTANCE.changeUI(SettingConnectLightDeviceTipUI.class, false);
                break;
        }
    }

    @Override
    public void goBack() {
        // Success leaves the setup flow for the activity screen; failure returns to the
        // light-device tip so pairing can be tried again.
        if (isSuccessResult) {
            UIManager.INSTANCE.changeUI(ActivityUI.class);
        } else {
            UIManager.INSTANCE.changeUI(SettingConnectLightDeviceTipUI.class, false);
        }

    }


    private void showResultView(boolean isSuccessResult) {
        ll_setting_connect_pair_result_success.setVisibility(isSuccessResult ? View.VISIBLE : View.GONE);
        ll_setting_connect_pair_result_fail.setVisibility(!isSuccessResult ? View.VISIBLE : View.GONE);
        // The failure tip is built in order: first tip string, a space, a fixed name, the
        // formatted version, a space and the second tip string. setText first replaces any earlier
        // text, and append then adds the rest.
        if (!isSuccessResult) {
            pvBluetoothCall.resetService();
            tv_setting_connect_pair_result_enable_bluetooth_tip.setText(context.getString(R.string.s_enable_bluetooth_tip_1) + " " + "ZeFit");

            Spanned spannedDeviceVersion = null;
            // Only the HR device type string gets "4HR". Every other value, including unknown
            // ones, falls to the default "4".
            switch (AppUtil.selectDeviceType) {
                case "ZeFit4 HR":
                    spannedDeviceVersion = FormatUtil.stringToSup("4HR");
                    break;
                case "ZeFit4":
                default:
                    spannedDeviceVersion = FormatUtil.stringToSup("4");
                    break;
            }

            tv_setting_connect_pair_result_enable_bluetooth_tip.append(spannedDeviceVersion);
            tv_setting_connect_pair_result_enable_bluetooth_tip.append(" " + context.getString(R.string.s_enable_bluetooth_tip_2));
        } else {
            NetSyncWeather.INSTANCE.syncWeatherCalendarNow();
        }
    }
}
