/*
 * Robolectric tests of the rules behind the game. They check that a game ends only when no jump is
 * left, how start holes map to tiers and button colours, and that best times are kept only when
 * lower. They also check the defaults of the average and best time, the leaderboard totals sent
 * while signed in, and that a still or tilted phone is no shake. setBoard from Player places pegs
 * by hand so that a test needs only a jump or two.
 */
package com.pridador.pegboardgamefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.hardware.SensorManager;

import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the game rests on: when it ends, tiers, best times, averages and the totals. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends Player {

	/**
	 * Before any dialog the latest one is null, and then no result is shown.
	 */
	static boolean resultShown() {
		Dialog result = ShadowDialog.getLatestDialog();
		return result != null && result.isShowing();
	}

	@Test
	public void theGameEndsExactlyWhenNoJumpIsLeft() {
		openGame();
		longPress(12);
		// After 14 over 13 into 12, only 2 over 5 into 9 is left.
		setBoard(2, 3, 5, 8, 13, 14);
		assertTrue(jump(14, 12));
		assertFalse(resultShown());
		// After 12 over 13 into 14, pegs stand on 2, 5, 9 and 14 with no jump left.
		setBoard(2, 5, 9, 12, 13);
		assertTrue(jump(12, 14));
		// The result shows right after the drop that leaves no jump. It reads the lowest rating,
		// with four pegs left.
		assertTrue(resultShown());
		assertEquals("You're Just Plain 'Ol Dum.",
				GameTest.textOf(ShadowDialog.getLatestDialog(), R.id.text));
	}

	@Test
	public void eachStartHoleBelongsToItsTier() {
		openGame();
		// Indexed by hole, with index 0 unused. The arrays pair each tier with one button colour:
		// Novice orange, Pro purple, Rookie green and Expert red.
		String[] tiers = {"", "Novice", "Pro", "Pro", "Rookie", "Expert", "Rookie", "Pro", "Expert",
				"Expert", "Pro", "Novice", "Pro", "Rookie", "Pro", "Novice"};
		int[] buttons = {0, R.drawable.button_orange, R.drawable.button_purple,
				R.drawable.button_purple, R.drawable.button_green, R.drawable.button_red,
				R.drawable.button_green, R.drawable.button_purple, R.drawable.button_red,
				R.drawable.button_red, R.drawable.button_purple, R.drawable.button_orange,
				R.drawable.button_purple, R.drawable.button_green, R.drawable.button_purple,
				R.drawable.button_orange};
		for (int n = 1; n <= 15; n++) {
			// Each long press starts a new game from that hole, so one opened screen covers all
			// fifteen.
			longPress(n);
			assertEquals("Start Hole: " + n + "  (" + tiers[n] + ")", text(R.id.startHoleTV));
			assertEquals(buttons[n], shadowOf(game.findViewById(R.id.newGameB).getBackground())
					.getCreatedFromResId());
		}
	}

	/** A short game from hole 1: one jump of 4 over 2 after the given time, then none is left. */
	void playOneJump(long millis) {
		longPress(1);
		// setBoard changes only the hole pictures. The results below are filed under the Novice
		// four-pegs keys and boards, and hole 1 is a Novice start.
		setBoard(2, 4);
		// The peg is held while the time passes, so the drop ends the game at that time.
		touch(4);
		elapse(millis);
		drop(4, 1);
	}

	@Test
	public void theBestTimeIsKeptOnlyWhenLower() {
		openGame();
		playOneJump(5000);
		assertEquals(5000, GameTest.stats().getLong("bestTimeNovice4", 0));
		playOneJump(3000);
		assertEquals(3000, GameTest.stats().getLong("bestTimeNovice4", 0));
		// The dialog shows the best time as it stood before this game, 5.000, while the store
		// already holds the new 3000.
		assertEquals("Best: 5.000", GameTest.textOf(ShadowDialog.getLatestDialog(), R.id.bestTimeTV));
		playOneJump(8000);
		// 8000 is slower than 3000, so the stored best stays.
		assertEquals(3000, GameTest.stats().getLong("bestTimeNovice4", 0));
	}

	@Test
	public void theAverageIsOneSecondUntilATimeIsStored() {
		openGame();
		longPress(1);
		// With no stored figures, the average reads one second and the best time reads zero.
		assertEquals("Average Time(all games): 1.000", text(R.id.avgTimeTV));
		assertEquals("Best Time: 0.000", text(R.id.bestTimeTV));
	}

	/** The score that the player's leaderboard keeps. */
	Long kept(int leaderboard) {
		return Leaderboards.getKeptScore(game.getString(leaderboard));
	}

	@Test
	public void signedInTheLeaderboardTotalsAddUpAndSignedOutNothingIsSent() {
		openGame();
		// This game is played signed out, and no board has kept a score for it.
		playOneJump(5000);
		assertNull(kept(R.string.leaderboard_totaltime));
		assertNull(kept(R.string.leaderboard_novice_4_pegs_left));

		tap(mainMenu().findViewById(R.id.sign_in_button));
		playOneJump(5000);
		playOneJump(3000);
		// Only the two games played signed in count: 5000 + 3000 ms gives 8000, 2 games, 2 jumps
		// and 2 games with four pegs or more. The best of the two, 3000, is kept.
		assertEquals(8000, (long) kept(R.string.leaderboard_totaltime));
		assertEquals(2, (long) kept(R.string.leaderboard_gamesplayed));
		assertEquals(2, (long) kept(R.string.leaderboard_pegsjumped));
		assertEquals(2, (long) kept(R.string.leaderboard_fourpegsplus));
		assertEquals(3000, (long) kept(R.string.leaderboard_novice_4_pegs_left));
	}

	@Test
	public void aPhoneHeldStillOrTiltedIsNoShake() {
		openGame();
		longPress(1);
		jump(4, 1);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		for (int i = 0; i < 10; i++) {
			// Flat on the table, then turned on its side, then upright: gravity alone each time.
			float[][] still = {{0, 0, 9.81f}, {9.81f, 0, 0}, {0, 9.81f, 0}};
			GameTest.accelerate(sensors, still[i % 3], 1000 + 50 * i);
		}
		assertEquals("xoxoxxxxxxxxxxx", board());
		// Two jolts are not yet a shake.
		GameTest.accelerate(sensors, new float[] {25f, 0, 9.81f}, 2000);
		GameTest.accelerate(sensors, new float[] {-25f, 0, 9.81f}, 2100);
		assertEquals("xoxoxxxxxxxxxxx", board());
	}
}
