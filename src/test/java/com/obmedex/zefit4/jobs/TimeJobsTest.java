/*
 * Robolectric tests open the advanced settings screens of a logged-in, paired app and check what
 * reaches StandInWatch, what PSP keeps and what the screens show. WATCH.setRefusing makes the
 * watch turn requests down, while PServer's answer delay and the shadowed LocationManager control
 * the weather's network and position. Each test starts an AppHost, and stopApp undoes the shared
 * changes a test may leave behind: the running app, the default time zone and the server delay.
 */
package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.CityCountryDEUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.setting.SettingAdvanceSettingWeatherFindCityUI;
import com.obmedex.zefit4.view.ui.setting.SettingAdvancedSettingUI;
import com.obmedex.zefit4.view.ui.setting.SettingAdvancedSettingWeatherUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

/** The watch's date and time formats, home time zone, weather and hands. */
@RunWith(RobolectricTestRunner.class)
public class TimeJobsTest {

    /**
     * The singleton from which every assertion reads the values the watch received.
     */
    private static final StandInWatch WATCH = StandInWatch.INSTANCE;

    private AppHost app;
    /**
     * Read when the test instance is built, before a test changes the zone.
     */
    private final TimeZone phoneZone = TimeZone.getDefault();

    @After
    public void stopApp() {
        app.stop();
        TimeZone.setDefault(phoneZone);
        // Reset because weatherAnswersAfterTheScreenWasLeft sets a two-minute delay on the shared
        // PServer.
        PServer.INSTANCE.setAnswerDelay(0);
    }

    private boolean shown(int id) {
        // Checks only the view's own visibility flag, not its parents' as isShown does.
        return app.view(id).getVisibility() == View.VISIBLE;
    }

    private void at(Class<?> ui) {
        assertSame(ui, UIManager.INSTANCE.currentUI.getClass());
    }

