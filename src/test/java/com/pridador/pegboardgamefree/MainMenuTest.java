/*
 * Robolectric tests of the main menu and the screens it opens. Each test builds a fresh menu, taps
 * its buttons and reads the intents the menu started. The tests cover the launcher entry and
 * labels, the How To and About screens, signing in and out with the Play Games screens, and the
 * upgrade question asked on back.
 */
package com.pridador.pegboardgamefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main menu and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends Player {

	/**
	 * The cast fails if the id is not a Button.
	 */
	static String label(MainMenu menu, int id) {
		return ((Button) menu.findViewById(id)).getText().toString();
	}

	@Test
	public void theLauncherActivityIsTheMainMenuWithItsButtons() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.pridador.pegboardgamefree");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0);
		// The launcher resolves to MainMenu. Its sign-in button reads Sign In because Player's
		// setup signs out before each test.
		assertEquals(MainMenu.class.getName(), info.activityInfo.name);
		MainMenu menu = mainMenu();
		assertEquals("Start Game", label(menu, R.id.startB));
		assertEquals("How To Play", label(menu, R.id.howB));
		assertEquals("Leaderboards", label(menu, R.id.leaderB));
		assertEquals("My Stats", label(menu, R.id.statsB));
		assertEquals("Achievements", label(menu, R.id.achievementsB));
		assertEquals("About", label(menu, R.id.about));
		assertEquals("Sign In", label(menu, R.id.sign_in_button));
	}

	@Test
	public void howToPlayAndAboutOpenTheirScreens() {
		MainMenu menu = mainMenu();
		tap(menu.findViewById(R.id.howB));
		Intent howTo = shadowOf(menu).getNextStartedActivity();
		assertEquals(HowTo.class.getName(), howTo.getComponent().getClassName());
		// The How To screen is started from the intent the menu sent. The first child of its
		// scroll view holds the rules text.
		HowTo rules = start(HowTo.class, howTo);
		assertTrue(((TextView) ((ViewGroup) rules.findViewById(R.id.scroll))
				.getChildAt(0)).getText().toString().contains("Long-press"));

		tap(menu.findViewById(R.id.about));
		Intent about = shadowOf(menu).getNextStartedActivity();
		assertEquals(AboutMe.class.getName(), about.getComponent().getClassName());
		AboutMe aboutMe = start(AboutMe.class, about);
		assertEquals(menu.getString(R.string.app_name),
				((TextView) aboutMe.findViewById(R.id.about_title)).getText().toString());

		// The About item of the options menu opens the same screen as the About button.
		shadowOf(menu).clickMenuItem(R.id.action_about);
		assertEquals(AboutMe.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signInAndOutFlipTheButtonAndOpenPlayGamesOnlyWhenSignedIn() {
		MainMenu menu = mainMenu();
		tap(menu.findViewById(R.id.leaderB));
		// Signed out, both Leaderboards and Achievements show the same toast and start no screen
		// for a result.
		assertEquals("You Must Sign-In to Google for Leaderboards", toastText());
		tap(menu.findViewById(R.id.achievementsB));
		assertEquals("You Must Sign-In to Google for Leaderboards", toastText());
		assertEquals(null, shadowOf(menu).getNextStartedActivityForResult());

		// Signing in flips the label and unlocks the connection achievement. Leaderboards then
		// uses request code 2 and Achievements uses request code 1.
		tap(menu.findViewById(R.id.sign_in_button));
		assertEquals("Sign Out", label(menu, R.id.sign_in_button));
		assertTrue(menu.isSignedIn());
		assertTrue(Achievements.isUnlocked(menu.getString(R.string.achievement_we_have_connected)));
		tap(menu.findViewById(R.id.leaderB));
		ShadowActivity.IntentForResult boards = shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(2, boards.requestCode);
		assertEquals(Leaderboards.ACTION_SHOW_ALL_LEADERBOARDS, boards.intent.getAction());
		tap(menu.findViewById(R.id.achievementsB));
		ShadowActivity.IntentForResult achievements =
				shadowOf(menu).getNextStartedActivityForResult();
		assertEquals(1, achievements.requestCode);
		assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());

		// Another screen of the app hears the same account when it starts.
		assertEquals("Sign Out", label(mainMenu(), R.id.sign_in_button));
		// A second tap signs out and flips the label back.
		tap(menu.findViewById(R.id.sign_in_button));
		assertEquals("Sign In", label(menu, R.id.sign_in_button));
		assertFalse(menu.isSignedIn());
	}

	@Test
	public void backAsksAboutTheUpgradeUntilToldNeverAgain() {
		MainMenu menu = mainMenu();
		// Back asks about the upgrade instead of closing. Yes opens the store view and finishes
		// the menu.
		menu.onBackPressed();
		AlertDialog upgrade = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Upgrade to Pro Version?", shadowOf(upgrade).getTitle().toString());
		upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's button click reaches its listener through the main looper, so the looper is
		// turned before the result is checked.
		turnLooper();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals("market://details?id=com.pridador.pegboard", store.getDataString());
		assertTrue(menu.isFinishing());

		menu = mainMenu();
		menu.onBackPressed();
		upgrade = ShadowAlertDialog.getLatestAlertDialog();
		((CheckBox) upgrade.findViewById(R.id.checkbox)).performClick();
		upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		turnLooper();
		assertTrue(menu.isFinishing());

		menu = mainMenu();
		menu.onBackPressed();
		// The latest alert dialog is still the one from before, so this back made no new dialog
		// and finished at once.
		assertEquals(upgrade, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(menu.isFinishing());
	}
}
