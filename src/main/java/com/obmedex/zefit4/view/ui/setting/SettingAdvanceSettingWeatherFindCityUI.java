/*
 * Runs two cloud requests in turn from one screen: a name search that fills the list, then a
 * forecast request for the row tapped. Both answer through onServerSuccess or onServerFail, told
 * apart by request type, and each answer closes the loading dialog its request opened. The Weather
 * read from the bundle is changed in place, and goBack passes that bundle on. Rows exist only
 * after a search, so cityList is filled before any tap can read it.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.LogUtil;

import com.obmedex.watch.cloudlibrary.entity.City;
import com.obmedex.watch.cloudlibrary.entity.SupportedWeatherType;
import com.obmedex.watch.cloudlibrary.entity.WeatherInfoDetail;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.Weather;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.ID;

import java.util.List;

/**
 * City search for the weather, opened from SettingAdvancedSettingWeatherUI with its "weather" in
 * the bundle. The typed name is looked up in the cloud (getCityListByCityName) and the matches
 * are listed; the forecast of a tapped city (getWeather by its coordinates) goes into that
 * weather. The forecast, like Back, returns the weather with "isQueryBack" true, so the weather
 * screen shows it without querying again.
 */
public class SettingAdvanceSettingWeatherFindCityUI extends BaseUI {
    private String TAG = SettingAdvanceSettingWeatherFindCityUI.class.getSimpleName();

    private EditText et_setting_advanced_weather_city;
    private ListView lv_setting_advanced_weather_city;

    /**
     * Read from the bundle in initData. The forecast reply writes into its day list, city name and
     * coordinates.
     */
    private Weather weather;
    /**
     * Result of the last search. List positions match its indexes because the adapter is built
     * from it in order.
     */
    private List<City> cityList;
    /** The tapped city, whose forecast is awaited. */
    private City city;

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
        et_setting_advanced_weather_city = (EditText) findViewById(R.id.et_setting_advanced_weather_city);
        lv_setting_advanced_weather_city = (ListView) findViewById(R.id.lv_setting_advanced_weather_city);
    }

    @Override
    public void initData() {
        weather = (Weather) bundle.getSerializable("weather");
    }

    @Override
    public void setOnClickListener() {
        findViewById(R.id.iv_setting_advanced_weather_find).setOnClickListener(this);
        lv_setting_advanced_weather_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept in a field because the forecast reply carries no city, and onServerSuccess
                // needs its name and coordinates.
                city = cityList.get(position);
                DialogUtil.showLoadingDialog(context, false);
                // The loading dialog stays up until onServerSuccess or onServerFail closes it.
                pvServerCall.getWeather(city.getLatitude(), city.getLongitude(), SupportedWeatherType.MINIMUM, pvServerCallback);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting_advanced_weather_find:
                String word = et_setting_advanced_weather_city.getText().toString().trim();
                // An empty or blank query asks nothing, as in the time zone search.
                if (!TextUtils.isEmpty(word)) {
                    DialogUtil.showLoadingDialog(context, false);
                    pvServerCall.getCityListByCityName(word, pvServerCallback);
                }
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onServerSuccess(PVServerCallback.RequestType requestType, Object[] objs) {
        // Closed first for either request type, since each request opened its own dialog.
        DialogUtil.closeDialog();
        if (requestType == PVServerCallback.RequestType.GET_CITY_BY_OBMEDEX) {
            cityList = (List<City>) objs[0];
            String[] names = new String[cityList.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = cityList.get(i).getCityName();
            }
            // Each name fills the tv_wheel_text view of one row, so row i shows cityList.get(i).
            lv_setting_advanced_weather_city.setAdapter(new ArrayAdapter<>(context, R.layout.custom_wheel_text_item_left, R.id.tv_wheel_text, names));
            // The adapter is set even when nothing matched, which empties the list left by an
            // earlier search before the toast shows.
            if (names.length == 0) {
                Toast.makeText(context, R.string.s_weather_no_city_found, Toast.LENGTH_SHORT).show();
            }
        } else if (requestType == PVServerCallback.RequestType.GET_WEATHER_BY_LATITUDE_LONGITUDE) {
            List<WeatherInfoDetail> list = (List<WeatherInfoDetail>) objs[0];
            // As on the weather screen: at most 4 days, and only the name before the comma is
            // stored as the weather city ("Paris, France" becomes "Paris").
            weather.weatherInfoDetailList.clear();
            // With 6 days returned, indexes 0 to 3 are kept; with 2 returned, both are kept.
            for (int i = 0; i < 4 && i < list.size(); i++) {
                weather.weatherInfoDetailList.add(list.get(i));
            }
            weather.city = city.getCityName().split(",")[0];
            // Stores the same coordinates the forecast was requested with.
            weather.latitude = city.getLatitude();
            weather.longitude = city.getLongitude();
            // Only the short name is written to preferences, not the coordinates.
            pvSpCall.setWeatherCity(weather.city);
            LogUtil.i(TAG, "weather = " + weather.toString());
            // On success the screen leaves at once rather than staying on the list.
            goBack();
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int respErrorCode) {
        // One failure message serves both requests. The list and the weather keep their earlier
        // values.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goBack() {
        // A fresh bundle made here carries only the flag, with no weather.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("isQueryBack", true);
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingWeatherUI.class, bundle, false);
    }
}
