/*
 * Drives the sign-up screen: email and password sign-up, plus Facebook, Google and Twitter
 * sign-in. A tap on the register button checks the fields and asks the server through pvServerCall
 * whether the account exists. If the email is free, onServerSuccess calls doRegister, which puts
 * the credentials in userInfo and opens SetProfileNameUI with it in the bundle. A third-party
 * sign-in reports to pvThirdPartyLoginShareCallback. A new login goes to the same profile screen.
 * A returning one chains getUserInfo, getPairDevice and the GET_PAIR_DEVICE handler, which saves
 * the chosen watch and opens the next screen. userInfo and bundle hold the state shared by these
 * steps.
 */
package com.obmedex.zefit4.view.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.implement.PThirdPartyLoginShare;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.interfaces.PVThirdPartyLoginShare;
import cn.appscomm.presenter.interfaces.PVThirdPartyLoginShareCallback;
import cn.appscomm.presenter.logic.NetBackground;
import cn.appscomm.presenter.logic.NetOTA;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.watch.cloudlibrary.entity.DeviceDetails;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.profile.SetProfileNameUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;

import java.io.File;
import java.util.List;

/**
 * 注册界面
 */

public class RegisterUI extends BaseUI {


    private String TAG = RegisterUI.class.getSimpleName();

