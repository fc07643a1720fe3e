/*
 * Robolectric tests that play the game screen through the helpers of Player. Each test opens the
 * game from the main menu, starts a game with a long press and moves pegs by drag and drop. It
 * also moves the clock, shakes the phone and taps the toggles. It then checks the board marks, the
 * texts, the sounds played, the figures stored in the stats preferences and, when signed in, the
 * achievements and leaderboards.
 */
package com.pridador.pegboardgamefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.DragEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The game screen, from its start to the result dialog. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends Player {

	/**
	 * The private preferences file the game keeps its figures in. Tests seed it before opening the
	 * game or read it after a result, and RulesTest and StatsTest read it through here too.
	 */
	static SharedPreferences stats() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("stats",
				Context.MODE_PRIVATE);
	}

	@Test
	public void startGameOpensAnEmptyBoardWithTheLongPressHint() {
		openGame();
		assertEquals("ooooooooooooooo", board());
		assertEquals("Long Press any Hole to Start Game", toastText());
	}

	@Test
	public void longPressStartsAGameWithThatHoleEmpty() {
		// The figures are chosen to give known texts: the best time of 12345 ms reads 12.345, and
		// the average is 10000 ms over 2 games, which reads 5.000.
		stats().edit().putLong("bestTimeRookie1", 12345).putLong("totalTime", 10000)
				.putLong("gamesPlayed", 2).commit();
		openGame();
		longPress(13);
		// Only mark 13 is empty, because the long-pressed hole is the one left without a peg.
		assertEquals("xxxxxxxxxxxxoxx", board());
		assertEquals("Pegs: 14", text(R.id.pegsTV));
		assertEquals("Start Hole: 13  (Rookie)", text(R.id.startHoleTV));
		assertEquals("Best Time: 12.345", text(R.id.bestTimeTV));
		assertEquals("Average Time(all games): 5.000", text(R.id.avgTimeTV));
	}

	@Test
	public void aJumpMovesThePegAndRemovesTheJumpedOne() {
		openGame();
		longPress(1);
		// Long-pressing hole 1 empties it. The peg on 4 jumps over 2 into 1, so holes 2 and 4 end
		// empty and the count drops from 14 to 13.
		assertTrue(jump(4, 1));
		assertEquals("xoxoxxxxxxxxxxx", board());
		assertEquals("Pegs: 13", text(R.id.pegsTV));
		// The clock moves 1500 ms and the looper turns once, so the timer shows seconds with three
		// decimals.
		elapse(1500);
		assertEquals("Time:  1.500", text(R.id.timer));
		// Only the second sound played is checked, because the first one was played before the
		// jump.
		assertEquals(Arrays.asList(R.raw.peg_move), sounds().subList(1, 2));
	}

	@Test
	public void aWrongDropPutsThePegBack() {
		openGame();
		longPress(1);
		// Clearing the list of players leaves sounds() with only what the wrong drop plays.
		players.clear();
		// Touching hole 7 picks its peg up, so the hole shows empty while the peg is dragged.
		touch(7);
		assertFalse(filled(7));
		// Hole 1 is three holes from 7 along the edge, not two, so the drop is refused.
		assertFalse(drop(7, 1));
		// The end of the drag reaches every drop target; the sound plays once all the same.
		target(2).dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, hole(7), false));
		assertEquals("oxxxxxxxxxxxxxx", board());
		assertEquals("Pegs: 14", text(R.id.pegsTV));
		// Exactly one sound is played, although a drag end reached both target 1, inside drop, and
		// target 2.
		assertEquals(Arrays.asList(R.raw.incorrect), sounds());
	}

	@Test
	public void aGamePlayedToItsEndShowsTheResultAndKeepsTheStats() {
		openGame();
		// The first drop comes 83021 ms after the peg is picked up, so that is the game's time.
		// The thirteen jumps of SOLUTION_13 leave one peg on hole 13.
		playToOnePeg(83021);
		assertEquals("ooooooooooooxoo", board());
		Dialog result = ShadowDialog.getLatestDialog();
		assertTrue(result.isShowing());
		assertEquals("DadGumm You are a Genius!",
				((TextView) result.findViewById(R.id.text)).getText().toString());
		assertEquals("Pegs: 1", ((TextView) result.findViewById(R.id.pegsLeftTV)).getText().toString());
		assertEquals("Time: 83.021", ((TextView) result.findViewById(R.id.timeTV)).getText().toString());
		// The first best time of the tier: the dialog keeps its own text.
		assertEquals("Best: none yet",
				((TextView) result.findViewById(R.id.bestTimeTV)).getText().toString());
		assertEquals(R.drawable.rookiepeg1, shadowOf(((ImageView) result.findViewById(R.id.image))
				.getDrawable()).getCreatedFromResId());
		// The applause is the last sound played, after the sounds of the moves.
		assertEquals(R.raw.applause, (int) sounds().get(sounds().size() - 1));
		SharedPreferences stats = stats();
		// One game and its 13 jumps are counted. The game's time goes both into the total and into
		// the best time under the Rookie key, since hole 13 is a Rookie start.
		assertEquals(1, stats.getLong("gamesPlayed", 0));
		assertEquals(13, stats.getLong("pegsJumped", 0));
		assertEquals(83021, stats.getLong("totalTime", 0));
		assertEquals(1, stats.getLong("onePeg", 0));
		assertEquals(83021, stats.getLong("bestTimeRookie1", 0));
	}

	/**
	 * Reads the text of a view in a dialog. RulesTest uses it too.
	 */
	static String textOf(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void theResultDialogButtonsOpenStatsStoreAndLeaderboards() {
		// While signed out, Leaderboards only shows a toast and the dialog stays open. My Stats
		// closes the dialog and opens the stats screen.
		openGame();
		playToOnePeg(20000);
		Dialog result = ShadowDialog.getLatestDialog();
		result.findViewById(R.id.leaders).performClick();
		assertEquals("You Must Sign-In to Google for Leaderboards", toastText());
		assertTrue(result.isShowing());
		result.findViewById(R.id.myStats).performClick();
		assertFalse(result.isShowing());
		assertEquals(DisplayStats.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());

		// The sign-in is made on a fresh main menu. The game screen that is already open uses it
		// in the next game, which unlocks the one-peg achievement.
		tap(mainMenu().findViewById(R.id.sign_in_button));
		playToOnePeg(20000);
		assertTrue(Achievements.isUnlocked(game.getString(R.string.achievement_got_em__1_peg_left)));
		result = ShadowDialog.getLatestDialog();
		result.findViewById(R.id.leaders).performClick();
		ShadowActivity.IntentForResult board = shadowOf(game).getNextStartedActivityForResult();
		// Request code 2 opens the Rookie one-peg leaderboard, the board that matches the start
		// hole and the pegs left.
		assertEquals(2, board.requestCode);
		assertEquals(game.getString(R.string.leaderboard_rookie_1_peg_left),
				board.intent.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
		playToOnePeg(20000);
		// A third game is played so that a fresh result dialog offers the rate button, which opens
		// a view intent for the store page.
		ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree",
				store.getDataString());
	}

	/** A phone shaken hard: three jolts well past gravity, 100 ms apart. */
	static void shake(long startMillis) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Each reading is about 26.9 m/s2 long, about 17 beyond gravity and so past the jolt
		// threshold of 10. Three of them within 200 ms make one shake for ShakeEventManager.
		for (int i = 0; i < 3; i++) {
			accelerate(sensors, new float[] {i % 2 == 0 ? 25f : -25f, 0, 9.81f},
					startMillis + 100 * i);
		}
	}

	/**
	 * Sensor timestamps are in nanoseconds, so milliseconds are multiplied by a million.
	 * ShakeEventManager divides them back.
	 */
	static void accelerate(SensorManager sensors, float[] values, long millis) {
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(values)
				.setTimestamp(millis * 1000000).build());
	}

	@Test
	public void newGameAndAShakeRestartABegunGame() {
		// New Game restarts the game from the same start hole 1 and plays only the swoosh. After a
		// jump on the restarted board, a shake also brings back 14 pegs.
		openGame();
		longPress(1);
		jump(4, 1);
		players.clear();
		tap(game.findViewById(R.id.newGameB));
		assertEquals("oxxxxxxxxxxxxxx", board());
		assertEquals("Pegs: 14", text(R.id.pegsTV));
		assertEquals(Arrays.asList(R.raw.swoosh), sounds());

		jump(4, 1);
		shake(5000);
		assertEquals("oxxxxxxxxxxxxxx", board());
		assertEquals("Pegs: 14", text(R.id.pegsTV));
	}

	@Test
	public void aShakeReachesOnlyTheGameOnScreenAndOutlastsABoardFlip() {
		// Flipping the board first shows that the shake still restarts a game begun after the
		// flip.
		openGame();
		tap(game.findViewById(R.id.boardToggle));
		longPress(1);
		jump(4, 1);
		shake(5000);
		assertEquals("Pegs: 14", text(R.id.pegsTV));

		jump(4, 1);
		game.onBackPressed();
		// The game is left and destroyed before the second shake. That shake comes 5 s after the
		// first, well past the one-second window after a shake, so it is not silenced by that
		// window: nothing plays and the count stays 13.
		gameController.pause().stop().destroy();
		players.clear();
		shake(10000);
		assertEquals(0, sounds().size());
		assertEquals("Pegs: 13", text(R.id.pegsTV));
	}

	@Test
	public void soundAndVibrateTogglesSwitchTheFeedbackAndAreKept() {
		openGame();
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		// With sound and vibrate off, a jump plays no sound and vibrates for 0 ms.
		tap(game.findViewById(R.id.soundS));
		tap(game.findViewById(R.id.vibrateS));
		longPress(1);
		players.clear();
		jump(4, 1);
		assertEquals(0, sounds().size());
		assertEquals(0, shadowOf(vibrator).getMilliseconds());

		// Reopening the game leaves the old screen first. Both toggles come back unchecked, so the
		// choice is kept between games.
		openGame();
		assertFalse(((ToggleButton) game.findViewById(R.id.soundS)).isChecked());
		assertFalse(((ToggleButton) game.findViewById(R.id.vibrateS)).isChecked());
		tap(game.findViewById(R.id.soundS));
		tap(game.findViewById(R.id.vibrateS));
		longPress(1);
		players.clear();
		jump(4, 1);
		assertEquals(Arrays.asList(R.raw.peg_move), sounds());
		// Switched back on, a jump plays peg_move and vibrates for 30 ms.
		assertEquals(30, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void theBoardToggleAndTheMenuSwitchTheBoardAndStartAfresh() {
		openGame();
		// The width of hole 1 on the first board, used to tell the two boards apart.
		int small = hole(1).getLayoutParams().width;
		longPress(1);
		jump(4, 1);
		// The toggle makes the holes wider and empties every hole, waiting for a new long press,
		// while the count reads 14.
		tap(game.findViewById(R.id.boardToggle));
		assertTrue(hole(1).getLayoutParams().width > small);
		assertEquals("ooooooooooooooo", board());
		assertEquals("Pegs: 14", text(R.id.pegsTV));

		longPress(1);
		// The hand menu item brings back the first width and empties the board again.
		shadowOf(game).clickMenuItem(R.id.action_hand);
		assertEquals(small, hole(1).getLayoutParams().width);
		assertEquals("ooooooooooooooo", board());
	}

	@Test
	public void everyFourResultsAnInterstitialIsShownBeforeTheNextGame() {
		openGame();
		// Counted from the present number, so ads shown in earlier tests don't matter.
		int shown = InterstitialAd.getShownCount();
		for (int i = 0; i < 3; i++) {
			playToOnePeg(20000);
		}
		// After three results, New Game shows no ad. After the fourth result it shows one.
		tap(game.findViewById(R.id.newGameB));
		assertEquals(shown, InterstitialAd.getShownCount());
		playToOnePeg(20000);
		tap(game.findViewById(R.id.newGameB));
		assertEquals(shown + 1, InterstitialAd.getShownCount());
	}
}
