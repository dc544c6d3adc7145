/*
 * Drives the account screens from end to end in Robolectric, clicking and typing through the real
 * views. Each test seeds the fake cloud (CloudStore, PServer) or a stored login (AppHost.loggedIn)
 * before AppHost.start, because the start path reads that state. The checks read the UI class
 * UIManager shows, the latest toast or open dialog text, the stored values in PSP and CloudStore,
 * and the intents started for links. stopApp must run after every test, since tests share the
 * singletons and the default locale. The private helpers at the bottom turn one user action into
 * view calls.
 */
package com.obmedex.zefit4.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.obmedex.zefit4.jobs.Taps.string;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.PublicVar;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;
import com.obmedex.zefit4.view.manager.UIManager;
import com.obmedex.zefit4.view.ui.ForgotPasswordUI;
import com.obmedex.zefit4.view.ui.LoginUI;
import com.obmedex.zefit4.view.ui.RegisterUI;
import com.obmedex.zefit4.view.ui.WelcomeUI;
import com.obmedex.zefit4.view.ui.activity.ActivityUI;
import com.obmedex.zefit4.view.ui.profile.SetProfileBirthUI;
import com.obmedex.zefit4.view.ui.profile.SetProfileCountryUI;
import com.obmedex.zefit4.view.ui.profile.SetProfileHeightUI;
import com.obmedex.zefit4.view.ui.profile.SetProfileImgUI;
import com.obmedex.zefit4.view.ui.profile.SetProfileNameUI;
import com.obmedex.zefit4.view.ui.setting.SettingConnectBindUnbindUI;
import com.obmedex.zefit4.view.ui.setting.SettingUI;
import com.obmedex.zefit4.view.ui.widget.HorizontalSelectView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import cn.appscomm.presenter.implement.CloudStore;
import cn.appscomm.presenter.implement.PSP;
import cn.appscomm.presenter.implement.PServer;
import cn.appscomm.presenter.interfaces.PVServerCallback;
import cn.appscomm.presenter.mode.UIModuleCallBackInfo;

