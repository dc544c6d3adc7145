/*
 * Runs the watch weather settings screen: the user picks automatic (position-based) or manual
 * (city-based) weather and a temperature unit, the screen fetches a forecast from the server, and
 * goSave sends up to four forecast entries to the connected watch over Bluetooth. initData loads a
 * Weather from the incoming bundle or from stored preferences and starts getWeather unless it is
 * returning from a finished query. Automatic mode uses a last-known or live position; if no live
 * fix comes within ten seconds, it uses the stored coordinates or the default city. Manual mode
 * looks up the stored city name, then queries by that city's coordinates. The city lookup, system
 * fix, live fix and stored-coordinate fallback all set the public latitude and longitude fields
 * before querying, and the coordinate reply copies them into weather. One main-thread Handler
 * carries the 10 s location and 60 s query timeouts; onPause cancels both and drops the handler,
 * and initData recreates it.
 */
package com.obmedex.zefit4.view.ui.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.appscomm.bluetooth.mode.WeatherBT;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.ModeConvertUtil;

import com.obmedex.watch.cloudlibrary.entity.City;
import com.obmedex.watch.cloudlibrary.entity.SupportedWeatherType;
import com.obmedex.watch.cloudlibrary.entity.WeatherInfoDetail;
import com.obmedex.zefit4.GlobalApplication;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.mode.Weather;
import com.obmedex.zefit4.permission.PermissionUtil;
import com.obmedex.zefit4.utils.DialogUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.BaseUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;

import java.util.List;

public class SettingAdvancedSettingWeatherUI extends BaseUI {
    @BindView(R.id.clv_setting_advanced_weather_manual)
    ListViewItem clv_setting_advanced_weather_manual;
    @BindView(R.id.tv_setting_advanced_position)
    TextView tv_setting_advanced_position;
    @BindView(R.id.clv_setting_advanced_weather_auto)
    ListViewItem clv_setting_advanced_weather_auto;
    @BindView(R.id.tb_setting_advanced_temperature)
    ToggleButton tb_setting_advanced_temperature;
    private String TAG = SettingAdvancedSettingWeatherUI.class.getSimpleName();
    /**
     * Working copy edited by this screen and handed to the city-search screen in the bundle;
     * goBack sets it to null, so later callbacks ignore replies and the next initData reloads it.
     */
    private Weather weather;
    /**
     * Tag values put on the two switches by setOnClickListener; onClick reads the tag to tell them
     * apart. They must differ from each other.
     */
    private final int WEATHER_MANUAL_SELECT = 1;
    private final int WEATHER_SET_AUTOMATICALLY = 2;
    /**
     * Ten seconds to wait for a live fix before locationTimeOutRunnable uses the stored
     * coordinates or the default city.
     */
    private final int LOCATION_TIMEOUT = 10 * 1000;
    /**
     * Sixty seconds for a server reply before queryTimeOutRunnable closes the dialog and shows
     * failure.
     */
    private final int QUERY_TIMEOUT = 60 * 1000;
    private Location location;
    /**
     * True when the bundle says a query already ran; initData then skips one refresh and clears
     * the flag.
     */
    private boolean isQueryBack = false;
    /**
     * Full name from the last city lookup (for example "Lyon, France"), cleared to empty after a
     * system fix; the coordinate reply uses it for entries that have no city name.
     */
    private String cityInfo = "";
    /**
     * Coordinates of the latest coordinate query (a system fix, a city lookup or the stored
     * position), copied into weather when its reply arrives.
     */
    public double latitude;
    public double longitude;

    public
    SettingAdvancedSettingWeatherUI(Context context) {
        super(context);
    }

    @Override
    public
    String getID() {
        return "SETTING_ADVANCED_SETTING_WEATHER";
    }

    @Override
    public
    void init() {
        // ButterKnife fills the annotated view fields here, so initData and setOnClickListener
        // need init to have run first.
        middle = (ViewGroup) View.inflate(context, R.layout.ui_setting_advanced_setting_weather, null);
        ButterKnife.bind(this, middle);
    }

