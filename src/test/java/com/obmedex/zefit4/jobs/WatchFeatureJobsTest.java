package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.setting.SettingAdvanceSettingRaiseWakeUI;
import com.obmedex.zefit4.view.ui.setting.SettingAdvancedSettingUI;
import com.obmedex.zefit4.view.ui.setting.SettingCameraBackUI;
import com.obmedex.zefit4.view.ui.setting.SettingCameraFrontUI;
import com.obmedex.zefit4.view.ui.setting.SettingPresetAnswersUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

/** The watch as the phone camera's shutter, preset answers and the seven advanced choices. */
@RunWith(RobolectricTestRunner.class)
public class WatchFeatureJobsTest {

    /**
     * Assertions read its values with get(key) and getReplies; pressShutter, setRefusing and
     * setInRange act as the watch.
     */
    private static final StandInWatch WATCH = StandInWatch.INSTANCE;
    /**
     * The ten answer rows, one per answer the screen can hold; shownAnswers and shownRow look only
     * at rows that are VISIBLE.
     */
    private static final int[] ANSWER_ROWS = {R.id.clv_setting_preset_answers_item1,
            R.id.clv_setting_preset_answers_item2, R.id.clv_setting_preset_answers_item3,
            R.id.clv_setting_preset_answers_item4, R.id.clv_setting_preset_answers_item5,
            R.id.clv_setting_preset_answers_item6, R.id.clv_setting_preset_answers_item7,
            R.id.clv_setting_preset_answers_item8, R.id.clv_setting_preset_answers_item9,
            R.id.clv_setting_preset_answers_item10};

    /**
     * Set by openSettings, which every test calls; stopApp needs it.
     */
    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /**
     * On the camera screen, the watch's shutter takes a photo, answers the watch and saves it;
     * the back camera has no flash, and a press after the next focus tick takes another.
     */
    @Test
    @Config(shadows = CameraWithoutFlash.class)
    public void watchShutterTakesAndSavesAPhoto() {
        phoneCameras();
        openSettings(R.id.clv_setting_camera);
        assertSame(SettingCameraBackUI.class, UIManager.INSTANCE.currentUI.getClass());
        // Photos already on disk are noted, so only the file this press adds is counted.
        List<String> before = photos();

        // pressShutter returning true means the press was delivered; idle then runs the posted
        // takePicture and the saving.
        assertTrue(WATCH.pressShutter());
        AppHost.idle();

        // Exactly one response went back for the watch's take-photo request.
        assertEquals(1, WATCH.get(StandInWatch.KEY_TAKE_PHOTO_RESPONSES));
        List<String> taken = photos();
        taken.removeAll(before);
        assertEquals(1, taken.size());
        // The new file must hold data, not just exist.
        assertTrue(new File(PublicConstant.FILE_PHOTO, taken.get(0)).length() > 0);
        assertEquals(string(R.string.s_setting_camera_tip), ShadowToast.getTextOfLatestToast());

        // Three seconds of main-looper time let the next focus tick run; only a press after it
        // takes the second photo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(WATCH.pressShutter());
        AppHost.idle();
        assertEquals(2, WATCH.get(StandInWatch.KEY_TAKE_PHOTO_RESPONSES));
    }

