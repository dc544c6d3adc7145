/*
 * Lets the user request a password reset: the reset button validates the e-mail field and sends it
 * to pvServerCall.forgetPassword with the base callback, and the answer becomes a confirmation or
 * an error dialog. The bundle received from LoginUI is reused, written back on Back and passed on.
 */
package com.obmedex.zefit4.view.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.appscomm.presenter.interfaces.PVServerCallback;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;

/**
 * Password reset request for the e-mail typed on LoginUI, which arrives as "AccountId" and can be
 * changed here. The cloud mails the account a reset link. Back returns to LoginUI with the
 * address of the field as "AccountId", so the login's e-mail field shows it.
 */
public class ForgotPasswordUI extends BaseUI {

    private EditText et_forgot_password_email;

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
        et_forgot_password_email = (EditText) findViewById(R.id.et_forgot_password_email);
    }

    @Override
    public void initData() {
        // Reads the bundle unchecked, so every show must pass one; a missing key gives null, which
        // leaves the field empty.
        et_forgot_password_email.setText(bundle.getString("AccountId"));
    }

    @Override
    public void setOnClickListener() {
        findViewById(R.id.tv_forgot_password_reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_forgot_password_reset) {
            resetPassword();
        }
    }

    @Override
    public void goBack() {
        closeInputMethod();
        // Writes into the bundle this screen was shown with, so LoginUI receives that same Bundle
        // object.
        bundle.putString("AccountId", et_forgot_password_email.getText().toString().trim());
        // false: this screen is paused but stays cached, so its next show reuses the same views.
        UIManager.INSTANCE.changeUI(LoginUI.class, bundle, false);
    }

    /** The e-mail is checked as LoginUI checks it: empty first, then its format. */
    private void resetPassword() {
        // Trimmed, so an address of only spaces counts as empty.
        String email = et_forgot_password_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(context, context.getString(R.string.s_email_null), Toast.LENGTH_SHORT).show();
        } else if (!FormatUtil.checkEmailFormat(email)) {
            Toast.makeText(context, context.getString(R.string.s_email_wrong), Toast.LENGTH_SHORT).show();
        } else {
            closeInputMethod();
            // The loading is DialogUtil's, not the one of showLoadingAddTimeOut, so the base
            // callback does not close it; onServerFail closes it itself.
            DialogUtil.showLoadingDialog(context, true);
            pvServerCall.forgetPassword(email, pvServerCallback);
        }
    }

    private void closeInputMethod() {
        // Hides the keyboard opened for the e-mail field, through that field's window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_forgot_password_email.getWindowToken(), 0);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] valueArray) {
        // The address is read from the field again when the answer comes, so an edit made during
        // the request shows the edited text.
        DialogUtil.showOkColorDialog(context, String.format(context.getString(R.string.s_reset_password_email_sent),
                et_forgot_password_email.getText().toString().trim()), context.getString(R.string.s_ok_capital), null);
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int code) {
        DialogUtil.closeDialog();
        // 404: no account has this e-mail; any other code shows the generic failure.
        DialogUtil.showTipDialog(context, code == 404 ? R.string.s_email_not_exist : R.string.s_failed);
    }
}
