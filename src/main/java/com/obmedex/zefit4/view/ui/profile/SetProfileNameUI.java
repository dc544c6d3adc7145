/*
 * Collects a user name, first name and last name for profile setup, and shows the saved avatar and
 * the chosen country beside them. The screen gets its UserInfo from the bundle under "USER_INFO"
 * in initData. It keeps that same object current as the user types, and puts it back into the
 * bundle before each navigation. From here the user can go to the avatar, country, gender or
 * register screens. Next only moves on to the gender screen once all three names pass the empty
 * and length checks.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.ImageUtil;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.RegisterUI;
import com.obmedex.zefit4.view.ui.custom.CircleImageView;

import java.io.File;

public class SetProfileNameUI extends BaseUI {
    private static final int[] AVATARS = {R.mipmap.avatar01, R.mipmap.avatar02,
            R.mipmap.avatar03, R.mipmap.avatar04, R.mipmap.avatar05, R.mipmap.avatar06,
            R.mipmap.avatar07, R.mipmap.avatar08, R.mipmap.avatar09, R.mipmap.avatar10, R.mipmap.avatar11,
            R.mipmap.avatar12,};
    @BindView(R.id.ll_set_profile_name_main)
    LinearLayout ll_set_profile_name_main;
    @BindView(R.id.civ_profile_name_change_avatar)
    CircleImageView civ_profile_name_change_avatar;
    @BindView(R.id.et_profile_name_user_name)
    EditText et_profile_name_user_name;
    @BindView(R.id.et_profile_name_first_name)
    EditText et_profile_name_first_name;
    @BindView(R.id.et_profile_name_last_name)
    EditText et_profile_name_last_name;
    @BindView(R.id.ll_profile_name_country)
    LinearLayout ll_profile_name_country;
    @BindView(R.id.tv_profile_name_country)
    TextView tv_profile_name_country;
    @BindView(R.id.tv_profile_name_next)
    TextView tv_profile_name_next;
    /**
     * Decoded avatar held so the previous one can be recycled before showPhoto replaces it.
     */
    private Bitmap picBitmap;

    /**
     * Shared with the text watchers and initBundle, so edits and navigation all act on the one
     * object read from the bundle.
     */
    private UserInfo userInfo;

    private String TAG = SetProfileNameUI.class.getSimpleName();

    public SetProfileNameUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_PROFILE_NAME";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_profile_name, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public void initData() {
        // The fields are filled only when a bundle carrying USER_INFO arrived; otherwise the views
        // keep their layout defaults.
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");
            if (userInfo != null) {
                // The country tables are loaded here because initCountryView reads countryABs and
                // arrCountry right after.
                PublicVar.INSTANCE.initCountry();
                et_profile_name_user_name.setText(userInfo.name);
                et_profile_name_first_name.setText(userInfo.firstName);
                et_profile_name_last_name.setText(userInfo.lastName);
                // The avatar comes from the fixed temporary photo path, not from userInfo, so a
                // picture chosen on the image screen shows when this screen is opened again.
                showPhoto(PublicConstant.PATH_TEMP_PHOTO);
                initCountryView();
            }
        }
    }

    /**
     * Looks up userInfo.country in the code table countryABs and shows the display name at the
     * same index of arrCountry, so the two arrays must stay parallel.
     */
    private void initCountryView() {
        // Fallback index used when no code matches, including a null country, since equals(null)
        // is false.
        int currentCountry = 30;
        for (int i = 0; i < PublicVar.INSTANCE.countryABs.length; i++) {
            if (PublicVar.INSTANCE.countryABs[i].equals(userInfo.country)) {
                currentCountry = i;
                break;
            }
        }
        // With countryABs = {"A","B"} and country "B", the loop stops at i = 1 and arrCountry[1]
        // is shown.
        tv_profile_name_country.setText(PublicVar.INSTANCE.arrCountry[currentCountry]);
    }

    @Override
    public void setOnClickListener() {
        ll_set_profile_name_main.setOnClickListener(this);
        civ_profile_name_change_avatar.setOnClickListener(this);
        ll_profile_name_country.setOnClickListener(this);
        tv_profile_name_next.setOnClickListener(this);
        // Each watcher copies the edited text into userInfo, when the screen was given one. That
        // way the object later put in the bundle by initBundle carries the latest input, even
        // before Next validation.
        et_profile_name_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (userInfo != null) {
                    userInfo.name = s.toString();
                }
            }
        });
        et_profile_name_first_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (userInfo != null) {
                    userInfo.firstName = s.toString();
                }
            }
        });
        et_profile_name_last_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (userInfo != null) {
                    userInfo.lastName = s.toString();
                }
            }
        });
    }

    /**
     * Every navigating branch calls initBundle first, so the next screen receives the current
     * UserInfo.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.civ_profile_name_change_avatar:
                initBundle();
                UIManager.INSTANCE.changeUI(SetProfileImgUI.class, bundle, false);
                break;
            case R.id.ll_profile_name_country:
                // The keyboard is hidden before leaving for the country list; the avatar branch
                // does not hide it.
                closeInputMethod();
                initBundle();
                UIManager.INSTANCE.changeUI(SetProfileCountryUI.class, bundle, false);
                break;
            case R.id.ll_set_profile_name_main:
                closeInputMethod();
                break;
            case R.id.tv_profile_name_next:
                // Checks run in the order user name, first name, last name. The first failure
                // shows its toast and returns, so nothing is navigated.
                if (TextUtils.isEmpty(et_profile_name_user_name.getText().toString().trim())) {
                    Toast.makeText(context, R.string.s_must_input_user_name, Toast.LENGTH_LONG).show();
                    return;
                } else if (et_profile_name_user_name.getText().toString().trim().getBytes().length > 32) {
                    Toast.makeText(context, R.string.s_setting_my_profile_username_length_tip, Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(et_profile_name_first_name.getText().toString().trim())) {
                    Toast.makeText(context, R.string.s_enter_your_first_user_name, Toast.LENGTH_SHORT).show();
                    return;
                } else if (et_profile_name_first_name.getText().toString().trim().getBytes().length > 32) {
                    Toast.makeText(context, R.string.s_setting_my_profile_username_length_tip, Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(et_profile_name_last_name.getText().toString().trim())) {
                    Toast.makeText(context, R.string.s_enter_your_last_user_name, Toast.LENGTH_SHORT).show();
                    return;
                } else if (et_profile_name_last_name.getText().toString().trim().getBytes().length > 32) {
                    Toast.makeText(context, R.string.s_setting_my_profile_username_length_tip, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only after all six checks pass.
                initBundle();
                UIManager.INSTANCE.changeUI(SetProfileGenderUI.class, bundle, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        initBundle();
        closeInputMethod();
        UIManager.INSTANCE.changeUI(RegisterUI.class, bundle, false);
    }

    /**
     * Reuses the bundle this screen was opened with when there is one, and overwrites its
     * USER_INFO entry with the current object.
     */
    private void initBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putSerializable("USER_INFO", userInfo);
    }

    /**
     * With no file at the path, the add_avatar placeholder is shown. Otherwise the image is loaded
     * via ImageUtil.LoadOrZoomOutImg and shown.
     */
    private void showPhoto(String path) {
        File file = new File(path);
        //判断文件是否存在
        if (!file.exists()) {

            civ_profile_name_change_avatar.setImageBitmap(BitmapFactory.decodeResource(
                    getContext().getResources(), R.mipmap.add_avatar));
        } else {
            // Frees the old bitmap's pixels before the field is pointed at a new one, so repeated
            // calls don't pile up bitmaps.
            if (picBitmap != null && !picBitmap.isRecycled()) {
                picBitmap.recycle();
            }
            picBitmap = ImageUtil.LoadOrZoomOutImg(path);
            civ_profile_name_change_avatar.setImageBitmap(picBitmap);
            LogUtil.i(TAG, "图片路径:" + path);
        }
    }

    private void closeInputMethod() {
        // Any view in the window gives a usable token, so hiding through the last-name field
        // closes the keyboard whichever field has focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_profile_name_last_name.getWindowToken(), 0);
    }

}
