/*
 * Drives the app's bottom navigation bar as a single enum instance: four tab radio buttons, an add
 * button, and their container. init must run first, because it registers on the default EventBus,
 * binds the views from the given activity, resizes the tab icons and attaches this instance as
 * their click listener. Tab clicks ask UIManager to switch screens. The screen then reports itself
 * by posting its UI id as a String event, and onUIChangeHandle maps that id to the checked tab and
 * to the visibility of the bar and the add button. onDestroy clears every view field and
 * unregisters, so no handler may run after it.
 */
package com.obmedex.zefit4.view.manager;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.goal.GoalUI;
import com.obmedex.zefit4.view.ui.reminder.ReminderUI;
import com.obmedex.zefit4.view.ui.setting.SettingUI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部功能条管理
 */

public enum  BottomManager implements  View.OnClickListener{

    INSTANCE;
    /**
     * The SHOW_* values below are final fields initialised with constants, which makes them
     * constant variables; that is what lets showBottom use them as switch case labels.
     */
    private   String TAG= BottomManager.class.getSimpleName();
    private RelativeLayout rl_bottom;
    private RadioButton rb_bottom_activity;
    private final   int SHOW_ACTIVITY=0;
    private RadioButton rb_bottom_goals;
    private final   int SHOW_GOALS=1;
    private RadioButton rb_bottom_reminders;
    private final   int SHOW_REMINDER=2;
    private RadioButton rb_bottom_settings;
    private final   int SHOW_SETTINGS=3;
    private ImageView iv_bottom_add;

    public void init(Activity activity){
        // 注册事件
        setEventBus(true);

        rl_bottom=activity.findViewById(R.id.rl_bottom);

        rb_bottom_activity=activity.findViewById(R.id.rb_bottom_activity);

        rb_bottom_goals=activity.findViewById(R.id.rb_bottom_goals);

        rb_bottom_reminders=activity.findViewById(R.id.rb_bottom_reminders);

        rb_bottom_settings=activity.findViewById(R.id.rb_bottom_settings);

        iv_bottom_add=activity.findViewById(R.id.iv_bottom_add);
        initRadioButtonSize();
        setListener();
    }



    /**
     * The enum instance lives as long as its class, so these views are released here; otherwise it
     * would keep the destroyed activity's views reachable.
     */
    public void onDestroy(){
        rl_bottom= null;

        rb_bottom_activity= null;

        rb_bottom_goals= null;

        rb_bottom_reminders= null;

        rb_bottom_settings= null;

        iv_bottom_add= null;
        //反注册
        setEventBus(false);
    }
    /**
     * Slot 1 of getCompoundDrawables is the top drawable, so every tab button needs a top icon or
     * this throws. One rect is taken from the activity tab's icon at twice its minimum size, for
     * example 24x24 giving 0,0,48,48, and all four icons get that same size. setCompoundDrawables
     * draws each icon with these bounds, and passing null drops any left, right or bottom
     * drawables.
     */
    private void initRadioButtonSize(){
        Drawable[] drawables=rb_bottom_activity.getCompoundDrawables();
        Rect r = new Rect(0, 0,drawables[1].getMinimumWidth()*2,drawables[1].getMinimumHeight()*2 );
        drawables[1].setBounds(r);
        rb_bottom_activity.setCompoundDrawables(null,drawables[1],null,null);

        drawables = rb_bottom_goals.getCompoundDrawables();
        drawables[1].setBounds(r);
        rb_bottom_goals.setCompoundDrawables(null,drawables[1],null,null);

        drawables = rb_bottom_reminders.getCompoundDrawables();
        drawables[1].setBounds(r);
        rb_bottom_reminders.setCompoundDrawables(null,drawables[1],null,null);

        drawables = rb_bottom_settings.getCompoundDrawables();
        drawables[1].setBounds(r);
        rb_bottom_settings.setCompoundDrawables(null,drawables[1],null,null);

    }

    private void setListener(){
        rb_bottom_activity.setOnClickListener(this);
        rb_bottom_goals.setOnClickListener(this);
        rb_bottom_reminders.setOnClickListener(this);
        rb_bottom_settings.setOnClickListener(this);
        iv_bottom_add.setOnClickListener(this);
    }

    /**
     * All four tabs are first reset to the unselected colour, and only then is rb given the
     * selected colour; in the reverse order the reset would overwrite the highlight.
     */
    private void setTextBackground(RadioButton rb){

        rb_bottom_activity.setTextColor(GlobalApplication.getContext().getResources().getColor(R.color.color_bottom_text_no_select_bg));

        rb_bottom_goals.setTextColor(GlobalApplication.getContext().getResources().getColor(R.color.color_bottom_text_no_select_bg));

        rb_bottom_reminders.setTextColor(GlobalApplication.getContext().getResources().getColor(R.color.color_bottom_text_no_select_bg));

        rb_bottom_settings.setTextColor(GlobalApplication.getContext().getResources().getColor(R.color.color_bottom_text_no_select_bg));

        rb.setTextColor(GlobalApplication.getContext().getResources().getColor(R.color.color_bottom_text_select_bg));

    }

