package com.obmedex.zefit4.jobs;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/** What the user does on the screens of the profile, goals, reminders and help tests. */
class Taps {

    /** Pairs the stand-in watch (a ZeFit4 HR) through Settings → Connect, and ends on the dashboard. */
    static void pair(AppHost app) {
        AppHost.phoneReadyForWatch();
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_connect);
        app.click(R.id.iv_setting_connect_bind_zefit4_hr);
        app.click(R.id.tv_setting_connect_setup_next);
        app.click(R.id.tv_setting_connect_setup_next);
        app.click(R.id.tv_setting_connect_open_bluetooth_next);
        app.click(R.id.tv_setting_connect_light_device_next);
        ListView list = app.activity.get().findViewById(R.id.lv_setting_connect_find_device_item);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        app.click(R.id.tv_setting_connect_find_device_next);
        app.click(R.id.tv_setting_connect_pair_next);
        app.click(R.id.tv_setting_connect_pair_result_next);
        app.click(R.id.tv_set_all_set_next);
    }

    /** Taps the view (an input row) and types into its text field. */
    static void type(View view, String text) {
        view.performClick();
        editText(view).setText(text);
    }

    /** Types into the input of the dialog on top. */
    static void typeInDialog(String text) {
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
    }

    /** Taps the button with this text on the dialog on top. */
    static void tapDialog(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(text)).performClick();
        AppHost.idle();
    }

    /** Whether the dialog on top is showing with this text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Drags the n-th WheelView in view slowly until this item is in the band, then lets go and
     * lets it settle.
     */
    static void turnWheel(View view, int n, int item) {
        int[] left = {n};
        WheelView wheel = (WheelView) find(view, v -> v instanceof WheelView && left[0]-- == 0);
        float step = Math.signum(item - wheel.getCurrentItem());
        float y = 5000;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int t = 1; wheel.getCurrentItem() != item && t < 5000; t++) {
            y -= step;
            wheel.onTouchEvent(MotionEvent.obtain(0, 100 * t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(0, 1000000, MotionEvent.ACTION_UP, 10, y, 0));
        AppHost.idle();
    }

    /** A finger taps the view (pressed while its click runs, as on a touch screen). */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHost.idle();
    }

    /** The first view in the tree under view, depth first, that is wanted. */
    private static View find(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText editText(View view) {
        return (EditText) find(view, v -> v instanceof EditText);
    }

    private static View withText(View view, String text) {
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }
}
