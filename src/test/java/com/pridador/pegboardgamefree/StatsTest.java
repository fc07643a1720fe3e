/*
 * Robolectric tests of the stats screen. Before each test, known figures are stored in the stats
 * preferences, and then the screen is opened through the main menu's My Stats button. The tests
 * read the screen's texts and the stored values after a reset answered Yes or No.
 */
package com.pridador.pegboardgamefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The stats screen and its reset. */
@RunWith(RobolectricTestRunner.class)
public class StatsTest extends Player {
	DisplayStats stats;

	@Before
	public void storeStats() {
		// The figures are committed before the screen starts, so the screen shows them.
		GameTest.stats().edit().putLong("gamesPlayed", 3).putLong("totalTime", 10000)
				.putLong("pegsJumped", 35).putLong("onePeg", 1).putLong("twoPegs", 1)
				.putLong("threePegs", 0).putLong("fourPegsPlus", 1)
				.putLong("bestTimeRookie1", 83021).commit();
		MainMenu menu = mainMenu();
		tap(menu.findViewById(R.id.statsB));
		Intent intent = shadowOf(menu).getNextStartedActivity();
		stats = start(DisplayStats.class, intent);
	}

	String shown(int id) {
		return ((TextView) stats.findViewById(id)).getText().toString();
	}

	@Test
	public void theStatsScreenShowsTheStoredFigures() {
		assertEquals("Games Played: 3", shown(R.id.gamesPlayed));
		assertEquals("Pegs Jumped: 35", shown(R.id.pegsJumped));
		assertEquals("Total Time: 10.000", shown(R.id.totalTime));
		// 10000 ms over 3 games is 3333 ms, which shows as 3.333. A best time of 0 shows plainly
		// as 0, not as 0.000.
		assertEquals("Average Time Per Game: 3.333", shown(R.id.avgTimePerGame));
		assertEquals("One Peg Left: 1", shown(R.id.onePeg));
		assertEquals("Four Pegs or More: 1", shown(R.id.fourPegsPlus));
		assertEquals("Rookie Best: 83.021", shown(R.id.bestTimeRookieTV));
		assertEquals("Novice Best: 0", shown(R.id.bestTimeNoviceTV));
	}

	@Test
	public void resetStatsWithYesZeroesTheCountersAndKeepsTheBestTimes() {
		tap(stats.findViewById(R.id.resetB));
		// Yes zeroes the counters, and zero shows as a plain 0. The best times stay on screen and
		// in the store.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		turnLooper();
		assertEquals("Games Played: 0", shown(R.id.gamesPlayed));
		assertEquals("Pegs Jumped: 0", shown(R.id.pegsJumped));
		assertEquals("Total Time: 0", shown(R.id.totalTime));
		assertEquals("One Peg Left: 0", shown(R.id.onePeg));
		assertEquals("Two Pegs Left: 0", shown(R.id.twoPegs));
		assertEquals("Four Pegs or More: 0", shown(R.id.fourPegsPlus));
		assertEquals("Average Time Per Game: 0", shown(R.id.avgTimePerGame));
		// The default of -1 tells a stored 0 apart from a key that was removed.
		assertEquals(0, GameTest.stats().getLong("gamesPlayed", -1));
		assertEquals("Rookie Best: 83.021", shown(R.id.bestTimeRookieTV));
		assertEquals(83021, GameTest.stats().getLong("bestTimeRookie1", 0));
	}

	@Test
	public void resetStatsWithNoKeepsThem() {
		tap(stats.findViewById(R.id.resetB));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// No leaves both the screen and the store as they were.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		turnLooper();
		assertEquals("Games Played: 3", shown(R.id.gamesPlayed));
		assertEquals(3, GameTest.stats().getLong("gamesPlayed", 0));
	}
}