	/**
	 * These view fields are filled by ButterKnife.bind in init through RegisterUI_ViewBinding, so
	 * they are null until init runs and again after unbind.
	 */
	@BindView(R.id.rl_login_main)
    RelativeLayout rl_login_main;
    @BindView(R.id.tv_register_service)
    TextView tv_register_service;
    @BindView(R.id.tv_register_policy)
    TextView tv_register_policy;
    @BindView(R.id.tv_register_policy_long)
    TextView tv_register_policy_long;
    @BindView(R.id.cb_register_agree)
    CheckBox cb_register_agree;
    @BindView(R.id.et_register_email)
    EditText et_register_email;
    @BindView(R.id.et_register_password)
    EditText et_register_password;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.rl_register_facebook)
    RelativeLayout rl_register_facebook;
    @BindView(R.id.rl_register_twitter)
    RelativeLayout rl_register_twitter;
    @BindView(R.id.rl_register_wechat)
    RelativeLayout rl_register_wechat;
    @BindView(R.id.rl_register_google)
    RelativeLayout rl_register_google;


    /**
     * Carries the email, password and third-party flag to SetProfileNameUI under the "USER_INFO"
     * bundle key. It is null on a fresh entry and after goBack.
     */
    private UserInfo userInfo;

    private PVThirdPartyLoginShare pvThirdPartyLoginShare = PThirdPartyLoginShare.INSTANCE;

    /**
     * Receives the result of every third-party sign-in started in onClick, because all three
     * buttons pass this same instance.
     */
    private PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback = new PVThirdPartyLoginShareCallback() {
        @Override
        public void onLoginSuccess(boolean isNewLogin) {
            // A first-time login needs a profile, so it skips the server chain and goes straight
            // to profile setup. Any existing userInfo, including a typed email and password, is
            // reused with only the flag changed.
            if (isNewLogin) {
                DialogUtil.closeDialog();
                if (userInfo == null){
                    userInfo = new UserInfo();
                }
                userInfo.isThirdPartyLogin = true;
                initBundle();
                UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle , false);
            } else {
                // A returning user's loading dialog stays open through GET_USER_INFO and
                // GET_PAIR_DEVICE, and is closed only in the GET_PAIR_DEVICE branch.
                pvServerCall.getUserInfo(pvServerCallback);
            }
        }

        @Override
        public void onLoginFail() {
            DialogUtil.showTipDialog(context, R.string.s_failed);
        }

    };

    public RegisterUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "REGISTER";
    }

    @Override
    public void init() {
        // Inflating and binding must come before setOnClickListener and initData, because both use
        // the bound fields.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_register, null);
        ButterKnife.bind(this, middle);

        tv_register_service.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_register_policy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_register_policy_long.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


    }

    @Override
    public void initData() {
        // With a bundle, the agree checkbox keeps its state and the "USER_INFO" entry, which may
        // be absent and so null, refills the fields. Without one, everything is reset and the box
        // is unchecked.
        if (bundle != null){
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");
        } else {
            userInfo = null;
            cb_register_agree.setChecked(false);
        }
        tv_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        et_register_email.setText(userInfo != null ? userInfo.email : "");
        et_register_password.setText(userInfo != null ? userInfo.password : "");

        // Only "zh" and "ja" show the short policy link; every other language, including an
        // unknown one, shows the long one. Both views go to the same URL in onClick.
        if ("zh".equals(PublicVar.INSTANCE.getLanguage()) || "ja".equals(PublicVar.INSTANCE.getLanguage())){
            tv_register_policy.setVisibility(View.VISIBLE);
            tv_register_policy_long.setVisibility(View.GONE);
        } else {
            tv_register_policy.setVisibility(View.GONE);
            tv_register_policy_long.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void setOnClickListener() {
        rl_login_main.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_register_service.setOnClickListener(this);
        tv_register_policy.setOnClickListener(this);
        tv_register_policy_long.setOnClickListener(this);
        rl_register_facebook.setOnClickListener(this);
        rl_register_twitter.setOnClickListener(this);
        rl_register_wechat.setOnClickListener(this);
        rl_register_google.setOnClickListener(this);


        et_register_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is replaced in place, so the cursor stays where the user types. This
                // fires the watcher again; the second pass finds no capitals, so the recursion
                // stops after one extra call.
                if (FormatUtil.checkIsContainCapital(s.toString())){
                    s.replace(0, s.length(), s.toString().toLowerCase());
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_login_main: {
                closeInputMethod();
                break;
            }
            case R.id.tv_register_service: {
                LogUtil.i(TAG, "注册:服务");
                LogUtil.e(TAG, ">>>language:" + PublicVar.INSTANCE.getLanguage());
                OtherUtil.goToWebsite(context, FormatUtil.getServiceOrPolicyUrl(true));
                break;
            }
            case R.id.tv_register_policy:
            case R.id.tv_register_policy_long: {
                LogUtil.i(TAG, "注册:协议");
                LogUtil.e(TAG, ">>>language:" + PublicVar.INSTANCE.getLanguage());
                OtherUtil.goToWebsite(context, FormatUtil.getServiceOrPolicyUrl(false));
                break;
            }
            case R.id.tv_register: {
                // The email is trimmed but the password is not, so spaces count towards its
                // length. The checks run in order and only the first failure is shown.
                String account = et_register_email.getText().toString().trim();
                String password = et_register_password.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(context, context.getString(R.string.s_email_null), Toast.LENGTH_SHORT).show();
                } else if (!FormatUtil.checkEmailFormat(account)) {
                    Toast.makeText(context, context.getString(R.string.s_email_wrong), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, context.getString(R.string.s_password_null), Toast.LENGTH_SHORT).show();
                } else if (password.length() < 6 || password.length() > 16) {
                    Toast.makeText(context, context.getString(R.string.s_password_length_tip), Toast.LENGTH_SHORT).show();
                } else if (!cb_register_agree.isChecked()) {
                    Toast.makeText(context, R.string.s_agree_protocol, Toast.LENGTH_SHORT).show();
                } else {
                    closeInputMethod();
                    // This dialog is closed when the CHECK_ACCOUNT_IS_EXIST reply arrives in
                    // onServerSuccess.
                    DialogUtil.showLoadingDialog(context, true);
                    pvServerCall.checkAccountIsExist(account, pvServerCallback);
                }
                break;
            }
            case R.id.rl_register_facebook: {
                // Third-party sign-in also needs the agreement ticked, the same rule as the email
                // path.
                if (!cb_register_agree.isChecked()) {
                    Toast.makeText(context, R.string.s_agree_protocol, Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtil.showLoadingDialog(context, false);
                    PThirdPartyLoginShare.INSTANCE.facebookLogin(context, pvThirdPartyLoginShareCallback);
                }
                break;
            }

            case R.id.rl_register_google: {
                if (!cb_register_agree.isChecked()) {
                    Toast.makeText(context, R.string.s_agree_protocol, Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtil.showLoadingDialog(context, false);
                    pvThirdPartyLoginShare.googleLogin(context, "YOUR_GOOGLE_WEB_CLIENT_ID", pvThirdPartyLoginShareCallback);
                }
                break;
            }

            case R.id.rl_register_twitter: {
                if (!cb_register_agree.isChecked()) {
                    Toast.makeText(context, R.string.s_agree_protocol, Toast.LENGTH_SHORT).show();
                } else {
                    DialogUtil.showLoadingDialog(context, false);
                    pvThirdPartyLoginShare.twitterLogin(context, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET", pvThirdPartyLoginShareCallback);
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result, unfiltered, to the third-party login presenter.
        PThirdPartyLoginShare.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] data) {
        switch (requestType){
            case CHECK_ACCOUNT_IS_EXIST:{
                // The dialog closes before the reply is inspected. If data is empty or not a
                // Boolean, nothing else happens and the user stays on this screen.
                DialogUtil.closeDialog();
                LogUtil.i(TAG,"检查账户是否存在");
                if (data != null && data.length > 0 && data[0] instanceof Boolean){
                    boolean isExist = (boolean) data[0];
                    if (isExist) {
                        DialogUtil.showTipDialog(context, R.string.s_account_has_exist);
                    } else {
                        doRegister();
                    }
                }
                break;
            }
            case GET_USER_INFO:{
                LogUtil.i(TAG, "获取用户信息成功");
                // Device data is fetched only after the user info succeeds; a failure at either
                // step ends in onServerFail.
                pvServerCall.getPairDevice(pvServerCallback);
                break;
            }
            case GET_PAIR_DEVICE:{
                LogUtil.i(TAG, "获取绑定信息成功");
                String watchID = "";
                String deviceName = "";
                if (data != null && data.length > 0) {
                    // data[0] is cast to a list of DeviceDetails without a check.
                    List<DeviceDetails> deviceDetailsList = (List<DeviceDetails>) data[0];
                    String savedDeviceName = pvSpCall.getDeviceName();

                    // A device matching the saved name wins and stops the loop. Otherwise the last
                    // device whose firmware name maps to a non-empty device type wins. Example:
                    // with devices A and B both mapping to a type and no saved match, B is kept.
                    // If the saved name equals A's, the loop stops at A.
                    for (DeviceDetails deviceDetail : deviceDetailsList) {
                        // 优先显示上次保存的设备信息
                        if (!TextUtils.isEmpty(savedDeviceName) && savedDeviceName.equals(deviceDetail.getFirmwareName())) {
                            watchID = deviceDetail.getId();
                            deviceName = savedDeviceName;

                            break;
                        } else {
                            String deviceType = AppUtil.getDeviceTypeByDeviceName(deviceDetail.getFirmwareName());

                            if (!TextUtils.isEmpty(deviceType)) {
                                watchID = deviceDetail.getId();
                                deviceName = deviceDetail.getFirmwareName();
                            }
                        }
                    }
                }
                LogUtil.i(TAG, "watchID : " + watchID + " deviceName : " + deviceName);

                // These are written even when nothing matched, so empty strings replace any
                // earlier watch ID and device name.
                pvSpCall.setWatchID(watchID);
                pvSpCall.setDeviceName(deviceName);
                // Heart-rate support is inferred from the device name alone; an empty name gives
                // false.
                pvSpCall.setIsSupportHeartRate(deviceName.contains("ZeFit4 HR"));

                DialogUtil.closeDialog();

                NetOTA.INSTANCE.setUpdateType(AppUtil.getUpdateType());
                NetOTA.INSTANCE.init();

                NetBackground.INSTANCE.init();
                pvServerCall.getImage();

                // An empty watchID means no usable paired device, so the user is sent to the
                // binding screen instead of the activity screen.
                UIManager.INSTANCE.changeUI(TextUtils.isEmpty(watchID) ? SettingConnectBindUnbindUI.class : ActivityUI.class);
                break;
            }
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode) {
        // Every request type shows the same tip dialog, and the error code is not used.
        DialogUtil.showTipDialog(context, R.string.s_failed);
    }


    /**
     * The fields are read again here instead of being passed from onClick, so any edits made while
     * the existence check ran are the values that get saved.
     */
    private void doRegister(){
        String account = et_register_email.getText().toString().trim();
        String password = et_register_password.getText().toString();

        LogUtil.i(TAG, "密码长度:" + password.length());

        // The temp photo file is deleted only when a new UserInfo is created. When userInfo came
        // from the bundle, any photo already there is kept.
        if (userInfo == null){
            userInfo = new UserInfo();
            File temp = new File(PublicConstant.PATH_TEMP_PHOTO);
            if (temp.exists()) {
                temp.delete();
            }
        }

        userInfo.isThirdPartyLogin = false;
        userInfo.email = account;
        userInfo.password = password;

        initBundle();
        UIManager.INSTANCE.changeUI(SetProfileNameUI.class,bundle,false);



    }

    /**
     * The email field's window token is used to hide the keyboard.
     */
    private void closeInputMethod(){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_register_email.getWindowToken(), 0);
    }

    @Override
    public void goBack() {
        // Clearing both fields makes the next initData take the no-bundle path, which empties the
        // inputs and unchecks the agreement.
        userInfo = null;
        bundle = null;
        closeInputMethod();
        UIManager.INSTANCE.changeUI(WelcomeUI.class,false);
    }

    /**
     * The bundle is reused if it exists, and "USER_INFO" is overwritten with the current userInfo
     * each time.
     */
    private void initBundle(){
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("USER_INFO",userInfo);
    }
}
