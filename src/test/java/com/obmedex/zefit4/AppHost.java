package com.obmedex.zefit4;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.presenter.interfaces.PVServerCallback;

/**
 * Does under Robolectric what Android does around the app, and no more: launches MainActivity,
 * creates and starts the service it asks for (Robolectric only records startService), and lets
 * the main looper run what the app posts.
 */
public class AppHost {

    public final ActivityController<MainActivity> activity;
    public final ServiceController<GlobalTask> service;

    private AppHost(ActivityController<MainActivity> activity, ServiceController<GlobalTask> service) {
        this.activity = activity;
        this.service = service;
    }

    /** The launcher opens the app, with a factory-new stand-in watch. */
    public static AppHost start() {
        StandInWatch.INSTANCE.reset();
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<GlobalTask> service = Robolectric.buildService(GlobalTask.class, intent).create().startCommand(0, 1);
        idle();
        return new AppHost(activity, service);
    }

    /** Lets one second pass on the main looper. */
    public static void idle() {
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
        shadowOf(adapter.getRemoteDevice(StandInWatch.INSTANCE.getMac())).setName(StandInWatch.INSTANCE.getAdvertisedName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** An account exists in the cloud replacement and its session is stored, as a login leaves it. */
    public static void loggedIn(String email, String password) {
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
        idle();
    }

    /** Taps the view with this id in the Activity's window. */
    public void click(int id) {
        activity.get().findViewById(id).performClick();
        idle();
    }

    /**
     * The user pairs the stand-in watch through the screens, from a logged-in start after
     * {@link #phoneReadyForWatch()}: Settings, Connect, the watch's model, the tips, the found
     * watch, Pair, Next and Next; the app ends on the dashboard, bound and connected.
     */
    public void pairWatch() {
        click(R.id.rb_bottom_settings);
        click(R.id.clv_setting_connect);
        click("ZeFit4".equals(StandInWatch.INSTANCE.getModel()) ? R.id.iv_setting_connect_bind_zefit4 : R.id.iv_setting_connect_bind_zefit4_hr);
        click(R.id.tv_setting_connect_setup_next);
        click(R.id.tv_setting_connect_setup_next);
        click(R.id.tv_setting_connect_open_bluetooth_next);
        click(R.id.tv_setting_connect_light_device_next);
        ListView found = activity.get().findViewById(R.id.lv_setting_connect_find_device_item);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        click(R.id.tv_setting_connect_find_device_next);
        click(R.id.tv_setting_connect_pair_next);
        click(R.id.tv_setting_connect_pair_result_next);
        click(R.id.tv_set_all_set_next);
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
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, picture);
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
        activity.pause().stop().destroy();
        service.destroy();
        idle();
    }

    /** Draws the window into a PNG file. */
    public void screenshot(File file) throws IOException {
        View decor = activity.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
