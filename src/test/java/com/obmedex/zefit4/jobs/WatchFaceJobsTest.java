package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.PublicConstant;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.setting.SettingWatchFacesAddChgUI;
import com.obmedex.zefit4.view.ui.setting.SettingWatchFacesDefaultUI;
import com.obmedex.zefit4.view.ui.setting.SettingWatchFacesHomePageUI;
import com.obmedex.zefit4.view.ui.setting.SettingWatchFacesUI;
import com.obmedex.zefit4.view.ui.setting.SettingWatchFacesWidgetExUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

/** Built-in, custom and "stable" watch faces. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceJobsTest {

    /**
     * Assertions read it back with get(key) after the app has sent settings; static, so every test
     * of the class uses this same object.
     */
    private static final StandInWatch WATCH = StandInWatch.INSTANCE;

    /**
     * Set by paired, which every test calls directly or through customFaces; stopApp needs it set.
     */
    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /** The check mark of a face tile (WatchFacesImage: picture, then mark). */
    private boolean checked(int id) {
        // Child 0 is the face picture and child 1 the mark, so a tile counts as chosen only while
        // its mark is VISIBLE; INVISIBLE and GONE both read as not chosen.
        return ((ViewGroup) app.view(id)).getChildAt(1).getVisibility() == View.VISIBLE;
    }

    private void paired(String model) {
        // The model is set after the app starts and before pairWatch, so the watch has the model
        // under test when it is paired.
        app = AppHost.startLoggedIn(false);
        WATCH.setModel(model);
        app.pairWatch();
    }

    /** Settings, Watch faces, and the title bar's Edit: the custom faces' home page. */
    private void customFaces() {
        paired(StandInWatch.DEFAULT_MODEL);
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_watch_face);
        // Edit must show before it is clicked, so a title bar that hides it fails here and not on
        // a later screen check.
        assertEquals(View.VISIBLE, app.view(R.id.tv_title_right_edit).getVisibility());
        app.click(R.id.tv_title_right_edit);
        assertSame(SettingWatchFacesHomePageUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    @Test
    public void builtInFaceOnZeFit4() {
        paired("ZeFit4");
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_watch_face);
        assertSame(SettingWatchFacesUI.class, UIManager.INSTANCE.currentUI.getClass());
        // Hidden tiles of the vertical and the horizontal tab are summed, so 11 is a total over
        // both tabs and says nothing of how they split.
        int hidden = 0;
        for (ViewGroup tab : new ViewGroup[]{(ViewGroup) app.view(R.id.ll_setting_WF_vertical_iconShow),
                (ViewGroup) app.view(R.id.ll_setting_WF_horizontal_iconShow)}) {
            hidden += hiddenFaces(tab);
        }
        assertEquals(11, hidden);

        // The horizontal tab is opened before its sixth tile is clicked.
        app.click(R.id.ll_setting_WF_horizontal);
        app.click(R.id.wfi_setting_WF_horizontal_icon6);
        // Choosing horizontal icon6 gives screen format 0 and background style 9 on the watch.
        assertEquals(0, WATCH.get(SPKey.SCREEN_FORMAT));
        assertEquals(9, WATCH.get(SPKey.BACKGROUND_STYLE));
        // Only the clicked tile keeps the mark: its neighbour icon5 is checked as unchosen.
        assertTrue(checked(R.id.wfi_setting_WF_horizontal_icon6));
        assertFalse(checked(R.id.wfi_setting_WF_horizontal_icon5));
    }

    private static int hiddenFaces(View view) {
        // A WatchFacesImage is counted and not descended into, so the picture and mark inside it
        // are never counted themselves.
        if (view instanceof com.obmedex.zefit4.view.ui.custom.WatchFacesImage) {
            return view.getVisibility() == View.GONE ? 1 : 0;
        }
        int count = 0;
        // The instanceof test in the loop condition makes any other leaf view end the loop at once
        // and add 0.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += hiddenFaces(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    /**
     * A wallpaper face with four widgets (heart rate dragged onto the steps' place:
     * they swap), a dial scale and the second hand; sent twice, then deleted. The widget screen's
     * controls are tapped where they show on the window.
     */
    @Test
    public void designSendAndDeleteCustomFace() {
        customFaces();
        // Adding and saving with nothing chosen still returns to the home page.
        app.click(R.id.wfhp_setting_watch_face_home_page_add);
        app.click(R.id.tv_setting_watch_faces_save);
        assertSame(SettingWatchFacesHomePageUI.class, UIManager.INSTANCE.currentUI.getClass());
        app.click(R.id.wfhp_setting_watch_face_home_page_add);
        app.click(R.id.iv_setting_watch_face_custom_wallpaper);
        // Tile wallpaper_03; the saved wallpaper index below is 3.
        app.click(R.id.wfi_setting_watch_face_wallpaper_03);
        app.click(R.id.rl_title_left);
        app.click(R.id.setting_watch_face_custom_widget);
        // Six widgets are tapped in this order. Date comes after the four slots are taken, and the
        // layout below shows it unplaced (255:255) while the second hand is set.
        for (int widget : new int[]{R.id.iv_watch_faces_widget_heart_rate, R.id.iv_watch_faces_widget_step,
                R.id.iv_watch_faces_widget_calories, R.id.iv_watch_faces_widget_distance, R.id.iv_watch_faces_widget_date,
                R.id.iv_watch_faces_widget_second_hand}) {
            Taps.tapOnScreen(app.view(widget));
        }
        // icon_1 and icon_2 hold the first two widgets tapped, heart rate and step; their
        // rectangles on the window give the drag's start and end.
        Rect heartRate = Taps.seen(app.view(R.id.wiv_setting_watch_face_custom_icon_1));
        Rect step = Taps.seen(app.view(R.id.wiv_setting_watch_face_custom_icon_2));
        // Dropping heart rate on step's centre swaps them: heart rate ends at 120,69 and step at
        // 120,171 in the saved coordinates.
        Taps.drag(app.activity.get().getWindow().getDecorView(), heartRate.centerX(), heartRate.centerY(), step.centerX(), step.centerY());
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_dial));
        app.click(R.id.wfi_setting_watch_face_scale_02);
        app.click(R.id.rl_title_left);
        app.click(R.id.tv_title_right_save);

        assertSame(SettingWatchFacesHomePageUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(3, PSP.INSTANCE.getSPValue("watch_face_wallpaper_index", 2));
        // Eighteen numbers: x,y pairs for heart rate, step, calories, distance, date, weather,
        // battery and sport time in that order, then the dial and the second hand. The layout
        // string sent to the watch below spells out the same values, and 255,255 marks a widget
        // not placed.
        assertEquals("120,69,120,171,69,120,171,120,255,255,255,255,255,255,255,255,3,1",
                PSP.INSTANCE.getSPValue("watch_face_xy1", 1));
        // Saving writes the merged picture of slot 1; deleting must remove it again.
        assertTrue(new File(PublicConstant.PATH_WATCH_FACE_MERGE + "1.bmp").exists());
        View face = app.view(R.id.wfhp_setting_watch_face_home_page_01);
        assertEquals(View.VISIBLE, face.getVisibility());

        // Clicking a saved face sends it to the watch; idle runs the queued work so the toast and
        // the watch's values are in place.
        face.performClick();
        AppHost.idle();
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        // -1 would mean no face CRC reached the watch.
        assertNotEquals(-1, WATCH.get(StandInWatch.KEY_FACE_CRC));
        assertTrue(((String) WATCH.get(StandInWatch.KEY_FACE_LAYOUT)).contains(
                "heartRate=120:69;step=120:171;calories=69:120;distance=171:120;date=255:255;weather=255:255;battery=255:255;sportTime=255:255;dial=3;secondHand=true"));
        // A drawable on the select image marks the face that was sent.
        assertNotNull(((ImageView) app.view(R.id.iv_watch_faces_home_page_select_01)).getDrawable());
        // Clearing the toasts makes the next assertion prove that the second send succeeded too,
        // instead of reading the first toast again.
        ShadowToast.reset();
        face.performClick();
        AppHost.idle();
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());

        // Besides hiding the tile, deleting empties slot 1's preference and removes its bitmap.
        face.findViewById(R.id.iv_watch_faces_home_page_select_del).performClick();
        assertEquals(View.GONE, face.getVisibility());
        assertEquals("", PSP.INSTANCE.getSPValue("watch_face_xy1", 1));
        assertFalse(new File(PublicConstant.PATH_WATCH_FACE_MERGE + "1.bmp").exists());
    }

    /** A camera photo, cropped, is the background of a face saved with the second hand alone. */
    @Test
    public void photoFaceFromTheCamera() throws IOException {
        customFaces();
        app.click(R.id.wfhp_setting_watch_face_home_page_add);
        app.click(R.id.setting_watch_face_custom_photo);
        app.click(R.id.ll_setting_watch_face_take_photo);
        ShadowActivity screen = shadowOf(app.activity.get());
        // The camera intent must be the next activity started for result; its EXTRA_OUTPUT Uri
        // names the file the app expects the photo in.
        Intent camera = screen.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera app runs, so the test writes a 320x240 JPEG at that path itself, making the
        // folders first.
        new File(shot.getPath()).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot.getPath())) {
            Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK makes the app start a crop of that same file next.
        screen.receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(shot.getPath(), crop.getData().getPath());
        // The crop hands back its 240x240 result as a Bitmap in the data extra, filled with one
        // colour so the saved pixel bytes can be checked.
        Bitmap cropped = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.rgb(200, 40, 10));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        AppHost.idle();
        assertSame(SettingWatchFacesAddChgUI.class, UIManager.INSTANCE.currentUI.getClass());

        app.click(R.id.setting_watch_face_custom_widget);
        app.click(R.id.iv_watch_faces_widget_second_hand);
        app.click(R.id.tv_title_right_save);

        assertEquals(View.VISIBLE, app.view(R.id.wfhp_setting_watch_face_home_page_01).getVisibility());
        // With only the second hand chosen, every widget pair and the dial stay 255 and the last
        // field is 1.
        assertEquals("255,255,255,255,255,255,255,255,255,255,255,255,255,255,255,255,255,1",
                PSP.INSTANCE.getSPValue("watch_face_xy1", 1));
        // The saved big photo of slot 1 takes the temp file's name with Temp.bmp replaced by
        // 1.bmp.
        byte[] big = Files.readAllBytes(new File(PublicConstant.PATH_WATCH_FACE_TAKE_PHOTO_BIG_TEMP.replace("Temp.bmp", "1.bmp")).toPath());
        // The offsets assume a 14-byte file header and a 40-byte info header, so pixel data starts
        // at byte 54, stored blue, green, red. rgb(200,40,10) therefore reads 10, 40, 200, and 200
        // needs a byte cast because Java bytes run from -128 to 127.
        assertEquals(10, big[54]);
        assertEquals(40, big[55]);
        assertEquals((byte) 200, big[56]);
    }

    /** A dial turned on and left without a scale saves with the dial off; ten saved faces fill every slot: an eleventh is refused. */
    @Test
    public void tenFacesFillTheSlots() {
        customFaces();
        // Ten saves fill slots 1 to 10.
        for (int i = 0; i < 10; i++) {
            app.click(R.id.wfhp_setting_watch_face_home_page_add);
            app.click(R.id.setting_watch_face_custom_widget);
            // Only the first face turns the dial on and then leaves the scale screen with the back
            // button, picking no scale.
            if (i == 0) {
                app.click(R.id.iv_watch_faces_widget_dial);
                app.click(R.id.rl_title_left);
            }
            app.click(R.id.tv_title_right_save);
        }
        // watch_face_xy1 is that first face: its last two fields, dial and second hand, are both
        // 255, so the dial was saved off.
        assertTrue(((String) PSP.INSTANCE.getSPValue("watch_face_xy1", 1)).endsWith(",255,255"));
        assertEquals(View.VISIBLE, app.view(R.id.wfhp_setting_watch_face_home_page_10).getVisibility());

        // With slot 10 full, Add keeps the home page and shows the failed toast.
        app.click(R.id.wfhp_setting_watch_face_home_page_add);
        assertSame(SettingWatchFacesHomePageUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(string(R.string.s_failed), ShadowToast.getTextOfLatestToast());
    }

    /**
     * From the orphan widget editor that sends straight to the watch (no way in), shown in
     * place of the custom-face widget screen: entered again after leaving with a
     * widget and the second hand chosen, it starts clean; a face saved twice sends no dial both
     * times; a widget with every free slot covered by a dragged one is not taken.
     */
    @Test
    public void widgetEditorSendsToTheWatch() {
        customFaces();
        app.click(R.id.wfhp_setting_watch_face_home_page_add);
        app.click(R.id.setting_watch_face_custom_widget);
        // The widget screen just opened is replaced by the editor, and leaving the editor returns
        // to SettingWatchFacesAddChgUI.
        widgetEditor();
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_second_hand));
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_heart_rate));
        app.click(R.id.rl_title_left);
        assertSame(SettingWatchFacesAddChgUI.class, UIManager.INSTANCE.currentUI.getClass());
        // Entered again, the editor must not keep the second hand and heart rate from the first
        // visit; the layout below has secondHand=false.
        widgetEditor();
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_heart_rate));
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        // assertTrue takes the layout itself as its message, so a failure shows what the watch
        // got. Heart rate placed alone takes 120:183, and every other widget reads '-'.
        assertTrue((String) WATCH.get(StandInWatch.KEY_FACE_LAYOUT), ((String) WATCH.get(StandInWatch.KEY_FACE_LAYOUT)).endsWith(
                ";heartRate=120:183;step=-;calories=-;distance=-;date=-;weather=-;battery=-;sportTime=-;dial=0;secondHand=false"));
        ShadowToast.reset();
        // A second Save without changes must again send dial=0 and no second hand.
        app.click(R.id.tv_title_right_save);
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertTrue((String) WATCH.get(StandInWatch.KEY_FACE_LAYOUT), ((String) WATCH.get(StandInWatch.KEY_FACE_LAYOUT)).endsWith(";dial=0;secondHand=false"));

        // Step and calories take the next free slots, 120:57 and 57:120 in the result below; the
        // slots sit 63 from the face centre at 120.
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_step));
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_calories));
        View face = app.view(R.id.rl_watch_face_widget_custom_img);
        // Face coordinates run 0 to 240 across this view, so unit is one face unit in pixels for
        // the drags below.
        float unit = face.getWidth() / 240f;
        Rect heartRate = Taps.seen(app.view(R.id.wiv_setting_watch_face_custom_icon_1));
        View window = app.activity.get().getWindow().getDecorView();
        // From the bottom slot (98,161) to (140,140): over the free right-hand slot too.
        Taps.drag(window, heartRate.centerX(), heartRate.centerY(), heartRate.centerX() + 42 * unit, heartRate.centerY() - 21 * unit);
        // While the dragged heart rate covers the free right-hand slot, this tap is not taken.
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_distance));
        // Dragging back to the start frees that slot, so the second distance tap lands at 183:120.
        Taps.drag(window, heartRate.centerX() + 42 * unit, heartRate.centerY() - 21 * unit, heartRate.centerX(), heartRate.centerY());
        Taps.tapOnScreen(app.view(R.id.iv_watch_faces_widget_distance));
        app.click(R.id.tv_title_right_save);
        // After the two drags, heart rate is back at 120:183.
        assertTrue((String) WATCH.get(StandInWatch.KEY_FACE_LAYOUT), ((String) WATCH.get(StandInWatch.KEY_FACE_LAYOUT)).contains(
                ";heartRate=120:183;step=120:57;calories=57:120;distance=183:120;"));
    }

    /** The orphan widget editor, shown in place of the custom-face widget screen. */
    private void widgetEditor() {
        // idle lets the screen change finish before the assertion reads currentUI.
        UIManager.INSTANCE.changeUI(SettingWatchFacesWidgetExUI.class, false);
        AppHost.idle();
        assertSame(SettingWatchFacesWidgetExUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /** The orphan screen of 24 preset faces (no way in) is shown directly. */
    @Test
    public void stableFace() {
        paired(StandInWatch.DEFAULT_MODEL);
        // The preset screen has no way in, so it is shown through UIManager after pairing.
        UIManager.INSTANCE.changeUI(SettingWatchFacesDefaultUI.class, false);
        AppHost.idle();
        // Tile 07 sends background style 7 with screen format 1, and the app then returns to
        // SettingWatchFacesUI.
        app.click(R.id.wfi_setting_watch_face_07);

        assertEquals(7, WATCH.get(SPKey.BACKGROUND_STYLE));
        assertEquals(1, WATCH.get(SPKey.SCREEN_FORMAT));
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertSame(SettingWatchFacesUI.class, UIManager.INSTANCE.currentUI.getClass());
    }
}
