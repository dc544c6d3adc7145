/*
 * Builds, in code, a padded vertical layout of two text views: an explanation, which is either the
 * given tip or the standard string, and below it the migration code in large bold monospace,
 * centred. All sizes are given in dp or sp and turned into pixels by dp().
 */
package com.obmedex.zefit4.view.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmedex.zefit4.R;

/**
 * Body of the "Data migration" dialog: an explanation above the account's migration code, which
 * the dialog's button then sends.
 */
public class AccountMigrationView extends LinearLayout {

    /**
     * @param code the migration code to show
     * @param tip  text above the code; null for the standard explanation
     */
    public AccountMigrationView(Context context, AttributeSet attrs, String code, String tip) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);

        TextView tv_account_migration_tip = new TextView(context);
        tv_account_migration_tip.setText(tip == null ? context.getString(R.string.s_account_migration_tip) : tip);
        tv_account_migration_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(tv_account_migration_tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView tv_account_migration_code = new TextView(context);
        // Shown exactly as given; this view neither formats nor checks it.
        tv_account_migration_code.setText(code);
        tv_account_migration_code.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv_account_migration_code.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        tv_account_migration_code.setGravity(Gravity.CENTER);
        LayoutParams codeParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 12dp gap between the explanation and the code.
        codeParams.topMargin = dp(12);
        addView(tv_account_migration_code, codeParams);
    }

    private int dp(int value) {
        // The cast truncates toward zero: 12dp at density 2.625 is 31.5px and becomes 31, while
        // 16dp is exactly 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
