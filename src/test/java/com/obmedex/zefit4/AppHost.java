/*
 * Gives the app tests a small vocabulary of user and system actions on top of Robolectric. start()
 * resets the app's static state and the watch, builds MainActivity through its whole start-up,
 * then builds and starts the service the Activity requested; the instance keeps both controllers.
 * Every action that can post work ends by idling the main looper for a second, so the next step
 * sees its effects. The screen helpers find views in the Activity's window and check the current
 * screen through UIManager, and pairWatch chains them in the order the screens appear.
 */
package com.obmedex.zefit4;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectFindDeviceUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectPairResultUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectPairUI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Calendar;

import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.presenter.interfaces.PVServerCallback;

/**
 * Does under Robolectric what Android does around the app, and no more: launches MainActivity,
 * creates and starts the service it asks for (Robolectric only records startService), and lets
 * the main looper run what the app posts.
 */
public class AppHost {

    /**
     * These are public so tests can drive the lifecycle themselves, as stop() does.
     */
    public final ActivityController<MainActivity> activity;
    public final ServiceController<GlobalTask> service;

    private AppHost(ActivityController<MainActivity> activity, ServiceController<GlobalTask> service) {
        this.activity = activity;
        this.service = service;
    }

    /**
     * The launcher opens the app, with a factory-new stand-in watch. The system starts a fresh
     * process, so the state the app keeps in statics (PublicVar, which lives as long as the JVM
     * here) starts fresh too: today's date, the once-per-run flags and the country list built
     * in the phone's language.
     */
    public static AppHost start() {
        // These resets run before buildActivity, so MainActivity's start-up sees the fresh state.
        StandInWatch.INSTANCE.reset();
        PublicVar.INSTANCE.setCalendar(Calendar.getInstance());
        PublicVar.INSTANCE.isAlreadySendEmail = false;
        PublicVar.INSTANCE.experienceOrValidateProcessing = false;
        PublicVar.INSTANCE.arrCountry = null;
        // setup() runs create, start, postCreate, resume and visible, so the window has its views
        // and any startService made during start-up is recorded.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        // This must follow setup: it takes the intent the Activity asked for, which Robolectric
        // queued but did not start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // startCommand(0, 1) delivers that intent with no flags and start id 1, as for a first
        // start.
        ServiceController<GlobalTask> service = Robolectric.buildService(GlobalTask.class, intent).create().startCommand(0, 1);
        idle();
        return new AppHost(activity, service);
    }

