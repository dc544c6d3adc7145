/*
 * Shows the welcome screen, with login and register buttons and a background image and tip that
 * change every two seconds. initData posts changeBackgroundRunnable on a main-thread handler. Each
 * run advances the shared index and posts itself again. onPause removes the pending run and nulls
 * the handler, which stops the cycle until initData runs again.
 */
package com.obmedex.zefit4.view.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;

/**
 * 欢迎界面
 */

public class WelcomeUI extends BaseUI{

    @BindView(R.id.ll_bg)
    RelativeLayout ll_bg;

    @BindView(R.id.tv_welcome_tip)
    TextView tv_welcome_tip;

    @BindView(R.id.tv_welcome_login)
    TextView tv_welcome_login;

    @BindView(R.id.tv_welcome_register)
    TextView tv_welcome_register;

    private String TAG = WelcomeUI.class.getSimpleName();

    /**
     * Counts rotations from -1. The image and tip are chosen by index % 4.
     */
    private int index;
    /**
     * ids and tips are parallel arrays and must both have exactly four entries, because the
     * runnable uses a fixed modulus of 4.
     */
    private int[] ids = {R.mipmap.welcome_01, R.mipmap.welcome_02, R.mipmap.welcome_03, R.mipmap.welcome_04};
    private int[] tips = {R.string.s_zefit4_welcome_1, R.string.s_zefit4_welcome_2, R.string.s_zefit4_welcome_3, R.string.s_zefit4_welcome_4};


    /**
     * Delay between changes, in milliseconds.
     */
    private int changeBackgroundTime = 2000;

    private Runnable changeBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            // index is pre-incremented, so the first run after initData sets index -1 to 0 and
            // shows the first image. After index 3, 4 % 4 wraps to 0.
            ll_bg.setBackgroundResource(ids[++index % 4]);
            tv_welcome_tip.setText(tips[index % 4]);
            // After onPause sets handler to null, a run already in progress does not schedule
            // another, so the loop stops.
            if (handler != null) {
                handler.postDelayed(changeBackgroundRunnable, changeBackgroundTime);
            }
        }
    };

    public WelcomeUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "WELCOME";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_welcome, null);
        ButterKnife.bind(this,middle);
    }

    @Override
    public void initData() {
        // A new handler is made when onPause has cleared the old one, so returning to this screen
        // restarts the cycle.
        if (handler == null){
            handler = new Handler(Looper.getMainLooper());
        }
        index = -1;
        // Posted immediately, so the first image and tip show at once and then change every
        // changeBackgroundTime (2000 ms).
        handler.post(changeBackgroundRunnable);
    }

    @Override
    public void setOnClickListener() {
        tv_welcome_login.setOnClickListener(this);
        tv_welcome_register.setOnClickListener(this);
        tv_welcome_tip.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_welcome_login: {
                LogUtil.i(TAG, "登录");
                UIManager.INSTANCE.changeUI(LoginUI.class, false);
                break;
            }
            case R.id.tv_welcome_register:{
                LogUtil.i(TAG, "注册");
                UIManager.INSTANCE.changeUI(RegisterUI.class,false);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        // Removes the pending change so that no more image swaps run after pause.
        if (handler != null) {
            handler.removeCallbacks(changeBackgroundRunnable);
        }
        handler = null;
    }

    @Override
    public void goBack() {
        // Back on this screen does not go to another screen; it calls
        // DialogUtil.showDoubleExitSystem instead.
        DialogUtil.showDoubleExitSystem(context);
    }
}
