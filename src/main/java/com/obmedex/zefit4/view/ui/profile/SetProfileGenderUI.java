/*
 * Shows a two-choice gender picker in the profile flow and writes the choice into the UserInfo
 * that screens pass to each other in the bundle under "USER_INFO". initData must run after init
 * has bound the views, because it reads the bundle and draws both images from curGender. Taps
 * change only the local curGender until Next, which copies it into userInfo, puts userInfo back
 * into the bundle and moves on. UIManager.lastUI alone decides whether Next and Back return to
 * MyProfileUI or step through the setup screens.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.view.manager.TitleManager;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

public class SetProfileGenderUI extends BaseUI {
    private String TAG = SetProfileGenderUI.class.getSimpleName();
    @BindView(R.id.rl_profile_gender_women)
    RelativeLayout rl_profile_gender_women;
    @BindView(R.id.iv_profile_gender_women)
    ImageView iv_profile_gender_women;
    @BindView(R.id.rl_profile_gender_man)
    RelativeLayout rl_profile_gender_man;
    @BindView(R.id.iv_profile_gender_man)
    ImageView iv_profile_gender_man;
    @BindView(R.id.tv_profile_gender_next)
    TextView tv_profile_gender_next;

    /**
     * A value of 0 shows the man option as selected and any other value shows the woman option.
     * Tapping the woman option stores 1.
     */
    private int curGender;
    /**
     * Set by initData from the bundle. It must be non-null before Next or Back is handled, because
     * both paths write into it.
     */
    private UserInfo userInfo;


    public SetProfileGenderUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_PROFILE_GENDER";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_profile_gender, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");
            LogUtil.i(TAG, "性别 " + userInfo);
            if (userInfo != null) {
                // A non-empty isRegister replaces the title with the profile heading.
                if (!TextUtils.isEmpty(userInfo.isRegister)) {
                    TitleManager.INSTANCE.getTopText().setText(R.string.s_my_profile_capital);
                    TitleManager.INSTANCE.setTopTextSize();
                }
                // Starts from the stored gender, so reopening the screen shows the earlier choice.
                curGender = userInfo.gender;
                //初始化界面图片
                setGenderImage();

                // Coming from MyProfileUI the button reads OK, because Next then returns there
                // instead of going on to the birth screen.
                if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                    tv_profile_gender_next.setText(context.getString(R.string.s_ok_capital));
                } else {
                    tv_profile_gender_next.setText(context.getString(R.string.s_next_capital));
                }
            }
        }
    }

    private void setGenderImage() {
        // Both images are always set together, so exactly one option looks selected. curGender 0
        // gives man selected and woman unselected, and 1 gives the reverse.
        iv_profile_gender_women.setImageResource(curGender == 0 ? R.mipmap.women_unselect : R.mipmap.women_selected);
        iv_profile_gender_man.setImageResource(curGender == 0 ? R.mipmap.man_selected : R.mipmap.man_unselect);
    }

    @Override
    public void setOnClickListener() {
        rl_profile_gender_women.setOnClickListener(this);
        rl_profile_gender_man.setOnClickListener(this);
        tv_profile_gender_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_profile_gender_man:
                curGender = 0;
                setGenderImage();
                break;
            case R.id.rl_profile_gender_women:
                curGender = 1;
                setGenderImage();
                break;
            case R.id.tv_profile_gender_next:
                // The choice is committed to userInfo only here; earlier taps just move curGender.
                userInfo.gender = curGender;
                initBundle();
                if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                    UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
                } else {
                    UIManager.INSTANCE.changeUI(SetProfileBirthUI.class, bundle, false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        // From MyProfileUI, Back leaves userInfo.gender as it was and drops an unconfirmed choice.
        // In the setup flow the choice is kept, so it survives going back to the name screen.
        if (!UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            userInfo.gender = curGender;
        }
        initBundle();
        if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
        } else {
            UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle, false);
        }
    }

    private void initBundle() {
        // Reuses the incoming bundle when there is one, so any other keys it carries travel on to
        // the next screen.
        if (bundle == null) {
            bundle = new Bundle();
        }
        LogUtil.i(TAG, "性别 " + userInfo.toString());
        bundle.putSerializable("USER_INFO", userInfo);
    }
}
