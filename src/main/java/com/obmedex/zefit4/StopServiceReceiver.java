/*
 * Handles a broadcast that carries a stop answer in its extras. When the answer is 0, it posts a
 * close-foreground-server message on the default EventBus.
 */
package com.obmedex.zefit4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.appscomm.presenter.mode.UIModuleCallBackInfo;
import cn.appscomm.presenter.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 对话框事件回调广播接收器
 */

public class StopServiceReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle answerBundle = intent.getExtras();
        if (answerBundle != null) {
            LogUtil.i("test", "--------------------接收到广播..." + (answerBundle != null) + answerBundle.toString());
        }
        if (answerBundle == null) {
            return;
        }
        // getInt returns 0 for a missing key, so extras without this key also post the close
        // message.
        int userAnswer = answerBundle.getInt("STOP_ZEFIT4_ACTION");
        LogUtil.i("test", "-------------" + userAnswer);
        if (userAnswer == 0) {
            EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_CLOSE_FOREGROUND_SERVER"));
        }
    }

}