    @Override
    public
    void initData() {
        // A bundle carrying a Weather (from the city-search screen) wins over the stored
        // preferences.
        if (bundle != null) {
            weather = (Weather) bundle.getSerializable("weather");
            isQueryBack = bundle.getBoolean("isQueryBack", false);
        }
        // onPause sets the handler to null, so it is recreated on each entry before getWeather
        // posts timeouts on it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (weather == null) {
            weather = new Weather();
            weather.isAuto = pvSpCall.getIsAutoWeather();
            weather.city = pvSpCall.getWeatherCity();
            weather.temperatureUnit = pvSpCall.getTemperatureUnit();

            // 旧的默认城市替换为当前的默认城市
            if (weather.city.equals("Geneva, Switzerland")) {
                weather.city = context.getString(R.string.s_weather_default_city);
                pvSpCall.setWeatherCity(weather.city);
            }
        }
        LogUtil.i(TAG, "----weather : " + weather.toString());
        // An empty stored city still shows the default city, matching the name getWeather looks up
        // in that case.
        tv_setting_advanced_position.setText(TextUtils.isEmpty(weather.city) ? context.getString(R.string.s_weather_default_city) : weather.city);
        clv_setting_advanced_weather_manual.setSwitchViewAndChecked(true, !weather.isAuto);
        tv_setting_advanced_position.setVisibility(weather.isAuto ? View.GONE : View.VISIBLE);
        clv_setting_advanced_weather_auto.setSwitchViewAndChecked(true, weather.isAuto);
        // The toggle is the inverse of temperatureUnit: checked means temperatureUnit is false.
        tb_setting_advanced_temperature.setChecked(!weather.temperatureUnit);

        locationManager = (LocationManager) GlobalApplication.getContext().getSystemService(Context.LOCATION_SERVICE);

        grantedPermissionType = 0;

