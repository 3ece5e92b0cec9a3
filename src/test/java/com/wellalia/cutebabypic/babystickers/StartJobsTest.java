/*
 * Walks the app from its start through splash, language choice, home, settings and exit, using the
 * AppStart helpers to launch screens, tap views and let time pass. Robolectric records each
 * started activity without showing it, so most checks pop the next recorded intent and compare its
 * target. A test continues on that screen only by passing the intent to AppStart.launch. The
 * content server is started before every test. Several taps are ignored if they come too soon
 * after the last one, so tests wait between taps with idle.
 */
package com.wellalia.cutebabypic.babystickers;

import static com.wellalia.cutebabypic.babystickers.AppStart.click;
import static com.wellalia.cutebabypic.babystickers.AppStart.home;
import static com.wellalia.cutebabypic.babystickers.AppStart.idle;
import static com.wellalia.cutebabypic.babystickers.AppStart.languagePrefs;
import static com.wellalia.cutebabypic.babystickers.AppStart.online;
import static com.wellalia.cutebabypic.babystickers.AppStart.row;
import static com.wellalia.cutebabypic.babystickers.AppStart.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wellalia.cutebabypic.babystickers.activities.AutoCutSelection;
import com.wellalia.cutebabypic.babystickers.activities.CreationActivity;
import com.wellalia.cutebabypic.babystickers.activities.ExitActivity;
import com.wellalia.cutebabypic.babystickers.activities.FramesCatActivity;
import com.wellalia.cutebabypic.babystickers.activities.LanguageSelectActivity;
import com.wellalia.cutebabypic.babystickers.activities.MainActivity;
import com.wellalia.cutebabypic.babystickers.activities.SettingsActivity;
import com.wellalia.cutebabypic.babystickers.activities.SplashActivity;
import com.wellalia.cutebabypic.babystickers.activities.TemplateCatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Splash, language selection, home, settings and exit, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {
    /**
     * The four home menu cards, in the same order as the screens they open in the first permission
     * test; both permission tests loop over them.
     */
    private static final int[] MENU = {R.id.autoCutCard, R.id.portraitCard, R.id.templateLayout, R.id.createLayout};

    @Before
    public void server() throws Exception {
        startServer();
    }

    /**
     * Each call removes and returns one recorded start, or null when none is left; tests also call
     * it only to drop a start they don't check.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Robolectric's network is not validated, so the splash goes on as offline. */
    @Test
    public void firstRunPicksALanguageSavesItAndGoesHome() throws Exception {
        // On a first run no language is saved, so the first two screens started are the splash and
        // then the language list.
        List<Activity> started = AppStart.run(2);
        assertEquals(SplashActivity.class, started.get(0).getClass());
        LanguageSelectActivity select = (LanguageSelectActivity) started.get(1);
        RecyclerView list = select.findViewById(R.id.language_recycler);
        // Row 1 is the language saved as "es", as checked below.
        click(row(list, 1));
        click(select.findViewById(R.id.done_language_button));
        // Lets the done button's work finish before the saved preferences are read.
        idle(1);

        assertEquals("es", languagePrefs().getString("mylanguage", ""));
        assertTrue(languagePrefs().getBoolean("isLanguageSelected", false));
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Launching home from the recorded intent shows that the saved language is applied to the
        // new screen's configuration, not only stored.
        Activity home = AppStart.launch(intent);
        assertEquals("es", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Online this time: the splash runs its start-up task and remote config before going on. */
    @Test
    public void secondRunGoesStraightHomeAndTheUpdateCheckLetsItGoOn() throws Exception {
        // Makes the network look validated, so the splash takes its online path.
        online();
        MainActivity home = home();
        // A non-null update manager, the content shown and the loader hidden mean the update check
        // ran and let home go on; the null start confirms nothing else was opened.
        assertNotNull(home.appUpdateManager);
        assertEquals(View.VISIBLE, home.contentLayout.getVisibility());
        assertEquals(View.GONE, home.loadingLayout.getVisibility());
        assertNull(next());
    }

    @Test
    public void menuEntriesWithMediaPermissionOpenTheirScreens() throws Exception {
        MainActivity home = home();
        // Permissions are granted before any tap, so each card opens its screen at once instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.getPermissions());
        Class<?>[] screens = {AutoCutSelection.class, CreationActivity.class, TemplateCatActivity.class, FramesCatActivity.class};
        for (int i = 0; i < MENU.length; i++) {
            click(home.findViewById(MENU[i]));
            // Two seconds pass between taps, because a menu tap within a second of the last one is
            // ignored.
            idle(2);
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
        // On home, back_btn opens the settings screen rather than leaving.
        click(home.findViewById(R.id.back_btn));
        SettingsActivity settings = (SettingsActivity) AppStart.launch(next());
        assertEquals("Version 1.6", settings.versionText.getText().toString());
    }

    @Test
    public void menuEntriesWithoutMediaPermissionShowTheDenialDialogThatOpensSettings() throws Exception {
        MainActivity home = home();
        for (int id : MENU) {
            click(home.findViewById(id));
            idle(2);
            // Without permission, the tap records a permission request; its request code is needed
            // to answer it below.
            int code = shadowOf(home).getLastRequestedPermission().requestCode;
            // Drops anything the tap may have recorded, so the next() below reads only what the
            // dialog's button starts.
            next();
            // Answering with a denial is what brings up the denial dialog.
            home.onRequestPermissionsResult(code, MainActivity.getPermissions(), new int[]{PackageManager.PERMISSION_DENIED});
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            idle(1);
            Intent settings = next();
            // The positive button opens the system page for this app's details, with the app's
            // package as the URI part; the dialog is closed afterwards.
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
            assertEquals(home.getPackageName(), settings.getData().getSchemeSpecificPart());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void titleShowsAToast() throws Exception {
        MainActivity home = home();
        click(home.findViewById(R.id.title_text));
        assertEquals(home.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheFeedbackSheetThenTheExitScreen() throws Exception {
        MainActivity home = home();
        // The first back press shows the feedback sheet instead of leaving.
        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Choosing emo5 and then tapping the sheet's background submits it; this rating stores
        // Feedback as true in feedback_policy.
        click(sheet.findViewById(R.id.emo5));
        click(sheet.findViewById(R.id.feedback_background));
        // Waits out the 1.2 s gate on back presses, so the next one counts.
        idle(2);
        assertFalse(sheet.isShowing());
        assertTrue(home.getSharedPreferences("feedback_policy", 0).getBoolean("Feedback", false));

        // With the sheet already answered, back now starts the exit screen.
        home.onBackPressed();
        Intent intent = next();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        Activity exit = AppStart.launch(intent);
        // The no button finishes the exit screen.
        click(exit.findViewById(R.id.noButton));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void settingsEntries() throws Exception {
        MainActivity home = home();
        click(home.findViewById(R.id.back_btn));
        Activity settings = AppStart.launch(next());

        // Each option is tapped with two seconds between taps, for the same tap gate as on home.
        click(settings.findViewById(R.id.first_option));
        assertEquals(LanguageSelectActivity.class.getName(), next().getComponent().getClassName());
        idle(2);
        click(settings.findViewById(R.id.second_option));
        Intent share = next();
        // The share text ends with the store id of this app's package.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + settings.getPackageName()));
        idle(2);
        click(settings.findViewById(R.id.third_option));
        // The rate option opens the app's market link, and the next option opens an https address.
        assertEquals("market://details?id=" + settings.getPackageName(), next().getDataString());
        idle(2);
        click(settings.findViewById(R.id.fourth_option));
        assertEquals("https", next().getData().getScheme());
        idle(2);
        // The settings back button finishes the screen.
        click(settings.findViewById(R.id.back_button));
        assertTrue(settings.isFinishing());
    }

    /** The gates: menu taps within a second of the last one, back within 1.2 s, a low rating. */
    @Test
    public void quickTapsAreIgnoredAndALowRatingStoresNoFlag() throws Exception {
        MainActivity home = home();
        // Duration.ZERO lets no time pass, so the second tap falls inside the one-second gate: the
        // first start is dropped and there is no second.
        click(home.findViewById(R.id.back_btn), Duration.ZERO);
        click(home.findViewById(R.id.back_btn), Duration.ZERO);
        next();
        assertNull(next());
        // After a second has passed, the same tap opens settings again.
        idle(1);
        click(home.findViewById(R.id.back_btn));
        assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());

        home.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // emo2 is a low rating: the sheet still closes on a background tap, but no Feedback flag
        // is stored.
        click(sheet.findViewById(R.id.emo2), Duration.ZERO);
        click(sheet.findViewById(R.id.feedback_background));
        assertFalse(sheet.isShowing());
        assertFalse(home.getSharedPreferences("feedback_policy", 0).getBoolean("Feedback", false));
        // This press comes within 1.2 s of the last, so nothing starts; after two seconds the next
        // press opens the exit screen.
        home.onBackPressed();
        assertNull(next());
        idle(2);
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next().getComponent().getClassName());
    }
}