    /** Lets one second pass on the main looper. */
    public static void idle() {
        // Runs every task posted for the next second of looper time; tasks delayed further stay
        // queued for a later idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The phone is ready to reach the watch, the user and the system's part: Bluetooth and
     * location on, location permission granted, and the stand-in watch advertising its name
     * (which a real Bluetooth stack would read from the air).
     */
    public static void phoneReadyForWatch() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The name is set on the device with the watch's MAC, so code that reads that remote
        // device's name gets the advertised one.
        shadowOf(adapter.getRemoteDevice(StandInWatch.INSTANCE.getMac())).setName(StandInWatch.INSTANCE.getAdvertisedName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** An account exists in the cloud replacement and its session is stored, as a login leaves it. */
    public static void loggedIn(String email, String password) {
        // The results are dropped, so a failed register or login is not reported here and shows up
        // only in later steps.
        PVServerCallback ignore = new PVServerCallback() {
            @Override
            public void onSuccess(RequestType requestType, Object[] objects) {
            }

            @Override
            public void onFail(RequestType requestType, int code) {
            }
        };
        PServer.INSTANCE.register(email, password, ignore);
        PServer.INSTANCE.login(email, password, ignore);
        // Lets the replies to both requests arrive before the caller goes on.
        idle();
    }

    /** Ann (ann@example.com, secret1) has a stored session and opens the app; paired: she pairs the watch. */
    public static AppHost startLoggedIn(boolean paired) {
        // Logging in before start() means the app already finds the session when it launches.
        loggedIn("ann@example.com", "secret1");
        AppHost app = start();
        if (paired) {
            app.pairWatch();
        }
        return app;
    }

    /** The phone's Bluetooth is switched, and the system says so to the apps. */
    public static void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        // The shadow is switched before the broadcast, so receivers that query the adapter see the
        // new state.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        idle();
    }

    /** The phone's default alarm sound is this media file, 3 s long. */
    public static void alarmSound(Uri sound) {
        RingtoneManager.setActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_ALARM, sound);
        // The media info gives a duration of 3000 ms and no preparation delay; without registered
        // media info, ShadowMediaPlayer rejects the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound), new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The view with this id in the Activity's window. */
    public <V extends View> V view(int id) {
        // The cast to V is unchecked: a wrong type fails with ClassCastException at the caller,
        // and a missing id gives null.
        return activity.get().findViewById(id);
    }

    /** The text the TextView with this id in the Activity's window shows. */
    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the view with this id in the Activity's window. */
    public void click(int id) {
        view(id).performClick();
        // Idling after the tap lets a screen change posted by the click finish before the next
        // lookup.
        idle();
    }

    /**
     * The phone made ready ({@link #phoneReadyForWatch()}), the user pairs the stand-in watch
     * through the screens, from a logged-in start: {@link #scanFor} its model,
     * {@link #bindFirstFound()}, Next and Next; the app ends on the dashboard, bound and connected.
     */
    public void pairWatch() {
        phoneReadyForWatch();
        scanFor(StandInWatch.INSTANCE.getModel());
        bindFirstFound();
        click(R.id.tv_setting_connect_pair_result_next);
        click(R.id.tv_set_all_set_next);
        // Fails unless UIManager's current screen is the dashboard.
        at(ActivityUI.class);
    }

    /** From the dashboard: Settings, Connect, this model, and its two setup pages; the Bluetooth tip is next. */
    public void chooseModel(String model) {
        click(R.id.rb_bottom_settings);
        click(R.id.clv_setting_connect);
        at(SettingConnectBindUnbindUI.class);
        // Any model other than the exact string ZeFit4 taps the HR image.
        click("ZeFit4".equals(model) ? R.id.iv_setting_connect_bind_zefit4 : R.id.iv_setting_connect_bind_zefit4_hr);
        click(R.id.tv_setting_connect_setup_next);
        click(R.id.tv_setting_connect_setup_next);
    }

    /** {@link #chooseModel}, the Bluetooth and light-up tips; the scan's list of found watches. */
    public ListView scanFor(String model) {
        chooseModel(model);
        click(R.id.tv_setting_connect_open_bluetooth_next);
        click(R.id.tv_setting_connect_light_device_next);
        at(SettingConnectFindDeviceUI.class);
        return foundWatches();
    }

    /** The scan's list as laid out on the screen, so that its rows exist. */
    public ListView foundWatches() {
        ListView list = view(R.id.lv_setting_connect_find_device_item);
        // A ListView creates its row views only during layout; without this measure and layout at
        // 480 by 800 pixels, getChildAt(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** On the scan's screen: taps the first found watch, Next, and Next on the pair screen. */
    public void bindFirstFound() {
        ListView found = foundWatches();
        // Clicks row 0, with id 0, through the list's item-click path, as a tap on the row does.
        found.performItemClick(found.getChildAt(0), 0, 0);
        click(R.id.tv_setting_connect_find_device_next);
        at(SettingConnectPairUI.class);
        click(R.id.tv_setting_connect_pair_next);
        at(SettingConnectPairResultUI.class);
    }

    private static void at(Class<?> ui) {
        // Because assertSame compares classes, a subclass of the expected screen fails too.
        assertSame(ui, UIManager.INSTANCE.currentUI.getClass());
    }

    /**
     * The phone's camera hardware, for every test (robolectric.properties): a shot hands the JPEG
     * callback a small picture, where Robolectric's own camera hands an empty one.
     */
    @Implements(Camera.class)
    public static class CameraWithPicture extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream picture = new ByteArrayOutputStream();
            // The picture is a blank bitmap of 8 by 6 pixels, compressed as JPEG at quality 90.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
            // The shutter callback runs first and the JPEG callback second; the raw callback is
            // never called.
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(picture.toByteArray(), camera);
            }
        }
    }

    /** The system ends the app: the Activity, then the service. */
    public void stop() {
        // The Activity is taken down before the service, and idle runs whatever their teardown
        // posts.
        activity.pause().stop().destroy();
        service.destroy();
        idle();
    }

    /** Draws the window into a PNG file. */
    public void screenshot(File file) throws IOException {
        View decor = activity.get().getWindow().getDecorView();
        // The decor must already be laid out, because createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored; try-with-resources closes the file
            // even if compression throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
