/*
 * Keeps one shared title bar in step with whichever screen is current. init binds the bar's views
 * from an activity and registers with the default EventBus. Screens then post a String key, and
 * onUIChangeHandle turns it into a layout through setChildView, which shows or hides the back,
 * website, centre text or logo, and right-hand buttons. Taps on those views go through onClick to
 * UIManager.INSTANCE.currentUI, so the bar holds no page logic of its own. Every method that
 * touches a view needs init to have run and onDestroy not yet to have cleared the references.
 */
package com.obmedex.zefit4.view.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.UnitUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The single enum constant makes one shared object that is both the click listener for the bar's
 * views and the EventBus subscriber, so its view fields are shared by every screen that uses the
 * bar.
 */
public enum TitleManager implements View.OnClickListener {
    INSTANCE;

    private static final String TAG = TitleManager.class.getSimpleName();

    /**
     * These view references are filled by init from the activity passed in and set back to null by
     * onDestroy; between those calls they all point into that one activity's layout.
     */
    private RelativeLayout rl_title;
    private RelativeLayout rl_title_left;
    private ImageView iv_title_left_back;
    private ImageView iv_title_left_website;
    private RelativeLayout rl_title_right;
    private LinearLayout ll_center_layout;
    private TextView tv_title_center_top_text;
    private TextView tv_title_center_bottom_text;
    private ImageView iv_title_center_logo;
    private ImageView iv_title_right_share;
    private ImageView iv_title_right_more;
    private ImageView iv_title_right_more_1;
    private TextView tv_title_right_save;
    private TextView tv_title_right_edit;
    private TextView tv_title_right_next;
    /**
     * Base size of the centre top title in pixels, read once in init before any resizing.
     * setTopTextSize and setRightTextSize scale from it rather than from the current size, so
     * repeated calls never shrink text further.
     */
    private float centerSize;

    /**
     * The activity's layout must contain every title id, since later methods dereference these
     * fields without a null check.
     */
    public void init(Activity acContext) {
        // Registering first lets String events posted after this call reach onUIChangeHandle.
        // setEventBus skips the call when already registered, so a second init does not register
        // twice.
        setEventBus(true);

        rl_title = acContext.findViewById(R.id.rl_title);
        rl_title_left = acContext.findViewById(R.id.rl_title_left);
        iv_title_left_back = acContext.findViewById(R.id.iv_title_left_back);
        iv_title_left_website = acContext.findViewById(R.id.iv_title_left_website);
        rl_title_right = acContext.findViewById(R.id.rl_title_right);
        ll_center_layout = acContext.findViewById(R.id.ll_center_layout);
        tv_title_center_top_text = acContext.findViewById(R.id.tv_title_center_top_text);
        tv_title_center_bottom_text = acContext.findViewById(R.id.tv_title_center_bottom_text);
        iv_title_center_logo = acContext.findViewById(R.id.iv_title_center_logo);
        iv_title_right_share = acContext.findViewById(R.id.iv_title_right_share);
        iv_title_right_more = acContext.findViewById(R.id.iv_title_right_more);
        iv_title_right_more_1 = acContext.findViewById(R.id.iv_title_right_more_1);
        tv_title_right_save = acContext.findViewById(R.id.tv_title_right_save);
        tv_title_right_edit = acContext.findViewById(R.id.tv_title_right_edit);
        tv_title_right_next = acContext.findViewById(R.id.tv_title_right_next);
        setListener();
        // centerSize must be captured before the three setRightTextSize calls below, because they
        // scale from it; otherwise they would use its default 0 or a value left from an earlier
        // activity.
        centerSize = tv_title_center_top_text.getTextSize();
        // Each right-hand label is sized from its current text; for example, a 7-character label
        // drops to 0.8 times the centre base size.
        setRightTextSize(tv_title_right_save);
        setRightTextSize(tv_title_right_edit);
        setRightTextSize(tv_title_right_next);
    }

