/*
 * Helpers act as a finger or keyboard on the app's windows for the job tests, and assert that a
 * control can really be reached. Touches go in as MotionEvents through a window's root view, so
 * the app's own touch handling decides what is hit. tapOnScreen and turnWheel first call reach,
 * which scrolls the view into sight and then checks through seen that it shows whole and clear of
 * the "+". Dialog and popup helpers search other windows, and find is the depth-first search
 * beneath the text, field and wheel lookups.
 */
package com.obmedex.zefit4.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/** What the user does on the screens, for the job tests. */
public class Taps {

    /** Taps the view (an input row) and types into its text field. */
    static void type(View view, String text) {
        // Clicks the row first, then sets the text on the first EditText found under it; if there
        // is none, find returns null and setText throws.
        view.performClick();
        editText(view).setText(text);
    }

    /** Types into the input of the dialog on top. */
    static void typeInDialog(String text) {
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
    }

    /** Taps the button with this text on the dialog on top. */
    static void tapDialog(int text) {
        tapDialog(string(text));
    }

    /** Taps the button with this label on the dialog on top. */
    static void tapDialog(String label) {
        // The label is also the assertion message, so a missing button reports the text that was
        // looked for.
        View button = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull(label, button);
        button.performClick();
        AppHost.idle();
    }

    /** Whether the dialog on top is showing with this text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog was ever shown, when the latest one is closed, or when none of its
        // TextViews carries the text.
        return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * A finger drags the n-th WheelView in view slowly, through its window from the wheel's
     * middle, until this item is in the band, then lets go and lets it settle.
     */
    static void turnWheel(View view, int n, int item) {
        // A one-element array, because the lambda cannot reassign a captured local; each WheelView
        // met counts it down, and the one met when it reads 0 is the n-th, counted from 0.
        int[] left = {n};
        WheelView wheel = (WheelView) find(view, v -> v instanceof WheelView && left[0]-- == 0);
        Rect seen = reach(wheel);
        View window = wheel.getRootView();
        // Each move shifts the finger one pixel: up when the wanted item is higher than the
        // current one, down when lower. When the item is already current the step is 0 and no move
        // is made.
        float step = Math.signum(item - wheel.getCurrentItem());
        float y = seen.centerY();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seen.centerX(), y, 0));
        // Moves are 100 ms apart so the drag is slow; it stops once the wheel reports the item, or
        // after 19,999 moves.
        for (int t = 1; wheel.getCurrentItem() != item && t < 20000; t++) {
            y -= step;
            window.dispatchTouchEvent(MotionEvent.obtain(0, 100 * t, MotionEvent.ACTION_MOVE, seen.centerX(), y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 1000000, MotionEvent.ACTION_UP, seen.centerX(), y, 0));
        AppHost.idle();
    }

    /**
     * Where the view shows in its window, as a rectangle of the window; fails unless it shows
     * whole, and clear of the tab bar's floating "+".
     */
    static Rect seen(View view) {
        Rect seen = new Rect();
        // getGlobalVisibleRect is false when nothing of the view shows, and a size other than the
        // view's own means part of it is clipped.
        assertTrue("outside the window: " + view, view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight());
        View add = view.getRootView().findViewById(R.id.iv_bottom_add);
        Rect plus = new Rect();
        // The "+" counts only when it is shown and has a visible area; any overlap with it fails.
        assertFalse("under the +", add != null && add.isShown() && add.getGlobalVisibleRect(plus) && Rect.intersects(seen, plus));
        return seen;
    }

    /** {@link #seen} once a finger has scrolled the view into sight, where its screen scrolls. */
    static Rect reach(View view) {
        // With immediate set to true, scrolling parents are asked to bring the whole view on
        // screen without animation; the idle lets the scroll settle before seen measures.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppHost.idle();
        return seen(view);
    }

    /** A finger taps the middle of the view through the window, once {@link #reach}ed. */
    static void tapOnScreen(View view) {
        Rect seen = reach(view);
        // The global visible rectangle is in the root view's coordinates, so its centre is where
        // the root must receive the touch.
        touch(view.getRootView(), seen.centerX(), seen.centerY());
    }

    /** A finger goes down at (x, y) of the window, moves to (toX, toY) in ten steps and lifts. */
    static void drag(View window, float x, float y, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart carry the finger in equal tenths of the distance, and it lifts 150
        // ms after going down.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    x + (toX - x) * i / 10, y + (toY - y) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, toX, toY, 0));
        AppHost.idle();
    }

    /** A finger taps the view at (x, y) (pressed while its click runs, as on a touch screen). */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The lift comes 50 ms after the press, shorter than the long-press timeout, so it reads
        // as a tap; idling then runs the click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppHost.idle();
    }

    /**
     * A finger long-presses the middle of the list's top row, drags it down by 0.15 of a row this
     * many times, and lifts.
     */
    public static void dragTopRowDown(ViewGroup list, int moves) {
        float row = list.getChildAt(0).getHeight();
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, row / 2, 0));
        // The main looper is advanced past the long-press timeout so the long press fires before
        // any move.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 50, TimeUnit.MILLISECONDS);
        float y = row / 2;
        for (int i = 0; i < moves; i++) {
            // Each step adds 0.15 of the row's height at a fixed x of 50; seven moves, for
            // example, carry the finger 1.05 rows below its start.
            y += row * 0.15f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 50, y, 0));
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 50, y, 0));
    }

    /** A view with this id in a pop-up window (not the Activity's), or null. */
    static View popupView(AppHost app, int id) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            // The Activity's own decor view is skipped, so only the other windows are searched, in
            // the order WindowManagerGlobal lists them.
            View view = root != app.activity.get().getWindow().getDecorView() ? root.findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The app's text with this id, as the user reads it. */
    static String string(int id) {
        // Resolved through the test application's resources, so it follows the locale a @Config
        // qualifier sets.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The first view in the tree under view, depth first, that is wanted. */
    private static View find(View view, Predicate<View> wanted) {
        // The view itself is tested before its children, so a match on the root is returned at
        // once.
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

    /** The first TextView under view with this text, or null. */
    static View withText(View view, String text) {
        // contentEquals compares characters only, so a styled CharSequence with the same text
        // matches too.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }
}