/** Welcome, log in, third-party sign-in, register, terms, forgotten password, log out, e-mail prompt, migration. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Set by every test, and stopApp calls stop on it, so a test that never starts the app would
     * fail in teardown.
     */
    private AppHost app;
    /**
     * Taken when the test instance is built, before any test calls Locale.setDefault, so it holds
     * the locale to restore.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void stopApp() {
        // Restored first, so a later test can't inherit the French default set by the country or
        // terms tests.
        Locale.setDefault(locale);
        app.stop();
    }

    // ------------------------------------------------------------

    @Test
    public void welcomeTurnsTipsAndLeadsToLoginOrRegister() {
        app = AppHost.start();
        assertEquals(string(R.string.s_zefit4_welcome_1), app.text(R.id.tv_welcome_tip));
        // Moving the main looper's clock on by two seconds runs the delayed tip change, so the
        // second tip must show by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(string(R.string.s_zefit4_welcome_2), app.text(R.id.tv_welcome_tip));

        app.click(R.id.tv_welcome_login);
        at(LoginUI.class);
        // Back from login returns to the welcome screen instead of closing the activity.
        back();
        at(WelcomeUI.class);
        app.click(R.id.tv_welcome_register);
        at(RegisterUI.class);
    }

    // ------------------------------------------------------------

    @Test
    public void loginOpensDashboardWithTheAccountsWatch() {
        long id = CloudStore.INSTANCE.addAccount("ann@example.com", "secret1", null, true);
        CloudStore.INSTANCE.pairDevice(id, "C0FFEE000001", "ZeFit4 HR#0001");
        app = AppHost.start();
        app.click(R.id.tv_welcome_login);

        // A mixed-case address must still match the lower-case account, and PSP then holds the
        // lower-case form.
        login("Ann@Example.com", "secret1");

        at(ActivityUI.class);
        assertEquals("ann@example.com", PSP.INSTANCE.getEmail());
        // The watch ID and device name come from the pairing stored in the cloud for that account,
        // not from anything typed.
        assertEquals("C0FFEE000001", PSP.INSTANCE.getWatchID());
        assertEquals("ZeFit4 HR#0001", PSP.INSTANCE.getDeviceName());
        assertTrue(PSP.INSTANCE.getIsSupportHeartRate());
    }

    @Test
    public void loginChecksInputThenCredentials() {
        // Each login call below fails on a different check, so together they pin the order: empty
        // email, empty password, password length, email format, then the credentials themselves.
        CloudStore.INSTANCE.addAccount("ann@example.com", "secret1", null, true);
        app = AppHost.start();
        app.click(R.id.tv_welcome_login);

        login("", "secret1");
        assertToast(R.string.s_email_null);
        login("ann@example.com", "");
        assertToast(R.string.s_password_null);
        login("ann@example", "12345"); // the length is checked before the format
        assertToast(R.string.s_password_length_tip);
        // The password length is valid here, so the doubled dot alone must fail the format check.
        login("ann@example..com", "secret1");
        assertToast(R.string.s_email_wrong);
        login("ann@example.com", "secret2");
        // Wrong credentials show a dialog, not a toast, and the app stays on the login screen.
        assertDialog(string(R.string.s_wrong_email_or_password));
        at(LoginUI.class);
    }

    // ------------------------------------------------------------

    @Test
    public void thirdPartySignInFillsTheProfileOnceThenGoesStraightIn() {
        app = AppHost.start();
        app.click(R.id.tv_welcome_login);
        // A third-party sign-in with no matching account goes into the profile wizard, skipping
        // the register form.
        app.click(R.id.rl_login_facebook);
        at(SetProfileNameUI.class);
        fillProfile("bo", "Bo", "Berg");
        at(SettingConnectBindUnbindUI.class);
        // The account is found through the address PSP now holds, so the sign-in both created a
        // cloud account and stored it locally.
        assertEquals("bo", CloudStore.INSTANCE.accountByEmail(PSP.INSTANCE.getEmail()).name);

        back();
        // The log-out row is looked up on the screen that back just led to.
        app.click(R.id.clv_setting_log_out);
        Taps.tapDialog(R.string.s_yes_capital);
        // The second sign-in finds the finished profile and goes straight to the bind screen.
        // lastUI holds the login screen's simple name as a string.
        app.click(R.id.rl_login_facebook);
        at(SettingConnectBindUnbindUI.class);
        assertEquals(LoginUI.class.getSimpleName(), UIManager.INSTANCE.lastUI);
    }

    // ------------------------------------------------------------

    @Test
    public void registerThroughTheProfileWizard() {
        app = AppHost.start();
        app.click(R.id.tv_welcome_register);
        // Typed key by key, so the field's own input handling runs; the mixed-case address comes
        // out lower-case.
        keyboard(R.id.et_register_email, "Cleo@example.com");
        assertEquals("cleo@example.com", app.text(R.id.et_register_email));
        register("cleo@example.com", "secret1", true);
        at(SetProfileNameUI.class);
        fillProfile("cleo", "Cleo", "Crane");

        at(SettingConnectBindUnbindUI.class);
        CloudStore.Account account = CloudStore.INSTANCE.accountByEmail("cleo@example.com");
        assertEquals("secret1", account.password);
        assertEquals("cleo", account.name);
        assertEquals("Crane", account.lastName);
        // Gender 1 is what choosing women in fillProfile stores.
        assertEquals(1, (int) account.gender);
        assertEquals("cleo", PSP.INSTANCE.getName());
        // Registering turns on auto login, so the next start skips the login screen.
        assertTrue(PSP.INSTANCE.getAutoLogin());
    }

    @Test
    public void registerGoesOnToTheWatchWhenTheCloudFailsTheProfile() {
        app = AppHost.start();
        app.click(R.id.tv_welcome_register);
        register("finn@example.com", "secret1", true);
        // Makes only the next profile upload answer 500. The wizard must still end at the bind
        // screen, and the account made at register stays.
        PServer.INSTANCE.failNext(PVServerCallback.RequestType.SET_USER_INFO, 500);
        fillProfile("finn", "Finn", "Fox");

        at(SettingConnectBindUnbindUI.class);
        assertNotNull(CloudStore.INSTANCE.accountByEmail("finn@example.com"));
        assertTrue(PSP.INSTANCE.getIsSupportHeartRate());
    }

    @Test
    public void avatarStaysChosenWhenTheAlbumPhotoCannotBeRead() {
        // Granted in advance, so the avatar source choice goes on without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app = AppHost.start();
        app.click(R.id.tv_welcome_register);
        register("gus@example.com", "secret1", true);
        app.click(R.id.civ_profile_name_change_avatar);
        at(SetProfileImgUI.class);
        app.click(R.id.ac_profile_avatar_03);
        app.click(R.id.civ_profile_avatar_custom);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // the album
        // Runs the queued work, so the pick intent has been started before it is read.
        AppHost.idle();
        ShadowActivity screen = shadowOf(app.activity.get());
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Nothing backs this content URI here, so reading the photo fails and the failed toast is
        // expected.
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppHost.idle();
        assertToast(R.string.s_failed);

        // The preset avatar chosen earlier must survive the failed custom pick and be the one
        // saved.
        app.click(R.id.tv_profile_avatar_ok);
        at(SetProfileNameUI.class);
        fillProfile("gus", "Gus", "Grey");
        at(SettingConnectBindUnbindUI.class);
        String avatar = CloudStore.INSTANCE.accountByEmail("gus@example.com").image;
        assertNotNull(avatar);
        // A non-empty file at the stored path shows the avatar image was really written, not only
        // named.
        assertTrue(new File(avatar).length() > 0);
    }

    @Test
    public void countryChosenInFrenchGivesThatCountrysUnitAndFormats() {
        // The default locale is French, so the unit and formats checked below must follow the
        // chosen country instead of the locale.
        Locale.setDefault(Locale.FRANCE);
        app = AppHost.start();
        app.click(R.id.tv_welcome_register);
        register("eve@example.com", "secret1", true);
        app.click(R.id.ll_profile_name_country);
        at(SetProfileCountryUI.class);
        // Turns the country wheel from the first entry to the index of "US" in PublicVar's country
        // list, so the test follows that list's order.
        Taps.turnWheel(app.view(R.id.wv_profile_country_select), 0,
                Arrays.asList(PublicVar.INSTANCE.countryABs).indexOf("US"));
        app.click(R.id.tv_profile_avatar_ok);
        fillProfile("eve", "Eve", "Evans");

        at(SettingConnectBindUnbindUI.class);
        assertEquals("US", CloudStore.INSTANCE.accountByEmail("eve@example.com").country);
        assertEquals(1, PSP.INSTANCE.getUnit());
        assertEquals(3, PSP.INSTANCE.getDateFormat());
        assertEquals(2, PSP.INSTANCE.getTimeFormat());
        assertFalse(PSP.INSTANCE.getTemperatureUnit());
    }

    @Test
    public void registerChecksInputAgreementAndTakenEmail() {
        CloudStore.INSTANCE.addAccount("ann@example.com", "secret1", null, true);
        app = AppHost.start();
        app.click(R.id.tv_welcome_register);

        // These four attempts leave the agree box unchecked, and each stops at an earlier check
        // before the agreement check.
        register("", "secret1", false);
        assertToast(R.string.s_email_null);
        register("ann@example", "12345", false); // here the format is checked before the length
        assertToast(R.string.s_email_wrong);
        register("bob@example.com", "12345", false);
        assertToast(R.string.s_password_length_tip);
        register("bob@example.com", "secret1", false);
        assertToast(R.string.s_agree_protocol);
        // Clears the earlier toast with the same text, so the next check can only pass if the
        // Google tap shows its own toast.
        ShadowToast.reset();
        app.click(R.id.rl_register_google);
        assertToast(R.string.s_agree_protocol);
        // The third-party button needs the agreement too and does not leave the register screen.
        at(RegisterUI.class);

        // Input and agreement are valid now, so only the taken address can stop it, with a dialog.
        register("ann@example.com", "secret1", true);
        assertDialog(string(R.string.s_account_has_exist));
        at(RegisterUI.class);
    }

    @Test
    public void profileWizardChecksNamesBirthdayAndAnEmailTakenMeanwhile() {
        app = AppHost.start();
        app.click(R.id.tv_welcome_register);
        register("dan@example.com", "secret1", true);

        app.click(R.id.tv_profile_name_next);
        assertToast(R.string.s_must_input_user_name);
        // Non-empty but too long, so it passes the empty check and fails the length check.
        names("ééééééééééééééééé", "", ""); // 17 letters, 34 bytes
        assertToast(R.string.s_setting_my_profile_username_length_tip);
        names("dan", "", "");
        assertToast(R.string.s_enter_your_first_user_name);
        // A last name of only a space counts as empty, so the fields are trimmed before the check.
        names("dan", "Dan", " ");
        assertToast(R.string.s_enter_your_last_user_name);
        names("dan", "Dan", "Dahl");
        // Leaves gender at its default, since the wizard doesn't require a choice.
        app.click(R.id.tv_profile_gender_next);

        // The year index is the year minus 1900, so month index 11 and day index 30 set the last
        // day of December this year. That day is in the future on every day but December 31, when
        // the check is skipped.
        Calendar today = Calendar.getInstance();
        if (today.get(Calendar.MONTH) != Calendar.DECEMBER || today.get(Calendar.DAY_OF_MONTH) != 31) {
            HorizontalSelectView year = app.view(R.id.hs_profile_birth_year);
            year.setIndex(today.get(Calendar.YEAR) - 1900);
            ((HorizontalSelectView) app.view(R.id.hs_profile_birth_month)).setIndex(11);
            ((HorizontalSelectView) app.view(R.id.hs_profile_birth_day)).setIndex(30);
            app.click(R.id.tv_profile_birth_next);
            assertToast(R.string.s_time_after_today_error);
            at(SetProfileBirthUI.class);
            // Index 80, eighty entries after the first, is a birthday well in the past, so the
            // next click moves on.
            year.setIndex(80);
        }
        app.click(R.id.tv_profile_birth_next);
        app.click(R.id.tv_profile_weight_next);

        // Another account takes the same address while the wizard runs. The check at the last step
        // catches it with a dialog and keeps the height screen.
        CloudStore.INSTANCE.addAccount("dan@example.com", "other1", null, false);
        app.click(R.id.tv_profile_height_next);
        assertDialog(string(R.string.s_account_has_exist));
        at(SetProfileHeightUI.class);
    }

    // ------------------------------------------------------------

    @Test
    public void termsAndPolicyOpenThePageOfTheLanguage() {
        app = AppHost.start();
        app.click(R.id.tv_welcome_register);
        // Clears the intents started so far, so each assertViewed reads the intent of the link
        // just clicked.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        app.click(R.id.tv_register_service);
        assertViewed(OtherUtil.TERMS_SERVICE_WEBSITE_EN);
        // Changed between the two clicks, so the page language is chosen when a link is clicked,
        // not when the screen opens.
        Locale.setDefault(Locale.FRENCH);
        app.click(R.id.tv_register_policy_long);
        assertViewed(OtherUtil.POLICY_WEBSITE_FR);
    }

    // ------------------------------------------------------------

    @Test
    public void forgotPasswordMailsTheCorrectedAddressAndBackKeepsIt() {
        CloudStore.INSTANCE.addAccount("ann@example.com", "secret1", null, true);
        app = AppHost.start();
        app.click(R.id.tv_welcome_login);
        // Misspelled on purpose, to show the forgot screen takes over whatever the login field
        // holds.
        type(R.id.et_login_email, "ann@exampel.com");
        app.click(R.id.tv_login_forgot_password);
        at(ForgotPasswordUI.class);
        assertEquals("ann@exampel.com", app.text(R.id.et_forgot_password_email));

        type(R.id.et_forgot_password_email, "ann@example.com");
        app.click(R.id.tv_forgot_password_reset);
        // The sent message names the corrected address, so the reset uses the field's current
        // text.
        assertDialog(String.format(string(R.string.s_reset_password_email_sent), "ann@example.com"));
        Taps.tapDialog(R.string.s_ok_capital);
        back();
        at(LoginUI.class);
        // The corrected address goes back into the login field when the user returns.
        assertEquals("ann@example.com", app.text(R.id.et_login_email));
    }

    @Test
    public void forgotPasswordRefusesEmptyMalformedAndUnknownAddresses() {
        CloudStore.INSTANCE.addAccount("ann@example.com", "secret1", null, true);
        app = AppHost.start();
        app.click(R.id.tv_welcome_login);
        app.click(R.id.tv_login_forgot_password);

        app.click(R.id.tv_forgot_password_reset);
        assertToast(R.string.s_email_null);
        type(R.id.et_forgot_password_email, "ann@example");
        app.click(R.id.tv_forgot_password_reset);
        assertToast(R.string.s_email_wrong);
        type(R.id.et_forgot_password_email, "bob@example.com");
        app.click(R.id.tv_forgot_password_reset);
        // A well-formed address with no account gets a dialog, not a toast, and the screen stays.
        assertDialog(string(R.string.s_email_not_exist));
        at(ForgotPasswordUI.class);
    }

    // ------------------------------------------------------------

    @Test
    public void logOutShowsLoginAndTheNextStartWelcome() {
        AppHost.loggedIn("ann@example.com", "secret1");
        app = AppHost.start();
        app.click(R.id.rb_bottom_settings);
        at(SettingUI.class);

        app.click(R.id.clv_setting_log_out);
        Taps.tapDialog(R.string.s_yes_capital);
        at(LoginUI.class);
        // The login screen after log out keeps the account's address filled in.
        assertEquals("ann@example.com", app.text(R.id.et_login_email));

        // A restart after log out opens the welcome screen, so log out also cleared the stored
        // login.
        app.stop();
        app = AppHost.start();
        at(WelcomeUI.class);
    }

    @Test
    public void expiredSessionForcesLogOut() {
        AppHost.loggedIn("ann@example.com", "secret1");
        app = AppHost.start();

        // Posted on the default EventBus. Idling delivers it, and the app must log out by itself.
        EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_TOKEN_EXPIRED")); // as the SDK posts it
        AppHost.idle();

        at(LoginUI.class);
        assertToast(R.string.s_token_expired_tip);
        // Auto login is turned off, so a restart won't sign the expired session back in.
        assertFalse(PSP.INSTANCE.getAutoLogin());
    }

    // ------------------------------------------------------------

    @Test
    public void emailPromptResendsTheValidationMail() {
        AppHost.loggedIn("ann@example.com", "secret1");
        app = AppHost.start();
        // A stored login triggers the e-mail validation prompt at start, naming the account's
        // address.
        assertDialog(String.format(string(R.string.s_email_validation_content), "ann@example.com"));

        // Yes resends the mail, which is shown by the confirm dialog for the same address.
        Taps.tapDialog(R.string.s_yes);
        assertDialog(String.format(string(R.string.s_confirm_email), "ann@example.com"));
    }

    @Test
    public void emailPromptChangesTheEmailUnlessTakenOrMalformed() {
        CloudStore.INSTANCE.addAccount("bob@example.com", "secret1", null, true);
        AppHost.loggedIn("ann@example.com", "secret1");
        app = AppHost.start();
        // No leads on to the offer to change the address.
        Taps.tapDialog(R.string.s_no);
        assertDialog(string(R.string.s_would_you_like_to_change_email));
        Taps.tapDialog(R.string.s_yes);

        // A space alone counts as empty, and the prompt stays open for another try.
        changeEmail(" ");
        assertToast(R.string.s_email_null);
        changeEmail("ann@example");
        assertToast(R.string.s_email_wrong);
        changeEmail("bob@example.com");
        assertDialog(string(R.string.s_the_email_already_exists));
        // Dismissing the error returns to the change dialog, which changeEmail types into next.
        Taps.tapDialog(R.string.s_ok_capital);
        changeEmail("ann.new@example.com");

        assertDialog(String.format(string(R.string.s_confirm_email), "ann.new@example.com"));
        // The new address must reach both the local store and the cloud account.
        assertEquals("ann.new@example.com", PSP.INSTANCE.getEmail());
        assertNotNull(CloudStore.INSTANCE.accountByEmail("ann.new@example.com"));
    }

    // ------------------------------------------------------------

    @Test
    public void migrationCodeOfTheAccountIsOfferedAndMigrates() {
        // Registered before start, so the start path finds the account's code and shows it in a
        // dialog.
        PServer.INSTANCE.addMigrationCode("ann@example.com", "MIG-ANN-1");
        AppHost.loggedIn("ann@example.com", "secret1");
        app = AppHost.start();
        assertDialog("MIG-ANN-1");
        // Clears earlier intents, so assertViewed sees only the store link the migration opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Taps.tapDialog(R.string.s_start_migrating);

        assertToast(R.string.s_successful);
        assertViewed("market://details?id=com.obmedex.app.universal");
        // A positive value from migrationCodeUser shows the code is now tied to a user.
        assertTrue(CloudStore.INSTANCE.migrationCodeUser("MIG-ANN-1") > 0);
    }

    @Test
    public void migrationRefusesAUsedAndAnUnknownCode() {
        PServer.INSTANCE.addMigrationCode("ann@example.com", "MIG-ANN-1");
        AppHost.loggedIn("ann@example.com", "secret1");
        // Run through PServer with a null callback, and idled so it completes before the app
        // starts.
        PServer.INSTANCE.accountMigration("MIG-ANN-1", null); // the account migrates from another phone meanwhile
        AppHost.idle();
        app = AppHost.start();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Taps.tapDialog(R.string.s_start_migrating);
        // The code in use is the one already used, which gets the second migration error.
        assertToast(R.string.s_migration_error2);

        PSP.INSTANCE.setSPValue("ACCOUNT_MIGRATION_CODE", "NOT-GIVEN"); // as the SDK would hand one on
        // Posting the event makes the app read the code stored in PSP just before and offer it
        // again.
        EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_ACCOUNT_MIGRATION"));
        AppHost.idle();
        Taps.tapDialog(R.string.s_start_migrating);
        assertToast(R.string.s_migration_error1);
        // Neither failed migration started an activity, so no store link was opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ------------------------------------------------------------ what the user does and sees

    private void login(String email, String password) {
        // Both fields are replaced each time, so a call never keeps text from an earlier attempt.
        type(R.id.et_login_email, email);
        type(R.id.et_login_password, password);
        app.click(R.id.tv_login);
    }

    private void register(String email, String password, boolean agree) {
        type(R.id.et_register_email, email);
        type(R.id.et_register_password, password);
        ((android.widget.CheckBox) app.view(R.id.cb_register_agree)).setChecked(agree);
        app.click(R.id.tv_register);
    }

    private void names(String user, String first, String last) {
        type(R.id.et_profile_name_user_name, user);
        type(R.id.et_profile_name_first_name, first);
        type(R.id.et_profile_name_last_name, last);
        // Clicks next after typing, so each call is one full try on the name screen.
        app.click(R.id.tv_profile_name_next);
    }

    /** From the name screen to the end of the wizard, as a woman with the other defaults. */
    private void fillProfile(String user, String first, String last) {
        // Always clicks women, so the stored gender is the women value. The defaults are taken for
        // birthday, weight and height, and the wizard ends after the height step.
        names(user, first, last);
        app.click(R.id.rl_profile_gender_women);
        app.click(R.id.tv_profile_gender_next);
        app.click(R.id.tv_profile_birth_next);
        app.click(R.id.tv_profile_weight_next);
        app.click(R.id.tv_profile_height_next);
    }

    private void changeEmail(String email) {
        // Types into the open dialog's field, then confirms with its OK button.
        Taps.typeInDialog(email);
        Taps.tapDialog(R.string.s_ok_capital);
    }

    /** Types the text key by key on the phone's keyboard, each key at the cursor. */
    private void keyboard(int id, String text) {
        EditText field = app.view(id);
        field.requestFocus();
        // Gets the input connection a keyboard would use, so text arrives through the same path as
        // real key presses.
        InputConnection keys = field.onCreateInputConnection(new EditorInfo());
        for (char key : text.toCharArray()) {
            // Each key is committed alone, with the cursor moved after it, so per-key handling
            // runs once per letter.
            keys.commitText(String.valueOf(key), 1);
        }
    }

    private void type(int id, String value) {
        ((EditText) app.view(id)).setText(value);
    }

    private void back() {
        // Sends only the key-down event to the activity, then idles so any screen change it posts
        // has finished before the next check.
        app.activity.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.idle();
    }

    private static void at(Class<?> ui) {
        // Compares the exact class, so a subclass of the expected screen would fail.
        assertSame(ui, UIManager.INSTANCE.currentUI.getClass());
    }

    private static void assertToast(int id) {
        // Reads only the latest toast, so an older toast with the same text can make this pass
        // unless toasts are reset first.
        assertEquals(string(id), ShadowToast.getTextOfLatestToast());
    }

    private static void assertViewed(String url) {
        // Each call takes the next started activity off the queue, so calls must follow the order
        // of the clicks.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void assertDialog(String text) {
        // The expected text doubles as the failure message.
        assertTrue(text, Taps.dialogShows(text));
    }
}
