/*
 * Drives the profile screens end to end under Robolectric, clicking through the real UI and then
 * checking three stores: the UI stack in UIManager, local preferences in PSP, and the cloud record
 * in CloudStore (plus StandInWatch for what reaches the watch). Each test starts a logged-in app
 * into the app field, walks Settings to My profile with toMyProfile, and fills forms through the
 * small helpers. The helpers then submit through save, which idles the app so results exist before
 * asserting. The @After hook stops that app.
 */
package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.permission.PermissionUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.LoginUI;
import com.obmedex.zefit4.view.ui.profile.ChangeEmailUI;
import com.obmedex.zefit4.view.ui.profile.MyProfileUI;
import com.obmedex.zefit4.view.ui.profile.ResetPasswordUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;
import com.obmedex.zefit4.view.ui.setting.SettingUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.appscomm.presenter.implement.CloudStore;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.StandInWatch;
import cn.appscomm.sp.SPKey;

import java.io.File;

/** My profile, the password, and a new e-mail after the password re-check. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The address of the logged-in account. The tests read the cloud record by this address and
     * assume its password is secret1.
     */
    private static final String EMAIL = "ann@example.com";

    /**
     * Assigned at the start of every test and stopped in stopApp, so each test gets a fresh app.
     */
    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /**
     * Goes through the Settings tab and asserts the profile screen is on top, so later failures
     * point at the form rather than the navigation.
     */
    private void toMyProfile() {
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_my_profile);
        assertSame(MyProfileUI.class, UIManager.INSTANCE.currentUI.getClass());
    }

    /**
     * Fills all three name fields on every call, so each validation row overwrites whatever the
     * previous row left in the form.
     */
    private void names(String user, String first, String last) {
        ((EditText) app.view(R.id.et_profile_name_user_name)).setText(user);
        Taps.type(app.view(R.id.ev_my_profile_first_name), first);
        Taps.type(app.view(R.id.ev_my_profile_last_name), last);
    }

    /**
     * Idling after the save click lets the queued save work finish before the caller reads toasts,
     * screens or stores.
     */
    private void save() {
        app.click(R.id.tv_title_right_save);
        AppHost.idle();
    }

    @Test
    public void editMyProfile() {
        // The flag passed here is true only in this test.
        app = AppHost.startLoggedIn(true);
        toMyProfile();
        names("annie", "Ann", "Lee");
        // Women is chosen here, which the checks below expect as gender 1.
        app.click(R.id.clv_my_profile_gender);
        app.click(R.id.rl_profile_gender_women);
        app.click(R.id.tv_profile_gender_next);
        app.click(R.id.clv_my_profile_birth);
        app.click(R.id.tv_profile_birth_next);
        app.click(R.id.clv_my_profile_weight);
        // Picking lbs is what makes both the watch unit and the cloud unit read 1 below.
        app.click(R.id.tv_profile_unit_lbs);
        app.click(R.id.tv_profile_weight_next);
        // Storage permission is granted before the avatar step, which writes the avatar image to a
        // file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.PERMISSION_WRITE_STORAGE);
        app.click(R.id.civ_profile_name_change_avatar);
        app.click(R.id.ac_profile_avatar_03);
        // This save closes only the avatar picker, and the assertion shows the app is still on My
        // profile. The save that follows submits the profile itself.
        app.click(R.id.tv_title_right_save);
        assertSame(MyProfileUI.class, UIManager.INSTANCE.currentUI.getClass());
        save();

        assertSame(SettingUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        // The watch user-info string begins with the gender, so women yields a value like "1,...".
        assertTrue(((String) StandInWatch.INSTANCE.get(StandInWatch.KEY_USER_INFO)).startsWith("1,"));
        assertEquals(1, StandInWatch.INSTANCE.get(SPKey.UNIT));
        assertEquals(1, PSP.INSTANCE.getGender());
        // The local avatar file is named after the account id plus ".jpg" in the app files
        // directory.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), PSP.INSTANCE.getAccountID() + ".jpg").isFile());
        assertEquals("Ann", PSP.INSTANCE.getFirstName());
        CloudStore.Account cloud = CloudStore.INSTANCE.accountByEmail(EMAIL);
        assertEquals("annie", cloud.name);
        assertEquals("Lee", cloud.lastName);
        assertEquals(Integer.valueOf(1), cloud.gender);
        assertEquals(Integer.valueOf(1), cloud.unit);
        assertTrue(new File(cloud.image).isFile());
        // The cloud birthday is year, month and day joined by hyphens, unpadded as the getters
        // return them, for example "1990-5-3".
        assertEquals(PSP.INSTANCE.getBirthdayYear() + "-" + PSP.INSTANCE.getBirthdayMonth() + "-"
                + PSP.INSTANCE.getBirthdayDay(), cloud.birthday);
    }

    @Test
    public void profileNamesAreRequiredAndShort() {
        app = AppHost.startLoggedIn(false);
        toMyProfile();
        // Each row holds user name, first name, last name and the expected toast. Only one field
        // is wrong per row, so each check fires on its own. The last row has a 34-character last
        // name, which is over the length limit.
        String[][] cases = {
                {"", "Ann", "Lee", string(R.string.s_user_name_null)},
                {"annie", "", "Lee", string(R.string.s_enter_your_first_user_name)},
                {"annie", "Ann", "", string(R.string.s_enter_your_last_user_name)},
                {"annie", "Ann", "L012345678901234567890123456789012", string(R.string.s_setting_my_profile_username_length_tip)},
        };
        for (String[] c : cases) {
            names(c[0], c[1], c[2]);
            save();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // Every save was rejected, so the app never left My profile.
        assertSame(MyProfileUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The cloud name is still null, which proves no rejected save reached the server.
        assertNull(CloudStore.INSTANCE.accountByEmail(EMAIL).name);
    }

    /**
     * Fills old, new and repeat in that order and submits, the same shape as names plus save.
     */
    private void passwords(String old, String neu, String repeat) {
        Taps.type(app.view(R.id.ev_reset_password_old), old);
        Taps.type(app.view(R.id.ev_reset_password_new), neu);
        Taps.type(app.view(R.id.ev_reset_password_repeat), repeat);
        save();
    }

    @Test
    public void changePassword() {
        app = AppHost.startLoggedIn(false);
        toMyProfile();
        app.click(R.id.clv_my_profile_password);
        assertSame(ResetPasswordUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The old password secret1 matches the account. The new one is eight characters and
        // repeated identically, so every check passes.
        passwords("secret1", "better22", "better22");

        assertSame(MyProfileUI.class, UIManager.INSTANCE.currentUI.getClass());
        assertEquals(string(R.string.s_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("better22", PSP.INSTANCE.getPassword());
        assertEquals("better22", CloudStore.INSTANCE.accountByEmail(EMAIL).password);
    }

    @Test
    public void passwordChecks() {
        app = AppHost.startLoggedIn(false);
        toMyProfile();
        app.click(R.id.clv_my_profile_password);
        // Each row holds old, new, repeat and the expected toast, tripping one rule apiece: empty
        // old password, wrong old password, repeat mismatch, new equal to old, and a
        // five-character new password that is too short.
        String[][] cases = {
                {"", "better22", "better22", string(R.string.s_must_input_old_password)},
                {"secret9", "better22", "better22", string(R.string.s_the_old_password_is_incorrect)},
                {"secret1", "better22", "better33", string(R.string.s_new_passwrod_not_same_repeat_password)},
                {"secret1", "secret1", "secret1", string(R.string.s_password_same)},
                {"secret1", "abc12", "abc12", string(R.string.s_password_length_tip)},
        };
        for (String[] c : cases) {
            passwords(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        assertSame(ResetPasswordUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The cloud password is unchanged after all the rejected attempts.
        assertEquals("secret1", CloudStore.INSTANCE.accountByEmail(EMAIL).password);
    }

    /**
     * The email row first asks for the password in a dialog, and only a correct one opens the
     * change-email screen.
     */
    private void toChangeEmail(String password) {
        app.click(R.id.clv_my_profile_email);
        Taps.typeInDialog(password);
        Taps.tapDialog(R.string.s_ok_capital);
    }

    private void newEmail(String email) {
        Taps.type(app.view(R.id.ev_change_email_new), email);
        save();
    }

    /** The confirmation sent, the dashboard does not ask again to validate the new address. */
    @Test
    public void changeEmailThenLogInWithIt() {
        // Registers the original account up front with password secret1 and the last flag true.
        CloudStore.INSTANCE.addAccount(EMAIL, "secret1", null, true);
        app = AppHost.startLoggedIn(false);
        toMyProfile();
        toChangeEmail("secret1");
        assertSame(ChangeEmailUI.class, UIManager.INSTANCE.currentUI.getClass());
        newEmail("ann.new@example.com");

        assertSame(MyProfileUI.class, UIManager.INSTANCE.currentUI.getClass());
        // After saving, the app returns to My profile with a confirmation dialog naming the new
        // address, and PSP already holds that address.
        assertTrue(Taps.dialogShows(String.format(string(R.string.s_confirm_email), "ann.new@example.com")));
        assertEquals("ann.new@example.com", PSP.INSTANCE.getEmail());
        Taps.tapDialog(R.string.s_ok_capital);
        app.click(R.id.rb_bottom_activity);
        // Having seen that confirmation, the Activity tab must not raise the validation prompt for
        // the new address.
        assertFalse(Taps.dialogShows(String.format(string(R.string.s_email_validation_content), "ann.new@example.com")));
        app.click(R.id.rb_bottom_settings);
        // Logging out and back in with the new address and the unchanged password shows the cloud
        // account was renamed.
        app.click(R.id.clv_setting_log_out);
        Taps.tapDialog(R.string.s_yes_capital);
        ((EditText) app.view(R.id.et_login_email)).setText("ann.new@example.com");
        ((EditText) app.view(R.id.et_login_password)).setText("secret1");
        app.click(R.id.tv_login);
        assertSame(SettingConnectBindUnbindUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The bind screen opens directly from login, as lastUI records.
        assertEquals(LoginUI.class.getSimpleName(), UIManager.INSTANCE.lastUI);
    }

    @Test
    public void changeEmailChecksThePasswordThenTheNewAddress() {
        // A second account is created so that choosing its address later trips the duplicate
        // check.
        CloudStore.INSTANCE.addAccount("bob@example.com", "secret1", null, true);
        app = AppHost.startLoggedIn(false);
        toMyProfile();
        // An empty password gives only a toast, while a wrong one raises a dialog. Either way the
        // app stays on My profile.
        toChangeEmail("");
        assertEquals(string(R.string.s_password_null), ShadowToast.getTextOfLatestToast());
        Taps.typeInDialog("secret9");
        Taps.tapDialog(R.string.s_ok_capital);
        assertTrue(Taps.dialogShows(string(R.string.s_password_is_incorerct)));
        assertSame(MyProfileUI.class, UIManager.INSTANCE.currentUI.getClass());

        // The error dialog is dismissed before the row is tapped again with the right password.
        Taps.tapDialog(R.string.s_ok_capital);
        toChangeEmail("secret1");
        // A single space is reported as empty, so input is trimmed before checking. "ann@example"
        // lacks a dot-suffix and fails the format check.
        newEmail(" ");
        assertEquals(string(R.string.s_email_null), ShadowToast.getTextOfLatestToast());
        newEmail("ann@example");
        assertEquals(string(R.string.s_email_wrong), ShadowToast.getTextOfLatestToast());
        newEmail("bob@example.com");
        assertTrue(Taps.dialogShows(string(R.string.s_the_email_already_exists)));
        assertSame(ChangeEmailUI.class, UIManager.INSTANCE.currentUI.getClass());
        // The duplicate address keeps the app on the change-email screen and leaves the local
        // email at its original value.
        assertEquals(EMAIL, PSP.INSTANCE.getEmail());

        Taps.tapDialog(R.string.s_ok_capital);
        // The title bar's left control leads back to My profile without saving.
        app.click(R.id.rl_title_left);
        assertSame(MyProfileUI.class, UIManager.INSTANCE.currentUI.getClass());
    }
}