    /** While another app holds the camera, both camera screens open without it. */
    @Test
    @Config(shadows = CameraHeldElsewhere.class)
    public void cameraHeldByAnotherApp() {
        phoneCameras();
        openSettings(R.id.clv_setting_camera);
        assertSame(SettingCameraBackUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The press is still delivered, but with no camera open no photo response goes back.
        assertTrue(WATCH.pressShutter());
        AppHost.idle();
        assertEquals(0, WATCH.get(StandInWatch.KEY_TAKE_PHOTO_RESPONSES));

        // Switching cameras still opens SettingCameraFrontUI, though opening fails for that camera
        // too.
        app.click(R.id.ib_setting_camera_change_camera);
        assertSame(SettingCameraFrontUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /**
     * A camera without flash (its parameters have no flash mode), whose picture comes back on the
     * main looper once takePicture has returned, as Android's camera service hands it back.
     */
    @Implements(Camera.class)
    public static class CameraWithoutFlash extends AppHost.CameraWithPicture {
        @Implementation
        @Override
        protected Camera.Parameters getParameters() {
            Camera.Parameters parameters = super.getParameters();
            // flatten gives key=value entries joined by ';'. Dropping every entry whose key starts
            // with flash-mode and unflattening the rest leaves parameters that report no flash
            // mode.
            parameters.unflatten(Arrays.stream(parameters.flatten().split(";"))
                    .filter(parameter -> !parameter.startsWith("flash-mode")).collect(Collectors.joining(";")));
            return parameters;
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Posting to the main looper makes the callbacks run only after takePicture has
            // returned and the test idles the looper, not inside the app's own call.
            new Handler(Looper.getMainLooper()).post(() -> super.takePicture(shutter, raw, jpeg));
        }
    }

    /** The phone's camera while another app holds it: Android refuses to open it. */
    @Implements(Camera.class)
    public static class CameraHeldElsewhere extends AppHost.CameraWithPicture {
        @Implementation
        protected static Camera open(int cameraId) {
            // Every camera id fails, back and front alike, so both camera screens run without a
            // camera.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    /** On a phone without a camera: the screen says so, starts nothing, and a tab leaves it. */
    @Test
    public void noCameraScreenLeavesByATab() {
        Application phone = RuntimeEnvironment.getApplication();
        // The permissions are granted so that only the missing camera feature stops the screen.
        shadowOf(phone).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Set before openSettings starts the app.
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        openSettings(R.id.clv_setting_camera);
        assertSame(SettingCameraBackUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The toast is compared with a literal text, not a string resource.
        assertEquals("No Camera", ShadowToast.getTextOfLatestToast());

        // A bottom tab still leaves the screen.
        app.click(R.id.rb_bottom_activity);
        assertSame(ActivityUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /** Answers added with "+", one changed in edit mode and another deleted reach the watch. */
    @Test
    public void presetAnswersAreAddedChangedAndDeletedOnTheWatch() {
        openSettings(R.id.clv_setting_preset_answers);
        assertSame(SettingPresetAnswersUI.class, UIManager.INSTANCE.currentUI.getClass());
        add("On my way");
        add("Call you later");
        // The watch keeps the order the answers were added in; shownAnswers is sorted
        // alphabetically.
        assertEquals(Arrays.asList("On my way", "Call you later"), WATCH.getReplies());
        assertEquals(Arrays.asList("Call you later", "On my way"), shownAnswers());

        app.click(R.id.tv_title_right_edit);
        // In edit mode, tapping a row opens the pop-up filled with that row's text.
        shownRow("On my way").performClick();
        AppHost.idle();
        assertEquals("On my way", answerField().getText().toString());
        answer("Running late");
        // The changed answer keeps its first place on the watch.
        assertEquals(Arrays.asList("Running late", "Call you later"), WATCH.getReplies());
        // The row's delete image removes the answer from both the watch and the screen.
        shownRow("Call you later").getDelImageView().performClick();
        AppHost.idle();

        assertEquals(Collections.singletonList("Running late"), WATCH.getReplies());
        assertEquals(Collections.singletonList("Running late"), shownAnswers());

        shownRow("Running late").getDelImageView().performClick();
        AppHost.idle();
        assertEquals(Collections.emptyList(), WATCH.getReplies());
        assertEquals(Collections.emptyList(), shownAnswers());
    }

    /** Too long a text keeps the pop-up, empty text sends nothing, a repeat and an 11th are refused. */
    @Test
    public void presetAnswersRefuseLongRepeatedAndEleventh() {
        openSettings(R.id.clv_setting_preset_answers);
        app.click(R.id.iv_bottom_add);
        // A char array of 61 zero chars with each replaced gives 61 'a's. That is too long, so the
        // too-long toast shows and the pop-up stays open.
        answer(new String(new char[61]).replace('\0', 'a'));
        assertEquals(string(R.string.s_preset_answers_content_is_too_long), ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        // Empty text closes the pop-up and sends nothing.
        answer("");
        assertFalse(popup().isShowing());
        assertEquals(Collections.emptyList(), WATCH.getReplies());

        add("Yes");
        // The repeat only shows its toast; the count of 10 below proves it was not added.
        add("Yes");
        assertEquals(string(R.string.s_repeat_preset_answers), ShadowToast.getTextOfLatestToast());
        // Nine more answers, 2 to 10, make ten with the first Yes.
        for (int i = 2; i <= 10; i++) {
            add("Answer " + i);
        }
        assertEquals(10, WATCH.getReplies().size());
        // The pop-up held before the eleventh Add; getting the same object afterwards means no new
        // pop-up opened.
        PopupWindow last = popup();
        app.click(R.id.iv_bottom_add);

        assertEquals(string(R.string.s_no_more_than_10_preset_answers), ShadowToast.getTextOfLatestToast());
        assertSame(last, popup());
        assertEquals(10, shownAnswers().size());
    }

    /**
     * Each advanced choice checks the watch's code, sends the row chosen (with Save where the
     * title bar shows it, else on the tap) and checks it again when reopened.
     */
    @Test
    public void advancedChoicesReachTheWatchAndShowAgain() {
        openSettings(R.id.clv_setting_advanced_setting);
        // The boolean tells whether the row's screen has a Save button; with false, the tap itself
        // sends.
        choose(R.id.clv_setting_advancedSettings_caloriesType, SPKey.CALORIES_TYPE, true,
                R.id.ctv_setting_advanced_settings_calories_active, R.id.ctv_setting_advanced_settings_calories_total);
        choose(R.id.clv_setting_advancedSettings_raise_awake, SPKey.RAISE_WAKE, true,
                R.id.ctv_setting_advanced_settings_raise_wake_off, R.id.ctv_setting_advanced_settings_raise_wake_on);
        choose(R.id.clv_setting_advancedSettings_wearing_habits, SPKey.WEARING_HABITS, false,
                R.id.ctv_setting_advanced_settings_wearing_left, R.id.ctv_setting_advanced_settings_wearing_right);
        choose(R.id.clv_setting_advancedSettings_left_handy_mode, SPKey.LEFT_HAND_MODE, true,
                R.id.ctv_setting_advanced_settings_left_hand_off, R.id.ctv_setting_advanced_settings_left_hand_on);
        choose(R.id.clv_setting_advancedSettings_power_off_mode, SPKey.POWER_OFF_MODE, false,
                R.id.ctv_setting_advanced_settings_power_off_off, R.id.ctv_setting_advanced_settings_power_off_on);
        // Text size has three rows; every other choice has two.
        choose(R.id.clv_setting_advancedSettings_text_size, SPKey.NOTIFICATION_TEXT_SIZE, true,
                R.id.ctv_setting_advanced_settings_text_small, R.id.ctv_setting_advanced_settings_text_medium,
                R.id.ctv_setting_advanced_settings_text_large);
        choose(R.id.clv_setting_advancedSettings_analog_mode, SPKey.NIGHT_MODE, false,
                R.id.ctv_setting_advanced_settings_night_off, R.id.ctv_setting_advanced_settings_night_on);
    }

    /** A tap the watch refuses checks its code again; without the watch a tap or Save only says so. */
    @Test
    public void advancedChoicesRefusedOrWithoutTheWatch() {
        openSettings(R.id.clv_setting_advanced_setting);
        // Opens night mode, which starts at 0 (off).
        app.click(R.id.clv_setting_advancedSettings_analog_mode);
        // With refusing on, the tap gets the failed toast, the watch keeps 0 and only the off row
        // stays checked.
        WATCH.setRefusing(true);
        app.click(R.id.ctv_setting_advanced_settings_night_on);
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, WATCH.get(SPKey.NIGHT_MODE));
        assertEquals(Collections.singletonList(0), checked(R.id.ctv_setting_advanced_settings_night_off,
                R.id.ctv_setting_advanced_settings_night_on));

        WATCH.setRefusing(false);
        // Out of range, the tap only shows the disconnected toast and leaves night mode at 0.
        WATCH.setInRange(false);
        String disconnected = string(R.string.s_public_ble_disconnected);
        app.click(R.id.ctv_setting_advanced_settings_night_on);
        assertEquals(disconnected, ShadowToast.getTextOfLatestToast());
        assertEquals(0, WATCH.get(SPKey.NIGHT_MODE));
        app.click(R.id.rl_title_left);
        app.click(R.id.clv_setting_advancedSettings_raise_awake);
        // Reset so that the toast checked comes from Save and not from the earlier tap.
        ShadowToast.reset();
        app.click(R.id.ctv_setting_advanced_settings_raise_wake_off);
        app.click(R.id.tv_title_right_save);
        assertEquals(disconnected, ShadowToast.getTextOfLatestToast());
        // Raise wake stays 1 on the watch, and the screen stays open.
        assertEquals(1, WATCH.get(SPKey.RAISE_WAKE));
        assertSame(SettingAdvanceSettingRaiseWakeUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    // ------------------------------------------------------------ the user's steps

    /** The phone has a back and a front camera, and the app may use them and write photos. */
    private static void phoneCameras() {
        Application phone = RuntimeEnvironment.getApplication();
        shadowOf(phone).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Camera ids 0 and 1 are registered as back and front; the change-camera button switches
        // the screens between them.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        // photos() lists this folder; made here so the listing is not null.
        PublicConstant.FILE_PHOTO.mkdirs();
    }

    /** Starts logged in, pairs the watch and taps this row of Settings. */
    private void openSettings(int rowId) {
        app = AppHost.startLoggedIn(true);
        app.click(R.id.rb_bottom_settings);
        app.click(rowId);
    }

    /**
     * Taps this row of Advanced, sees the watch's code checked, taps the next row (and Save),
     * and opens the row again.
     */
    private void choose(int opener, String key, boolean save, int... rows) {
        app.click(opener);
        // The watch's current code must be an Integer from 0 to rows.length - 1, or the
        // checked-row assertion fails.
        int code = (int) WATCH.get(key);
        assertEquals(Collections.singletonList(code), checked(rows));
        // Picks the next row, wrapping around: on a two-row choice code 1 gives 0, and on text
        // size code 2 gives 0 while code 0 gives 1.
        int chosen = (code + 1) % rows.length;
        app.click(rows[chosen]);
        // With Save, the tap only moves the check; the watch keeps the old code until Save is
        // clicked.
        if (save) {
            assertEquals(code, WATCH.get(key));
            app.click(R.id.tv_title_right_save);
        } else {
            // Without Save, the tap sends at once, and the back button then returns to Advanced.
            assertEquals(chosen, WATCH.get(key));
            app.click(R.id.rl_title_left);
        }
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertSame(SettingAdvancedSettingUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(chosen, WATCH.get(key));
        // Reopening must show the chosen row checked from the watch's new code.
        app.click(opener);
        assertEquals(Collections.singletonList(chosen), checked(rows));
        app.click(R.id.rl_title_left);
    }

    /** The positions of the checked rows. */
    private List<Integer> checked(int... rows) {
        // Holds indices into rows, not view ids, so they compare directly with the watch's code.
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            if (app.<CheckedTextView>view(rows[i]).isChecked()) {
                checked.add(i);
            }
        }
        return checked;
    }

    /** "+" in the bottom bar, then the text and OK in the pop-up. */
    private void add(String text) {
        app.click(R.id.iv_bottom_add);
        answer(text);
    }

    /** Types the text into the open pop-up and taps OK. */
    private void answer(String text) {
        answerField().setText(text);
        // OK is looked up in the pop-up's content view, since the pop-up is a window of its own.
        popup().getContentView().findViewById(R.id.tv_custom_setting_preset_answers_ok).performClick();
        AppHost.idle();
    }

    private PopupWindow popup() {
        // The application shadow's latest pop-up; when a tap opens none, the earlier one is still
        // returned, which the eleventh-answer check relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private EditText answerField() {
        return popup().getContentView().findViewById(R.id.et_custom_setting_preset_answers_text);
    }

    /** The texts of the shown rows, sorted (the screen orders them by CRC). */
    private List<String> shownAnswers() {
        List<String> shown = new ArrayList<>();
        for (int id : ANSWER_ROWS) {
            ListViewItem row = app.view(id);
            if (row.getVisibility() == View.VISIBLE) {
                shown.add(row.getTextLeftString());
            }
        }
        Collections.sort(shown);
        return shown;
    }

    private ListViewItem shownRow(String text) {
        for (int id : ANSWER_ROWS) {
            ListViewItem row = app.view(id);
            if (row.getVisibility() == View.VISIBLE && row.getTextLeftString().equals(text)) {
                return row;
            }
        }
        // Fails the test instead of returning null when no shown row has the text.
        throw new AssertionError("no row shows " + text);
    }

    /** The JPEG files in the phone's photo folder and its DCIM/Camera. */
    private static List<String> photos() {
        List<String> photos = new ArrayList<>();
        // The folder itself and its DCIM/Camera subfolder; names keep the subfolder prefix, so
        // removeAll compares lists from two calls entry by entry.
        for (String dir : new String[]{"", "DCIM/Camera/"}) {
            String[] names = new File(PublicConstant.FILE_PHOTO, dir).list();
            // list returns null for a folder that does not exist, which then adds nothing.
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].endsWith(".jpg")) {
                    photos.add(dir + names[i]);
                }
            }
        }
        return photos;
    }
}
