package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

/**
 * City search for the weather, opened from SettingAdvancedSettingWeatherUI with its "weather" in
 * the bundle. Its job is not written yet: the screen is empty, and Back returns that weather
 * unchanged with "isQueryBack" true, so the weather screen shows it without querying again.
 */
public class SettingAdvanceSettingWeatherFindCityUI extends BaseUI {

    public SettingAdvanceSettingWeatherFindCityUI(Context context) {
        super(context);
    }

    @Override
    public String getID() {
        return ID.SETTING_ADVANCED_SETTING_WEATHER_FIND_CITY;
    }

    @Override
    public void init() {
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_weather_find_city, null);
    }

    @Override
    public void setOnClickListener() {
    }

    @Override
    public void goBack() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("isQueryBack", true);
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingWeatherUI.class, bundle, false);
    }
}