    /** Logged in, the watch paired, then Settings → Advanced → the row. */
    private void openAdvanced(int row) {
        app = AppHost.startLoggedIn(true);
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_advanced_setting);
        app.click(row);
    }

    /** A finger's tap on a switch: it is pressed while it clicks. */
    private void tapSwitch(View view) {
        // The click runs while the view is pressed, as during a real touch, and the press is
        // cleared afterwards.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        AppHost.idle();
    }

    @Test
    public void dateFormat() {
        openAdvanced(R.id.clv_setting_advancedSettings_date_format);
        // Day-month-year is marked when the screen opens.
        assertTrue(shown(R.id.iv_setting_advanced_settings_date_dmy_check));

        app.click(R.id.rl_setting_advanced_settings_date_mdy);
        // Choosing month-day-year sends date format 5 and time format 1 to the watch and shows the
        // success toast.
        assertEquals(5, WATCH.get(SPKey.DATE_FORMAT));
        assertEquals(1, WATCH.get(SPKey.TIME_FORMAT));
        assertTrue(shown(R.id.iv_setting_advanced_settings_date_mdy_check));
        assertFalse(shown(R.id.iv_setting_advanced_settings_date_dmy_check));
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        app.click(R.id.rl_setting_advanced_settings_date_ymd);
        // The year-month-day row leaves the watch's date format at 5 and shows no toast.
        assertEquals(5, WATCH.get(SPKey.DATE_FORMAT));
        assertNull(ShadowToast.getTextOfLatestToast());

        WATCH.setRefusing(true);
        // With the watch refusing, the day-month-year choice is not stored and the check marks
        // stay on month-day-year.
        app.click(R.id.rl_setting_advanced_settings_date_dmy);
        assertEquals(5, WATCH.get(SPKey.DATE_FORMAT));
        assertTrue(shown(R.id.iv_setting_advanced_settings_date_mdy_check));
        assertFalse(shown(R.id.iv_setting_advanced_settings_date_dmy_check));
    }

    @Test
    public void timeFormatFailureRestoresMarks() {
        openAdvanced(R.id.clv_setting_advancedSettings_time_format);
        app.click(R.id.rl_setting_advanced_settings_time_12th);
        // The 12-hour choice is stored as 2; a refused switch to 24 hours puts the marks back on
        // 12 hours.
        assertEquals(2, WATCH.get(SPKey.TIME_FORMAT));
        assertTrue(shown(R.id.iv_setting_advanced_settings_time_12th_check));

        WATCH.setRefusing(true);
        app.click(R.id.rl_setting_advanced_settings_time_24th);
        assertEquals(2, WATCH.get(SPKey.TIME_FORMAT));
        assertTrue(shown(R.id.iv_setting_advanced_settings_time_12th_check));
        assertFalse(shown(R.id.iv_setting_advanced_settings_time_24th_check));
    }

    /** The German phone's city wheel is the German table, entry for entry with the offsets. */
    @Test
    @Config(qualifiers = "de")
    public void homeTimeZoneInGerman() {
        openAdvanced(R.id.clv_setting_advancedSettings_timezone);
        // With a German locale the app uses the German city table itself, and that table has one
        // entry per time zone offset, index for index.
        assertSame(CityCountryDEUtil.cityCountryArray, PublicVar.INSTANCE.cityCountryArray);
        assertEquals(PublicVar.INSTANCE.timezoneArray.length, PublicVar.INSTANCE.cityCountryArray.length);

        ((EditText) app.view(R.id.et_setting_advanced_settings_words)).setText("tokio");
        // The German spelling "tokio" finds the city; the first save is refused, and it must close
        // the loading dialog and show the failure toast.
        app.click(R.id.iv_setting_advanced_settings_find);
        WATCH.setRefusing(true);
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(Taps.dialogShows(string(R.string.s_loading)));
        WATCH.setRefusing(false);
        app.click(R.id.tv_title_right_save);

        // The second save is accepted: the watch gets the German city name and its +09:00 offset,
        // and the row shows the name followed by an opening parenthesis.
        at(SettingAdvancedSettingUI.class);
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("Tokio, Japan", WATCH.get(SPKey.CITY_COUNTRY));
        assertEquals("+09:00", WATCH.get(StandInWatch.KEY_TIME_ZONE));
        assertTrue(((ListViewItem) app.view(R.id.clv_setting_advancedSettings_timezone)).getTextLeftString()
                .startsWith("Tokio, Japan ("));
    }

    @Test
    public void manualWeatherInFahrenheit() {
        openAdvanced(R.id.clv_setting_advancedSettings_weather);
        ToggleButton celsius = (ToggleButton) app.view(R.id.tb_setting_advanced_temperature);
        // The toggle starts unchecked; once tapped it is checked, and the watch then receives
        // celsius as false.
        assertFalse(celsius.isChecked());
        tapSwitch(celsius);
        app.click(R.id.tv_title_right_save);

        at(SettingAdvancedSettingUI.class);
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        // With no city chosen, the forecast is London's, four entries long; reopening the screen
        // shows the toggle still checked.
        assertEquals("London", WATCH.get(StandInWatch.KEY_WEATHER_CITY));
        assertEquals(false, WATCH.get(StandInWatch.KEY_WEATHER_CELSIUS));
        assertEquals(4, ((List<?>) WATCH.get(StandInWatch.KEY_WEATHER)).size());
        app.click(R.id.clv_setting_advancedSettings_weather);
        assertTrue(celsius.isChecked());
    }

    /** A city found by name brings its forecast back to the weather screen, and Save sends it. */
    @Test
    public void weatherOfACityFoundByName() {
        openAdvanced(R.id.clv_setting_advancedSettings_weather);
        app.click(R.id.tv_setting_advanced_position);
        // Tapping the position opens the city search, where "par" matches only "Paris, France".
        at(SettingAdvanceSettingWeatherFindCityUI.class);
        ((EditText) app.view(R.id.et_setting_advanced_weather_city)).setText("par");
        app.click(R.id.iv_setting_advanced_weather_find);
        ListView cities = app.view(R.id.lv_setting_advanced_weather_city);
        assertEquals(1, cities.getCount());
        assertEquals("Paris, France", cities.getItemAtPosition(0));

        // A click with no item view still picks position 0, and the weather screen then shows only
        // the city part of the entry.
        cities.performItemClick(null, 0, 0);
        AppHost.idle();
        at(SettingAdvancedSettingWeatherUI.class);
        assertEquals("Paris", app.text(R.id.tv_setting_advanced_position));
        app.click(R.id.tv_title_right_save);

        at(SettingAdvancedSettingUI.class);
        // Save sends Paris to the watch and keeps it in PSP.
        assertEquals("Paris", WATCH.get(StandInWatch.KEY_WEATHER_CITY));
        assertEquals(4, ((List<?>) WATCH.get(StandInWatch.KEY_WEATHER)).size());
        assertEquals("Paris", PSP.INSTANCE.getWeatherCity());
    }

    /** A name no city has says so and lists nothing; Back keeps the city there was. */
    @Test
    public void weatherCitySearchWithoutMatch() {
        openAdvanced(R.id.clv_setting_advancedSettings_weather);
        app.click(R.id.tv_setting_advanced_position);
        ((EditText) app.view(R.id.et_setting_advanced_weather_city)).setText("Atlantis");
        app.click(R.id.iv_setting_advanced_weather_find);

        // A name with no match gives the no-city toast and an empty list; Back returns with London
        // still at the start of the position text.
        assertEquals(string(R.string.s_weather_no_city_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) app.view(R.id.lv_setting_advanced_weather_city)).getCount());
        app.click(R.id.rl_title_left);
        at(SettingAdvancedSettingWeatherUI.class);
        assertTrue(app.text(R.id.tv_setting_advanced_position).startsWith("London"));
    }

    @Test
    public void automaticWeatherFromThePhonesPosition() {
        Location tokyo = place(LocationManager.NETWORK_PROVIDER, 35.68, 139.69);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both providers report the same last location, so the result does not depend on which one
        // the app asks.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, tokyo);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, tokyo);
        openAdvanced(R.id.clv_setting_advancedSettings_weather);

        tapSwitch(((ListViewItem) app.view(R.id.clv_setting_advanced_weather_auto)).getSwitchToggleButton());
        app.click(R.id.tv_title_right_save);

        at(SettingAdvancedSettingUI.class);
        assertEquals("Tokyo", WATCH.get(StandInWatch.KEY_WEATHER_CITY));
        assertTrue(PSP.INSTANCE.getIsAutoWeather());
        // PSP keeps the fix as latitude and longitude joined by "&".
        assertEquals("35.68&139.69", PSP.INSTANCE.getSPValue("auto_latitude_and_longitude", 1));

        // The location permission taken back in the system settings, the phone now in Sydney:
        // the screen asks for the permission, and the grant brings the forecast of the place.
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The permissions are denied and the phone moved before the weather row is opened again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        Location sydney = place(LocationManager.NETWORK_PROVIDER, -33.87, 151.21);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, sydney);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, sydney);
        app.click(R.id.clv_setting_advancedSettings_weather);
        // The shadow only records the permission request, so the test grants the permissions and
        // then delivers the result to the Activity itself.
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity.get()).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(location)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        app.activity.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        AppHost.idle();
        app.click(R.id.tv_title_right_save);

        at(SettingAdvancedSettingUI.class);
        assertEquals("Sydney", WATCH.get(StandInWatch.KEY_WEATHER_CITY));
    }

    /**
     * A network slower than the screen's minute of waiting: the user leaves after the failure
     * (Back, or the city search), and the late answers are dropped.
     */
    @Test
    public void weatherAnswersAfterTheScreenWasLeft() {
        app = AppHost.startLoggedIn(true);
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_advanced_setting);
        // Every weather answer now takes 120 s, longer than the screen waits.
        PServer.INSTANCE.setAnswerDelay(120000);
        app.click(R.id.clv_setting_advancedSettings_weather);
        // After 60 s of main-looper time the screen gives up and shows the failure toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
        app.click(R.id.rl_title_left);
        // The late answer arrives after Back and must not move the app off the advanced settings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        at(SettingAdvancedSettingUI.class);

        app.click(R.id.clv_setting_advancedSettings_weather);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // This time the user goes on to the city search, and the late answer must leave that
        // screen in place.
        app.click(R.id.tv_setting_advanced_position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        at(SettingAdvanceSettingWeatherFindCityUI.class);
    }

    /** No position yet: Save refuses until the phone's first fix brings a forecast. */
    @Test
    public void automaticWeatherWaitsForAFix() {
        openAdvanced(R.id.clv_setting_advancedSettings_weather);
        tapSwitch(((ListViewItem) app.view(R.id.clv_setting_advanced_weather_auto)).getSwitchToggleButton());
        // With automatic weather on and no location known, Save fails.
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());

        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands a fix to the app's location listeners; after it, Save succeeds
        // with Sydney's forecast.
        shadowOf(locations).simulateLocation(place(LocationManager.NETWORK_PROVIDER, -33.87, 151.21));
        AppHost.idle();
        app.click(R.id.tv_title_right_save);
        at(SettingAdvancedSettingUI.class);
        assertEquals("Sydney", WATCH.get(StandInWatch.KEY_WEATHER_CITY));
        assertTrue(PSP.INSTANCE.getIsAutoWeather());
    }

    @Test
    public void calibrateHandsAndSetTime() throws Exception {
        // A zone with a half-hour offset, which the watch must later receive as -03:30.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        openAdvanced(R.id.clv_setting_advancedSettings_automatic_time);
        // Before Start, Increase only brings up the dialog asking to unlock first.
        app.click(R.id.iv_setting_advanced_settings_automatic_increase);
        assertTrue(Taps.dialogShows(string(R.string.s_please_unlock_first)));
        ShadowDialog.getLatestDialog().dismiss();

        app.click(R.id.tv_setting_advanced_settings_automatic_start);
        // Start sets transfer speed 3 and hand mode on.
        assertEquals(3, WATCH.get(StandInWatch.KEY_TRAN_SPEED));
        assertEquals(true, WATCH.get(StandInWatch.KEY_HAND_MODE));
        turnDial(40);
        app.click(R.id.iv_setting_advanced_settings_automatic_reduce);
        app.click(R.id.tv_setting_advanced_settings_automatic_next);
        app.click(R.id.iv_setting_advanced_settings_automatic_increase);
        // The dial turn, Reduce and, after Next, Increase reach the watch as this move log, in
        // that order.
        assertEquals("hour+... stop hour- minute+", WATCH.get(StandInWatch.KEY_HAND_MOVES));

        app.click(R.id.tv_setting_advanced_settings_automatic_next);
        // Read between the last two Next taps; the second sends the phone's time, which must be
        // within a minute of this reading.
        long now = System.currentTimeMillis();
        app.click(R.id.tv_setting_advanced_settings_automatic_next);
        at(SettingAdvancedSettingUI.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        assertTrue(Math.abs(format.parse((String) WATCH.get(StandInWatch.KEY_DATE_TIME)).getTime() - now) < 60000);
        // The zone goes with the time, and closing the screen puts the speed back to 1 and turns
        // hand mode off.
        assertEquals("-03:30", WATCH.get(StandInWatch.KEY_TIME_ZONE));
        assertEquals(1, WATCH.get(StandInWatch.KEY_TRAN_SPEED));
        assertEquals(false, WATCH.get(StandInWatch.KEY_HAND_MODE));

        // A refused unlock, then a refused time: each closes the loading and says so. A zone
        // named by letters goes to the watch by its offset.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        app.click(R.id.clv_setting_advancedSettings_automatic_time);
        WATCH.setRefusing(true);
        // A refused Start closes the loading dialog and shows the failure toast.
        app.click(R.id.tv_setting_advanced_settings_automatic_start);
        assertFalse(Taps.dialogShows(string(R.string.s_loading)));
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
        WATCH.setRefusing(false);
        app.click(R.id.tv_setting_advanced_settings_automatic_start);
        app.click(R.id.tv_setting_advanced_settings_automatic_next);
        app.click(R.id.tv_setting_advanced_settings_automatic_next);
        WATCH.setRefusing(true);
        ShadowToast.reset();
        // A refused final Next, which sends the time, closes the loading dialog the same way.
        app.click(R.id.tv_setting_advanced_settings_automatic_next);
        assertFalse(Taps.dialogShows(string(R.string.s_loading)));
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
        WATCH.setRefusing(false);
        app.click(R.id.tv_setting_advanced_settings_automatic_next);
        at(SettingAdvancedSettingUI.class);
        // UTC reaches the watch as +00:00.
        assertEquals("+00:00", WATCH.get(StandInWatch.KEY_TIME_ZONE));
    }

    private static Location place(String provider, double latitude, double longitude) {
        // A Location with only a provider and coordinates, which is all that setLastKnownLocation
        // and simulateLocation need here.
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** A finger turning the hand dial clockwise by this many degrees, then lifted. */
    private void turnDial(int degrees) {
        View dial = app.view(R.id.atv_setting_advanced_settings_automatic_rotate);
        // The finger circles around the centre at 0.4 of the view's smaller side, so it stays well
        // inside the view.
        float r = Math.min(dial.getWidth(), dial.getHeight()) / 2.5f;
        long t = SystemClock.uptimeMillis();
        int action = MotionEvent.ACTION_DOWN;
        // Angles run from -90°, the top of the circle since y grows downward, in 2° steps, so the
        // point moves clockwise on screen. For 40° that is -90 to -50, 21 points, the first of
        // them sent as the press.
        for (int a = -90; a <= degrees - 90; a += 2) {
            double rad = Math.toRadians(a);
            float x = dial.getWidth() / 2f + (float) (r * Math.cos(rad));
            float y = dial.getHeight() / 2f + (float) (r * Math.sin(rad));
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            action = MotionEvent.ACTION_MOVE;
        }
        // The lift is sent at (0, 0), and every event of the turn carries the same time.
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHost.idle();
    }

    /** Pairing sends the weather of the chosen place (the default city) to the watch. */
    @Test
    public void pairingSendsWeather() {
        // Starting paired is enough: no screen is opened before the watch's weather is checked.
        app = AppHost.startLoggedIn(true);

        assertEquals("London", WATCH.get(StandInWatch.KEY_WEATHER_CITY));
        assertEquals(4, ((List<?>) WATCH.get(StandInWatch.KEY_WEATHER)).size());
    }
}
