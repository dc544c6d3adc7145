/*
 * Replaces part of the watch vendor's SDK for this app: the background weather sync, which took a
 * forecast from the cloud and sent it to the watch. No forecast service can be had: the forecast
 * comes from the stand-in (WeatherStandIn) and goes to the watch through PBluetooth.
 */
package cn.appscomm.presenter.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obmedex.watch.cloudlibrary.entity.City;
import com.obmedex.watch.cloudlibrary.entity.WeatherInfoDetail;

import java.util.List;

import cn.appscomm.presenter.implement.PBluetooth;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.WeatherStandIn;
import cn.appscomm.presenter.interfaces.PVBluetoothCallback;
import cn.appscomm.presenter.util.LogUtil;
import cn.appscomm.presenter.util.ModeConvertUtil;

/**
 * Sends the forecast of the weather place chosen in the app to the bound, connected watch: once
 * an hour after {@link #init()} while syncing is allowed, and at once on
 * {@link #syncWeatherCalendarNow()}. The place is the last automatic position (preference
 * "auto_latitude_and_longitude", "lat&lon") when automatic weather is on, else the weather city
 * (the stand-in's default city when none is set); a city the stand-in does not know sends
 * nothing. Up to 4 days go out, in the app's temperature unit. The calendar is not synced here.
 */
public enum NetSyncWeather {
    INSTANCE;

    private static final String TAG = NetSyncWeather.class.getSimpleName();

    /** Time between background syncs. */
    public static final long SYNC_INTERVAL_MS = 60 * 60 * 1000L;

    private static final int MAX_DAYS = 4;

    private boolean allowSync;
    private Handler handler;

    private final Runnable syncRunnable = new Runnable() {
        @Override
        public void run() {
            if (allowSync) {
                sync();
            }
            handler().postDelayed(this, SYNC_INTERVAL_MS);
        }
    };

    /** Results of the watch are not waited for: the next sync sends again. */
    private final PVBluetoothCallback callback = new PVBluetoothCallback() {
        @Override
        public void onSuccess(Object[] objects, BluetoothCommandType bluetoothCommandType) {
            LogUtil.i(TAG, "weather sent");
        }

        @Override
        public void onFail(BluetoothCommandType bluetoothCommandType) {
            LogUtil.i(TAG, "weather not sent");
        }
    };

    private synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The app's name, which the cloud's weather service wanted; the stand-in does not need it. */
    public void initParameter(String appName) {
    }

    /** Starts the hourly sync (again from now if it ran already). */
    public void init() {
        handler().removeCallbacks(syncRunnable);
        handler().postDelayed(syncRunnable, SYNC_INTERVAL_MS);
    }

    public void onDestroy() {
        handler().removeCallbacks(syncRunnable);
    }

    public void setIsAllowSync(boolean allowSync) {
        this.allowSync = allowSync;
    }

    /** Sends the weather now, whether or not background syncing is allowed. */
    public void syncWeatherCalendarNow() {
        sync();
    }

    private void sync() {
        PSP sp = PSP.INSTANCE;
        if (TextUtils.isEmpty(sp.getWatchID()) || !PBluetooth.INSTANCE.isConnect()) {
            return;
        }
        List<WeatherInfoDetail> forecast = null;
        String latLon = (String) sp.getSPValue("auto_latitude_and_longitude", 1);
        String[] position = latLon.split("&");
        if (sp.getIsAutoWeather() && position.length == 2) {
            try {
                double latitude = Double.parseDouble(position[0]);
                double longitude = Double.parseDouble(position[1]);
                City nearest = WeatherStandIn.nearestCity(latitude, longitude);
                forecast = WeatherStandIn.forecast(nearest.getCityName(), latitude, longitude);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, "bad position " + latLon);
            }
        }
        if (forecast == null) {
            String name = sp.getWeatherCity();
            City city = WeatherStandIn.cityByName(TextUtils.isEmpty(name) ? WeatherStandIn.DEFAULT_CITY : name);
            if (city == null) {
                LogUtil.i(TAG, "no forecast for " + name);
                return;
            }
            forecast = WeatherStandIn.forecast(city.getCityName(), city.getLatitude(), city.getLongitude());
        }
        boolean celsius = sp.getTemperatureUnit();
        PBluetooth.INSTANCE.sendWeather(callback, forecast.get(0).getCityName().split(",")[0], celsius,
                ModeConvertUtil.weatherInfoDetailToWeatherBTList(forecast, celsius, MAX_DAYS));
    }
}
