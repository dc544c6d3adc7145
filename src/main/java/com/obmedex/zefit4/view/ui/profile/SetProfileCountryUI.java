/*
 * Picks the user's country on a WheelView and stores its code in the UserInfo carried under
 * "USER_INFO". init fills the wheel from PublicVar.arrCountry. initData moves the wheel to the
 * entry whose PublicVar.countryABs code equals userInfo.country, and each finished scroll records
 * the code at the wheel's index in currentCountry. The OK button copies that code into userInfo
 * only if a scroll happened. It then returns to MyProfileUI when that was the previous screen;
 * otherwise it first sets userInfo.unit from the country's Countrys entry and goes on to
 * SetProfileNameUI.
 */
package com.obmedex.zefit4.view.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.UserInfo;
import com.obmedex.zefit4.utils.Countrys;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.wheel.ArrayWheelAdapter;
import com.obmedex.zefit4.view.ui.wheel.OnWheelScrollListener;
import com.obmedex.zefit4.view.ui.wheel.WheelView;

public class SetProfileCountryUI extends BaseUI {

    private final String TAG =SetProfileCountryUI.class.getSimpleName();

    /**
     * 选择国家
     */
    @BindView(R.id.wv_profile_country_select)
    WheelView wv_profile_country_select;


    @BindView(R.id.tv_profile_avatar_ok)
    TextView tv_profile_avatar_ok;

    private UserInfo userInfo;
    private String currentCountry = "";

    public SetProfileCountryUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return "SET_PROFILE_COUNTRY";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_set_profile_country, null);
        ButterKnife.bind(this, middle);

        //初始话国家列表
        PublicVar.INSTANCE.initCountry();
        // initCountry runs first so arrCountry is filled before the adapter takes it. initData and
        // onScrollingFinished read PublicVar.countryABs by wheel index, so that array must keep
        // the same order as arrCountry.
        ArrayWheelAdapter<String> countryAdapter = new ArrayWheelAdapter<>(context, PublicVar.INSTANCE.arrCountry);
        countryAdapter.setItemResource(R.layout.custom_wheel_text_item_center);
        countryAdapter.setItemTextResource(R.id.tv_wheel_text);
        wv_profile_country_select.setViewAdapter(countryAdapter);
        wv_profile_country_select.setVisibleItems(9);
        // Index 3 is only the starting position; initData moves the wheel whenever a UserInfo is
        // present.
        wv_profile_country_select.setCurrentItem(3);


    }

    @Override
    public void initData() {
        // Cleared on every initData so a scroll from an earlier visit is not applied; until the
        // user scrolls, OK leaves userInfo.country as it was.
        currentCountry = "";
        if (bundle != null) {
            userInfo = (UserInfo) bundle.getSerializable("USER_INFO");

            if (userInfo != null) {

                //定位到用户当前的国家
                int index = 30;
                // When no code matches, the wheel falls back to index 30; a null userInfo.country
                // also ends up there, because equals(null) is false.
                for (int i = 0; i < PublicVar.INSTANCE.countryABs.length; i++) {
                    if (PublicVar.INSTANCE.countryABs[i].equals(userInfo.country)){
                        index = i;
                        break;
                    }
                }
                wv_profile_country_select.setCurrentItem(index);
                wv_profile_country_select.setCenterDrawable(R.drawable.bar_wheel_val2);
            }
        }

    }

    @Override
    public void setOnClickListener() {
        tv_profile_avatar_ok.setOnClickListener(this);

        wv_profile_country_select.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int index = wheel.getCurrentItem();
                //设置提交的国家变量等于用户选择
                currentCountry = PublicVar.INSTANCE.countryABs[index];
                // Only a finished scroll updates the choice. Selecting a country without scrolling
                // records nothing.
                LogUtil.i(TAG, "userInfo.country = " + currentCountry);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.tv_profile_avatar_ok:

                // An empty currentCountry means no scroll took place, so the stored country is
                // kept.
                if (!TextUtils.isEmpty(currentCountry)) {

                    userInfo.country = currentCountry;
                }
                initBundle();

                if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
                    UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
                } else {
                    //根据国家设置单位
                    String unitDateTimeFormat = getUnitDateTimeFormat();
                    // The entry is expected to be three comma-separated parts. A first part of
                    // "Metric" sets unit 0, and any other first part sets unit 1. An empty entry,
                    // or one that does not split into exactly three parts, leaves unit unchanged.
                    LogUtil.i(TAG, "---unit:" + unitDateTimeFormat);
                    if (!TextUtils.isEmpty(unitDateTimeFormat)) {
                        if (unitDateTimeFormat.split(",").length == 3) {
                            userInfo.unit = unitDateTimeFormat.split(",")[0].equals("Metric") ? 0 : 1;
                        }
                    }
                    UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle, false);
                }
                break;
        }
    }

    @Override
    public void goBack() {
        initBundle();
        //根据从什么页面进入来决定返回哪个页面
        if (UIManager.INSTANCE.lastUI.equals(MyProfileUI.class.getSimpleName())) {
            //我的信息界面
            UIManager.INSTANCE.changeUI(MyProfileUI.class, bundle, false);
        } else {
            //注册界面
            UIManager.INSTANCE.changeUI(SetProfileNameUI.class, bundle, false);
        }
    }
    /**
     * Creates the bundle if needed and stores userInfo under the key that initData reads.
     */
    private void initBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        LogUtil.i(TAG, "国家 " + userInfo.toString());
        bundle.putSerializable("USER_INFO", userInfo);
    }

    /**
     * 根据国家得到公制还是英制
     */
    private String getUnitDateTimeFormat() {
        // Same fallback index as initData, but the lookup runs over Countrys.countryABs, whose
        // order is that of unitDateTimeFormatArray (PublicVar's copy is sorted by localized name).
        int index = 30;
        for (int i = 0; i < Countrys.countryABs.length; i++) {
            if (Countrys.countryABs[i].equals(userInfo.country)) {
                index = i;
                break;
            }
        }
        // The returned entry comes from the same index as the code found above, or from index 30
        // when no code matched.
        return Countrys.unitDateTimeFormatArray[index];
    }

}
