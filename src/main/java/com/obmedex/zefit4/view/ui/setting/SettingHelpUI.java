/*
 * Help screen: it inflates its layout, sets a fixed version label and makes four rows open web
 * pages through OtherUtil.goToWebsite. The guide link depends on the device type, the support link
 * on the app language, and the terms link comes from FormatUtil. Back returns to SettingUI.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.AppUtil;
import com.obmedex.zefit4.utils.FormatUtil;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;

/**
 * Desc: 帮助页面
 */
public class SettingHelpUI extends BaseUI {
    private String TAG = SettingHelpUI.class.getSimpleName();


    public SettingHelpUI(Context context) {
        super(context);
    }

    /**
     * 获取UI的ID
     */
    @Override
    public String getID() {
        return "SETTING_HELP";
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_help, null);
        ButterKnife.bind(this, middle);

        // Any exception while setting the label is printed and ignored, so the screen still opens.
        try {
            String version = "KS1.4.9";
            ((TextView) findViewById(R.id.tv_setting_help_version)).setText(version);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnClickListener() {
        findViewById(R.id.ll_setting_help_download_guide).setOnClickListener(this);
        findViewById(R.id.ll_setting_help_questions).setOnClickListener(this);
        findViewById(R.id.ll_setting_help_term_service).setOnClickListener(this);
        findViewById(R.id.ll_setting_help_support).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting_help_download_guide:
                // The guide link keeps its default page unless the device type string matches
                // exactly, in which case the second guide page is used.
                String website = OtherUtil.USER_GUIDE_WEBSITE_ZEFIT4;
                if (AppUtil.getDeviceType().equals("ZeFit4 HR")) {
                    website = OtherUtil.USER_GUIDE_WEBSITE_ZEFIT4HR;
                }
                OtherUtil.goToWebsite(context, website);
                break;
            case R.id.ll_setting_help_questions:
                OtherUtil.goToWebsite(context, OtherUtil.QUESTION_WEBSITE);
                break;
            case R.id.ll_setting_help_support:
                LogUtil.i(TAG, "帮助支持");
                String support_url = OtherUtil.SUPPORT_WEBSITE_EN;

                // Only French gets the French support page; every other language gets the English
                // one.
                if ("fr".equals(PublicVar.INSTANCE.getLanguage())) {
                    support_url = OtherUtil.SUPPORT_WEBSITE_FR;
                }
                OtherUtil.goToWebsite(context, support_url);
                break;
            case R.id.ll_setting_help_term_service:
                LogUtil.e(TAG, ">>>language:" + PublicVar.INSTANCE.getLanguage());

                // The language is logged first, and FormatUtil then supplies the terms page
                // address.
                OtherUtil.goToWebsite(context, FormatUtil.getServiceOrPolicyUrl(true));
                break;
            default:
                break;
        }
    }

    @Override
    public void goBack() {
        UIManager.INSTANCE.changeUI(SettingUI.class);
    }


}
