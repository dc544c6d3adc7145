package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * New e-mail for the account, opened from MyProfileUI once the password check succeeds. Its job
 * is not written yet: the screen is empty, and Back returns to MyProfileUI.
 */
public class ChangeEmailUI extends BaseUI {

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
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(MyProfileUI.class);
    }
}
