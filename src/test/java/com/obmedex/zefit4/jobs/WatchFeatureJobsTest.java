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
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.custom.ListViewItem;
import com.obmedex.zefit4.view.ui.setting.SettingCameraBackUI;
import com.obmedex.zefit4.view.ui.setting.SettingPresetAnswersUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.appscomm.presenter.implement.StandInWatch;

/** Jobs J55 (the watch as the phone camera's shutter) and J56 (preset answers). J58 is [X]. */
@RunWith(RobolectricTestRunner.class)
public class WatchFeatureJobsTest {

    private static final StandInWatch WATCH = StandInWatch.INSTANCE;
    private static final int[] ANSWER_ROWS = {R.id.clv_setting_preset_answers_item1,
            R.id.clv_setting_preset_answers_item2, R.id.clv_setting_preset_answers_item3,
            R.id.clv_setting_preset_answers_item4, R.id.clv_setting_preset_answers_item5,
            R.id.clv_setting_preset_answers_item6, R.id.clv_setting_preset_answers_item7,
            R.id.clv_setting_preset_answers_item8, R.id.clv_setting_preset_answers_item9,
            R.id.clv_setting_preset_answers_item10};

    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /** J55: on the camera screen, the watch's shutter takes a photo, answers the watch and saves it. */
    @Test
    public void watchShutterTakesAndSavesAPhoto() {
        Application phone = RuntimeEnvironment.getApplication();
        shadowOf(phone).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(phone.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        PublicConstant.FILE_PHOTO.mkdirs();
        openSettings(R.id.clv_setting_camera);
        assertSame(SettingCameraBackUI.class, UIManager.INSTANCE.currentUI.getClass());
        List<String> before = photos();

        assertTrue(WATCH.pressShutter());
        AppHost.idle();

        assertEquals(1, WATCH.get(StandInWatch.KEY_TAKE_PHOTO_RESPONSES));
        List<String> taken = photos();
        taken.removeAll(before);
        assertEquals(1, taken.size());
        assertTrue(new File(PublicConstant.FILE_PHOTO, taken.get(0)).length() > 0);
        assertEquals(string(R.string.s_setting_camera_tip), ShadowToast.getTextOfLatestToast());
    }

    /** J56: answers added with "+", one changed in edit mode and another deleted reach the watch. */
    @Test
    public void presetAnswersAreAddedChangedAndDeletedOnTheWatch() {
        openSettings(R.id.clv_setting_preset_answers);
        assertSame(SettingPresetAnswersUI.class, UIManager.INSTANCE.currentUI.getClass());
        add("On my way");
        add("Call you later");
        assertEquals(Arrays.asList("On my way", "Call you later"), WATCH.getReplies());
        assertEquals(Arrays.asList("Call you later", "On my way"), shownAnswers());

        app.click(R.id.tv_title_right_edit);
        shownRow("On my way").performClick();
        AppHost.idle();
        assertEquals("On my way", answerField().getText().toString());
        answer("Running late");
        assertEquals(Arrays.asList("Running late", "Call you later"), WATCH.getReplies());
        shownRow("Call you later").getDelImageView().performClick();
        AppHost.idle();

        assertEquals(Collections.singletonList("Running late"), WATCH.getReplies());
        assertEquals(Collections.singletonList("Running late"), shownAnswers());
    }

    /** J56: too long a text keeps the pop-up, empty text sends nothing, a repeat and an 11th are refused. */
    @Test
    public void presetAnswersRefuseLongRepeatedAndEleventh() {
        openSettings(R.id.clv_setting_preset_answers);
        app.click(R.id.iv_bottom_add);
        answer(new String(new char[61]).replace('\0', 'a'));
        assertEquals(string(R.string.s_preset_answers_content_is_too_long), ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());
        answer("");
        assertFalse(popup().isShowing());
        assertEquals(Collections.emptyList(), WATCH.getReplies());

        add("Yes");
        add("Yes");
        assertEquals(string(R.string.s_repeat_preset_answers), ShadowToast.getTextOfLatestToast());
        for (int i = 2; i <= 10; i++) {
            add("Answer " + i);
        }
        assertEquals(10, WATCH.getReplies().size());
        PopupWindow last = popup();
        app.click(R.id.iv_bottom_add);

        assertEquals(string(R.string.s_no_more_than_10_preset_answers), ShadowToast.getTextOfLatestToast());
        assertSame(last, popup());
        assertEquals(10, shownAnswers().size());
    }

    // ------------------------------------------------------------ the user's steps

    /** Starts logged in, pairs the watch and taps this row of Settings. */
    private void openSettings(int rowId) {
        app = AppHost.startLoggedIn(true);
        app.click(R.id.rb_bottom_settings);
        app.click(rowId);
    }

    /** "+" in the bottom bar, then the text and OK in the pop-up. */
    private void add(String text) {
        app.click(R.id.iv_bottom_add);
        answer(text);
    }

    /** Types the text into the open pop-up and taps OK. */
    private void answer(String text) {
        answerField().setText(text);
        popup().getContentView().findViewById(R.id.tv_custom_setting_preset_answers_ok).performClick();
        AppHost.idle();
    }

    private PopupWindow popup() {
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
        throw new AssertionError("no row shows " + text);
    }

    /** The JPEG files in the phone's photo folder and its DCIM/Camera. */
    private static List<String> photos() {
        List<String> photos = new ArrayList<>();
        for (String dir : new String[]{"", "DCIM/Camera/"}) {
            String[] names = new File(PublicConstant.FILE_PHOTO, dir).list();
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].endsWith(".jpg")) {
                    photos.add(dir + names[i]);
                }
            }
        }
        return photos;
    }
}
