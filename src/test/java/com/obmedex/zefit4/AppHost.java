package com.obmedex.zefit4;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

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

    /** The launcher opens the app. */
    public static AppHost start() {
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

    /** Taps the view with this id in the Activity's window. */
    public void click(int id) {
        activity.get().findViewById(id).performClick();
        idle();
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