    /**
     * Hides both the bar and the add button, which sits outside it.
     */
    private void hideBottom(){
        rl_bottom.setVisibility(View.GONE);
        iv_bottom_add.setVisibility(View.GONE);
    }

    public  void setProfileImgUIBottom(){
        showBottom(SHOW_SETTINGS);
    }

    /**
     * Always hides the add button, so callers that want it call showAddReminder or showAddSleep
     * afterwards. A type not listed below leaves the tabs as they are but still shows the bar.
     */
    private void showBottom( int type){
        rl_bottom.setVisibility(View.VISIBLE);
        iv_bottom_add.setVisibility(View.GONE);
        LogUtil.i(TAG,"type : " +type);
        switch (type){
            case SHOW_ACTIVITY:
                rb_bottom_activity.setChecked(true);
                setTextBackground(rb_bottom_activity);
                break;
            case SHOW_GOALS:
                rb_bottom_goals.setChecked(true);
                setTextBackground(rb_bottom_goals);
                break;
            case SHOW_REMINDER:
                rb_bottom_reminders.setChecked(true);
                setTextBackground(rb_bottom_reminders);
                break;
            case SHOW_SETTINGS:
                rb_bottom_settings.setChecked(true);
                setTextBackground(rb_bottom_settings);
                break;
        }
    }

    /**
     * Changes only visibility and leaves the checked tab as it is.
     */
    private void showAddReminder(){
        rl_bottom.setVisibility(View.VISIBLE);
        iv_bottom_add.setVisibility(View.VISIBLE);
    }

    private void showAddSleep(){
        rl_bottom.setVisibility(View.VISIBLE);
        iv_bottom_add.setVisibility(View.VISIBLE);
        rb_bottom_activity.setChecked(true);
        setTextBackground(rb_bottom_activity);
    }