    /**
     * Unregisters so no further events touch the bar, then drops every view reference so the enum
     * constant, which is static, does not keep the old activity's views reachable. centerSize is
     * kept.
     */
    public void onDestroy() {
        setEventBus(false);

        rl_title = null;
        rl_title_left = null;
        iv_title_left_back = null;
        iv_title_left_website = null;
        rl_title_right = null;
        ll_center_layout = null;
        tv_title_center_top_text = null;
        tv_title_center_bottom_text = null;
        iv_title_center_logo = null;
        iv_title_right_share = null;
        iv_title_right_more = null;
        iv_title_right_more_1 = null;
        tv_title_right_save = null;
        tv_title_right_edit = null;
        tv_title_right_next = null;
    }

    /**
     * The back and website icons are not registered here; taps on the left side arrive through
     * rl_title_left, and onClick decides between them by visibility.
     */
    private void setListener() {
        rl_title_left.setOnClickListener(this);
        tv_title_center_top_text.setOnClickListener(this);
        tv_title_center_bottom_text.setOnClickListener(this);
        iv_title_right_share.setOnClickListener(this);
        iv_title_right_more.setOnClickListener(this);
        iv_title_right_more_1.setOnClickListener(this);
        tv_title_right_save.setOnClickListener(this);
        tv_title_right_edit.setOnClickListener(this);
        tv_title_right_next.setOnClickListener(this);
        iv_title_center_logo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each tap is forwarded to the screen UIManager currently holds, so what a button does
        // depends on that screen, not on this class.
        switch (view.getId()) {
            case R.id.rl_title_left:
                // The left container holds both icons. When both are visible, back wins and goBack
                // is the only call; when neither is visible, the tap does nothing.
                if (iv_title_left_back.getVisibility() == View.VISIBLE) {
                    LogUtil.i(TAG, "返回键");
                    UIManager.INSTANCE.currentUI.goBack();
                } else if (iv_title_left_website.getVisibility() == View.VISIBLE) {
                    LogUtil.i(TAG, "网站");
                    UIManager.INSTANCE.currentUI.goWebsite();
                }
                break;

            // Either line of the centre text triggers the same goDate call, which matters on the
            // detail pages where both lines are shown.
            case R.id.tv_title_center_top_text:
            case R.id.tv_title_center_bottom_text:
                LogUtil.i(TAG, "中间 顶部文字 或 底部文字");
                UIManager.INSTANCE.currentUI.goDate();
                break;

            case R.id.iv_title_right_share:
                LogUtil.i(TAG, "分享");
                UIManager.INSTANCE.currentUI.goShare();
                break;

            // The horizontal and vertical more icons both lead to goMore; setMoreStyle decides
            // which one the user sees.
            case R.id.iv_title_right_more:
            case R.id.iv_title_right_more_1:
                LogUtil.i(TAG, "更多");
                UIManager.INSTANCE.currentUI.goMore();
                break;

            case R.id.tv_title_right_save:
                LogUtil.i(TAG, "保存");
                // Save and edit views are both handed over so the screen can swap or hide them
                // itself after the action.
                UIManager.INSTANCE.currentUI.goSave(tv_title_right_save, tv_title_right_edit);
                break;

            case R.id.tv_title_right_edit:
                LogUtil.i(TAG, "编辑");
                UIManager.INSTANCE.currentUI.goEdit(tv_title_right_save, tv_title_right_edit);
                break;

            case R.id.tv_title_right_next:
                LogUtil.i(TAG, "下一步");
                UIManager.INSTANCE.currentUI.goNext();
                break;

            case R.id.iv_title_center_logo:
                LogUtil.i(TAG,"LOGO");
                UIManager.INSTANCE.currentUI.goLogo();
                break;
        }
    }

    /**
     * 设置保存按钮
     *
     * @param isShow 是否显示
     */
    public void setSaveButton(boolean isShow) {
        // Shorthand for type 0, so the button follows isShow alone.
        setSaveButton(isShow, 0);
    }

