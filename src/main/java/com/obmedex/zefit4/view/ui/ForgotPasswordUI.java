package com.obmedex.zefit4.view.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;

/**
 * Password reset request for the e-mail typed on LoginUI, which arrives as "AccountId". Its job
 * is not written yet: the screen is empty, and Back returns to LoginUI with the same bundle, so
 * the e-mail field is filled again.
 */
public class ForgotPasswordUI extends BaseUI {

    public ForgotPasswordUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.FORGOT_PASSWORD;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_forgot_password, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(LoginUI.class, bundle, false);
    }
}
