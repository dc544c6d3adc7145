/*
 * Builds an alert dialog entirely in code, with no layout resource. Builder collects a title, an
 * optional content view, button texts with their listeners, a style index and cancelability.
 * create() turns these into a vertical panel on a rounded background inside a new CustomDialog.
 * One row of STYLES colours the panel, the title and both buttons. Setters can run in any order
 * before create(), and each create() call returns a separate dialog.
 */
package com.obmedex.zefit4.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: a title, an optional content view and one or two buttons on a rounded panel
 * of one of four colour styles. Built with {@link Builder}; each button calls its listener with
 * this dialog (the listener dismisses it), or just dismisses it when it has no listener.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Builds a {@link CustomDialog}. Every setter returns the builder.
     */
    public static class Builder {

        /**
         * Panel, title and button colours of the styles given to {@link #setColor}: 0 (none set)
         * gray-black, 1 blue, 2 gray (custom content), 3 blue-black.
         */
        private static final int[][] STYLES = {
                {0xFFF2F2F2, 0xFF212121, 0xFF424242},
                {0xFF1976D2, 0xFFFFFFFF, 0xFFFFFFFF},
                {0xFFE0E0E0, 0xFF212121, 0xFF424242},
                {0xFFFFFFFF, 0xFF212121, 0xFF1976D2}};

        private final Context context;
        private String title;
        private View contentView;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Index into STYLES, whose rows hold the panel background, title text and button text
         * colours in that order. It stays 0 unless setColor receives an in-range value.
         */
        private int color;
        /**
         * Defaults to true, so the back key cancels the dialog unless setCancelable(false) is
         * called.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** A view shown under the title (an input, a text ...). */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /** 1 blue, 2 gray with custom content, 3 blue-black; gray-black when not called. */
        public Builder setColor(int color) {
            // Any index outside the table, such as 4 or -1, falls back to style 0, so
            // STYLES[color] in create() never goes out of bounds.
            this.color = color >= 0 && color < STYLES.length ? color : 0;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must run before setContentView further down, because Android rejects window features
            // requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            int[] style = STYLES[color];

            LinearLayout panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            int padding = dp(20);
            // The bottom padding is smaller than the rest because the buttons already carry 12dp
            // of vertical padding of their own.
            panel.setPadding(padding, padding, padding, dp(8));
            GradientDrawable background = new GradientDrawable();
            background.setColor(style[0]);
            background.setCornerRadius(dp(8));
            panel.setBackground(background);

            // A null or empty title adds no title view, but the content and the button row keep
            // their 12dp top margins.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(style[1]);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setGravity(Gravity.CENTER);
                panel.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (contentView != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = dp(12);
                // The content view becomes a child of this panel. A view that already has a parent
                // makes addView throw, so each create() call needs a fresh view.
                panel.addView(contentView, params);
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setGravity(Gravity.END);
            // The negative button is added first, so with END gravity the positive button sits at
            // the right edge. A button appears whenever its text is non-null, even if the text is
            // empty. The row is added even when it holds no buttons.
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE, style[2]));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE, style[2]));
            }
            LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            buttonsParams.topMargin = dp(12);
            panel.addView(buttons, buttonsParams);

            dialog.setContentView(panel);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the rounded GradientDrawable show,
                // instead of the theme's rectangular frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(cancelable);
            return dialog;
        }

        private TextView button(final CustomDialog dialog, String text, final DialogInterface.OnClickListener listener,
                                final int which, int textColor) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setPadding(dp(16), dp(12), dp(16), dp(12));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the click only calls it with the dialog and the BUTTON_
                    // constant. The dialog stays open unless the listener dismisses it.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return button;
        }

        private int dp(int value) {
            // Converts dp to pixels using the display density and truncates the result. For
            // example, at density 2.0, dp(20) gives 40; at density 1.33, dp(20) gives 26.6, which
            // truncates to 26.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }
    }
}
