/*
 * Builds a vertical column in code, a text line above a single-line input, and exposes only the
 * typed text through getText. Only a null title switches to password mode. The hint is chosen on
 * its own, so a title with a null hint still shows the password hint over an e-mail input.
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedex.zefit4.R;

/**
 * Body of a one-input dialog: a line of text above an input field. The home screen asks for the
 * new e-mail address with it; with no title and no hint it asks for the account password, with a
 * hidden input.
 */
public class ChangeEmailView extends LinearLayout {

    private EditText et_change_email_input;

    /**
     * @param title text above the input; null for the password prompt
     * @param hint  hint inside the input; null for the password hint
     */
    public ChangeEmailView(Context context, AttributeSet attrs, String title, String hint) {
        super(context, attrs);
        boolean isPassword = title == null;
        setOrientation(VERTICAL);
        // Padding and margin are converted from dp to pixels in dp(), which truncates toward zero:
        // 16 dp at density 1.5 gives 24 px.
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        TextView tv_change_email_title = new TextView(context);
        tv_change_email_title.setText(isPassword ? context.getString(R.string.s_password_null) : title);
        tv_change_email_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(tv_change_email_title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        et_change_email_input = new EditText(context);
        et_change_email_input.setHint(hint == null ? context.getString(R.string.s_hint_password) : hint);
        et_change_email_input.setSingleLine(true);
        // The password variation hides the characters. The e-mail variation asks the keyboard for
        // an address layout, and neither one checks what is typed.
        et_change_email_input.setInputType(isPassword
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LayoutParams inputParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputParams.topMargin = dp(8);
        addView(et_change_email_input, inputParams);
    }

    /**
     * @return what was typed, untrimmed; never null
     */
    public String getText() {
        // Read from the field on each call, so it reflects every edit made since the dialog
        // opened; callers trim or validate the text themselves.
        return et_change_email_input.getText().toString();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
