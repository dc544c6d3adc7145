/*
 * Runs the change-password screen, where three EditViewItem fields take the old password, the new
 * password and the new password again. init inflates ui_reset_password and binds the fields, and
 * initData empties them. A tap on an item reaches onClick, which puts that item into edit mode.
 * goSave checks the input in a fixed order and stops at the first failure with a single toast;
 * only when every check passes does it hide the keyboard, show a loading dialog and send the new
 * password through pvServerCall. onServerSuccess and onServerFail each close that dialog, and only
 * success leaves the screen.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.interfaces.PVServerCallback;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.widget.EditViewItem;

public class ResetPasswordUI extends BaseUI {


    private String TAG = ResetPasswordUI.class.getSimpleName();

    @BindView(R.id.ev_reset_password_new)
    EditViewItem ev_reset_password_new;
    @BindView(R.id.ev_reset_password_old)
    EditViewItem ev_reset_password_old;
    @BindView(R.id.ev_reset_password_repeat)
    EditViewItem ev_reset_password_repeat;


    public ResetPasswordUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "RESET_PASSWORD";
    }

    @Override
    public void init() {
        // The layout is inflated with no parent, and ButterKnife.bind must follow at once, because
        // the three @BindView fields stay null until it runs and both initData and
        // setOnClickListener use them.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_reset_password, null);

        ButterKnife.bind(this, middle);
    }


    @Override
    public void initData() {
        // Empties every field whenever initData runs, so text from an earlier visit is not shown
        // again.
        ev_reset_password_old.setEditText("");
        ev_reset_password_new.setEditText("");
        ev_reset_password_repeat.setEditText("");
    }

    @Override
    public void setOnClickListener() {
        // All three items share this UI as their listener, and onClick tells them apart by view
        // id.
        ev_reset_password_old.setOnClickListener(this);
        ev_reset_password_new.setOnClickListener(this);
        ev_reset_password_repeat.setOnClickListener(this);
    }

    @Override
    public void goSave(TextView saveTextView, TextView editTextView) {
        // Each value is trimmed first, so input made only of spaces counts as empty, and leading
        // or trailing spaces never count toward the 6 to 16 length limit.
        String newPasswor = ev_reset_password_new.getEditText().trim();
        String oldPassword = ev_reset_password_old.getEditText().trim();
        String repeatPassword = ev_reset_password_repeat.getEditText().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(context, R.string.s_must_input_old_password, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(newPasswor)) {
            Toast.makeText(context, R.string.s_must_input_new_password, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(repeatPassword)) {
            Toast.makeText(context, R.string.s_must_input_repeated_password, Toast.LENGTH_SHORT).show();
            return;
        }
        //老密码不正确
        if (!pvSpCall.getPassword().equals(oldPassword)) {
            // The old password is compared with the copy held locally by pvSpCall rather than
            // checked by the server, and a mismatch stops here before any request is made.
            Toast.makeText(context, R.string.s_the_old_password_is_incorrect, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPasswor.equals(repeatPassword)) {
            Toast.makeText(context, R.string.s_new_passwrod_not_same_repeat_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // New and repeat are already known to be equal at this point, so one comparison is enough
        // to reject a new password that is the same as the old one.
        if (oldPassword.equals(newPasswor)) {
            Toast.makeText(context, R.string.s_password_same, Toast.LENGTH_SHORT).show();
            return;
        }
        // The length rule is checked last and also applies to the old password. For example, old
        // "abc123" with new and repeat both "abcd" passes every earlier check and is then stopped
        // here with s_password_length_tip.
        if (oldPassword.length() < 6 || oldPassword.length() > 16 ||
                newPasswor.length() < 6 || newPasswor.length() > 16 ||
                repeatPassword.length() < 6 || repeatPassword.length() > 16) {
            Toast.makeText(context, R.string.s_password_length_tip, Toast.LENGTH_SHORT).show();
            return;
        }

        //请求后台修改密码

        closeInputMethod();

        // The dialog opened here is closed only by onServerSuccess or onServerFail.
        DialogUtil.showLoadingDialog(context, true);
        // Only the new password is sent, since the old one was already checked locally.
        pvServerCall.modifyPassword(newPasswor, pvServerCallback);
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ev_reset_password_new:
                ev_reset_password_new.editTextIntoEdit();
                break;

            case R.id.ev_reset_password_old:
                ev_reset_password_old.editTextIntoEdit();
                break;

            case R.id.ev_reset_password_repeat:
                ev_reset_password_repeat.editTextIntoEdit();
                break;

            default:
                break;
        }

    }

    @Override
    public void goBack() {
        // The keyboard is hidden before the switch, and MyProfileUI is opened without passing this
        // screen's bundle.
        closeInputMethod();
        UIManager.INSTANCE.changeUI(MyProfileUI.class);
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType cmd, Object[] result) {
        // Closes the loading dialog that goSave opened, then returns to MyProfileUI and passes
        // this screen's bundle along.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
        UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);

    }

    @Override
    public void onServerFail(PVServerCallback.RequestType cmd, int errorCode) {
        // On failure the screen and the typed values stay in place, so the user can press save
        // again.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

    private void closeInputMethod() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token of the new-password item is used to hide the soft keyboard, whichever
        // field currently has focus.
        imm.hideSoftInputFromWindow(ev_reset_password_new.getWindowToken(), 0);
    }



}
