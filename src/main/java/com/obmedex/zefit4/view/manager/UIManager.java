/*
 * Keeps one cached instance per screen class in uiMap and swaps their root views into the
 * container bound by init. The shared state is the bound Activity and container, the cache, and
 * the current and last screen; all of it lives in the enum constant, so it outlives a single
 * Activity. Calls need the order init, then any number of changeUI and deleteUI, then onDestroy,
 * after which init must run again. deleteAllUI and onDestroy tear down the cache and leave the
 * container empty.
 */
package com.obmedex.zefit4.view.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.BaseUI;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide singleton that switches the screens (BaseUI subclasses) shown in the Activity's
 * container fl_main_middle, between the title bar (TitleManager) and the tab bar (BottomManager).
 * <p>
 * Each screen class has at most one instance, built on its first show through its
 * {@code (Context)} constructor with the Activity, then {@code init()} and
 * {@code setOnClickListener()}. It stays cached, views and state included, until
 * {@link #deleteUI} (or an exit through AppUtil) destroys it; the next show then builds a new one.
 * <p>
 * Every show, in this order: the previous screen's {@code onPause()} (see {@link #changeUI(Class,
 * Bundle, boolean)} for when it is skipped); {@link #lastUI} and {@link #currentUI} move on; the
 * screen's {@code middle} replaces the container's content; its {@code getID()} is posted on
 * EventBus, where the title and tab bars set themselves up for it; then the screen's
 * {@code setBundle(bundle)} and {@code onResume()}, whose default runs {@code initData()} (a
 * screen that overrides onResume loads its data from there: the detail screens read the shared
 * date first, the camera screens reopen the camera). The bars are set before initData, so that a
 * screen can adjust them there (a profile screen opened from MyProfileUI retitles the bar and
 * shows Save).
 * <p>
 * Runs on the main thread (the screens' callers, and GlobalTask, call it there).
 */
public enum UIManager {
    INSTANCE;

    private static final String TAG = UIManager.class.getSimpleName();

    /** The screen shown, null before the first show and after an exit. */
    public BaseUI currentUI;

    /** Simple class name of the screen shown before the current one; "" before there was one. */
    public String lastUI = "";

    private Activity activity;
    private FrameLayout fl_main_middle;
    /**
     * Keyed by the screen class, so each class has one instance; a plain HashMap, as every call
     * comes on the main thread.
     */
    private final Map<Class<? extends BaseUI>, BaseUI> uiMap = new HashMap<>();

    /** Binds the screen container of the given Activity; screens are built with this Activity. */
    public void init(Activity activity) {
        this.activity = activity;
        fl_main_middle = activity.findViewById(R.id.fl_main_middle);
    }

    /** {@code changeUI(ui, null, false)}. */
    public void changeUI(Class<? extends BaseUI> ui) {
        changeUI(ui, null, false);
    }

    /** {@code changeUI(ui, null, isLastDestroyed)}. */
    public void changeUI(Class<? extends BaseUI> ui, boolean isLastDestroyed) {
        changeUI(ui, null, isLastDestroyed);
    }

    /**
     * Shows the screen {@code ui} with {@code bundle} (null for none).
     *
     * @param isLastDestroyed true when the caller destroys the screen it leaves right after this
     *                        call ({@code deleteUI} of that screen): its {@code onPause()} is then
     *                        skipped, as its {@code onDestroy()} follows and releases what it
     *                        holds. Only the camera screens pass true, going back to SettingUI;
     *                        switching from one camera to the other they pass false, because the
     *                        camera must be released (onPause) before the next screen opens it.
     * @throws IllegalStateException before {@link #init}, or after the Activity was destroyed
     */
    public void changeUI(Class<? extends BaseUI> ui, Bundle bundle, boolean isLastDestroyed) {
        // Only the Activity is checked; onDestroy clears it and the container together.
        if (activity == null) {
            throw new IllegalStateException("No Activity to show " + ui.getSimpleName() + " in");
        }
        // A new screen is built and initialised before the current one is paused, so a constructor
        // that throws leaves the current screen, lastUI and the container untouched.
        BaseUI target = uiMap.get(ui);
        if (target == null) {
            target = newUI(ui);
            uiMap.put(ui, target);
            target.init();
            target.setOnClickListener();
        }
        // Showing the current screen again pauses it, sets lastUI to its own name, and then
        // resumes it with the new bundle.
        if (currentUI != null) {
            if (!isLastDestroyed) {
                currentUI.onPause();
            }
            lastUI = currentUI.getClass().getSimpleName();
        }
        currentUI = target;
        LogUtil.i(TAG, "changeUI : " + lastUI + " -> " + ui.getSimpleName());

        // Emptying the container first detaches the previous root view, so a cached root (even the
        // one just shown) has no parent when it is added again; addView would throw otherwise.
        fl_main_middle.removeAllViews();
        fl_main_middle.addView(target.getMiddle(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String id = target.getID();
        // A null id posts nothing, so the title and tab bars keep the setup of the previous
        // screen.
        if (id != null) {
            EventBus.getDefault().post(id);
        }

        // Set on every show, so a null bundle replaces the one of the previous show.
        target.setBundle(bundle);
        target.onResume();
    }

    /**
     * Destroys the cached screen of this class ({@code onDestroy()}), so that its next show
     * builds a new one. Nothing happens when none is cached. When it is the current screen, it
     * stays shown and current until the next show.
     */
    public void deleteUI(Class<? extends BaseUI> ui) {
        // Taken out of the map before onDestroy, so a show made from inside onDestroy builds a
        // fresh instance.
        BaseUI removed = uiMap.remove(ui);
        if (removed != null) {
            removed.onDestroy();
        }
    }

    /**
     * Destroys every cached screen ({@code onDestroy()}) and empties the container; there is no
     * current screen until the next show. Used when the user logs out and when the app exits.
     */
    public void deleteAllUI() {
        // The copy is iterated after the map is cleared, so an onDestroy that calls deleteUI or
        // changeUI does not change the collection being walked.
        List<BaseUI> uis = new ArrayList<>(uiMap.values());
        uiMap.clear();
        // With no current screen, the next show pauses nothing; lastUI is left as it was.
        currentUI = null;
        // The container is null before init and after onDestroy, so deleteAllUI may run at either
        // point.
        if (fl_main_middle != null) {
            fl_main_middle.removeAllViews();
        }
        for (BaseUI ui : uis) {
            ui.onDestroy();
        }
    }

    /**
     * Destroys every screen and drops the Activity, whose views this singleton must not keep once
     * it is destroyed. {@link #init} is needed again before the next show.
     */
    public void onDestroy() {
        deleteAllUI();
        activity = null;
        fl_main_middle = null;
    }

    /** The screen container, as the parent for pop-up windows. */
    public View getUIView() {
        return fl_main_middle;
    }

    /** Top of the screen container in the Activity's layout, in pixels. */
    public float getMiddleViewY() {
        // getY is the top plus the translation Y; this throws NullPointerException before init or
        // after onDestroy.
        return fl_main_middle.getY();
    }

    /** MainActivity.onStart, passed to the current screen. */
    public void notifyOnStart() {
        if (currentUI != null) {
            currentUI.onStart();
        }
    }

    /** MainActivity.onStop, passed to the current screen. */
    public void notifyOnStop() {
        if (currentUI != null) {
            currentUI.onStop();
        }
    }

    /** A new screen through its (Context) constructor, which may be package-private. */
    private BaseUI newUI(Class<? extends BaseUI> ui) {
        try {
            Constructor<? extends BaseUI> constructor = ui.getDeclaredConstructor(Context.class);
            // setAccessible lets a private or package-private constructor be called from this
            // package.
            constructor.setAccessible(true);
            return constructor.newInstance(activity);
        } catch (InvocationTargetException e) {
            // The constructor's own RuntimeException reaches the caller unchanged; a checked
            // exception or an Error is wrapped in a RuntimeException.
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(ui.getName() + " has no (Context) constructor", e);
        }
    }
}
