/*
 * Drives the login screen: it fills the e-mail and password fields from stored preferences,
 * validates input, and starts either a password login or a third-party login. Both paths converge
 * on a chain of server requests whose results arrive in onServerSuccess: LOGIN triggers
 * GET_USER_INFO, which triggers GET_PAIR_DEVICE, which picks a paired watch, saves it, starts the
 * OTA and background services and opens the next screen. A new third-party account instead goes to
 * profile setup, with its user info passed in the shared bundle. Any failed request lands in
 * onServerFail.
 */
package com.obmedex.zefit4.view.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.BuglyUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.profile.SetProfileNameUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;

import java.util.List;

public class LoginUI extends BaseUI{
	/**
	 * Created lazily, only when a third-party login reports a new account, and then serialized
	 * into the bundle by initBundle.
	 */
	private com.obmedex.zefit4.mode.UserInfo userInfo;
	private String TAG = LoginUI.class.getSimpleName();
    @BindView(R.id.rl_login_main)
	RelativeLayout rl_login_main;
	@BindView(R.id.et_login_email)
	EditText et_login_email;
	@BindView(R.id.et_login_password)
	EditText et_login_password;
	@BindView(R.id.tv_login)
	TextView tv_login;
	@BindView(R.id.tv_login_forgot_password)
	TextView tv_login_forgot_password;
	@BindView(R.id.rl_login_facebook)
	RelativeLayout rl_login_facebook;
	@BindView(R.id.rl_login_twitter)
	RelativeLayout rl_login_twitter;
	@BindView(R.id.rl_login_wechat)
	RelativeLayout rl_login_wechat;
    @BindView(R.id.rl_login_google)
    RelativeLayout rl_login_google;

    private PVThirdPartyLoginShare pvThirdPartyLoginShare = PThirdPartyLoginShare.INSTANCE;

    /**
     * Receives third-party login results. A new account skips the server chain and goes to the
     * profile-name screen with isThirdPartyLogin set. An existing account joins the password-login
     * chain at GET_USER_INFO, so its loading dialog is not closed here but when GET_PAIR_DEVICE
     * succeeds.
     */
    private PVThirdPartyLoginShareCallback pvThirdPartyLoginShareCallback = new PVThirdPartyLoginShareCallback() {
        @Override
        public void onLoginSuccess(boolean isNew) {
            if(isNew) {
                DialogUtil.closeDialog();
                if(userInfo == null) {
                    userInfo = new com.obmedex.zefit4.mode.UserInfo();
                }
                userInfo.isThirdPartyLogin = true;
                initBundle();
                UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle, false);
            } else {
                pvServerCall.getUserInfo(pvServerCallback);
            }
        }

