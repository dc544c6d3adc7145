/*
 * Robolectric tests of the Help pages, the rating prompt and About us, run with the AndroidDataDir
 * shadow. openedPage takes the next activity the app started from Robolectric's queue and gives
 * its data string. Each call therefore sees the next page opened, or null when nothing was
 * started. The rating prompt is driven by ageing PSP's last experience time by whole DAY steps and
 * then sending a minute tick.
 */
package com.obmedex.zefit4.jobs;

import static com.obmedex.zefit4.jobs.Taps.string;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.obmedex.zefit4.AppHost;
import com.obmedex.zefit4.R;
import com.obmedex.zefit4.utils.OtherUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.appscomm.presenter.implement.PSP;

/** Help pages, the rating prompt, About us and its hidden database copy (kept private). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidDataDir.class)
public class HelpJobsTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private AppHost app;

    @After
    public void stopApp() {
        app.stop();
    }

    /** The page the app last asked the system to open, or null. */
    private static String openedPage() {
        // getNextStartedActivity removes the intent it returns, so a second call without a new
        // start gives null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void helpRowsOpenTheirPages() {
        app = AppHost.startLoggedIn(false);
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_help);
        app.click(R.id.ll_setting_help_download_guide);
        // Each Help row opens its own page; the English variants are expected under the test
        // locale.
        assertEquals(OtherUtil.USER_GUIDE_WEBSITE_ZEFIT4, openedPage());
        app.click(R.id.ll_setting_help_questions);
        assertEquals(OtherUtil.QUESTION_WEBSITE, openedPage());
        app.click(R.id.ll_setting_help_term_service);
        assertEquals(OtherUtil.TERMS_SERVICE_WEBSITE_EN, openedPage());
        app.click(R.id.ll_setting_help_support);
        assertEquals(OtherUtil.SUPPORT_WEBSITE_EN, openedPage());
    }

    /** The minute tick on the dashboard, then the 3 minutes it waits before the prompt. */
    private void minuteTickAndWait() {
        // The tick starts the dashboard's check; three minutes of looper time cover the wait
        // before the prompt, and AppHost.idle runs whatever that posts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        AppHost.idle();
    }

    @Test
    public void rateTheAppAfterThreeDays() {
        app = AppHost.startLoggedIn(true);
        // Four days since the last experience is past the three-day wait.
        PSP.INSTANCE.setLastExperienceTime(System.currentTimeMillis() - 4 * DAY);
        minuteTickAndWait();
        // The enjoy question, YES, then the about text and OK must end on the store page and mark
        // the rating as done.
        assertTrue(Taps.dialogShows(string(R.string.s_star_enjoy_zefit4hr)));
        Taps.tapDialog(R.string.s_star_enjoy_btn_yes);
        assertTrue(Taps.dialogShows(string(R.string.s_star_about_content)));
        Taps.tapDialog(R.string.s_star_btn_ok);

        assertEquals("market://details?id=com.obmedex.zefit4", openedPage());
        assertTrue(PSP.INSTANCE.getIsAlreadyExperience());
    }

    @Test
    public void declinedPromptWaitsThreeDaysThenFeedback() {
        app = AppHost.startLoggedIn(true);
        // Answering "not", then "no", declines. The rating stays open, and the last experience
        // time is reset to now, so it is less than a day old.
        PSP.INSTANCE.setLastExperienceTime(System.currentTimeMillis() - 4 * DAY);
        minuteTickAndWait();
        Taps.tapDialog(R.string.s_star_enjoy_btn_not);
        Taps.tapDialog(R.string.s_star_btn_no);
        assertFalse(PSP.INSTANCE.getIsAlreadyExperience());
        assertTrue(System.currentTimeMillis() - PSP.INSTANCE.getLastExperienceTime() < DAY);
        minuteTickAndWait();
        // A tick right after declining must not bring the prompt back.
        assertFalse(Taps.dialogShows(string(R.string.s_star_enjoy_zefit4hr)));

        // Three days ago, plus the few milliseconds the test takes, is enough for the prompt
        // again. Its "not" now leads to the feedback dialog and the support page, and marks the
        // rating as done.
        PSP.INSTANCE.setLastExperienceTime(System.currentTimeMillis() - 3 * DAY);
        minuteTickAndWait();
        Taps.tapDialog(R.string.s_star_enjoy_btn_not);
        assertTrue(Taps.dialogShows(string(R.string.s_star_give_feedback_content)));
        Taps.tapDialog(R.string.s_star_btn_ok);
        assertEquals(OtherUtil.SUPPORT_WEBSITE_EN, openedPage());
        assertTrue(PSP.INSTANCE.getIsAlreadyExperience());
    }

    @Test
    public void aboutUsLearnMoreAndHiddenDatabaseCopy() throws Exception {
        app = AppHost.startLoggedIn(false);
        // External storage is reported as mounted, yet the copy is expected only in the private
        // files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.click(R.id.rb_bottom_settings);
        app.click(R.id.clv_setting_about_us);
        app.click(R.id.tv_setting_about_us_next);
        assertEquals(OtherUtil.LEARN_MORE_WEBSITE_EN, openedPage());

        // The tap starts no activity. The database is copied byte for byte to zefit4.db in the
        // files directory, and the source must be non-empty so that the comparison means
        // something.
        app.click(R.id.iv_about);
        assertNull(openedPage());
        File copy = new File(RuntimeEnvironment.getApplication().getFilesDir(), "zefit4.db");
        assertFalse(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "zefit4.db").exists());
        byte[] db = Files.readAllBytes(RuntimeEnvironment.getApplication().getDatabasePath("appscomm.db").toPath());
        assertTrue(db.length > 0);
        assertArrayEquals(db, Files.readAllBytes(copy.toPath()));
    }
}