        // 如果前面已经执行查询了，回来就不再请求定位和查询了
        if (!isQueryBack) {
            // 每次进来通知进行刷新
            if (weather.isAuto) {
                // If the check returns false, nothing is fetched now; onPermissionsGranted or
                // onActivityResult calls getWeather later.
                if (PermissionUtil.INSTANCE.checkRequestGPS((Activity) context)) {
                    getWeather();
                }
            } else {
                getWeather();
            }
        } else {
            // Reset so the next entry to this screen fetches again.
            isQueryBack = false;
        }
    }

    @Override
    public
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the GPS settings screen triggers a fetch, whatever resultCode says.
        if (requestCode == PermissionUtil.REQUEST_CODE_GPS_SETTINGS) {
            LogUtil.i(TAG, "有定位权限了，获取天气中..");
            getWeather();
        }
    }

    @Override
    public
    void setOnClickListener() {
        clv_setting_advanced_weather_manual.setToggleButtonIdByTag(WEATHER_MANUAL_SELECT).setOnClickListener(this);
        clv_setting_advanced_weather_auto.setToggleButtonIdByTag(WEATHER_SET_AUTOMATICALLY).setOnClickListener(this);
        tv_setting_advanced_position.setOnClickListener(this);
        tb_setting_advanced_temperature.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public
            void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out the programmatic setChecked in initData, so only a user
                // tap changes the unit.
                if (buttonView.isPressed()) {
                    weather.temperatureUnit = !isChecked;
                }
            }
        });
    }

    @Override
    public
    void onClick(View v) {
        Object tag = v.getTag();
        // Only the two switches carry Integer tags; other views fall through to the id switch
        // below.
        if (tag != null && tag instanceof Integer) {
            boolean isChecked;
            switch ((Integer) tag) {
                case WEATHER_MANUAL_SELECT:
                    // The switch has already flipped when the click arrives, so this is the new
                    // state and the auto switch is set to its opposite.
                    isChecked = clv_setting_advanced_weather_manual.getSwitchChecked();
                    clv_setting_advanced_weather_manual.setSwitchViewAndChecked(true, isChecked);
                    clv_setting_advanced_weather_auto.setSwitchViewAndChecked(true, !isChecked);
                    tv_setting_advanced_position.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                    // 请空数据
                    weather.clearData();

                    // Manual on means auto off; the fetch that follows uses the city path.
                    weather.isAuto = isChecked ? false : true;
                    getWeather();
                    break;
                case WEATHER_SET_AUTOMATICALLY:
                    // Example: turning auto on gives isChecked true, hides the position text and
                    // sets isAuto, so getWeather takes the position path.
                    isChecked = clv_setting_advanced_weather_auto.getSwitchChecked();
                    LogUtil.i(TAG, "设置自动天气." + weather.toString() + " isCheck : " + isChecked);
                    clv_setting_advanced_weather_manual.setSwitchViewAndChecked(true, !isChecked);
                    clv_setting_advanced_weather_auto.setSwitchViewAndChecked(true, isChecked);
                    tv_setting_advanced_position.setVisibility(isChecked ? View.GONE : View.VISIBLE);

                    // 请空数据
                    weather.clearData();

                    weather.isAuto = isChecked;
                    getWeather();
                    break;
            }
        }
        // Runs for every click, including the switches, but only the position text's id matches.
        switch (v.getId()) {
            case R.id.tv_setting_advanced_position:
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // The current Weather, including the chosen mode and unit, goes to the city-search
                // screen.
                bundle.putSerializable("weather", weather);
                // The city-search screen is removed from UIManager before it is shown with this
                // bundle.
                UIManager.INSTANCE.deleteUI(SettingAdvanceSettingWeatherFindCityUI.class);
                UIManager.INSTANCE.changeUI(SettingAdvanceSettingWeatherFindCityUI.class, bundle, false);
                break;
        }
    }

    // 是自动获取天气还是直接根据城市来获取天气,先判断是否有自动获取的天气，自读获取经纬度
    @SuppressWarnings("ResourceType")
    private
    void getWeather() {
        // Posted first: every path ends with a reply, a failure callback or this timeout closing
        // the dialog.
        handler.postDelayed(queryTimeOutRunnable, QUERY_TIMEOUT);
        DialogUtil.showLoadingDialog(context, false);
        if (weather.isAuto) { // 如果是自动获取,
            LogUtil.e(TAG, "weather.latitude=" + weather.latitude + "/weather.longitude=" + weather.longitude);
            // With 360,360 there is no position yet; if getSystemLocation returns false, the query
            // waits for the listener or locationTimeOutRunnable.
            if (weather.latitude == 360 && weather.longitude == 360) { // 经纬度为
                // 360,360代表为获取定位
                if (getSystemLocation()) {
                    Log.i(TAG, "获取到以前的经纬度: 经纬度:" + weather.longitude + " & " + weather.latitude);
                    pvServerCall.getWeather(weather.latitude, weather.longitude, SupportedWeatherType.MINIMUM, pvServerCallback);
                }
            } else { // 经纬度已经存在了，直接获取天气
                Log.i(TAG, "经纬度已经存在了，直接获取天气");
                // This path queries with weather's own coordinates and does not set the latitude
                // and longitude fields.
                pvServerCall.getWeather(weather.latitude, weather.longitude, SupportedWeatherType.MINIMUM, pvServerCallback);
            }
        } else { // 不是自动获取天气,直接显示城市的天气
            LogUtil.i(TAG, "通过城市直接获取天气:" + pvSpCall.getWeatherCity());
            // Reads the stored city, not weather.city, so a city picked but not yet saved to
            // preferences is not used here.
            String cityName = TextUtils.isEmpty(pvSpCall.getWeatherCity()) ? context.getString(R.string.s_weather_default_city)
                    : pvSpCall.getWeatherCity();
            // Only the part before the first comma is searched; "Lyon, France" becomes "Lyon". The
            // reply arrives as GET_CITY_BY_OBMEDEX.
            pvServerCall.getCityListByCityName(cityName.split(",")[0], pvServerCallback);
        }
    }

    @Override
    public
    void onBluetoothSuccess(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The watch accepted the weather sent by goSave; the screen closes through goBack.
        DialogUtil.closeDialog();
        Toast.makeText(context, R.string.s_successful, Toast.LENGTH_SHORT).show();
        goBack();
    }

    @Override
    public
    void onBluetoothFail(PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        // The screen stays open, so the user can try Save again.
        DialogUtil.closeDialog();
    }

    @Override
    public
    void onServerSuccess(PVServerCallback.RequestType requestType, Object[] objs) {
        // A reply after Back (goBack clears weather) has no screen left to fill.
        if (weather == null) {
            return;
        }
        // Reply to a coordinate query from any path: the city lookup, a fix, or the stored
        // coordinates.
        if (requestType == PVServerCallback.RequestType.GET_WEATHER_BY_LATITUDE_LONGITUDE) { // 通过经纬度返回的天气
            if (handler != null) {
                handler.removeCallbacks(queryTimeOutRunnable);
            }
            DialogUtil.closeDialog();
            // An empty or missing result keeps the previous entries, because the list is cleared
            // only inside this branch.
            if (objs != null && objs.length > 0) {
                weather.weatherInfoDetailList.clear();
                @SuppressWarnings("unchecked")
                List<WeatherInfoDetail> list = (List<WeatherInfoDetail>) objs[0];
                String cityName = "";
                if (list != null && list.size() > 0) {
                    // At most four entries are kept, matching the count goSave passes to the
                    // converter; a null entry ends the copy early.
                    for (int i = 0; i < 4 && i < list.size(); i++) {
                        WeatherInfoDetail weatherInfoDetail = list.get(i);
                        LogUtil.i(TAG, "weatherInfoDetail=>>" + weatherInfoDetail);
                        if (weatherInfoDetail == null) {
                            break;
                        }
                        if (!TextUtils.isEmpty(weatherInfoDetail.getCityName())) {
                            cityName = weatherInfoDetail.getCityName();
                        } else {
                            // Entries without a name get cityInfo, so goSave can read a name from
                            // the first entry; after a system fix cityInfo is empty.
                            weatherInfoDetail.setCityName(cityInfo);
                        }
                        weather.weatherInfoDetailList.add(weatherInfoDetail);
                        // Stored as "latitude&longitude", for example "46.2&6.1": the fields, the
                        // place asked for (weather's own are still 360 after a city lookup or the
                        // stored-coordinate fallback). locationTimeOutRunnable splits on "&" and
                        // reads index 0 as latitude, so both writers and that reader must keep
                        // this order.
                        pvSpCall.setSPValue("auto_latitude_and_longitude", latitude + "&" + longitude); // 保存上一次的经纬度
                    }
                }
                // Order: the last non-empty entry name, then cityInfo, then the stored city.
                // Example: lookup "Lyon, France" with unnamed entries gives weather.city "Lyon,
                // France", and goSave sends "Lyon".
                weather.city = TextUtils.isEmpty(cityName) ? (TextUtils.isEmpty(cityInfo) ? pvSpCall.getWeatherCity() : cityInfo) : cityName;
                // Overwrites the request coordinates with the fields, which every coordinate query
                // sets first (getSystemLocation, the city lookup, a live fix, the stored-coordinate
                // fallback).
                weather.latitude = latitude;
                weather.longitude = longitude;
                LogUtil.i(TAG, "通过经纬度返回weather = " + weather.toString());
                // The resolved name becomes the stored city that the manual path searches next
                // time.
                pvSpCall.setWeatherCity(weather.city);
            }
        } else if (requestType == PVServerCallback.RequestType.GET_WEATHER_BY_CITY) { // 通过城市返回的天气
            // Only the location timeout is removed here; the query timeout stays posted.
            if (handler != null) {
                handler.removeCallbacks(locationTimeOutRunnable);
            }
            DialogUtil.closeDialog();
            if (objs != null && objs.length > 0) {
                weather.weatherInfoDetailList.clear();
                @SuppressWarnings("unchecked")
                List<WeatherInfoDetail> list = (List<WeatherInfoDetail>) objs[0];
                // The whole list is logged, even entries beyond the four kept.
                if (list != null) {
                    for (WeatherInfoDetail weatherInfoDetail : list) {
                        LogUtil.i(TAG, "weatherInfoDetail = " + weatherInfoDetail);
                    }
                }
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < 4 && i < list.size(); i++) {
                        WeatherInfoDetail weatherInfoDetail = list.get(i);
                        if (weatherInfoDetail == null) {
                            break;
                        }
                        if (!TextUtils.isEmpty(weatherInfoDetail.getCityName())) {
                            // weather.city ends as the last non-empty name among the kept entries;
                            // it is not written to preferences here.
                            weather.city = weatherInfoDetail.getCityName();
                        }
                        weather.weatherInfoDetailList.add(weatherInfoDetail);
                    }
                }
                LogUtil.i(TAG, "通过城市返回weather = " + weather.toString());
            }
        } else if (requestType == PVServerCallback.RequestType.GET_CITY_BY_OBMEDEX) { // 通过城市返回的字符串得到城市名字
            // The lookup has replied; the dialog stays up because a coordinate query follows.
            if (handler != null) {
                handler.removeCallbacks(queryTimeOutRunnable);
            }
            if (objs != null && objs.length > 0) {
                @SuppressWarnings("unchecked")
                List<City> cityList = (List<City>) objs[0];
                if (cityList != null && cityList.size() > 0) {
                    // Only the first match is used; with several cities of the same name the
                    // server's order decides.
                    City city = cityList.get(0);
                    LogUtil.e(TAG, "cityName=" + city.getCityName() + "/lat=" + city.getLatitude() + "/lon=" + city.getLongitude());
                    if (!TextUtils.isEmpty(city.getCityName())) {
                        // The displayed and stored city is the short form before the comma, while
                        // cityInfo keeps the full name.
                        weather.city = city.getCityName().split(",")[0];
                        pvSpCall.setWeatherCity(weather.city);
                    }
                    cityInfo = city.getCityName();
                    // Set before the query so the coordinate reply records this city's position.
                    latitude = city.getLatitude();
                    longitude = city.getLongitude();
                    // The query timeout was removed when this reply arrived. It is re-armed here
                    // so the follow-up coordinate query gets its own 60 s window, unless the
                    // screen was left (onPause drops the handler).
                    if (handler != null) {
                        handler.postDelayed(queryTimeOutRunnable, QUERY_TIMEOUT);
                    }
                    pvServerCall.getWeather(city.getLatitude(), city.getLongitude(), SupportedWeatherType.MINIMUM, pvServerCallback);
                } else {
                    // No match: the dialog closes and the previous entries stay in weather.
                    DialogUtil.closeDialog();
                }
            } else {
                DialogUtil.closeDialog();
            }
        } else if (requestType == PVServerCallback.RequestType.GET_CITY_BY_ENGLISH) { // 通过英文获取城市，然后根据城市的经纬度获取天气
            // Hands the City object straight to a weather query; no timeout is touched and the
            // fields are not set here.
            if (objs != null && objs.length > 0) {
                City city = (City) objs[0];
                pvServerCall.getWeather(city, SupportedWeatherType.MINIMUM, pvServerCallback);
            }
        }
    }

    @Override
    public
    void onServerFail(PVServerCallback.RequestType requestType, int respErrorCode) {
        // Only the dialog closes; a posted query timeout still fires later and shows the failure
        // toast.
        DialogUtil.closeDialog();
    }

    @Override
    public
    void goSave(TextView saveTextView, TextView editTextView) {
        // Checked in this order: the connection, then at least one fetched entry, so an empty list
        // never reaches the converter.
        if (!pvBluetoothCall.isConnect()) { // 蓝牙断开连接了无法发蓝牙(蓝牙断开无法发送信息)
            Toast.makeText(context, R.string.s_public_ble_disconnected, Toast.LENGTH_SHORT).show();
        } else if (weather.weatherInfoDetailList == null || weather.weatherInfoDetailList.size() == 0) {
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        } else {
            DialogUtil.showLoadingDialog(context, false);
            // Only the mode is saved here; the city was stored when the replies arrived.
            pvSpCall.setIsAutoWeather(weather.isAuto);
            // The name comes from the first entry; entries without one were filled from cityInfo
            // in the coordinate reply.
            String cityNmae = weather.weatherInfoDetailList.get(0).getCityName();
            LogUtil.e(TAG, ">>>>>cityNmae=" + cityNmae);
            // temperatureUnit is given both to the conversion and to sendWeather, and the list is
            // capped at four entries.
            List<WeatherBT> list = ModeConvertUtil.weatherInfoDetailToWeatherBTList(weather.weatherInfoDetailList, weather.temperatureUnit, 4);
            pvBluetoothCall.sendWeather(pvBluetoothCallback, cityNmae.split(",")[0], weather.temperatureUnit, list);
        }
    }

    @Override
    public
    void onPause() {
        // Stops live location updates so a fix cannot arrive while the screen is hidden.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (handler != null) {
            handler.removeCallbacks(locationTimeOutRunnable);
            handler.removeCallbacks(queryTimeOutRunnable);
            // Dropping the handler makes the null checks in the callbacks skip their timeout work;
            // initData creates a new one.
            handler = null;
        }
    }

    @Override
    public
    void onDestroy() {
        super.onDestroy();
    }

    @Override
    public
    void goBack() {
        // Clearing weather makes onServerSuccess and onLocationChanged ignore replies that arrive
        // after leaving.
        weather = null;
        UIManager.INSTANCE.changeUI(SettingAdvancedSettingUI.class, false);
    }

    /**
     * Set in initData; getSystemLocation and grantedLocationDetail use it without a null check, so
     * initData must run first.
     */
    private LocationManager locationManager;

    @SuppressLint("MissingPermission")
    @Override
    public
    void grantedLocationDetail() {
        // Same provider choice as getSystemLocation but without switching to the network provider;
        // it falls back to the network provider's last fix instead.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);// 高精度
        criteria.setAltitudeRequired(false);// 不要求海拔
        criteria.setBearingRequired(false);// 不要求方位
        criteria.setCostAllowed(false);// 不允许有话费
        criteria.setPowerRequirement(Criteria.POWER_LOW);// 低功耗

        String locationProvider = locationManager.getBestProvider(criteria, true);// 获取GPS信息
        Location location = locationManager.getLastKnownLocation(locationProvider);// 通过GPS获取位置
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            LogUtil.i(TAG, "1---获取到最近定位的....");
            weather.latitude = location.getLatitude();
            weather.longitude = location.getLongitude();
            // Stored in the same latitude&longitude order the timeout fallback reads; the latitude
            // and longitude fields are left unchanged.
            pvSpCall.setSPValue("auto_latitude_and_longitude", weather.latitude + "&" + weather.longitude); // 保存上一次的经纬度
        } else {
            LogUtil.i(TAG, "没有获取到最近定位的....");
            // No location timeout is posted here; the fix is handled by locationListener.
            locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);// 监视地理位置变化
        }
    }

    @Override
    public
    void onPermissionsGranted(int requestCode, List<String> perms) {
        // The location permission asked for by initData: its check goes on, then the query.
        if (PermissionUtil.INSTANCE.checkRequestGPS((Activity) context)) {
            getWeather();
        }
    }

    /**
     * Gets fixes requested by getSystemLocation or grantedLocationDetail; only onLocationChanged
     * does any work.
     */
    private final LocationListener locationListener = new LocationListener() {
        // 位置发生改变后调用

        @Override
        public
        void onLocationChanged(Location location) {
            if (handler != null) {
                // A fix arrived, so the stored-coordinate fallback is cancelled.
                handler.removeCallbacks(locationTimeOutRunnable);
            }
            SettingAdvancedSettingWeatherUI.this.location = location;
            // A null fix, or a fix after goBack, only closes the dialog.
            if (SettingAdvancedSettingWeatherUI.this.location == null || weather == null) {
                Log.i(TAG, "----GPS定位失败...");
                DialogUtil.closeDialog();
                LogUtil.i(TAG, "onLocationChanged -- location == null");
            } else {
                Log.i(TAG, "----GPS定位成功..." + location.getLongitude() + " && " + location.getLatitude());
                weather.latitude = SettingAdvancedSettingWeatherUI.this.location.getLatitude();
                weather.longitude = SettingAdvancedSettingWeatherUI.this.location.getLongitude();
                // In manual mode the fix updates weather's coordinates but starts no query.
                if (weather.isAuto) {
                    // The coordinate reply takes the position from these fields.
                    latitude = weather.latitude;
                    longitude = weather.longitude;
                    // A second query timeout is posted beside the one from getWeather; both are
                    // removed by the coordinate reply.
                    handler.postDelayed(queryTimeOutRunnable, QUERY_TIMEOUT);
                    pvSpCall.setSPValue("auto_latitude_and_longitude", weather.latitude + "&" + weather.longitude); // 保存上一次的经纬度
                    pvServerCall.getWeather(weather.latitude, weather.longitude, SupportedWeatherType.MINIMUM, pvServerCallback);
                }
            }
        }

        // Provider被enable时触发此函数，比如GPS被打开
        @Override
        public
        void onProviderEnabled(String provider) {

        }

        // Provider被disable时触发此函数，比如GPS被关闭
        @Override
        public
        void onProviderDisabled(String provider) {
        }

        // Provider的转态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
        @Override
        public
        void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * Runs LOCATION_TIMEOUT after getSystemLocation asked for live updates and none arrived; the
     * updates stay requested.
     */
    private Runnable locationTimeOutRunnable = new Runnable() {
        @Override
        public
        void run() {
            LogUtil.i(TAG, "LocationListener超时到...");
            // Reads the last coordinates stored by the coordinate reply, a fix or
            // grantedLocationDetail.
            String latAndLng = (String) pvSpCall.getSPValue("auto_latitude_and_longitude", 1);
            LogUtil.i(TAG, "上一次天气自动的经纬度=" + latAndLng);
            if (TextUtils.isEmpty(latAndLng) || latAndLng.split("&").length == 0) {
                // No stored position: the default city is looked up, and its reply continues
                // through GET_CITY_BY_OBMEDEX to a coordinate query.
                pvServerCall.getCityListByCityName(context.getString(R.string.s_weather_default_city), pvServerCallback);
            } else {
                // Index 0 is latitude and index 1 is longitude, matching how every writer of this
                // key builds the string.
                // The coordinate reply takes the position from the fields.
                latitude = Double.parseDouble(latAndLng.split("&")[0]);
                longitude = Double.parseDouble(latAndLng.split("&")[1]);
                pvServerCall.getWeather(latitude, longitude, SupportedWeatherType.MINIMUM, pvServerCallback);
            }
        }
    };

    /**
     * Only closes the dialog and shows failure; the request is not cancelled, and a late reply is
     * still handled.
     */
    private Runnable queryTimeOutRunnable = new Runnable() {
        @Override
        public
        void run() {
            LogUtil.e(TAG, "查询超时到!!!");
            DialogUtil.closeDialog();
            Toast.makeText(context, R.string.s_failed, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 获取系统的定位,如果有定位就返回true
     */
    private
    boolean getSystemLocation() {
        // Same criteria as grantedLocationDetail: fine accuracy, no altitude, bearing or cost, low
        // power.
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);// 高精度
        criteria.setAltitudeRequired(false);// 不要求海拔
        criteria.setBearingRequired(false);// 不要求方位
        criteria.setCostAllowed(false);// 不允许有话费
        criteria.setPowerRequirement(Criteria.POWER_LOW);// 低功耗
        String locationProvider = locationManager.getBestProvider(criteria, true);// 获取GPS信息

        // With a network connection, the network provider replaces the best provider.
        if (pvServerCall.checkNetWork()) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        }
        // Only a cached fix is read here; a fresh fix comes through locationListener.
        Location location = locationManager.getLastKnownLocation(locationProvider);// 通过GPS获取位置
        Log.i(TAG, "----provider : " + locationProvider);
        if (location != null) {
            LogUtil.i(TAG, "2---获取到最近定位的....");
            weather.latitude = location.getLatitude();
            weather.longitude = location.getLongitude();
            // Cleared so coordinate-reply entries from a system fix are not labelled with an
            // earlier city lookup.
            cityInfo = "";
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Stored as latitude&longitude, the order locationTimeOutRunnable reads.
            pvSpCall.setSPValue("auto_latitude_and_longitude", weather.latitude + "&" + weather.longitude); // 保存上一次的经纬度
            return true;
        } else {
            LogUtil.i(TAG, "没有获取到最近定位的...." + weather.latitude + " " + weather.longitude);
            // No cached fix: the fallback is posted, then updates are requested, and getWeather
            // waits instead of querying.
            handler.postDelayed(locationTimeOutRunnable, LOCATION_TIMEOUT);
            showLoadingAddTimeOut();
            locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);// 监视地理位置变化
            return false;
        }
    }

}