        @Override
        public void onLoginFail() {
            DialogUtil.showTipDialog(context, R.string.s_failed);
        }
    };

	public LoginUI(Context context) {
		super(context);
	}

	@Override
	public String getID() {
		return ID.LOGIN;
	}

	@Override
	public void init() {
		// Inflates the layout and binds the annotated view fields; initData and setOnClickListener
		// dereference those fields, so this has to run first.
		middle = (ViewGroup) View.inflate(context, R.layout.ui_login,null);
        ButterKnife.bind(this, middle);
	}

	@Override
	public void initData() {
		String email = pvSpCall.getEmail();
		String password = pvSpCall.getPassword();
		// Empty or null stored values become an empty field rather than the text "null".
		et_login_email.setText(TextUtils.isEmpty(email) ? "" : email);
		et_login_password.setText(TextUtils.isEmpty(password) ? "" : password);
		boolean autoLogin = pvSpCall.getAutoLogin();
		// login reads the fields at call time, so auto-login uses the stored e-mail even when the
		// bundle below replaces the field right afterward.
		if(autoLogin && !TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
			login();
		}

		// An e-mail handed in under the same "AccountId" key that the forgot-password branch
		// writes overrides the stored one; clearing bundle keeps it from being applied again on
		// the next initData.
		if(bundle != null) {
			et_login_email.setText(bundle.getString("AccountId"));
			bundle = null;
		}
	}

	@Override
	public void setOnClickListener() {
	    rl_login_main.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		tv_login_forgot_password.setOnClickListener(this);
		rl_login_facebook.setOnClickListener(this);
		rl_login_twitter.setOnClickListener(this);
		rl_login_wechat.setOnClickListener(this);
        rl_login_google.setOnClickListener(this);

        // Keep the e-mail field in lowercase
        et_login_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Replacing the text fires afterTextChanged again, but the lowercase value has no
                // capitals, so the second pass does nothing and the loop stops.
                if(FormatUtil.checkIsContainCapital(editable.toString())) {
                    String newValue = editable.toString().toLowerCase();
                    et_login_email.setText(newValue);
                }
            }
        });
	}

    @Override
	public void onClick(View v) {
		switch(v.getId()) {
       default:
            break;
            case R.id.rl_login_main:
                closeInputMethod();
                break;
			case R.id.tv_login:
				LogUtil.i(TAG, "登录");
				login();
				break;
			case R.id.tv_login_forgot_password:
				LogUtil.i(TAG, "忘记密码");
				// A fresh bundle carries the trimmed e-mail so the forgot-password screen can
				// prefill it.
				bundle = new Bundle();
				bundle.putString("AccountId", et_login_email.getText().toString().trim());
				UIManager.INSTANCE.changeUI(ForgotPasswordUI.class, bundle, false);
				break;
			case R.id.rl_login_facebook:
                DialogUtil.showLoadingDialog(context, false);
                // Results come back through pvThirdPartyLoginShareCallback; flows that finish
                // through an activity result also depend on onActivityResult below.
                pvThirdPartyLoginShare.facebookLogin(context, pvThirdPartyLoginShareCallback);
				break;
			case R.id.rl_login_twitter:
                DialogUtil.showLoadingDialog(context, false);
                pvThirdPartyLoginShare.twitterLogin(context, "YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET", pvThirdPartyLoginShareCallback);
                break;
            case R.id.rl_login_google:
                DialogUtil.showLoadingDialog(context, false);
                pvThirdPartyLoginShare.googleLogin(context, "YOUR_GOOGLE_SERVER_CLIENT_ID", pvThirdPartyLoginShareCallback);
                break;
		}
	}

	@Override
	public void goBack() {
	    closeInputMethod();
		UIManager.INSTANCE.changeUI(WelcomeUI.class, false);
	}

	/**
	 * Validates in a fixed order and shows only the first failing message as a toast: empty
	 * e-mail, empty password, password length outside 6 to 16 inclusive, then e-mail format. The
	 * e-mail is trimmed but the password is not, so five letters plus a trailing space count as
	 * six and pass. Only when every check passes does it hide the keyboard, show the loading
	 * dialog and send LOGIN, whose result arrives in onServerSuccess or onServerFail.
	 */
	private void login() {
		String email = et_login_email.getText().toString().trim();
		String password = et_login_password.getText().toString();
		LogUtil.i(TAG, "密码长度:" + password.length());
		if(TextUtils.isEmpty(email)) {
			Toast.makeText(context, context.getString(R.string.s_email_null), Toast.LENGTH_SHORT).show();
		} else if(TextUtils.isEmpty(password)) {
			Toast.makeText(context, context.getString(R.string.s_password_null), Toast.LENGTH_SHORT).show();
		} else if(password.length() < 6 || password.length() > 16) {
			Toast.makeText(context, context.getString(R.string.s_password_length_tip), Toast.LENGTH_SHORT).show();
		} else if(!FormatUtil.checkEmailFormat(email)) {
			Toast.makeText(context, context.getString(R.string.s_email_wrong), Toast.LENGTH_SHORT).show();
		} else {
		    closeInputMethod();
			DialogUtil.showLoadingDialog(context, true);
			pvServerCall.login(email, password, pvServerCallback);
		}
	}

	private void closeInputMethod() {
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Every view in the window returns the same window token, so this hides the keyboard
		// whichever field has focus.
		imm.hideSoftInputFromWindow(et_login_email.getWindowToken(), 0);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the third-party login singleton so flows that finish in another
        // activity can reach the callback.
        PThirdPartyLoginShare.INSTANCE.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] valueArray) {
	    switch (requestType) {
            case LOGIN:
                LogUtil.i(TAG, "登录成功");
                // Records the trimmed e-mail for crash reports before continuing the chain.
                BuglyUtil.recordLoginInfo(context, et_login_email.getText().toString().trim(), "");
                pvServerCall.getUserInfo(pvServerCallback);
                break;
            case GET_USER_INFO:
                LogUtil.i(TAG, "获取用户信息成功");
                pvServerCall.getPairDevice(pvServerCallback);
                break;
            case GET_PAIR_DEVICE:
                LogUtil.i(TAG, "获取绑定信息成功");
                String watchID = "";
                String deviceName = "";

                if(valueArray != null && valueArray.length > 0) {
                    // The first element is taken as the list of devices paired to the account; an
                    // empty list leaves watchID and deviceName empty.
                    List<DeviceDetails> deviceDetailsList = (List<DeviceDetails>) valueArray[0];
                    String saveDeviceName = pvSpCall.getDeviceName();
                    // Prefer the saved device; otherwise take the last supported one
                    for(DeviceDetails deviceDetails : deviceDetailsList) {
                        // A match on the saved name ends the loop at once; otherwise each entry
                        // whose name maps to a device type overwrites the previous pick. Example:
                        // with saved name C and entries A (no type), B (typed), C, the loop takes
                        // B, then stops on C; without C in the list it keeps B.
                        if(!TextUtils.isEmpty(saveDeviceName) && saveDeviceName.equals(deviceDetails.getFirmwareName())) {
                            deviceName = saveDeviceName;
                            watchID = deviceDetails.getId();
                            break;
                        } else {
                            String deviceType = AppUtil.getDeviceTypeByDeviceName(deviceDetails.getFirmwareName());
                            if(!TextUtils.isEmpty(deviceType)) {
                                deviceName = deviceDetails.getFirmwareName();
                                watchID = deviceDetails.getId();
                            }
                        }
                    }
                }

                LogUtil.i(TAG, "登录成功,watchID : " + watchID + " deviceName : " + deviceName);
                // Empty strings are written when nothing qualifies, overwriting any previously
                // stored watch.
                pvSpCall.setWatchID(watchID);
                pvSpCall.setDeviceName(deviceName);
                // Heart-rate support is inferred from the chosen name containing "ZeFit4 HR"; an
                // empty name gives false.
                pvSpCall.setIsSupportHeartRate(deviceName.contains("ZeFit4 HR"));
                DialogUtil.closeDialog();
                NetOTA.INSTANCE.setUpdateType(AppUtil.getUpdateType());
                NetOTA.INSTANCE.init();
                NetBackground.INSTANCE.init();
                pvServerCall.getImage();
                // With no chosen watch the user is sent to bind a device; otherwise to the
                // activity screen.
                UIManager.INSTANCE.changeUI(TextUtils.isEmpty(watchID) ? SettingConnectBindUnbindUI.class : ActivityUI.class);
                break;
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int code) {
        LogUtil.i(TAG, "登录失败");
	   // Only the code is checked, not requestType, so a 403 from GET_USER_INFO or GET_PAIR_DEVICE
	   // also shows the wrong-credentials message.
	   switch (code) {
           case 403:
               DialogUtil.showTipDialog(context, R.string.s_wrong_email_or_password);
               break;
           default:
               DialogUtil.showTipDialog(context, R.string.s_failed);
               break;
       }
    }

    /**
     * Reuses an existing bundle, so any keys already in it travel along with USER_INFO.
     */
    private void initBundle() {
        if(bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("USER_INFO", userInfo);
    }

}
