package com.pridador.pegboardgamefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.GameHelper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a player would: taps, long presses, drags and drops, the clock. The tests
 * extend it.
 */
public abstract class Player {
	static final int[] HOLES = {0, R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6, R.id.r7,
			R.id.r8, R.id.r9, R.id.r10, R.id.r11, R.id.r12, R.id.r13, R.id.r14, R.id.r15};
	static final int[] TARGETS = {0, R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7,
			R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13, R.id.t14, R.id.t15};
	/** A game from start hole 13 to one peg left, as {from, to} jumps. */
	static final int[][] SOLUTION_13 = {{4, 13}, {1, 4}, {6, 1}, {7, 2}, {1, 4}, {13, 6}, {10, 3},
			{3, 8}, {11, 13}, {14, 12}, {4, 13}, {12, 14}, {15, 13}};

	final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
	ActivityController<MainActivity> gameController;
	MainActivity game;

	@Before
	public void resetWorld() {
		// Frames are drawn at once, so running the due tasks never moves the clock.
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
		GameHelper.setSignedIn(false);
		Leaderboards.clearKeptScores();
		Achievements.clearUnlocked();
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
				return new ShadowMediaPlayer.MediaInfo(200, 0);
			}
		});
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(shadow);
			}
		});
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	/** The raw sounds played so far, in order. */
	List<Integer> sounds() {
		List<Integer> ids = new ArrayList<Integer>();
		for (ShadowMediaPlayer player : players) {
			ids.add(player.getSourceResId());
		}
		return ids;
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent);
		return controller.setup().get();
	}

	static MainMenu mainMenu() {
		return start(MainMenu.class, new Intent(Intent.ACTION_MAIN));
	}

	/** Opens the game screen from the main menu's Start Game, leaving any game screen first. */
	MainActivity openGame() {
		if (gameController != null) {
			game.onBackPressed();
			gameController.pause().stop().destroy();
		}
		MainMenu menu = mainMenu();
		tap(menu.findViewById(R.id.startB));
		gameController = Robolectric.buildActivity(MainActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup();
		game = gameController.get();
		return game;
	}

	/** A finger touches the view and lifts; the click runs as the looper turns. */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		turnLooper();
	}

	/**
	 * Runs the main looper's tasks that are due, a few at most: the game's timer reposts itself.
	 */
	static void turnLooper() {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 20 && !looper.isIdle(); i++) {
			looper.runOneTask();
		}
	}

	View hole(int n) {
		return game.findViewById(HOLES[n]);
	}

	View target(int n) {
		return game.findViewById(TARGETS[n]);
	}

	/** What the hole shows: the drawable resource it was made from. */
	int shows(int n) {
		return shadowOf(hole(n).getBackground()).getCreatedFromResId();
	}

	boolean filled(int n) {
		return shows(n) != R.drawable.hole;
	}

	/** The board as a string of 15 marks, x for a peg and o for an empty hole. */
	String board() {
		StringBuilder marks = new StringBuilder();
		for (int n = 1; n <= 15; n++) {
			marks.append(filled(n) ? 'x' : 'o');
		}
		return marks.toString();
	}

	void longPress(int n) {
		target(n).performLongClick();
	}

	/** A finger goes down on a hole. */
	boolean touch(int n) {
		long now = SystemClock.uptimeMillis();
		return hole(n).dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
	}

	/** Picks up the peg in hole from and drops it on hole to; returns whether the drop took. */
	boolean jump(int from, int to) {
		touch(from);
		return drop(from, to);
	}

	boolean drop(int from, int to) {
		View dragged = hole(from);
		View onto = target(to);
		onto.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, dragged, false));
		boolean result = onto.dispatchDragEvent(drag(DragEvent.ACTION_DROP, dragged, false));
		onto.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, dragged, result));
		return result;
	}

	static DragEvent drag(int action, View dragged, boolean result) {
		return DragEventBuilder.newBuilder().setAction(action).setLocalState(dragged)
				.setResult(result).build();
	}

	/** Lets the given time pass and the game's clock tick once. */
	static void elapse(long millis) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
		turnLooper();
	}

	/** Starts from hole 13 and plays to one peg left, the first jump after the given time. */
	void playToOnePeg(long millis) {
		longPress(13);
		touch(4);
		elapse(millis);
		drop(4, 13);
		for (int i = 1; i < SOLUTION_13.length; i++) {
			assertEquals(true, jump(SOLUTION_13[i][0], SOLUTION_13[i][1]));
		}
	}

	/** Sets the board to pegs on the given holes only, as found after the last jump. */
	void setBoard(int... pegs) {
		Drawable peg = null;
		Drawable empty = null;
		for (int n = 1; n <= 15; n++) {
			if (filled(n)) {
				peg = hole(n).getBackground();
			} else {
				empty = hole(n).getBackground();
			}
		}
		for (int n = 1; n <= 15; n++) {
			hole(n).setBackground(empty);
		}
		for (int n : pegs) {
			hole(n).setBackground(peg);
		}
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	static String toastText() {
		Toast toast = ShadowToast.getLatestToast();
		return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
	}
}
