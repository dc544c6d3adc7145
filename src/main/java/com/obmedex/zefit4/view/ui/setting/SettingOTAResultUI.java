/*
 * Shows the outcome of a firmware update, passed in the bundle as "dfuResult" and "dfuName".
 * initData stores the result, records in PublicVar whether a new version still counts as pending,
 * and picks the success or failure images and texts. After a success it also starts a data sync
 * with the device unless a sync command is already queued. The single button leads back to the
 * settings screen for either outcome.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCall;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

public class SettingOTAResultUI extends BaseUI {
    @BindView(R.id.iv_setting_ota_result_img)
    ImageView iv_setting_ota_result_img;
    @BindView(R.id.iv_setting_ota_result_text)
    TextView iv_setting_ota_result_text;
    @BindView(R.id.iv_setting_ota_result_icon)
    ImageView iv_setting_ota_result_icon;
    @BindView(R.id.tv_setting_ota_result_next)
    TextView tv_setting_ota_result_next;
    private boolean dfuResult;
    private String dfuName;

    public SettingOTAResultUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_OTA_RESULT";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_ota_result, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            dfuResult = bundle.getBoolean("dfuResult");
            dfuName = bundle.getString("dfuName");
            // A failed update leaves existNewVersion true, so the newer version still counts as
            // available.
            PublicVar.INSTANCE.existNewVersion = !dfuResult;
            showResultView();
        }
        // This runs even without a bundle, but dfuResult then stays false and no sync starts. The
        // sync requests heart rate data only when pvSpCall reports that the device supports it;
        // otherwise it passes 0.
        if (dfuResult && !pvBluetoothCall.checkContainSyncCommand()) {
            pvBluetoothCall.syncBluetoothData(pvBluetoothCallback, pvSpCall.getIsSupportHeartRate() ? PVBluetoothCall.SYNC_TYPE_GET_HEART_RATE : 0, true);
        }
    }

    private void showResultView() {
        iv_setting_ota_result_img.setImageResource(dfuResult ? R.mipmap.setting_ota_success : R.mipmap.setting_ota_fail);
        iv_setting_ota_result_icon.setImageResource(dfuResult ? R.mipmap.setting_ota_result_ok : R.mipmap.setting_ota_result_fail);
        iv_setting_ota_result_text.setText(dfuResult ? R.string.s_good_update_complete_capital : R.string.s_oups_update_failed_capital);
        tv_setting_ota_result_next.setText(dfuResult ? R.string.s_start_now_capital : R.string.s_try_again_capital);
    }

    @Override
    public void setOnClickListener() {
        tv_setting_ota_result_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the success label and the failure label lead back to the settings screen.
        goBack();
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }
}
