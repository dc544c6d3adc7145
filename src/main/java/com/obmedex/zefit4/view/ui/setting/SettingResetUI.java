/*
 * Resets the connected watch to factory settings after the user confirms, then resets local goals
 * and reminders. A tap on the reset text opens a yes/no dialog. On OK, with a connection, it shows
 * a loading dialog, starts a 20-second Timer that closes it, and sends restoreFactory. The result
 * arrives in onBluetoothSuccess or onBluetoothFail, which both cancel the timer and close the
 * dialog; onPause cancels the timer as well.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVBluetoothCallback;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

import java.util.Timer;
import java.util.TimerTask;

public class SettingResetUI extends BaseUI {

    /**
     * timerTask and timer are created together in the confirm callback and are null before the
     * first reset, so each cancel path checks timerTask before using either.
     */
    private TimerTask timerTask;
    private Timer timer;

    @BindView(R.id.tv_setting_reset)
    TextView tv_setting_reset;

    @BindView(R.id.iv_setting_reset_img)
    ImageView iv_setting_reset_img;


    @Override
    public String getID() {
        return "SETTING_RESET";
    }

    public SettingResetUI(Context context) {
        super(context);
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_reset,null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // onPause drops the main-thread handler, so it is created again here.
        if(handler == null)
            handler = new Handler(Looper.getMainLooper());
        // Only the HR device type gets the HR image; any other type, including an unrecognised
        // one, gets the default image.
        switch (AppUtil.getDeviceType()){
            case "ZeFit4 HR":
                iv_setting_reset_img.setBackgroundResource(R.mipmap.zefit4_hr_img);
                break;
            default:
                iv_setting_reset_img.setBackgroundResource(R.mipmap.zefit4_img);
                break;
        }
    }

    @Override
    public void setOnClickListener() {
        tv_setting_reset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_setting_reset:
                // The warning text also follows the device type, with the same HR check as
                // initData.
                DialogUtil.showYesNoColorDialog(context, AppUtil.getDeviceType().equals("ZeFit4 HR") ?
                        R.string.s_setting_reset_tiphr : R.string.s_setting_reset_tip, new DialogUtil.DialogOkCallBack() {

                    @Override
                    public void onClickOK() {
                        // Without a connection nothing is sent and no timer is started.
                        if (pvBluetoothCall.isConnect()) {
                            DialogUtil.showLoadingDialog(context, false);
                            timerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    DialogUtil.closeDialog();
                                    timer.cancel();
                                }
                            };
                            timer = new Timer();
                            // Closes the loading dialog after 20000 ms (20 s) if no result
                            // arrives. The task runs on the Timer's thread, not the main thread;
                            // the Timer is cancelled with its task, or once the task has run.
                            timer.schedule(timerTask, 20000);
                            pvBluetoothCall.restoreFactory(pvBluetoothCallback);
                        } else {
                            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }

    @Override
    public void onPause() {
        // Cancelling here keeps the timeout from closing a dialog after the screen has gone.
        handler = null;
        if(timerTask != null){
            timerTask.cancel();
            timer.cancel();
            timerTask = null;
        }
    }

    @Override
    public void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        if (bluetoothCommandType == PVBluetoothCallback.BluetoothCommandType.RESTORE_FACTORY) {
            // Local defaults are written only after the watch confirms the reset: every reminder
            // is deleted, the goals take these values and the unit is set to 0.
            pvDbCall.delAllReminder();

            pvSpCall.setStepGoal(7000);
            pvSpCall.setCaloriesGoal(350);
            pvSpCall.setDistanceGoal(5);
            pvSpCall.setSleepGoal(8);
            pvSpCall.setSportTimeGoal(60);
            pvSpCall.setUnit(0);

            Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
            // The timeout is cancelled before the dialog closes, so the timer does not fire later.
            if(timerTask != null){
                timerTask.cancel();
                timer.cancel();
            }
            DialogUtil.closeDialog();
        }
    }

    @Override
    public void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // Unlike the success path, nothing local is reset and the screen stays open. The timeout
        // is cancelled as on success.
        if(timerTask != null){
            timerTask.cancel();
            timer.cancel();
        }
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }
}
