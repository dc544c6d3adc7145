/*
 * Lets the user either choose a watch type to bind or unbind the current watch, showing one of two
 * panels depending on whether a watch ID is stored. onResume reads the stored watch ID and picks
 * the panel. The unbind button asks for confirmation, shows a loading dialog and calls the server
 * unPair. Its UN_PAIR result is handled in onServerSuccess and onServerFail: success or a 404
 * clears all stored device data and switches to the bind panel, and any other failure shows a
 * toast.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.logic.NetOTA;
import cn.appscomm.presenter.util.DeviceUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.BuglyUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

public class SettingConnectBindUnbindUI extends BaseUI {
    private String TAG = SettingConnectBindUnbindUI.class.getSimpleName();

    @BindView(R.id.iv_setting_connect_bind_zefit4)
    ImageView iv_setting_connect_bind_zefit4;

    @BindView(R.id.iv_setting_connect_bind_zefit4_hr)
    ImageView iv_setting_connect_bind_zefit4_hr;

    @BindView(R.id.iv_setting_connect_unbind_img)
    ImageView iv_setting_connect_unbind_img;

    @BindView(R.id.tv_setting_connect_unbind_next)
    TextView tv_setting_connect_unbind_next;

    @BindView(R.id.ll_setting_connect_bind)
    LinearLayout ll_setting_connect_bind;

    @BindView(R.id.ll_setting_connect_unbind)
    LinearLayout ll_setting_connect_unbind;

    public SettingConnectBindUnbindUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SETTING_CONNECT_BIND_UNBIND";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_connect_bind_unbind, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void setOnClickListener() {
        iv_setting_connect_bind_zefit4.setOnClickListener(this);
        iv_setting_connect_bind_zefit4_hr.setOnClickListener(this);
        tv_setting_connect_unbind_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored unless DeviceUtil.checkBluetoothStatus returns true; the string
        // passed is its message for unsupported Bluetooth.
        if (DeviceUtil.checkBluetoothStatus(context, context.getResources().getString(R.string.s_bluetooth_not_supported))) {
            switch (view.getId()) {
                case R.id.iv_setting_connect_bind_zefit4:
                    // The chosen type is stored in the static AppUtil.selectDeviceType before the
                    // start-tip UI opens.
                    AppUtil.selectDeviceType = "ZeFit4";
                    UIManager.INSTANCE.changeUI(SettingConnectStartTipUI.class, false);
                    break;
                case R.id.iv_setting_connect_bind_zefit4_hr:
                    AppUtil.selectDeviceType = "ZeFit4 HR";
                    UIManager.INSTANCE.changeUI(SettingConnectStartTipUI.class, false);
                    break;
                case R.id.tv_setting_connect_unbind_next:
                    // The confirmation text follows the stored device type; any type other than
                    // the "ZeFit4 HR" string gets the plain message.
                    int content = AppUtil.getDeviceType().equals("ZeFit4 HR") ? R.string.s_setting_conn_unbind_zefithr : R.string.s_setting_conn_unbind_zefit;
                    DialogUtil.showYesNoColorDialog(context, content, new DialogUtil.DialogOkCallBack() {
                        @Override
                        public void onClickOK() {
                            // The loading dialog stays up until closeDialog is called in either
                            // server callback.
                            DialogUtil.showLoadingDialog(context, false);
                            pvServerCall.unPair(pvServerCallback);
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }

    @Override
    public void onResume() {
        // A null or empty watch ID counts as unbound and shows the bind panel.
        String watchID = pvSpCall.getWatchID();
        showBindUnbindView(!TextUtils.isEmpty(watchID));
    }

    private void showBindUnbindView(boolean isBind) {
        LogUtil.i(TAG, "isBind : " + isBind);
        ll_setting_connect_bind.setVisibility(isBind ? View.GONE : View.VISIBLE);
        ll_setting_connect_unbind.setVisibility(isBind ? View.VISIBLE : View.GONE);
        if (isBind) {
            String deviceType = AppUtil.getDeviceType();
            // Unknown device type strings fall through to the default case and get the same image
            // as "ZeFit4".
            switch (deviceType) {
                case "ZeFit4 HR":
                    iv_setting_connect_unbind_img.setImageResource(R.mipmap.zefit4_hr_img);
                    break;
                case "ZeFit4":
                default:
                    iv_setting_connect_unbind_img.setImageResource(R.mipmap.zefit4_img);
                    break;
            }
        } else {
            // In the unbound state, notification permission is checked and the title is set to the
            // watch-selection text.
            DeviceUtil.checkNotificationPermission(context);
            TitleManager.INSTANCE.getTopText().setText(context.getString(R.string.s_watch_selection_capital));
            TitleManager.INSTANCE.setTopTextSize();
        }
    }

    /********************* Server回调 *******************************************/
    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] result) {
        DialogUtil.closeDialog();
        if (requestType == PVServerCallback.RequestType.UN_PAIR) {
            LogUtil.i(TAG, "网络解绑成功");
            processUnPairInfo();
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode) {
        DialogUtil.closeDialog();
        if (requestType == PVServerCallback.RequestType.UN_PAIR) {
            LogUtil.e(TAG, "errorCode:" + errorCode);
            // A 404 is treated like success and runs the same local cleanup; any other code leaves
            // the stored data as it was.
            if (errorCode == 404) {
                processUnPairInfo();
            } else {
                LogUtil.i(TAG, "网络解绑失败");
                Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Records device info, resets the Bluetooth service, stops scanning and clears the OTA update
     * type and the new-version flag. It then blanks the stored MAC, name, watch ID and version,
     * sets heart-rate support to false and last experience time to 0. Because the watch ID is now
     * empty, later onResume calls also show the bind panel.
     */
    private void processUnPairInfo() {
        BuglyUtil.recordDeviceInfo();
        pvBluetoothCall.resetService();
        pvBluetoothScanCall.stopScan();
        NetOTA.INSTANCE.setUpdateType("");
        PublicVar.INSTANCE.existNewVersion = false;
        pvSpCall.setMAC("");
        pvSpCall.setDeviceName("");
        pvSpCall.setWatchID("");
        pvSpCall.setDeviceVersion("");
        pvSpCall.setIsSupportHeartRate(false);
        pvSpCall.setLastExperienceTime(0L);
        showBindUnbindView(false);
        Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();//解绑
    }
}
