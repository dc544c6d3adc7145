/*
 * Takes one e-mail entry, checks it locally, then runs two server requests in a row: changeEmail
 * and, once it succeeds, resendEmail. Both answers arrive at onServerSuccess and onServerFail and
 * are told apart by request type. goSave shows a loading dialog before the first request. Any
 * outcome of the resend returns to MyProfileUI, while a failed change keeps this screen so the
 * entry can be corrected.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.appscomm.presenter.interfaces.PVServerCallback;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;
import com.obmedex.zefit4.view.ui.widget.EditViewItem;

/**
 * New e-mail for the account, opened from MyProfileUI once the password check succeeds. Save
 * changes it in the cloud (which keeps it in the preferences), then sends the confirmation mail
 * to it, as the dashboard's change-e-mail dialog does; then back to MyProfileUI.
 */
public class ChangeEmailUI extends BaseUI {

    private EditViewItem ev_change_email_new;

    public ChangeEmailUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.CHANGE_EMAIL;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_change_email, null);
        ev_change_email_new = (EditViewItem) findViewById(R.id.ev_change_email_new);
    }

    @Override
    public void initData() {
        // Cleared on every show, so an earlier entry never reappears.
        ev_change_email_new.setEditText("");
    }

    @Override
    public void setOnClickListener() {
        ev_change_email_new.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ev_change_email_new) {
            // The row becomes an editable field only when it is tapped.
            ev_change_email_new.editTextIntoEdit();
        }
    }

    /** A blank entry is checked first, then the e-mail format; the first failure shows its toast. */
    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Surrounding spaces are removed before both checks and before sending.
        String email = ev_change_email_new.getEditText().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(context, R.string.s_email_null, Toast.LENGTH_SHORT).show();
        } else if (!FormatUtil.checkEmailFormat(email)) {
            Toast.makeText(context, R.string.s_email_wrong, Toast.LENGTH_SHORT).show();
        } else {
            // The keyboard is hidden before the requests start.
            closeInputMethod();
            DialogUtil.showLoadingDialog(context, true);
            pvServerCall.changeEmail(email, pvServerCallback);
        }
    }

    @Override
    public void goBack() {
        closeInputMethod();
        UIManager.INSTANCE.changeUI(MyProfileUI.class);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] result) {
        if (requestType == PVServerCallback.RequestType.CHANGE_EMAIL) {
            // The changed e-mail is followed straight away by a resend, whose result comes back
            // as RESEND_EMAIL.
            pvServerCall.resendEmail(pvServerCallback);
        } else {
            // Reached for RESEND_EMAIL; the flag records that the confirmation mail went out, and
            // the address in the dialog is read from pvSpCall, not from the entry.
            PublicVar.INSTANCE.isAlreadySendEmail = true;
            DialogUtil.showOkColorDialog(context, String.format(context.getString(R.string.s_confirm_email),
                    pvSpCall.getEmail()), context.getString(R.string.s_ok_capital), null);
            UIManager.INSTANCE.changeUI(MyProfileUI.class);
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int errorCode) {
        if (requestType == PVServerCallback.RequestType.CHANGE_EMAIL) {
            // Error 409 means the address is already taken; every other code gets the generic
            // change error, and the screen stays open for another try.
            DialogUtil.showOkColorDialog(context, context.getString(errorCode == 409 ? R.string.s_the_email_already_exists
                    : R.string.s_error_occured_while_changing_the_email), context.getString(R.string.s_ok_capital), null);
        } else {
            // The e-mail is changed; only its confirmation mail failed.
            DialogUtil.showOkColorDialog(context, context.getString(R.string.s_an_error_occured_while_sending_an_email),
                    context.getString(R.string.s_ok_capital), null);
            UIManager.INSTANCE.changeUI(MyProfileUI.class);
        }
    }

    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ev_change_email_new.getWindowToken(), 0);
    }
}