    /**
     * The add button only forwards to addReminder on whatever screen is current, and does nothing
     * when none is set. That button is shown on reminder, preset answers and sleep day screens, so
     * each screen decides what adding means. Tab clicks request the screen change, and the tab
     * highlight follows later through the UI id event.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
           case R.id.iv_bottom_add:
                LogUtil.i(TAG,"新增一条提醒");
                if(UIManager.INSTANCE.currentUI!=null){
                    UIManager.INSTANCE.currentUI.addReminder();
                }
                break;
            case R.id.rb_bottom_activity:
                LogUtil.i(TAG,"运动");
                UIManager.INSTANCE.changeUI(ActivityUI.class);
                break;
            case R.id.rb_bottom_goals:
                LogUtil.i(TAG,"目标");
                UIManager.INSTANCE.changeUI(GoalUI.class);
                break;
            case R.id.rb_bottom_reminders:
                LogUtil.i(TAG,"提醒");
                UIManager.INSTANCE.changeUI(ReminderUI.class);
                break;
            case R.id.rb_bottom_settings:
                LogUtil.i(TAG,"设置");
                UIManager.INSTANCE.changeUI(SettingUI.class);
                break;
            default:
                break;
        }
    }


    //注册与反注册事件
    private void setEventBus(boolean enable){
        // The isRegistered checks make repeated init or onDestroy calls harmless, because EventBus
        // refuses to register the same subscriber twice.
        if (enable) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Receives every String posted on the default bus. MAIN thread mode delivers it on the UI
     * thread, which the view changes here require. An id matching none of the cases leaves the bar
     * as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIChangeHandle(String uiID) {
        switch (uiID){
            case "ACTIVITY":
            case "ACTIVITY_DETAIL_SPORT_DAY":
            case "ACTIVITY_DETAIL_SPORT_WEEK":
            case "ACTIVITY_DETAIL_SPORT_MONTH":
            case "ACTIVITY_DETAIL_DISTANCE_DAY":
            case "ACTIVITY_DETAIL_DISTANCE_WEEK":
            case "ACTIVITY_DETAIL_DISTANCE_MONTH":
            case "ACTIVITY_DETAIL_CALORIES_DAY":
            case "ACTIVITY_DETAIL_CALORIES_WEEK":
            case "ACTIVITY_DETAIL_CALORIES_MONTH":
            case "ACTIVITY_DETAIL_SLEEP_WEEK":
            case "ACTIVITY_DETAIL_SLEEP_MONTH":
            case "ACTIVITY_DETAIL_SPORT_TIME_DAY":
            case "ACTIVITY_DETAIL_SPORT_TIME_WEEK":
            case "ACTIVITY_DETAIL_SPORT_TIME_MONTH":
            case "ACTIVITY_DETAIL_HEART_RATE_DAY":
                showBottom(SHOW_ACTIVITY);
                break;
            // The sleep day view also shows the add button, which showBottom alone would hide.
            case "ACTIVITY_DETAIL_SLEEP_DAY":
                showBottom(SHOW_ACTIVITY);
                showAddSleep();
                break;
            case "GOAL_SETTING":
            case "GOAL":
                showBottom(SHOW_GOALS);
                break;
            case "REMINDER_ADD_ONE":
            case "REMINDER_ADD_CHG":
            case "REMINDER_NULL":
                showBottom(SHOW_REMINDER);
                break;
            // For example "REMINDER" shows the bar, checks and highlights the reminders tab, then
            // reveals the add button; the add-reminder and empty-list ids get the tab without the
            // button.
            case "REMINDER":
                showBottom(SHOW_REMINDER);
                showAddReminder();
                break;
            case "SETTING":
            case "SETTING_ABOUT_US":
            case "SETTING_HELP":
            case "SETTING_NOTIFICATION":
            case "SETTING_NOTIFICATIONS_SHOCK":
            case "SETTING_ADVANCED_SETTING":
            case "SETTING_ADVANCED_SETTING_PRESET_SLEEP":
            case "SETTING_ADVANCED_SETTING_CALORIES_TYPE":
            case "SETTING_HEART_RATE":
            case "SETTING_WATCH_FACES":
            case "SETTING_WATCH_FACES_STABLE":
            case "SETTING_WATCH_FACES_ADD_CHG":
            case "SETTING_WATCH_FACES_ADD_CHG_SCALE":
            case "SETTING_WATCH_FACES_ADD_CHG_WIDGET":
            case "SETTING_WATCH_FACES_ADD_CHG_WALLPAPER":
            case "SETTING_WATCH_FACES_ADD_CHG_PHOTO":
            case "SETTING_WATCH_FACES_HOME_PAGE":
            case "RESET_PASSWORD":
            case "SETTING_DO_NOT_DISTURB":
            case "SETTING_DO_NOT_DISTURB_TIME":
            case "SETTING_ADVANCED_SETTING_LEFT_HANDY_MODE":
            case "SETTING_ADVANCED_SETTING_SNOOZE":
            case "SETTING_ADVANCED_SETTING_POWER_OFF_MODE":
            case "SETTING_ADVANCED_SETTING_NOTIFICATIONS_TEXT_SIZE":
            case "MY_PROFILE":
            case "SETTING_ADVANCED_SETTING_DATE_FORMAT":
            case "SETTING_ADVANCED_SETTING_TIME_FORMAT":
            case "SETTING_ADVANCED_SETTING_WEATHER":
            case "SETTING_ADVANCED_SETTING_WEATHER_FIND_CITY":
                showBottom(SHOW_SETTINGS);
                break;
            // Preset answers reuse the add button on the settings tab; its click goes to that
            // screen's addReminder.
            case "SETTING_PRESET_ANSWERS":
                showBottom(SHOW_SETTINGS);
                showAddReminder();
                break;
            // Full-screen flows such as login, pairing, OTA and profile setup hide both the bar
            // and the add button; for example "LOGIN" leaves neither visible.
            case "SETTING_ADVANCED_SETTING_TIME_ZONE":
            case "SETTING_ADVANCED_SETTING_AUTOMATIC_TIME":
            case "WELCOME":
            case "LOGIN":
            case "FORGOT_PASSWORD":
            case "SETTING_RESET":
            case "SETTING_CONNECT_BIND_UNBIND":
            case "SETTING_CONNECT_START_TIP":
            case "SETTING_CONNECT_START_PAIRING_TIP":
            case "SETTING_CONNECT_OPEN_BLUETOOTH_TIP":
            case "SETTING_CONNECT_LIGHT_DEVICE_TIP":
            case "SETTING_CONNECT_FIND_DEVICE":
            case "SETTING_CONNECT_PAIR_RESULT":
            case "SETTING_OTA_UPDATING":
            case "SETTING_OTA_RESULT":
            case "SET_PROFILE_NAME":
            case "SET_PROFILE_AVATAR":
            case "SET_PROFILE_GENDER":
            case "SET_PROFILE_BIRTH":
            case "SET_PROFILE_WEIGHT":
            case "SET_PROFILE_HEIGHT":
            case "SET_PROFILE_COUNTRY":
            case "SETTING_CAMERA_BACK":
            case "SETTING_CAMERA_FRONT":
            case "SET_ALL_SET":
                hideBottom();
                break;
            // Unlike the sleep day view, this screen shows the activity tab without the add
            // button.
            case "ACTIVITY_ADD_SLEEP":
                showBottom(SHOW_ACTIVITY);
                break;
        }
    }

}