    /**
     * 设置保存按钮
     *
     * @param isShow       是否显示
     * @param showSaveType 显示类型，仅为0时显示
     */
    public void setSaveButton(boolean isShow, int showSaveType) {
        // Visible only when isShow is true and showSaveType is 0; for example, (true, 1) and
        // (false, 0) both give GONE.
        tv_title_right_save.setVisibility(isShow && (showSaveType == 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * 开启或关闭注册功能
     *
     * @param isOpen true:开启 false:关闭
     */
    private void setEventBus(boolean isOpen) {
        // These two guards make the method idempotent: opening when already registered, or closing
        // when not registered, returns at once instead of calling EventBus again.
        if (isOpen && EventBus.getDefault().isRegistered(this))
            return;
        if (!isOpen && !EventBus.getDefault().isRegistered(this))
            return;
        if (isOpen) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    public TextView getTopText() {
        return tv_title_center_top_text;
    }

    public TextView getBottomText() {
        return tv_title_center_bottom_text;
    }

    /**
     * Returns the vertical more icon, the one shown only after setMoreStyle(false), as on the
     * detail pages; the horizontal icon has no getter.
     */
    public View getMoreView() {
        return iv_title_right_more_1;
    }

    public View getShareView() {
        return iv_title_right_share;
    }

    public View getNextView() {
        return tv_title_right_next;
    }

    public View getCenterLayout() {
        return ll_center_layout;
    }

    /**
     * Sizes by character count: more than 30 uses 0.5 of the base, 26 to 30 uses 0.6, 21 to 25
     * uses 0.8, and 20 or fewer uses the full base. A 27-character title, for instance, fails the
     * first test and takes the 0.6 branch.
     */
    public void setTopTextSize() {
        if (tv_title_center_top_text.getText().toString().length() > 30) {
            // centerSize is in pixels while setTextSize(float) takes scaled pixels, so the base
            // goes through UnitUtil.px2sp before the factor is applied.
            tv_title_center_top_text.setTextSize(UnitUtil.px2sp(centerSize) * 0.5f);
        } else if (tv_title_center_top_text.getText().toString().length() > 25) {
            tv_title_center_top_text.setTextSize(UnitUtil.px2sp(centerSize) * 0.6f);
        } else if (tv_title_center_top_text.getText().toString().length() > 20) {
            tv_title_center_top_text.setTextSize(UnitUtil.px2sp(centerSize) * 0.8f);
        } else {
            tv_title_center_top_text.setTextSize(UnitUtil.px2sp(centerSize));
        }
    }

    /**
     * Same stepped scaling as setTopTextSize, with shorter limits and still based on the centre
     * title's size: above 9 characters 0.5, exactly 9 gives 0.6, 7 or 8 gives 0.8, 6 or fewer full
     * size. It reads the text at call time, so calling it before a label's text changes sizes for
     * the old text.
     */
    public void setRightTextSize(TextView textView) {
        if (textView.getText().toString().length() > 9) {
            textView.setTextSize(UnitUtil.px2sp(centerSize) * 0.5f);
        } else if (textView.getText().toString().length() > 8) {
            textView.setTextSize(UnitUtil.px2sp(centerSize) * 0.6f);
        } else if (textView.getText().toString().length() > 6) {
            textView.setTextSize(UnitUtil.px2sp(centerSize) * 0.8f);
        } else {
            textView.setTextSize(UnitUtil.px2sp(centerSize));
        }
    }

    /**
     * Reached for every event key not listed in onUIChangeHandle; the bar stays hidden until the
     * next setChildView makes rl_title visible again.
     */
    private void hideTitle() {
        rl_title.setVisibility(View.GONE);
    }

    /**
     * 设置元素
     *
     * @param isShowBack    标题栏 返回按钮
     * @param isShowWebsite 标题栏 网站按钮
     * @param centerTopID   中间 上标题
     * @param centerBottomID 中间 下标题
     * @param isShowSave    右边 保存按钮
     * @param isShowEdit    右边 编辑按钮
     * @param isShowShare   右边 分享按钮
     * @param isShowMore    右边 更多按钮
     * @param isShowNext    右边 下一步按钮
     */
    private void setChildView(boolean isShowBack, boolean isShowWebsite, int centerTopID, int centerBottomID, boolean isShowSave, boolean isShowEdit, boolean isShowShare, boolean isShowMore, boolean isShowNext) {
        // Resets to the horizontal more icon and hides the vertical one, so a vertical icon from
        // an earlier detail page never carries over. A caller wanting the vertical style must call
        // setMoreStyle(false) after this method, not before.
        setMoreStyle(true);
        // Undoes any earlier hideTitle, so every listed key brings the bar back.
        rl_title.setVisibility(View.VISIBLE);
        iv_title_left_back.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        iv_title_left_website.setVisibility(isShowWebsite ? View.VISIBLE : View.GONE);
        // centerTopID works as a mode. A positive string resource sets and shows the title, hides
        // the logo and resizes the text. Zero, or any negative value other than -1, hides the text
        // and shows the logo. -1 shows the text with whatever it already holds, hides the logo and
        // skips resizing.
        if (centerTopID > 0) {
            tv_title_center_top_text.setVisibility(View.VISIBLE);
            tv_title_center_top_text.setText(centerTopID);
            iv_title_center_logo.setVisibility(View.GONE);
            setTopTextSize();
        } else {
            tv_title_center_top_text.setVisibility(centerTopID == -1 ? View.VISIBLE : View.GONE);
            iv_title_center_logo.setVisibility(centerTopID == -1 ? View.GONE : View.VISIBLE);
        }
        if (centerBottomID > 0) {
            tv_title_center_bottom_text.setVisibility(View.VISIBLE);
            tv_title_center_bottom_text.setText(centerBottomID);
        } else {
            // With no bottom resource, the bottom line follows centerTopID, not centerBottomID,
            // and is shown only in the -1 mode. For example, the detail pages pass -1, -1 and show
            // both lines, while ACTIVITY passes 0, 0 and shows only the logo.
            tv_title_center_bottom_text.setVisibility(centerTopID == -1 ? View.VISIBLE : View.GONE);
        }
        // These run after setMoreStyle, so iv_title_right_more ends up following isShowMore even
        // though the reset above made it visible.
        tv_title_right_save.setVisibility(isShowSave ? View.VISIBLE : View.GONE);
        tv_title_right_edit.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);
        iv_title_right_share.setVisibility(isShowShare ? View.VISIBLE : View.GONE);
        iv_title_right_more.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
        tv_title_right_next.setVisibility(isShowNext ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题栏的更多按钮的样式
     *
     * @param isHorizontal true:更多的...的图标  false:更多的︙图标
     */
    private void setMoreStyle(boolean isHorizontal) {
        // Exactly one of the two more icons is visible after this call, though setChildView's
        // isShowMore can later hide the horizontal one again.
        iv_title_right_more.setVisibility(isHorizontal ? View.VISIBLE : View.GONE);
        iv_title_right_more_1.setVisibility(isHorizontal ? View.GONE : View.VISIBLE);
    }

    /**
     * 收到广播消息，并处理该消息（会执行在主线程中）
     *
     * @param info 传递过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUIChangeHandle(String info) {
        // Every String posted on the default EventBus arrives here on the main thread. Keys match
        // by exact, case-sensitive text, and an unlisted or unrelated string falls to the default
        // branch and hides the whole bar.
        switch (info) {
            case "LOGIN": //登入界面
                // Arguments follow setChildView's order: back, website, top id, bottom id, then
                // save, edit, share, more, next. This login layout therefore shows only the back
                // arrow and the title.
                setChildView(true, false, R.string.s_login_capital, 0, false, false, false, false, false);
                break;

            case "FORGOT_PASSWORD": //忘记并重置密码
                setChildView(true, false, R.string.s_password_reset_capital, 0, false, false, false, false, false);
                break;

            case "ACTIVITY": //运动历史
                // Centre ids of 0 show the logo instead of a title. With the website icon visible
                // and back hidden, a tap on the left side calls goWebsite.
                setChildView(false, true, 0, 0, false, false, true, false, false);
                break;

            case "ACTIVITY_SHARE": //运动历史分享
                setChildView(true, false, R.string.s_activity_capital, 0, false, false, true, false, false);
                break;

            case "ACTIVITY_ADD_SLEEP": //添加和修改睡眠记录
                setChildView(true, false, R.string.s_add_sleep_capital, 0, true, false, false, false, false);
                break;

            case "ACTIVITY_DETAIL_SPORT_DAY": //步数 按日
            case "ACTIVITY_DETAIL_SPORT_WEEK": //步数 按周
            case "ACTIVITY_DETAIL_SPORT_MONTH": //步数 按月
            case "ACTIVITY_DETAIL_DISTANCE_DAY": //里程 按日
            case "ACTIVITY_DETAIL_DISTANCE_WEEK": //里程 按周
            case "ACTIVITY_DETAIL_DISTANCE_MONTH": //里程 按月
            case "ACTIVITY_DETAIL_CALORIES_DAY": //卡路里 按日
            case "ACTIVITY_DETAIL_CALORIES_WEEK": //卡路里 按周
            case "ACTIVITY_DETAIL_CALORIES_MONTH": //卡路里 按月
            case "ACTIVITY_DETAIL_SPORT_TIME_DAY": //运动时间 按日
            case "ACTIVITY_DETAIL_SPORT_TIME_WEEK": //运动时间 按周
            case "ACTIVITY_DETAIL_SPORT_TIME_MONTH": //运动时间 按月
            case "ACTIVITY_DETAIL_SLEEP_DAY": //睡眠 按日
            case "ACTIVITY_DETAIL_SLEEP_WEEK": //睡眠 按周
            case "ACTIVITY_DETAIL_SLEEP_MONTH": //睡眠 按月
            case "ACTIVITY_DETAIL_HEART_RATE_DAY": //心率 按日
                // -1 for both centre ids leaves the two text lines visible without setting them
                // here, so they keep whatever text was last written to those views.
                setChildView(false, true, -1, -1, false, false, false, true, false);
                // Must come after setChildView, whose first step resets to the horizontal icon.
                // Swapped, these pages would show the horizontal more icon instead of the vertical
                // one.
                setMoreStyle(false);
                break;

            case "SETTING": //设置
                setChildView(false, false, R.string.s_settings_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_ABOUT_US": //关于我们
                setChildView(true, false, R.string.s_about_us_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_HELP": //帮助和反馈
                setChildView(true, false, R.string.s_help_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_NOTIFICATION": //通知和提示
            case "SETTING_NOTIFICATIONS_SHOCK": //振动和通知
                setChildView(true, false, R.string.s_notifications_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING": //高级设置
                setChildView(true, false, R.string.s_advanced_settings_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING_PRESET_SLEEP": //睡眠预设
                setChildView(true, false, R.string.s_preset_sleep_capital, 0, true, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING_CALORIES_TYPE": //卡路里类型
                setChildView(true, false, R.string.s_calories_type_capital, 0, true, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING_AUTOMATIC_TIME": //自动与24小时
                setChildView(true, false, R.string.s_calibration_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_HEART_RATE": //心率设置
                setChildView(true, false, R.string.s_heart_rate_capital, 0, true, false, false, false, false);
                break;

            case "SETTING_PRESET_ANSWERS": //保存的信息
                setChildView(true, false, R.string.s_preset_answers_capital, 0, false, true, false, false, false);
                break;

            case "SETTING_DO_NOT_DISTURB": //免打扰
            case "SETTING_DO_NOT_DISTURB_TIME": //免打扰时间选择
                setChildView(true, false, R.string.s_do_not_disturb_capital, 0, true, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING_LEFT_HANDY_MODE": //左手模式
                setChildView(true, false, R.string.s_left_handy_mode_capital, 0, true, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING_SNOOZE": //小睡提醒时间
                setChildView(true, false, R.string.s_snooze_capital, 0, true, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING_POWER_OFF_MODE": //关机模式
                setChildView(true, false, R.string.s_power_off_mode_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_ADVANCED_SETTING_ANALOG_MODE": //晚安模式
                setChildView(true, false, R.string.s_night_mode_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_RESET": //重置
                setChildView(true, false, R.string.s_reset_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_CONNECT_BIND_UNBIND": //绑定或解除绑定
                // The title depends on stored state when the event arrives: with no watch ID (null
                // or empty) it reads as watch selection, otherwise as set-up.
                setChildView(true, false, TextUtils.isEmpty(PSP.INSTANCE.getWatchID()) ? R.string.s_watch_selection_capital : R.string.s_set_up_capital,
                        0, false, false, false, false, false);
                break;

            case "SETTING_CONNECT_START_TIP": //绑定提示1
                setChildView(true, false, R.string.s_watch_selection_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_CONNECT_START_PAIRING_TIP":
            case "SETTING_CONNECT_OPEN_BLUETOOTH_TIP": //绑定提示2
            case "SETTING_CONNECT_LIGHT_DEVICE_TIP": //绑定提示3
            case "SETTING_CONNECT_FIND_DEVICE": //绑定提示4
            case "SETTING_CONNECT_PAIR": //绑定成功
            case "SETTING_CONNECT_PAIR_RESULT": //连接设备结果
                setChildView(true, false, R.string.s_set_up_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_WATCH_FACES": //表盘管理
                // Edit opens the custom faces (SettingWatchFacesHomePageUI).
                setChildView(true, false, R.string.s_watch_faces_capital, 0, false, true, false, false, false);
                break;

            case "SETTING_WATCH_FACES_STABLE": //默认表盘选择
                setChildView(true, false, R.string.s_select_a_watch_face_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_WATCH_FACES_ADD_CHG": //添加和修改表盘
            case "SETTING_WATCH_FACES_ADD_CHG_WIDGET": //表盘样式管理
                setChildView(true, false, R.string.s_my_watch_face_capital, 0, true, false, false, false, false);
                break;

            case "SETTING_WATCH_FACES_ADD_CHG_SCALE": //缩放界面
            case "SETTING_WATCH_FACES_HOME_PAGE": //首页
                setChildView(true, false, R.string.s_my_watch_face_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_WATCH_FACES_ADD_CHG_WALLPAPER": //内置壁纸
                setChildView(true, false, R.string.s_default_wallpaper_capital, 0, false, false, false, false, false);
                break;

            case "SETTING_WATCH_FACES_ADD_CHG_PHOTO": //从相册里添加图片
                setChildView(true, false, R.string.s_photos_capital, 0, false, false, false, false, false);
                break;

            case "REGISTER": //注册个人信息
                setChildView(true, false, R.string.s_register_capital, 0, false, false, false, false, false);
                break;

            case "SET_PROFILE_NAME": //设置用户名
            case "SET_PROFILE_AVATAR": //设置头像
            case "SET_PROFILE_GENDER": //设置性别
            case "SET_PROFILE_WEIGHT": //设置体重
            case "SET_PROFILE_HEIGHT": //设置身高
            case "SET_PROFILE_BIRTH": //设置生日
                setChildView(true, false, R.string.s_personal_information_capital, 0, false, false, false, false, false);
                break;

            case "SET_PROFILE_COUNTRY": //设置国家
                setChildView(true, false, R.string.s_country_capital, 0, false, false, false, false, false);
                break;

            case "REMINDER_NULL": //暂无提醒
                setChildView(false, false, R.string.s_reminder_capital, 0, false, false, false, false, false);
                break;

            case "REMINDER_ADD_ONE": //添加单个提醒
                setChildView(true, false, R.string.s_reminder_capital, 0, false, false, false, false, false);
                break;

            case "REMINDER": //多个提醒
                setChildView(false, false, R.string.s_reminder_capital, 0, false, true, false, false, false);
                break;

            case "REMINDER_ADD_CHG": //修改提醒
                setChildView(true, false, R.string.s_reminder_capital, 0, true, false, false, false, false);
                break;

            case "GOAL": //目标设置
                setChildView(false, false, R.string.s_goals_settings_capital, 0, false, false, false, false, false);
                break;

            case "GOAL_SETTING": //修改目标
                setChildView(true, false, R.string.s_goals_settings_capital, 0, true, false, false, false, false);
                break;

            case "MY_PROFILE": //我的信息
                setChildView(true, false, R.string.s_my_profile_capital, 0, true, false, false, false, false);
                break;

            case "RESET_PASSWORD": //修改密码
                setChildView(true, false, R.string.s_new_password_capital, 0, true, false, false, false, false);

                break;
            case "CHANGE_EMAIL": //修改邮箱
                setChildView(true, false, R.string.s_change_email_capital, 0, true, false, false, false, false);

                break;
            case "HEART_RATE_VALUE":
                setChildView(true, false, R.string.s_preset_track_capital, 0, true, false, false, false, false);

                break;
            case "PRESET_SLEEP":
                setChildView(true, false, R.string.s_preset_sleep_capital, 0, true, false, false, false, false);

                break;
            case "INACTIVITY_ALERT":
                setChildView(true, false, R.string.s_preset_track_capital, 0, true, false, false, false, false);

                break;

            case "HEART_RATE_LOW_LIMIT":
                setChildView(true, false, R.string.s_low_heart_rate_limit_capital, 0, true, false, false, false, false);

                break;

            case "HEART_RATE_HIGH_LIMIT":
                setChildView(true, false, R.string.s_high_heart_rate_limit_capital, 0, true, false, false, false, false);

                break;
            case "SETTING_INACTIVITY_ALERT":
                setChildView(true, false, R.string.s_inactivity_alert_capital, 0, true, false, false, false, false);

                break;

            case "SETTING_ADVANCED_SETTING_DATE_FORMAT":
                setChildView(true, false, R.string.s_date_format_capital, 0, false, false, false, false, false);
                break;
            case "SETTING_ADVANCED_SETTING_TIME_FORMAT":
                setChildView(true, false, R.string.s_time_format_capital, 0, false, false, false, false, false);
                break;
            case "SETTING_ADVANCED_SETTING_RAISE_AWAKE":
                setChildView(true, false, R.string.s_raise_wake_capital, 0, true, false, false, false, false);
                break;
            case "SETTING_ADVANCED_SETTING_WEARING_HABITS":
                setChildView(true, false, R.string.s_wearing_habits_capital, 0, false, false, false, false, false);
                break;
            case "SETTING_ADVANCED_SETTING_WEATHER":
                setChildView(true, false, R.string.s_weather_capital, 0, true, false, false, false, false);
                break;
            case "SETTING_ADVANCED_SETTING_NOTIFICATIONS_TEXT_SIZE":
                setChildView(true, false, R.string.s_notifications_text_size_capital, 0, true, false, false, false, false);
                break;
            case "SETTING_ADVANCED_SETTING_WEATHER_FIND_CITY":
                setChildView(true, false, R.string.s_weather_capital, 0, false, false, false, false, false);
                break;
            case "SETTING_ADVANCED_SETTING_TIME_ZONE":
                setChildView(true, false, R.string.s_home_timezone_capital, 0, true, false, false, false, false);
                break;
            case "SETTING_OTA_UPDATING":
            case "SETTING_OTA_RESULT":
                setChildView(true, false, R.string.s_set_up_capital, 0, false, false, false, false, false);
                break;
            case "SETTING_CAMERA_BACK":
            case "SETTING_CAMERA_FRONT":
                setChildView(true, false, R.string.s_camera_capital, 0, false, false, false, false, false);
                break;
            case "SET_ALL_SET":
                setChildView(true, false, R.string.s_camera_capital, 0, false, false, false, false, false);
                break;

            // Any key not matched above lands here, including a key posted with a typo, and the
            // title bar disappears rather than keeping the previous layout.
            default:
                hideTitle();
                break;
        }
    }

}
