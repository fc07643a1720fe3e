/*
 * Runs a one-player game on a fifteen-hole triangular board: a peg jumps over a neighbouring peg
 * into an empty hole, and the jumped peg is removed. The board exists only in the hole ImageViews'
 * backgrounds, which are compared by reference against the pegInHole and pegHole drawables, so
 * initPegs must reload those instances together with the views whenever the layout changes; it
 * then attaches the listeners and calls newGame. A long press on a hole's container picks the
 * empty start hole and lays out a new board. Touching a peg starts a platform drag, onDrag checks
 * the drop against a fixed table of jumps, and checkValidMove looks for any jump still possible.
 * When none is left, it stops the timer, records totals in the "stats" preferences and on Play
 * Games leaderboards, and shows the result dialog. Sound and vibration settings persist in the
 * "googleGames" preferences; onPause clears the board and onResume rebuilds it through initPegs.
 */
package com.pridador.pegboardgamefree;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.Random;

/**
 * The activity is its own touch listener for the holes, its own long-click and drag listener for
 * their containers, and the shake listener for ShakeEventManager. The touch, long-click and drag
 * callbacks and the timer Handler created in onTouch all run on the UI thread, so the fields they
 * share are read and written in turn, never at the same moment.
 */
public class MainActivity extends BaseGameActivity implements View.OnTouchListener,
		View.OnLongClickListener, View.OnDragListener, ShakeEventManager.ShakeListener {

	/**
	 * Kept because inside the anonymous listener classes below, `this` is the listener and not the
	 * activity. The result dialogs, the stats intent and the high-score toast use this reference
	 * as their Context.
	 */
	final Context ctx = this;
	long pegScore = 0;
	/**
	 * Number 1 to 15 of the hole the current drag started from, set by onTouch from the touched
	 * view's id. snapBack reads it to put the peg back into that hole after a refused drop. It
	 * keeps its value from one drag to the next.
	 */
	private int id = 0;
	private int count = 0;
	/**
	 * Whole seconds of the running game, recomputed by the timer runnable from millis on every
	 * tick; for 12345 ms it holds 12.
	 */
	private int seconds = 0;
	/**
	 * Counts failed ACTION_DRAG_ENDED events since the last touch down. onTouch resets it to 0 for
	 * each new drag, so the error sound plays on the first of them only.
	 */
	private int countDrag = 0;
	/**
	 * Id of the last pointer seen in the ACTION_DOWN event; onTouch starts a drag only when it is
	 * 0, and otherwise shows the one-finger toast.
	 */
	private int pointerId = 0;
	/**
	 * Raised by each game that ends with 3, 2 or 1 pegs; newGame shows the interstitial once it is
	 * above 3 and then sets it back to 0.
	 */
	private int adCount = 0;
	/**
	 * Pegs still on the board. newGame sets 14 and each accepted jump in onDrag subtracts one, so
	 * after three jumps it holds 11. checkValidMove branches on it when the game ends, and the
	 * jump totals use 14 - pegs. It is static, so every instance of the activity shares it.
	 */
	private static int pegs = 0;
	/**
	 * Milliseconds since the first peg touch of the current game, written on every timer tick. Its
	 * value when the timer stops is the score sent to the band leaderboards and compared in
	 * updateBestTime. Static like pegs.
	 */
	private static long millis = 0;
	/**
	 * Best time in milliseconds, last read from preferences by getBestTime or updateBestTime. A
	 * value of 0 means nothing was stored under that key, and the labels then show 0.000 or skip
	 * the best-time text.
	 */
	private static long bestTime = 0;
	/**
	 * Wall-clock time of the first peg touch of the game; each timer tick subtracts it from the
	 * current time.
	 */
	private long startTime = 0;
	/**
	 * Holds the last average computed by getAvgTime.
	 */
	private long avgTime;
	/**
	 * Running total of jumps as stored after the last updatePegsJumped call; it is only written to
	 * the log.
	 */
	private long pegsJumped;
	/**
	 * Millisecond remainder of millis, shown after the decimal point by the timer; for 12345 ms it
	 * is 345.
	 */
	private long mill = 0;
	private long totalTime;
	/**
	 * Raised on every updateGamesPlayed call. A finished game makes two such calls, one for the
	 * "gamesPlayed" key and one for its result key, so this grows by two per game; it is only
	 * written to the log.
	 */
	private long gamesPlayed = 0;
	/**
	 * SDK level of the device. setBackground exists only from API 16, so every background change
	 * in this class tests this value and uses setBackgroundDrawable on older devices.
	 */
	private int api = Build.VERSION.SDK_INT;
	/**
	 * Both default to on. initPegs replaces them with the values saved in the "googleGames"
	 * preferences by onVibClick and onSoundClick.
	 */
	private boolean vibrateOn = true;
	private boolean soundOn = true;
	/**
	 * Recomputed by initPegs from the current configuration. It picks the layout together with
	 * hand, and decides which labels newGame fills and what the options menu item says.
	 */
	private boolean landscape;
	/**
	 * Set back to true by newGame and recomputed by every checkValidMove call; false means no jump
	 * is left and the game has been ended.
	 */
	private boolean validMove = true;
	/**
	 * True while the current game's timer has not started. The first peg touch starts the timer
	 * and clears it, and newGame sets it again. onClick and onShake only restart once it is false,
	 * that is once a peg of the current game has been touched.
	 */
	private boolean timerOn = true;
	/**
	 * While true, newGame shows the long-press hint, skips the swoosh sound and does not recolour
	 * the pegs. initPegs sets it as its last step, and onLongClick clears it before starting a
	 * game.
	 */
	private boolean firstGame = true;
	/**
	 * Gate for onShake. initPegs clears it and a long-press start sets it, so a shake cannot start
	 * a game while the empty board left by initPegs is waiting for a long press.
	 */
	private boolean shakeReady = false;
	private boolean randPegs = false;
	private boolean boardOn;
	private Vibrator vibrator;
	private PlaySound sound;
	private InterstitialAd interstitial;
	/**
	 * Board state is read by reference comparison, as in getBackground() == pegInHole, so holes
	 * must be set with these exact instances. initPegs and pegColor load new instances; from then
	 * on, a hole still holding an older instance counts as neither filled nor empty until it is
	 * set again. peg is the lifted-peg image shown at the moment a drag starts.
	 */
	private Drawable pegInHole, pegHole, peg;
	/**
	 * Created once by initPegs, registered in onResume and deregistered in onPause; it calls
	 * onShake.
	 */
	private ShakeEventManager shakeManager;
	/*
	 * Animations
	 */
	private Animation animShake;
	/**
	 * Status labels looked up again by initPegs after every layout change. newGame fills them and
	 * colours them by difficulty band, and the timer runnable writes the elapsed time into timer.
	 */
	private TextView avgTimeTV;
	private TextView bestTimeTV;
	private TextView pegsTV;
	private TextView startHoleTV;
	private TextView timer;
	/**
	 * New-game button, also recoloured by band in newGame; onClick checks isPressed() on it.
	 */
	private Button button;
	/**
	 * Saved by onCreateOptionsMenu so setOptionTitle can rename the board or hand item later; it
	 * is null until the menu has been created.
	 */
	private Menu menu;
	private LinearLayout newGame;
	private RelativeLayout pegFrame;
	/**
	 * Last toast built by displayToast.
	 */
	private Toast toast;
	/**
	 * initPegs sets their checked states from hand, soundOn and vibrateOn. The handlers
	 * onBoardClick, onSoundClick and onVibClick read a ToggleButton's checked state when clicked.
	 */
	private ToggleButton toggleBoard;
	private ToggleButton toggleSound;
	private ToggleButton toggleVibrate;
	/**
	 * The "stats" preferences: per-key game counters, the running pegs-jumped and total-time sums,
	 * and best times in milliseconds. They are written when a game ends and read for the labels in
	 * newGame.
	 */
	SharedPreferences prefs;
	/**
	 * Created on the first peg touch of each game together with timerRunnable. Both are null
	 * before any touch, which is why the calls that stop the timer check timerHandler for null
	 * first.
	 */
	Handler timerHandler;
	Runnable timerRunnable;
	/**
	 * The fifteen holes, numbered row by row from the apex: r1; r2 r3; r4 to r6; r7 to r10; r11 to
	 * r15. Each shows pegInHole, pegHole or, briefly while a drag starts, peg as its background,
	 * and that background is the only record of the board.
	 */
	private ImageView r1;
	private ImageView r2;
	private ImageView r3;
	private ImageView r4;
	private ImageView r5;
	private ImageView r6;
	private ImageView r7;
	private ImageView r8;
	private ImageView r9;
	private ImageView r10;
	private ImageView r11;
	private ImageView r12;
	private ImageView r13;
	private ImageView r14;
	private ImageView r15;
	/**
	 * Containers around the holes with matching numbers, so tN holds rN. A long press on tN starts
	 * a game with hole N empty, and a drop on tN tries to land the dragged peg in hole N.
	 */
	private LinearLayout t1;
	private LinearLayout t2;
	private LinearLayout t3;
	private LinearLayout t4;
	private LinearLayout t5;
	private LinearLayout t6;
	private LinearLayout t7;
	private LinearLayout t8;
	private LinearLayout t9;
	private LinearLayout t10;
	private LinearLayout t11;
	private LinearLayout t12;
	private LinearLayout t13;
	private LinearLayout t14;
	private LinearLayout t15;
	/*
	 * Counters
	 */
	private int miss;
	/**
	 * Board rows used by snapBack, row i holding i + 1 holes. initPegs rebuilds it after each
	 * lookup of r1 to r15, so it always refers to the views of the layout on screen.
	 */
	private ImageView[][] arrayR = new ImageView[5][];
	// STARTING HOLE NUMBER FOR A NEW GAME
	private int startHole = 4;
	/**
	 * Reused by every Stats button: setClass points it at DisplayStats each time before it is
	 * started.
	 */
	private Intent intent = new Intent();
	/**
	 * Either "right" or "left"; together with landscape it selects the layout. The == comparisons
	 * elsewhere match because the field is only ever assigned these same string literals.
	 */
	private String hand = "right";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initPegs replaces this layout with the one for the current orientation and hand, so this
		// call only gives the activity its first content view.
		setContentView(R.layout.peg_half);

		// Opened before initPegs because newGame, which initPegs calls, reads the stored average
		// and best times from it.
		prefs = getSharedPreferences("stats", MODE_PRIVATE);
		
		// Binds views, listeners, settings and drawables for the current layout and leaves an
		// empty board that waits for a long press.
		initPegs();
		// One interstitial is requested here and nowhere else in this class; displayInterstitial
		// shows it only once the load has finished.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press can come while a game is running, so the old timer is stopped before
		// newGame resets the board.
		if (timerHandler != null) {
			// FOR RESETTING A NEW TIMER ON LONG CLICK WHEN A GAME IS IN
			// PROGRESS
			timerHandler.removeCallbacks(timerRunnable);
		}
		// Cleared before newGame so it draws a full, band-coloured board and plays the swoosh,
		// instead of the empty board and hint shown by the initPegs path.
		firstGame = false;
		// From now on a shake may restart the game, once the timer of the new game is running.
		shakeReady = true;

		// Each container id maps to its hole number: a long press on t7 sets startHole to 7, and
		// newGame leaves r7 empty with 14 pegs around it. An id outside t1 to t15 changes nothing
		// here, though the timer has already been stopped above.
		int idTemp = v.getId();
		if (idTemp == R.id.t1) {
			startHole = 1;
			newGame();
		} else if (idTemp == R.id.t2) {
			startHole = 2;
			newGame();
		} else if (idTemp == R.id.t3) {
			startHole = 3;
			newGame();
		} else if (idTemp == R.id.t4) {
			startHole = 4;
			newGame();
		} else if (idTemp == R.id.t5) {
			startHole = 5;
			newGame();
		} else if (idTemp == R.id.t6) {
			startHole = 6;
			newGame();
		} else if (idTemp == R.id.t7) {
			startHole = 7;
			newGame();
		} else if (idTemp == R.id.t8) {
			startHole = 8;
			newGame();
		} else if (idTemp == R.id.t9) {
			startHole = 9;
			newGame();
		} else if (idTemp == R.id.t10) {
			startHole = 10;
			newGame();
		} else if (idTemp == R.id.t11) {
			startHole = 11;
			newGame();
		} else if (idTemp == R.id.t12) {
			startHole = 12;
			newGame();
		} else if (idTemp == R.id.t13) {
			startHole = 13;
			newGame();
		} else if (idTemp == R.id.t14) {
			startHole = 14;
			newGame();
		} else if (idTemp == R.id.t15) {
			startHole = 15;
			newGame();
		}

		// Returning false leaves the long click unconsumed.
		return false;
	}

	// START DRAGGING A PEG TOUCHED WITH ONE FINGER
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		// Becomes true only when a drag is actually started; returning it consumes the touch.
		boolean dragStarted = false;

		// Only a press on a hole whose background is the current pegInHole instance does anything;
		// empty holes, and holes set with an older drawable instance, are ignored.
		if (e.getAction() == MotionEvent.ACTION_DOWN
				&& v.getBackground() == pegInHole) {
			// REINITIALIZING TO ZERO FOR EACH NEW SELECTED PEG
			countDrag = 0;
			// The loop keeps the id of the last pointer in the event; the drag below proceeds only
			// when that id is 0.
			final int pointerCount = e.getPointerCount();
			for (int i = 0; i < pointerCount; i++)
				pointerId = e.getPointerId(i);

			// The timer starts on the first peg touch of a game, not on the long press. timerOn
			// stays false until the next newGame, so later touches leave the running timer alone.
			if (timerOn == true) {
				timerHandler = new Handler();
				timerRunnable = new Runnable() {
					@Override
					public void run() {
						// Worked example: 12345 ms gives seconds 12 and mill 345, and the format
						// pads seconds to width 3, so the label reads "Time: 12.345"; at 5 ms it
						// reads "Time:  0.005".
						millis = System.currentTimeMillis() - startTime;
						mill = millis % 1000;
						seconds = (int) (millis / 1000);

						timer.setText("Time:"
								+ String.format("%3d.%03d", seconds, mill));
						// Posting again with no delay makes the runnable run on the next pass of
						// the main message queue, so the label keeps updating until
						// removeCallbacks is called from checkValidMove, newGame, onLongClick or
						// onPause.
						timerHandler.postDelayed(this, 0);
					}
				};
				// startTime is set before the first post, so the first tick already measures from
				// this touch.
				startTime = System.currentTimeMillis();
				timerHandler.postDelayed(timerRunnable, 0);
				timerOn = false;
			}

			// Only a pointer with id 0 may drag; any other id leads to the one-finger toast.
			if (pointerId == 0) {
				if (api <= Build.VERSION_CODES.JELLY_BEAN) {
					// The drag shadow built next draws the view as it looks now, so the hole is
					// first switched to the lifted-peg image to make the shadow show a peg.
					v.setBackgroundDrawable(peg);
				} else {
					v.setBackground(peg);
				}

				// start dragging the item touched
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
				// pass on the view as an object so when its dropped, only the
				// end destination needs to be identified
				// to have it move from the starting position.
				v.startDrag(null, shadowBuilder, v, 0);

				// Vibration gives feedback that the peg was picked up; it is skipped when the
				// setting is off.
				if (vibrateOn == true) {
					vibrate();
				}
				Log.w("pegJump", Integer.toString(pegs));
				// SET THE DRAGGED PEG'S VIEW BACK TO AN EMPTY HOLE
				if (api <= Build.VERSION_CODES.JELLY_BEAN) {

					v.setBackgroundDrawable(pegHole);
				} else {
					v.setBackground(pegHole);
				}
				// PULL CORRESPONDING PEG ID FOR STARTING HOLE FROM WHERE THE
				// DRAG STARTED
				int idTemp = v.getId();
				// Records the source hole number for snapBack; a press on r4 stores 4. The chain
				// covers all fifteen hole ids, so id always matches the view just emptied.
				if (idTemp == R.id.r1)
					id = 1;
				else if (idTemp == R.id.r2)
					id = 2;
				else if (idTemp == R.id.r3)
					id = 3;
				else if (idTemp == R.id.r4)
					id = 4;
				else if (idTemp == R.id.r5)
					id = 5;
				else if (idTemp == R.id.r6)
					id = 6;
				else if (idTemp == R.id.r7)
					id = 7;
				else if (idTemp == R.id.r8)
					id = 8;
				else if (idTemp == R.id.r9)
					id = 9;
				else if (idTemp == R.id.r10)
					id = 10;
				else if (idTemp == R.id.r11)
					id = 11;
				else if (idTemp == R.id.r12)
					id = 12;
				else if (idTemp == R.id.r13)
					id = 13;
				else if (idTemp == R.id.r14)
					id = 14;
				else if (idTemp == R.id.r15)
					id = 15;

				// Tells onTouch's caller the touch started a drag.
				dragStarted = true;
			} else {
				// INFLATE TOAST DISPLAY AND DISPLAY TOAST
				LayoutInflater inflater = getLayoutInflater();
				// Builds the toast from the peg_toast layout; it is shown instead of a drag when
				// the pointer id is not 0, and the peg keeps its filled image.
				View layout = inflater.inflate(R.layout.peg_toast,
						(ViewGroup) findViewById(R.id.toast_layout));

				TextView text = (TextView) layout.findViewById(R.id.text);
				text.setText("Sorry, this game is for 1 finger");

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				// The second setGravity call replaces the first, so the toast appears at the
				// bottom.
				toast.setGravity(Gravity.BOTTOM, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}
		}

		return dragStarted;
	}

	// RETURN TRUE IF THE DROP WAS UNSUCCESSFUL
	private boolean dropEventNotHandled(DragEvent dragEvent) {
		// The platform reports a meaningful drop result only on ACTION_DRAG_ENDED, where it is
		// true if some listener returned true from ACTION_DROP; a true return here means no
		// container accepted the drop.
		return !dragEvent.getResult();
	}

	/**
	 * Drag listener for all fifteen containers. On ACTION_DROP it checks the one jump defined by
	 * the landing container and the source hole; an accepted jump updates three holes, lowers pegs
	 * and calls checkValidMove, and a refused one refills the source hole and calls snapBack.
	 * ACTION_DRAG_ENDED repeats the refusal handling on each container and plays the error sound
	 * once.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings({ "deprecation", "static-access", "ConstantConditions" })
	@Override
	public boolean onDrag(View receivingLocation, DragEvent event) {

		// Returned for every event that only breaks out of the switch. Returning true from
		// ACTION_DRAG_STARTED is what keeps this container receiving the later events of the same
		// drag, including the drop.
		boolean drag = true;
		String TAG = null;
		// Catch View Referenced in DragEvent as LocalState
		View view = (View) event.getLocalState();
		int landSpotID;
		int jumpSpotID;
		switch (event.getAction()) {

		case DragEvent.ACTION_DRAG_STARTED:
			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_STARTED");
			break;

		case DragEvent.ACTION_DRAG_ENTERED:
			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_ENTERED");
			break;

		case DragEvent.ACTION_DRAG_LOCATION:
			int x_cord = (int) event.getX();
			int y_cord = (int) event.getY();
			Log.d("str", "Y= " + y_cord + " X= " + x_cord);
			break;

		case DragEvent.ACTION_DRAG_EXITED:

			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_EXITED");
			break;

		case DragEvent.ACTION_DROP:
			Log.d(TAG, "ACTION_DROP event");

			// landSpotID is the container under the drop and jumpSpotID the source hole. The
			// nested switch lists, for each landing hole, the source holes two steps away in a
			// straight line; the hole between them must hold a peg for the jump to count.
			landSpotID = receivingLocation.getId();
			jumpSpotID = view.getId();
			// A jump is valid when the landing hole is empty and the hole jumped over
			// holds a peg; otherwise the dragged peg is put back in its hole.
			switch (landSpotID) {
			// Landing in hole 1: from 4 over 2, or from 6 over 3.
			case R.id.t1:
				switch (jumpSpotID) {
				case R.id.r4:
					// Both API branches below make the same three changes and differ only in the
					// setter; any change to a jump has to be made in both branches.
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r1.getBackground() == pegHole)
								&& (r2.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							// One peg leaves the board per jump: from 14, the first accepted jump
							// leaves 13. Hole 1 gets the peg, while the jumped hole 2 and the
							// source hole 4 end up empty.
							pegs--;
							r1.setBackgroundDrawable(pegInHole);
							r2.setBackgroundDrawable(pegHole);
							r4.setBackgroundDrawable(pegHole);
							// Runs after the three holes are updated, so its scan sees the new
							// board; if no jump is left, it ends the game from inside this drop
							// handler.
							checkValidMove();
							// Returning true marks the drop as accepted, so the ACTION_DRAG_ENDED
							// events that follow report success and skip snapBack. Those events
							// also refresh pegsTV, since this early return skips the label update
							// at the end of onDrag.
							return drag;
						} else {
							// Refills the source hole when the landing hole is full or the middle
							// hole is empty; break then leads to snapBack below.
							r4.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r1.getBackground() == pegHole)
								&& (r2.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r1.setBackground(pegInHole);
							r2.setBackground(pegHole);
							r4.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r4.setBackground(pegInHole);
							break;
						}
					}
				// From 6 over 3 into 1; with r1 already holding a peg, or r3 empty, the drop is
				// refused.
				case R.id.r6:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r1.getBackground() == pegHole)
								&& (r3.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r1.setBackgroundDrawable(pegInHole);
							r3.setBackgroundDrawable(pegHole);
							r6.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r1.getBackground() == pegHole)
								&& (r3.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r1.setBackground(pegInHole);
							r3.setBackground(pegHole);
							r6.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackground(pegInHole);
							break;
						}
					}
				}

				// Also reached for a source hole not listed for this landing hole, such as
				// dropping r5's peg on t1; the source is then refilled by snapBack.
				break;
			// Landing in hole 2: from 7 over 4, or from 9 over 5.
			case R.id.t2:
				switch (jumpSpotID) {
				case R.id.r7:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r2.getBackground() == pegHole)
								&& (r4.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r2.setBackgroundDrawable(pegInHole);
							r4.setBackgroundDrawable(pegHole);
							r7.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r7.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r2.getBackground() == pegHole)
								&& (r4.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r2.setBackground(pegInHole);
							r4.setBackground(pegHole);
							r7.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r7.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r9:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r2.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r2.setBackgroundDrawable(pegInHole);
							r5.setBackgroundDrawable(pegHole);
							r9.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r9.setBackgroundDrawable(pegInHole);
							break;
						}

					} else {
						if ((r2.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r2.setBackground(pegInHole);
							r5.setBackground(pegHole);
							r9.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r9.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 3: from 8 over 5, or from 10 over 6.
			case R.id.t3:
				switch (jumpSpotID) {
				case R.id.r8:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r3.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r3.setBackgroundDrawable(pegInHole);
							r5.setBackgroundDrawable(pegHole);
							r8.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r8.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r3.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r3.setBackground(pegInHole);
							r5.setBackground(pegHole);
							r8.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r8.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r10:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r3.getBackground() == pegHole)
								&& (r6.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r3.setBackgroundDrawable(pegInHole);
							r6.setBackgroundDrawable(pegHole);
							r10.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r10.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r3.getBackground() == pegHole)
								&& (r6.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r3.setBackground(pegInHole);
							r6.setBackground(pegHole);
							r10.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r10.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 4: from 1 over 2, from 6 over 5, from 11 over 7, or from 13 over 8.
			// Holes 4, 6 and 13 sit in the middle of an edge and so have four jumps in.
			case R.id.t4:
				switch (jumpSpotID) {
				case R.id.r1:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r4.getBackground() == pegHole)
								&& (r2.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackgroundDrawable(pegInHole);
							r2.setBackgroundDrawable(pegHole);
							r1.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r1.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r4.getBackground() == pegHole)
								&& (r2.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackground(pegInHole);
							r2.setBackground(pegHole);
							r1.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r1.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r6:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r4.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackgroundDrawable(pegInHole);
							r5.setBackgroundDrawable(pegHole);
							r6.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r4.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackground(pegInHole);
							r5.setBackground(pegHole);
							r6.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackground(pegInHole);
							break;
						}
					}
				// From 11 over 7 into 4, down the first hole of rows 5, 4 and 3.
				case R.id.r11:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r4.getBackground() == pegHole)
								&& (r7.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackgroundDrawable(pegInHole);
							r7.setBackgroundDrawable(pegHole);
							r11.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r11.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r4.getBackground() == pegHole)
								&& (r7.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackground(pegInHole);
							r7.setBackground(pegHole);
							r11.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r11.setBackground(pegInHole);
							break;
						}
					}
				// From 13 over 8 into 4, a diagonal that steps back one hole per row.
				case R.id.r13:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r4.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackgroundDrawable(pegInHole);
							r8.setBackgroundDrawable(pegHole);
							r13.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r4.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r4.setBackground(pegInHole);
							r8.setBackground(pegHole);
							r13.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 5: from 14 over 9, or from 12 over 8.
			case R.id.t5:
				switch (jumpSpotID) {
				case R.id.r14:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r5.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r5.setBackgroundDrawable(pegInHole);
							r9.setBackgroundDrawable(pegHole);
							r14.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r14.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r5.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r5.setBackground(pegInHole);
							r9.setBackground(pegHole);
							r14.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r14.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r12:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r5.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r5.setBackgroundDrawable(pegInHole);
							r8.setBackgroundDrawable(pegHole);
							r12.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r12.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r5.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r5.setBackground(pegInHole);
							r8.setBackground(pegHole);
							r12.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r12.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 6: from 1 over 3, from 4 over 5, from 13 over 9, or from 15 over 10.
			case R.id.t6:
				switch (jumpSpotID) {
				case R.id.r1:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r6.getBackground() == pegHole)
								&& (r3.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackgroundDrawable(pegInHole);
							r3.setBackgroundDrawable(pegHole);
							r1.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r1.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r6.getBackground() == pegHole)
								&& (r3.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackground(pegInHole);
							r3.setBackground(pegHole);
							r1.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r1.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r4:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r6.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackgroundDrawable(pegInHole);
							r5.setBackgroundDrawable(pegHole);
							r4.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r4.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r6.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackground(pegInHole);
							r5.setBackground(pegHole);
							r4.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r4.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r13:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r6.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackgroundDrawable(pegInHole);
							r9.setBackgroundDrawable(pegHole);
							r13.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r6.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackground(pegInHole);
							r9.setBackground(pegHole);
							r13.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackground(pegInHole);
							break;
						}
					}
				// From 15 over 10 into 6, along the last hole of rows 5, 4 and 3.
				case R.id.r15:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r6.getBackground() == pegHole)
								&& (r10.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackgroundDrawable(pegInHole);
							r10.setBackgroundDrawable(pegHole);
							r15.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r15.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r6.getBackground() == pegHole)
								&& (r10.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r6.setBackground(pegInHole);
							r10.setBackground(pegHole);
							r15.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r15.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 7: from 2 over 4, or from 9 over 8.
			case R.id.t7:
				switch (jumpSpotID) {
				case R.id.r2:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r7.getBackground() == pegHole)
								&& (r4.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r7.setBackgroundDrawable(pegInHole);
							r4.setBackgroundDrawable(pegHole);
							r2.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r2.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r7.getBackground() == pegHole)
								&& (r4.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r7.setBackground(pegInHole);
							r4.setBackground(pegHole);
							r2.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r2.setBackground(pegInHole);
							break;
						}
					}
				// From 9 over 8 into 7, a jump along row 4.
				case R.id.r9:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r7.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r7.setBackgroundDrawable(pegInHole);
							r8.setBackgroundDrawable(pegHole);
							r9.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r9.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r7.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r7.setBackground(pegInHole);
							r8.setBackground(pegHole);
							r9.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r9.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 8: from 3 over 5, or from 10 over 9.
			case R.id.t8:
				switch (jumpSpotID) {
				case R.id.r3:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r8.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r8.setBackgroundDrawable(pegInHole);
							r5.setBackgroundDrawable(pegHole);
							r3.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r3.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r8.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r8.setBackground(pegInHole);
							r5.setBackground(pegHole);
							r3.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r3.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r10:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r8.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r8.setBackgroundDrawable(pegInHole);
							r9.setBackgroundDrawable(pegHole);
							r10.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r10.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r8.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r8.setBackground(pegInHole);
							r9.setBackground(pegHole);
							r10.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r10.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 9: from 2 over 5, or from 7 over 8.
			case R.id.t9:
				switch (jumpSpotID) {
				case R.id.r2:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r9.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r9.setBackgroundDrawable(pegInHole);
							r5.setBackgroundDrawable(pegHole);
							r2.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r2.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r9.getBackground() == pegHole)
								&& (r5.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r9.setBackground(pegInHole);
							r5.setBackground(pegHole);
							r2.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r2.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r7:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r9.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r9.setBackgroundDrawable(pegInHole);
							r8.setBackgroundDrawable(pegHole);
							r7.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r7.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r9.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r9.setBackground(pegInHole);
							r8.setBackground(pegHole);
							r7.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r7.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 10: from 3 over 6, or from 8 over 9.
			case R.id.t10:
				switch (jumpSpotID) {
				case R.id.r3:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r10.getBackground() == pegHole)
								&& (r6.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r10.setBackgroundDrawable(pegInHole);
							r6.setBackgroundDrawable(pegHole);
							r3.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r3.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r10.getBackground() == pegHole)
								&& (r6.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r10.setBackground(pegInHole);
							r6.setBackground(pegHole);
							r3.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r3.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r8:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r10.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r10.setBackgroundDrawable(pegInHole);
							r9.setBackgroundDrawable(pegHole);
							r8.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r8.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r10.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r10.setBackground(pegInHole);
							r9.setBackground(pegHole);
							r8.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r8.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 11: from 4 over 7, or from 13 over 12.
			case R.id.t11:
				switch (jumpSpotID) {
				case R.id.r4:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r11.getBackground() == pegHole)
								&& (r7.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r11.setBackgroundDrawable(pegInHole);
							r7.setBackgroundDrawable(pegHole);
							r4.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r4.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r11.getBackground() == pegHole)
								&& (r7.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r11.setBackground(pegInHole);
							r7.setBackground(pegHole);
							r4.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r4.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r13:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r11.getBackground() == pegHole)
								&& (r12.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r11.setBackgroundDrawable(pegInHole);
							r12.setBackgroundDrawable(pegHole);
							r13.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r11.getBackground() == pegHole)
								&& (r12.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r11.setBackground(pegInHole);
							r12.setBackground(pegHole);
							r13.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 12: from 5 over 8, or from 14 over 13.
			case R.id.t12:
				switch (jumpSpotID) {
				case R.id.r5:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r12.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r12.setBackgroundDrawable(pegInHole);
							r8.setBackgroundDrawable(pegHole);
							r5.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r5.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r12.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r12.setBackground(pegInHole);
							r8.setBackground(pegHole);
							r5.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r5.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r14:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r12.getBackground() == pegHole)
								&& (r13.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r12.setBackgroundDrawable(pegInHole);
							r13.setBackgroundDrawable(pegHole);
							r14.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r14.setBackgroundDrawable(pegInHole);
							break;
						}

					} else {
						if ((r12.getBackground() == pegHole)
								&& (r13.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r12.setBackground(pegInHole);
							r13.setBackground(pegHole);
							r14.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r14.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 13: from 4 over 8, from 6 over 9, from 11 over 12, or from 15 over
			// 14.
			case R.id.t13:
				switch (jumpSpotID) {
				case R.id.r4:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r13.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackgroundDrawable(pegInHole);
							r8.setBackgroundDrawable(pegHole);
							r4.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r4.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r13.getBackground() == pegHole)
								&& (r8.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackground(pegInHole);
							r8.setBackground(pegHole);
							r4.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r4.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r6:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r13.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackgroundDrawable(pegInHole);
							r9.setBackgroundDrawable(pegHole);
							r6.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r13.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackground(pegInHole);
							r9.setBackground(pegHole);
							r6.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackground(pegInHole);
							break;
						}
					}

				// From 11 over 12 into 13, a jump along the bottom row.
				case R.id.r11:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r13.getBackground() == pegHole)
								&& (r12.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackgroundDrawable(pegInHole);
							r12.setBackgroundDrawable(pegHole);
							r11.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r11.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r13.getBackground() == pegHole)
								&& (r12.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackground(pegInHole);
							r12.setBackground(pegHole);
							r11.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r11.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r15:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r13.getBackground() == pegHole)
								&& (r14.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackgroundDrawable(pegInHole);
							r14.setBackgroundDrawable(pegHole);
							r15.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r15.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r13.getBackground() == pegHole)
								&& (r14.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r13.setBackground(pegInHole);
							r14.setBackground(pegHole);
							r15.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r15.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 14: from 5 over 9, or from 12 over 13.
			case R.id.t14:
				switch (jumpSpotID) {
				case R.id.r5:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r14.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r14.setBackgroundDrawable(pegInHole);
							r9.setBackgroundDrawable(pegHole);
							r5.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r5.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r14.getBackground() == pegHole)
								&& (r9.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r14.setBackground(pegInHole);
							r9.setBackground(pegHole);
							r5.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r5.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r12:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r14.getBackground() == pegHole)
								&& (r13.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r14.setBackgroundDrawable(pegInHole);
							r13.setBackgroundDrawable(pegHole);
							r12.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r12.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r14.getBackground() == pegHole)
								&& (r13.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r14.setBackground(pegInHole);
							r13.setBackground(pegHole);
							r12.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r12.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			// Landing in hole 15: from 6 over 10, or from 13 over 14.
			case R.id.t15:
				switch (jumpSpotID) {
				case R.id.r6:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r15.getBackground() == pegHole)
								&& (r10.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r15.setBackgroundDrawable(pegInHole);
							r10.setBackgroundDrawable(pegHole);
							r6.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r15.getBackground() == pegHole)
								&& (r10.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r15.setBackground(pegInHole);
							r10.setBackground(pegHole);
							r6.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r6.setBackground(pegInHole);
							break;
						}
					}
				case R.id.r13:
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						if ((r15.getBackground() == pegHole)
								&& (r14.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r15.setBackgroundDrawable(pegInHole);
							r14.setBackgroundDrawable(pegHole);
							r13.setBackgroundDrawable(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackgroundDrawable(pegInHole);
							break;
						}
					} else {
						if ((r15.getBackground() == pegHole)
								&& (r14.getBackground() == pegInHole)) {
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							pegs--;
							r15.setBackground(pegInHole);
							r14.setBackground(pegHole);
							r13.setBackground(pegHole);
							checkValidMove();
							return drag;
						} else {
							r13.setBackground(pegInHole);
							break;
						}
					}
				}

				break;
			}
			// Refused or unlisted drops end here: snapBack refills the source hole, and returning
			// false leaves the drag result false, which every container then sees in its
			// ACTION_DRAG_ENDED event.
			if (dropEventNotHandled(event)) {
				snapBack();
			}
			return false;

		// Every container that took ACTION_DRAG_STARTED gets this event, so after a refused drop
		// snapBack runs once per container; setting the same hole again changes nothing. A peg
		// released outside all containers also arrives here with a false result and is put back
		// the same way.
		case DragEvent.ACTION_DRAG_ENDED:
			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_ENDED");
			if (dropEventNotHandled(event)) {
				snapBack();
				if (soundOn) {
					// countDrag was set to 0 by the touch that began this drag, so only the first
					// failed ACTION_DRAG_ENDED of the drag plays the sound.
					if (countDrag < 1) {
						sound.play(this, R.raw.incorrect);
					}
				}
				countDrag++;
			}
			break;

		// All six drag actions have their own case above, so this branch runs only for an action
		// value not listed there.
		default:
			if (dropEventNotHandled(event)) {
				snapBack();
			}
			return false;
		}

		// Reached by the events that break out of the switch; after an accepted jump, the
		// ACTION_DRAG_ENDED events write the already lowered count here.
		pegsTV.setText("Pegs: " + Integer.toString(pegs));
		return drag;
	}

	/**
	 * Handles a refused drop: shakes every filled hole and puts the dragged peg back into hole id.
	 * It can run many times for one drag, and each extra call restarts the shake and sets the same
	 * hole again.
	 */
	@SuppressWarnings("deprecation")
	public void snapBack(){
		
		// Shake every hole that still holds a peg
		for (int i = 0; i < arrayR.length; i++) {
			
			// Row i of arrayR holds i + 1 holes, so the inner bound follows the row length: 1, 2,
			// 3, 4, 5.
			for (int j = 0; j < arrayR[i].length; j++) {
				
				// Empty holes stay still; only holes holding the current pegInHole instance shake.
				if (arrayR[i][j].getBackground() == pegInHole) {
					arrayR[i][j].startAnimation(animShake);
				}
			}
		}
		
		/*
		 * Missed phase
		 */
		// Increase miss
		miss++;

    	// Return peg graphic
		switch (id) {

			// id was set by onTouch from the source view, so a failed drag from r9 refills r9. The
			// API test here is the same one written the other way round.
			case (1):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r1.setBackground(pegInHole);
				} else {
					r1.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (2):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r2.setBackground(pegInHole);
				} else {
					r2.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (3):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r3.setBackground(pegInHole);
				} else {
					r3.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (4):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r4.setBackground(pegInHole);
				} else {
					r4.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (5):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r5.setBackground(pegInHole);
				} else {
					r5.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (6):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r6.setBackground(pegInHole);
				} else {
					r6.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (7):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r7.setBackground(pegInHole);
				} else {
					r7.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (8):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r8.setBackground(pegInHole);
				} else {
					r8.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (9):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r9.setBackground(pegInHole);
				} else {
					r9.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (10):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r10.setBackground(pegInHole);
				} else {
					r10.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (11):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r11.setBackground(pegInHole);
				} else {
					r11.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (12):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r12.setBackground(pegInHole);
				} else {
					r12.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (13):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r13.setBackground(pegInHole);
				} else {
					r13.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (14):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r14.setBackground(pegInHole);
				} else {
					r14.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (15):
				if (api > Build.VERSION_CODES.JELLY_BEAN) {
					r15.setBackground(pegInHole);
				} else {
					r15.setBackgroundDrawable(pegInHole);
				}
				break;
		
		}
	}

    /**
     * Decides whether play goes on by looking, for each filled hole, for a filled neighbour with
     * an empty hole beyond it on the same line; if none exists, it ends the game. onDrag calls it
     * after every accepted jump.
     */
    public void checkValidMove(){
        // Starts false and becomes true as soon as one possible jump is found; later holes cannot
        // set it back.
        validMove = false;
        // These local rows hide the field arrayR and hold the same views in the same order. Cell
        // [r][c] is hole r*(r+1)/2 + c + 1, so [3][2] is hole 9.
        ImageView[][] arrayR = {{r1},{r2,r3},{r4,r5,r6},{r7,r8,r9,r10},{r11,r12,r13,r14,r15}};

        for(int r = 0; r < arrayR.length; r++){
            for(int c = 0; c < arrayR[r].length; c++){
                Log.w("pegJump","row = " + r + " | " + "col = " + c);
                if(arrayR[r][c].getBackground() == pegInHole){
                    // Each hole lists its outgoing jumps as pairs of a middle hole that must be
                    // filled and a target that must be empty. For hole 1, r2 filled with r4 empty
                    // is enough to keep the game going.
                    if(r==0 && c==0){ // 1
                        if((arrayR[1][0].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole) || (arrayR[1][1].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole)){ // Can Jump 1 over 2 or 3
                            validMove = true;
                        }
                    }
                    // Hole 2 can jump over 4 into 7, or over 5 into 9.
                    if(r==1 && c==0){ // 2
                        if((arrayR[2][0].getBackground() == pegInHole && arrayR[3][0].getBackground() == pegHole) || (arrayR[2][1].getBackground() == pegInHole && arrayR[3][2].getBackground() == pegHole)){ // Can Jump 2 over 4 or 5
                            validMove = true;
                        }
                    }
                    // Hole 3 can jump over 5 into 8, or over 6 into 10.
                    if(r==1 && c==1) { // 3
                        if ((arrayR[2][1].getBackground() == pegInHole && arrayR[3][1].getBackground() == pegHole) || (arrayR[2][2].getBackground() == pegInHole && arrayR[3][3].getBackground() == pegHole)) { // Can Jump 3 over 5 or 6
                            validMove = true;
                        }
                    }
                    // Hole 4 tests four jumps: over 2 into 1, over 5 into 6, over 8 into 13, and
                    // over 7 into 11.
                    if(r==2 && c==0){ // 4
                        if ((arrayR[1][0].getBackground() == pegInHole && arrayR[0][0].getBackground() == pegHole) || (arrayR[2][1].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole)
                                || (arrayR[3][1].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole) || (arrayR[3][0].getBackground() == pegInHole && arrayR[4][0].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 5 can jump over 8 into 12, or over 9 into 14.
                    if(r==2 && c==1){ // 5
                        if ((arrayR[3][1].getBackground() == pegInHole && arrayR[4][1].getBackground() == pegHole) || (arrayR[3][2].getBackground() == pegInHole && arrayR[4][3].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 6 tests four jumps: over 3 into 1, over 5 into 4, over 9 into 13, and
                    // over 10 into 15.
                    if(r==2 && c==2){ // 6
                        if ((arrayR[1][1].getBackground() == pegInHole && arrayR[0][0].getBackground() == pegHole) || (arrayR[2][1].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole)
                                || (arrayR[3][2].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole) || (arrayR[3][3].getBackground() == pegInHole && arrayR[4][4].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 7 can jump over 4 into 2, or over 8 into 9.
                    if(r==3 && c==0){ // 7
                        if ((arrayR[2][0].getBackground() == pegInHole && arrayR[1][0].getBackground() == pegHole) || (arrayR[3][1].getBackground() == pegInHole && arrayR[3][2].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 8 can jump over 5 into 3, or over 9 into 10.
                    if(r==3 && c==1){ // 8
                        if ((arrayR[2][1].getBackground() == pegInHole && arrayR[1][1].getBackground() == pegHole) || (arrayR[3][2].getBackground() == pegInHole && arrayR[3][3].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 9 can jump over 5 into 2, or over 8 into 7.
                    if(r==3 && c==2){ // 9
                        if ((arrayR[2][1].getBackground() == pegInHole && arrayR[1][0].getBackground() == pegHole) || (arrayR[3][1].getBackground() == pegInHole && arrayR[3][0].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 10 can jump over 6 into 3, or over 9 into 8.
                    if(r==3 && c==3){ // 10
                        if ((arrayR[2][2].getBackground() == pegInHole && arrayR[1][1].getBackground() == pegHole) || (arrayR[3][2].getBackground() == pegInHole && arrayR[3][1].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 11 can jump over 7 into 4, or over 12 into 13.
                    if(r==4 && c==0){ // 11
                        if ((arrayR[3][0].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole) || (arrayR[4][1].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 12 can jump over 8 into 5, or over 13 into 14.
                    if(r==4 && c==1){ // 12
                        if ((arrayR[3][1].getBackground() == pegInHole && arrayR[2][1].getBackground() == pegHole) || (arrayR[4][2].getBackground() == pegInHole && arrayR[4][3].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 13 tests four jumps: over 12 into 11, over 8 into 4, over 9 into 6, and
                    // over 14 into 15.
                    if(r==4 && c==2){ // 13
                        if ((arrayR[4][1].getBackground() == pegInHole && arrayR[4][0].getBackground() == pegHole) || (arrayR[3][1].getBackground() == pegInHole && arrayR[2][0].getBackground() == pegHole)
                                || (arrayR[3][2].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole) || (arrayR[4][3].getBackground() == pegInHole && arrayR[4][4].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 14 can jump over 9 into 5, or over 13 into 12.
                    if(r==4 && c==3){ // 14
                        if ((arrayR[3][2].getBackground() == pegInHole && arrayR[2][1].getBackground() == pegHole) || (arrayR[4][2].getBackground() == pegInHole && arrayR[4][1].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                    // Hole 15 can jump over 10 into 6, or over 14 into 13.
                    if(r==4 && c==4){ // 15
                        if ((arrayR[3][3].getBackground() == pegInHole && arrayR[2][2].getBackground() == pegHole) || (arrayR[4][3].getBackground() == pegInHole && arrayR[4][2].getBackground() == pegHole)) {
                            validMove = true;
                        }
                    }
                }
            }
        }
        // No jump is left, so the game ends. The timer is stopped first, so millis keeps the
        // finishing time used by every score and best-time update below.
        if(!validMove){
            sound.stop();
            timerHandler.removeCallbacks(timerRunnable);
            // One finished game adds 1 to "gamesPlayed", 14 - pegs to "pegsJumped" and millis to
            // "totalTime"; the result branch below adds 1 to a result key such as "onePeg".
            updateGamesPlayed("gamesPlayed");
            updatePegsJumped("pegsJumped");
            updateTotalTime("totalTime");
            // These three cloud updates each load the player's current all-time score and submit
            // it plus this game's amount.
            updateTotalTime(getApiClient(), getString(R.string.leaderboard_totaltime));
            updatePegsJumped(getApiClient(), getString(R.string.leaderboard_pegsjumped));
            updateLeaderboards(getApiClient(), getString(R.string.leaderboard_gamesplayed));
            Log.d("str", "GamesPlayed: " + Long.toString(gamesPlayed) + " pegsJumped: " + Long.toString(pegsJumped) + " totalTime: " + Long.toString(totalTime));
            // Branches on pegs left: 4 or more, 3, 2 or 1. Each branch shows the win_screen dialog
            // with its own message, picture set and sound, submits millis to the band leaderboard
            // for that result, and updates the matching best-time key. A jump needs a source and a
            // middle peg and leaves the moved one, so the count never reaches 0 here.
            if(pegs >= 4){
                // The achievement is tied to exactly four pegs left; five or more take the rest of
                // this branch without it.
                if (pegs == 4) {
                    if (isSignedIn()) {
                        Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_ehh_4_pegs_left));
                    }
                }
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                // The 4-or-more result is stored under "fourPegsPlus" locally and counted on its
                // own leaderboard.
                updateGamesPlayed("fourPegsPlus");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_fourpegsplus));

                // Rookie uses submitScore without a result callback; the other bands use
                // submitScoreImmediate with myLeaderBoardSubmitScoreCallback.
                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScore(getApiClient(), getString(R.string.leaderboard_rookie_4_pegs_left), millis);
                    }
                    // updateBestTime leaves bestTime holding the value read before it saves, so
                    // the Best line in this dialog shows the record as it stood before this game.
                    // With no earlier record it is 0 and the Best line is not filled in.
                    updateBestTime("bestTimeRookie4");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_4_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice4");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_4_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro4");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_4_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert4");
                }
                // The same dialog is built in each result branch; only the message, the picture,
                // the board colours and the leaderboard ids differ.
                final Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText("You're Just Plain 'Ol Dum.");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                // Copies the label texts, so pegsTV must already hold the final count, and timer
                // shows the last tick's time.
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    // Inserts a decimal point three digits from the end: 18000 ms becomes
                    // "18.000". The value needs at least three digits for the insert position to
                    // be valid.
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                // Band colours: green for Rookie, yellow for Novice, purple for Pro and red for
                // Expert, using the same start-hole groups as everywhere else.
                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg4);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg4);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg4);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg4);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                // When signed in, opens the leaderboard for this band and result and closes the
                // dialog; otherwise a toast asks for sign-in and the dialog stays open.
                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if (isSignedIn()) {
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_4_pegs_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_4_pegs_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_4_pegs_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_4_pegs_left)), 2);
                            }
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                // Closes the dialog and opens DisplayStats through the shared intent field.
                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                // Opens the app's store page through whatever handles ACTION_VIEW for that
                // address, then closes the dialog.
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                // The dialog is shown before the sound starts; this branch plays glassbreak, while
                // the 3, 2 and 1 branches play rip, achievement and applause.
                dialog.show();
                if(soundOn) {
                    sound.play(this, R.raw.glassbreak);
                }
            }
            else if(pegs == 3){
                // Only the 3, 2 and 1 results raise adCount, which newGame checks before it shows
                // the interstitial.
                adCount++;
                if (isSignedIn()) {
                    Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_oooooh_3_pegs_left));
                }
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                // The 3-peg result is stored under "threePegs" and counted on its own leaderboard;
                // the band boards below are the 3-peg ones.
                updateGamesPlayed("threePegs");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_threepegs));

                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_rookie_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeRookie3");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice3");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro3");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_3_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert3");
                }
                // Same dialog as the 4-or-more branch, with the 3-peg message and pictures.
                final Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText("At Least You Aint Dum.");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg3);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg3);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg3);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg3);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if (isSignedIn()) {
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_3_pegs_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_3_pegs_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_3_pegs_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_3_pegs_left)), 2);
                            }
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if(soundOn){
                    sound.play(this, R.raw.rip);
                }
            }
            else if(pegs == 2){
                // Two pegs left: the same steps as above with the two-peg achievement, keys and
                // leaderboards.
                adCount++;
                if (isSignedIn()) {
                    Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_closer__2_pegs_left));
                }
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                updateGamesPlayed("twoPegs");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_twopegs));

                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_rookie_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeRookie2");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice2");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro2");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_2_pegs_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert2");
                }
                final Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText("You're a Purdy Smart Feller!");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg2);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg2);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg2);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg2);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if (isSignedIn()) {
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_2_pegs_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_2_pegs_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_2_pegs_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_2_pegs_left)), 2);
                            }
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if(soundOn){
                    sound.play(this, R.raw.achievement);
                }
            }
            else if(pegs == 1){
                // One peg left, the best possible result: the one-peg achievement, keys and
                // leaderboards. A new all-time best on the Rookie one-peg board also triggers the
                // toast in myLeaderBoardSubmitScoreCallback.
                adCount++;
                if (isSignedIn()) {
                    Games.Achievements.unlock(getApiClient(), getString(R.string.achievement_got_em__1_peg_left));
                }
                pegsTV.setText("Pegs: " + Integer.toString(pegs));
                updateGamesPlayed("onePeg");
                updateLeaderboards(getApiClient(), getString(R.string.leaderboard_onepeg));

                if(startHole == 4 || startHole == 6 || startHole == 13){ // Rookie
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_rookie_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    // "bestTimeRookie1" and the other one-peg keys are the ones newGame reads for
                    // its Best Time label.
                    updateBestTime("bestTimeRookie1");
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_novice_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeNovice1");
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_pro_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimePro1");
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    if (isSignedIn()) {
                        Games.Leaderboards.submitScoreImmediate(getApiClient(), getString(R.string.leaderboard_expert_1_peg_left), millis).setResultCallback(new myLeaderBoardSubmitScoreCallback());
                    }
                    updateBestTime("bestTimeExpert1");
                }
                final Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.win_screen);

                TextView text = (TextView) dialog.findViewById(R.id.text);
                text.setText("DadGumm You are a Genius!");

                TextView pegsLeftTV = (TextView) dialog.findViewById(R.id.pegsLeftTV);
                pegsLeftTV.setText(pegsTV.getText());

                TextView timeTV = (TextView) dialog.findViewById(R.id.timeTV);
                timeTV.setText(timer.getText());

                TextView bestTimeTV = (TextView) dialog.findViewById(R.id.bestTimeTV);
                if(bestTime != 0){
                    String str = Long.toString(bestTime);
                    str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
                    bestTimeTV.setText("Best: " + str);
                }
                ImageView image = (ImageView) dialog.findViewById(R.id.image);
                RelativeLayout imageBackground = (RelativeLayout) dialog.findViewById(R.id.image_background);

                if(startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                    imageBackground.setBackgroundResource(R.drawable.win_box_green);
                    timeTV.setBackgroundResource(R.drawable.win_box_green);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_green);
                    image.setImageResource(R.drawable.rookiepeg1);
                }
                else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                    imageBackground.setBackgroundResource(R.drawable.win_box_yellow);
                    timeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_yellow);
                    image.setImageResource(R.drawable.novicepeg1);
                }
                else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                    imageBackground.setBackgroundResource(R.drawable.win_box_purple);
                    timeTV.setBackgroundResource(R.drawable.win_box_purple);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_purple);
                    image.setImageResource(R.drawable.propeg1);
                }
                else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                    imageBackground.setBackgroundResource(R.drawable.win_box_red);
                    timeTV.setBackgroundResource(R.drawable.win_box_red);
                    bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
                    pegsLeftTV.setBackgroundResource(R.drawable.win_box_red);
                    image.setImageResource(R.drawable.expertpeg1);
                }

                Button leaderButton = (Button) dialog.findViewById(R.id.leaders);
                Button statsButton = (Button) dialog.findViewById(R.id.myStats);
                Button rateButton = (Button) dialog.findViewById(R.id.rate);

                leaderButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        if (isSignedIn()) {
                            if (startHole == 4 || startHole == 6 || startHole == 13) { // Rookie
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_rookie_1_peg_left)), 2);
                            } else if (startHole == 1 || startHole == 11 || startHole == 15) { // Novice
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_novice_1_peg_left)), 2);
                            } else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12 || startHole == 14) { // Pro
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_pro_1_peg_left)), 2);
                            } else if (startHole == 5 || startHole == 8 || startHole == 9) { // Expert
                                startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
                                        getApiClient(), getString(R.string.leaderboard_expert_1_peg_left)), 2);
                            }
                            dialog.dismiss();
                        }
                        else{
                            LayoutInflater inflater = getLayoutInflater();
                            View layout = inflater.inflate(R.layout.peg_toast, (ViewGroup) findViewById(R.id.toast_layout));
                            TextView text = (TextView) layout.findViewById(R.id.text);
                            text.setText("You Must Sign-In to Google for Leaderboards");
                            Toast toast = new Toast(getApplicationContext());
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.setDuration(Toast.LENGTH_LONG);
                            toast.setView(layout);
                            toast.show();
                        }
                    }
                });

                statsButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        dialog.dismiss();
                        intent.setClass(ctx, DisplayStats.class);
                        startActivity(intent);
                    }
                });
                rateButton.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v){
                        String url = "https://play.google.com/store/apps/details?id=com.pridador.pegboardgamefree";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                if(soundOn){
                    sound.play(this, R.raw.applause);
                }
            }
            timerHandler.removeCallbacks(timerRunnable);
        }
    }

	/**
	 * Returns the stored time for the key and also leaves it in bestTime; the labels in newGame
	 * read the field rather than the return value. It returns 0 when the key is absent.
	 */
	private long getBestTime(String game) {
		return bestTime = prefs.getLong(game, 0);
	}

	/**
	 * Average game length in ms across all finished games, used for the Average Time label.
	 */
	private long getAvgTime() {
		// Falls back to 1000 while no total time has been stored
		if (prefs.getLong("totalTime", 0) == 0) {
			return 1000;
		}
		else {
			// Worked example: a stored total of 90000 over 6 games returns 15000, shown as 15.000.
			// checkValidMove writes "totalTime" and "gamesPlayed" together, so a non-zero total
			// comes with a game count of at least 1.
			avgTime = prefs.getLong("totalTime", 0)/prefs.getLong("gamesPlayed", 0);
			return avgTime;
		}
	}

	/**
	 * Keeps the smallest finishing time per key. It saves millis when nothing is stored yet or
	 * when millis beats the stored value: with 20500 stored, an 18000 game saves 18000 and a 23000
	 * game leaves it unchanged.
	 */
	private void updateBestTime(String game) {
		bestTime = prefs.getLong(game, 0);
		if (bestTime == 0) {SharedPreferences.Editor editor = prefs.edit(); editor.putLong(game, millis); editor.commit();}
		if (millis < bestTime) {SharedPreferences.Editor editor = prefs.edit(); editor.putLong(game, millis); editor.commit();}
		Log.w("peg", "Best Time: " + Long.toString(bestTime));
	}

	private void updatePegsJumped(String category) {
		prefs = getSharedPreferences("stats", MODE_PRIVATE);
		Long score = prefs.getLong(category, 0);
		// Each jump removes one of the 14 starting pegs, so 14 - pegs is the number of jumps made:
		// a game ending with 3 pegs adds 11.
		score += 14 - pegs;
		pegsJumped = score;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(category, score);
		editor.commit();
	}

	private long getPegsJumped() {
		return prefs.getLong("pegsJumped", 0);
	}

	private long getTotalTime(){
		return prefs.getLong("totalTime",0);
	}

	private void updateTotalTime(String category) {
		prefs = getSharedPreferences("stats", MODE_PRIVATE);
		Long score = prefs.getLong(category, 0);
		// Adds this game's finishing time in ms to the running total that getAvgTime divides.
		score += millis;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(category,score);
		editor.commit();
	}

	/**
	 * Adds 1 under the given key. checkValidMove calls it with "gamesPlayed" and with exactly one
	 * result key per finished game, so the four result keys together add up to "gamesPlayed".
	 */
	private void updateGamesPlayed(String category) {
		gamesPlayed++;
		prefs = getSharedPreferences("stats", MODE_PRIVATE);
		Long score = prefs.getLong(category, 0);
		score += 1;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(category, score);
		editor.commit();
	}

	/************************** For GOOGLE PLAY GAME SERVICES API scoreboards ***************************/
	/** Updates Play Services cloud leaderboard: Total Time */
	private void updateTotalTime(final GoogleApiClient googleApiClient, final String leaderboardID) {
		// Loads the player's all-time public score and submits it plus millis, so the board holds
		// a running total. If the load fails, nothing is submitted; a missing score counts as 0.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, leaderboardID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
						// Status code 0 means success; any other status leaves the leaderboard
						// unchanged.
						if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
							long currentScore = 0;
							if (loadPlayerScoreResult.getScore() != null) {
								currentScore = loadPlayerScoreResult.getScore().getRawScore() ;
							}
							// millis is read when this result arrives, not when the load was
							// requested.
							currentScore += millis;
							Games.Leaderboards.submitScoreImmediate(googleApiClient, leaderboardID, currentScore)
									.setResultCallback(new myLeaderBoardSubmitScoreCallback());
						}
					}
				});
	}

	/** Updates Play Services cloud leaderboard: adds one to the player's score */
	private void updateLeaderboards(final GoogleApiClient googleApiClient, final String leaderboardID) {
		// Same load-then-submit pattern, adding one to the stored count each time a game ends with
		// the matching result.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, leaderboardID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
						if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
							long currentScore = 0;
							if (loadPlayerScoreResult.getScore() != null) {
								currentScore = loadPlayerScoreResult.getScore().getRawScore();
							}
							currentScore += 1;
							Games.Leaderboards.submitScoreImmediate(googleApiClient, leaderboardID, currentScore)
									.setResultCallback(new myLeaderBoardSubmitScoreCallback());
						}
					}
				});
	}

	/** Updates Play Services cloud leaderboard: Pegs Jumped */
	private void updatePegsJumped(final GoogleApiClient googleApiClient, final String leaderboardID) {
		// Same load-then-submit pattern, adding this game's jump count to the cloud total.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, leaderboardID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
						if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
							long currentScore = 0;
							if (loadPlayerScoreResult.getScore() != null) {
								currentScore = loadPlayerScoreResult.getScore().getRawScore();
							}
							// 14 - pegs is the finished game's jump count, as in the local
							// counter; pegs is read when the result arrives.
							currentScore += 14 - pegs;
							Games.Leaderboards.submitScoreImmediate(googleApiClient, leaderboardID, currentScore)
									.setResultCallback(new myLeaderBoardSubmitScoreCallback());
						}
					}
				});
	}

	/**
	 * Shows text in the peg_toast layout, centred, for a short time; newGame uses it for the
	 * long-press hint.
	 */
	private void displayToast(String toastText){
		toast = new Toast(getApplicationContext());
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.peg_toast,
				(ViewGroup)findViewById(R.id.toast_layout));
		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(toastText);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}

	/**
	 * Starts a board with startHole empty. It stops any running timer, resets the peg count, shows
	 * an interstitial after several good results, recolours the pegs by band unless firstGame is
	 * set, lays out the fourteen pegs and fills the status labels for the layout in use.
	 */
	public void newGame() {
		// check if display interstitial Ad
		Log.d("ad", Integer.toString(adCount));
		// adCount rises only for games ending with 3, 2 or 1 pegs. The fourth such game makes it
		// 4, so the next newGame shows the interstitial and starts the count again.
		if (adCount > 3) {
			displayInterstitial();
			adCount = 0;
		}
		
		// timerOn true lets the next peg touch start a fresh timer.
		timerOn = true;
		validMove = true;

		// stop the timer of the previous game
		if (timerHandler != null) {
			timerHandler.removeCallbacks(timerRunnable);
		}
		
		// Fourteen pegs: every hole except startHole.
		pegs = 14;
		count = 0;
		// The label stays at "Time:" until the first peg touch starts the timer.
		timer.setText("Time:");
		pegsTV.setText("Pegs: " + Integer.toString(pegs));

		Log.d("start", Integer.toString(startHole));

		// The swoosh marks games started by a long press; the first board after initPegs stays
		// silent.
		if (!firstGame && soundOn) {
			sound.play(this, R.raw.swoosh);
		}
		
		// for "long press to start game" message
		if (firstGame) {
			// temporarily show user direction that one can long press on a hole to start a new game
			displayToast("Long Press any Hole to Start Game");

			// show an empty board
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegHole);
				r2.setBackgroundDrawable(pegHole);
				r3.setBackgroundDrawable(pegHole);
				r4.setBackgroundDrawable(pegHole);
				r5.setBackgroundDrawable(pegHole);
				r6.setBackgroundDrawable(pegHole);
				r7.setBackgroundDrawable(pegHole);
				r8.setBackgroundDrawable(pegHole);
				r9.setBackgroundDrawable(pegHole);
				r10.setBackgroundDrawable(pegHole);
				r11.setBackgroundDrawable(pegHole);
				r12.setBackgroundDrawable(pegHole);
				r13.setBackgroundDrawable(pegHole);
				r14.setBackgroundDrawable(pegHole);
				r15.setBackgroundDrawable(pegHole);
			} else {
				r1.setBackground(pegHole);
				r2.setBackground(pegHole);
				r3.setBackground(pegHole);
				r4.setBackground(pegHole);
				r5.setBackground(pegHole);
				r6.setBackground(pegHole);
				r7.setBackground(pegHole);
				r8.setBackground(pegHole);
				r9.setBackground(pegHole);
				r10.setBackground(pegHole);
				r11.setBackground(pegHole);
				r12.setBackground(pegHole);
				r13.setBackground(pegHole);
				r14.setBackground(pegHole);
				r15.setBackground(pegHole);
			}
		} else {
			// Band-coloured drawables replace the current instances before any hole is set below,
			// so every hole gets the instances that onTouch and onDrag compare against.
			pegColor();
		}

		// Lays out the board: the hole numbered startHole gets pegHole and every other hole gets
		// pegInHole. This runs even when firstGame emptied the board above; on the initPegs path,
		// initPegs empties the board again after newGame returns.
		if (startHole == 1) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 2) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 3) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 4) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 5) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 6) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 7) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 8) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 9) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 10) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 11) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 12) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 13) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 14) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegHole);
				r15.setBackgroundDrawable(pegInHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegHole);
				r15.setBackground(pegInHole);
			}
		} else if (startHole == 15) {
			if (api <= Build.VERSION_CODES.JELLY_BEAN) {
				r1.setBackgroundDrawable(pegInHole);
				r2.setBackgroundDrawable(pegInHole);
				r3.setBackgroundDrawable(pegInHole);
				r4.setBackgroundDrawable(pegInHole);
				r5.setBackgroundDrawable(pegInHole);
				r6.setBackgroundDrawable(pegInHole);
				r7.setBackgroundDrawable(pegInHole);
				r8.setBackgroundDrawable(pegInHole);
				r9.setBackgroundDrawable(pegInHole);
				r10.setBackgroundDrawable(pegInHole);
				r11.setBackgroundDrawable(pegInHole);
				r12.setBackgroundDrawable(pegInHole);
				r13.setBackgroundDrawable(pegInHole);
				r14.setBackgroundDrawable(pegInHole);
				r15.setBackgroundDrawable(pegHole);
			} else {
				r1.setBackground(pegInHole);
				r2.setBackground(pegInHole);
				r3.setBackground(pegInHole);
				r4.setBackground(pegInHole);
				r5.setBackground(pegInHole);
				r6.setBackground(pegInHole);
				r7.setBackground(pegInHole);
				r8.setBackground(pegInHole);
				r9.setBackground(pegInHole);
				r10.setBackground(pegInHole);
				r11.setBackground(pegInHole);
				r12.setBackground(pegInHole);
				r13.setBackground(pegInHole);
				r14.setBackground(pegInHole);
				r15.setBackground(pegHole);
			}
		}

		// Labels differ by layout. Landscape and right-hand portrait show the band name, the
		// band's one-peg best time and the average; left-hand portrait shows only the start hole
		// number and the band colours.
		if (landscape) {
			// getAvgTime gives ms, printed with a decimal point three digits from the end: 15000
			// prints as 15.000, and the 1000 fallback as 1.000.
			String str = Long.toString(getAvgTime());
			str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
			avgTimeTV.setText("Average Time(all games): " + str);

			if (startHole == 4 || startHole == 6 || startHole == 13) {
				// Shows the band's one-peg best time, whatever result the next game turns out to
				// have.
				getBestTime("bestTimeRookie1");
				startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Rookie)");
				startHoleTV.setBackgroundResource(R.drawable.win_box_green);
				timer.setBackgroundResource(R.drawable.win_box_green);
				pegsTV.setBackgroundResource(R.drawable.win_box_green);
				bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
				avgTimeTV.setBackgroundResource(R.drawable.win_box_green);
				button.setBackgroundResource(R.drawable.button_green);
				// 0 means no stored best; a fixed 0.000 is shown rather than inserting a point
				// into a single digit.
				if (bestTime != 0) {
					String bestTimeNo = Long.toString(bestTime);
					bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
					bestTimeTV.setText("Best Time: " + bestTimeNo);
				} else {
					bestTimeTV.setText("Best Time: 0.000");
				}
			} else if (startHole == 1 || startHole == 11 || startHole == 15) {
				getBestTime("bestTimeNovice1");
				startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Novice)");
				startHoleTV.setBackgroundResource(R.drawable.win_box_yellow);
				timer.setBackgroundResource(R.drawable.win_box_yellow);
				pegsTV.setBackgroundResource(R.drawable.win_box_yellow);
				bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
				avgTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
				button.setBackgroundResource(R.drawable.button_orange);
				if (bestTime != 0) {
					String bestTimeNo = Long.toString(bestTime);
					bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
					bestTimeTV.setText("Best Time: " + bestTimeNo);
				} else {
					bestTimeTV.setText("Best Time: 0.000");
				}
			} else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12
					|| startHole == 14) {
				getBestTime("bestTimePro1");
				startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Pro)");
				startHoleTV.setBackgroundResource(R.drawable.win_box_purple);
				timer.setBackgroundResource(R.drawable.win_box_purple);
				pegsTV.setBackgroundResource(R.drawable.win_box_purple);
				bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
				avgTimeTV.setBackgroundResource(R.drawable.win_box_purple);
				button.setBackgroundResource(R.drawable.button_purple);
				if (bestTime != 0) {
					String bestTimeNo = Long.toString(bestTime);
					bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
					bestTimeTV.setText("Best Time: " + bestTimeNo);
				} else {
					bestTimeTV.setText("Best Time: 0.000");
				}
			} else if (startHole == 5 || startHole == 8 || startHole == 9) {
				getBestTime("bestTimeExpert1");
				startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Expert)");
				startHoleTV.setBackgroundResource(R.drawable.win_box_red);
				timer.setBackgroundResource(R.drawable.win_box_red);
				pegsTV.setBackgroundResource(R.drawable.win_box_red);
				bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
				avgTimeTV.setBackgroundResource(R.drawable.win_box_red);
				button.setBackgroundResource(R.drawable.button_red);
				if (bestTime != 0) {
					String bestTimeNo = Long.toString(bestTime);
					bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
					bestTimeTV.setText("Best Time: " + bestTimeNo);
				} else {
					bestTimeTV.setText("Best Time: 0.000");
				}
			}
		} else {
			// Portrait with hand "right" uses the small peg_half board and shows the same labels
			// as landscape.
			if (hand == "right") {
				String str = Long.toString(getAvgTime());
				str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
				avgTimeTV.setText("Average Time(all games): " + str);

				if (startHole == 4 || startHole == 6 || startHole == 13) {
					getBestTime("bestTimeRookie1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Rookie)");
					startHoleTV.setBackgroundResource(R.drawable.win_box_green);
					timer.setBackgroundResource(R.drawable.win_box_green);
					pegsTV.setBackgroundResource(R.drawable.win_box_green);
					bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
					avgTimeTV.setBackgroundResource(R.drawable.win_box_green);
					button.setBackgroundResource(R.drawable.button_green);
					if (bestTime != 0) {
						String bestTimeNo = Long.toString(bestTime);
						bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
						bestTimeTV.setText("Best Time: " + bestTimeNo);
					} else {
						bestTimeTV.setText("Best Time: 0.000");
					}
				} else if (startHole == 1 || startHole == 11 || startHole == 15) {
					getBestTime("bestTimeNovice1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Novice)");
					startHoleTV.setBackgroundResource(R.drawable.win_box_yellow);
					timer.setBackgroundResource(R.drawable.win_box_yellow);
					pegsTV.setBackgroundResource(R.drawable.win_box_yellow);
					bestTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
					avgTimeTV.setBackgroundResource(R.drawable.win_box_yellow);
					button.setBackgroundResource(R.drawable.button_orange);
					if (bestTime != 0) {
						String bestTimeNo = Long.toString(bestTime);
						bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
						bestTimeTV.setText("Best Time: " + bestTimeNo);
					} else {
						bestTimeTV.setText("Best Time: 0.000");
					}
				} else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12
						|| startHole == 14) {
					getBestTime("bestTimePro1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Pro)");
					startHoleTV.setBackgroundResource(R.drawable.win_box_purple);
					timer.setBackgroundResource(R.drawable.win_box_purple);
					pegsTV.setBackgroundResource(R.drawable.win_box_purple);
					bestTimeTV.setBackgroundResource(R.drawable.win_box_purple);
					avgTimeTV.setBackgroundResource(R.drawable.win_box_purple);
					button.setBackgroundResource(R.drawable.button_purple);
					if (bestTime != 0) {
						String bestTimeNo = Long.toString(bestTime);
						bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
						bestTimeTV.setText("Best Time: " + bestTimeNo);
					} else {
						bestTimeTV.setText("Best Time: 0.000");
					}
				} else if (startHole == 5 || startHole == 8 || startHole == 9) {
					getBestTime("bestTimeExpert1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Expert)");
					startHoleTV.setBackgroundResource(R.drawable.win_box_red);
					timer.setBackgroundResource(R.drawable.win_box_red);
					pegsTV.setBackgroundResource(R.drawable.win_box_red);
					bestTimeTV.setBackgroundResource(R.drawable.win_box_red);
					avgTimeTV.setBackgroundResource(R.drawable.win_box_red);
					button.setBackgroundResource(R.drawable.button_red);
					if (bestTime != 0) {
						String bestTimeNo = Long.toString(bestTime);
						bestTimeNo = new StringBuilder(bestTimeNo).insert(bestTimeNo.length() - 3, ".").toString();
						bestTimeTV.setText("Best Time: " + bestTimeNo);
					} else {
						bestTimeTV.setText("Best Time: 0.000");
					}
				}
			} else if (hand == "left") {
				// Portrait with hand "left" uses the big peg board; only the start hole number and
				// the band colours are set, and getBestTime still refreshes bestTime.
				if (startHole == 4 || startHole == 6 || startHole == 13) {
					getBestTime("bestTimeRookie1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole));
					startHoleTV.setBackgroundResource(R.drawable.win_box_green);
					timer.setBackgroundResource(R.drawable.win_box_green);
					pegsTV.setBackgroundResource(R.drawable.win_box_green);
					button.setBackgroundResource(R.drawable.button_green);
				} else if (startHole == 1 || startHole == 11 || startHole == 15) {
					getBestTime("bestTimeNovice1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole));
					startHoleTV.setBackgroundResource(R.drawable.win_box_yellow);
					timer.setBackgroundResource(R.drawable.win_box_yellow);
					pegsTV.setBackgroundResource(R.drawable.win_box_yellow);
					button.setBackgroundResource(R.drawable.button_orange);
				} else if (startHole == 2 || startHole == 3 || startHole == 7 || startHole == 10 || startHole == 12
						|| startHole == 14) {
					getBestTime("bestTimePro1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole));
					startHoleTV.setBackgroundResource(R.drawable.win_box_purple);
					timer.setBackgroundResource(R.drawable.win_box_purple);
					pegsTV.setBackgroundResource(R.drawable.win_box_purple);
					button.setBackgroundResource(R.drawable.button_purple);
				} else if (startHole == 5 || startHole == 8 || startHole == 9) {
					getBestTime("bestTimeExpert1");
					startHoleTV.setText("Start Hole: " + Integer.toString(startHole));
					startHoleTV.setBackgroundResource(R.drawable.win_box_red);
					timer.setBackgroundResource(R.drawable.win_box_red);
					pegsTV.setBackgroundResource(R.drawable.win_box_red);
					button.setBackgroundResource(R.drawable.button_red);
				}
			}

			// Only the portrait path clears firstGame here; onLongClick has already cleared it
			// before any game started by a long press.
			firstGame = false;
		}

	}

	/**
	 * Releases the drawables and clears all hole backgrounds, so the game in progress is lost;
	 * onResume rebuilds the views and shows an empty board. It also stops shake detection and the
	 * timer.
	 */
	@Override
	public void onPause() {
		super.onPause();
		// With these references null, any comparison against pegInHole fails until initPegs
		// reloads them in onResume.
		peg = null;
		pegInHole = null;
		pegHole = null;
		if (api <= Build.VERSION_CODES.JELLY_BEAN) {
			r1.setBackgroundDrawable(null);
			r2.setBackgroundDrawable(null);
			r3.setBackgroundDrawable(null);
			r4.setBackgroundDrawable(null);
			r5.setBackgroundDrawable(null);
			r6.setBackgroundDrawable(null);
			r7.setBackgroundDrawable(null);
			r8.setBackgroundDrawable(null);
			r9.setBackgroundDrawable(null);
			r10.setBackgroundDrawable(null);
			r11.setBackgroundDrawable(null);
			r12.setBackgroundDrawable(null);
			r13.setBackgroundDrawable(null);
			r14.setBackgroundDrawable(null);
			r15.setBackgroundDrawable(null);
		} else {
			r1.setBackground(null);
			r2.setBackground(null);
			r3.setBackground(null);
			r4.setBackground(null);
			r5.setBackground(null);
			r6.setBackground(null);
			r7.setBackground(null);
			r8.setBackground(null);
			r9.setBackground(null);
			r10.setBackground(null);
			r11.setBackground(null);
			r12.setBackground(null);
			r13.setBackground(null);
			r14.setBackground(null);
			r15.setBackground(null);
		}

		// Pairs with shakeManager.register() in onResume, so shake events are only handled while
		// the activity is in the foreground.
		shakeManager.deregister();
		// timerHandler stays null until the first peg touch after launch.
		if (timerHandler != null)
			timerHandler.removeCallbacks(timerRunnable);
	}

	@Override
	public void onResume() {
		super.onResume();
		// initPegs rebinds views, reloads drawables and shows the empty board that waits for a
		// long press.
		shakeManager.register();
		initPegs();
	}

	/**
	 * Restarts only after the current game's first peg touch, while timerOn is false, and only
	 * while the new-game button reports itself pressed.
	 */
	public void onClick(View v) {
		if (button.isPressed() && !timerOn) {
			newGame();
		}
	}

	/**
	 * Stores the toggle's checked state in the "googleGames" preferences, so initPegs restores it
	 * on the next rebind.
	 */
	public void onVibClick(View v) {
		boolean on = ((ToggleButton) v).isChecked();
		if (on)
			vibrateOn = true;
		else
			vibrateOn = false;
		// Save settings
		SharedPreferences settings = getSharedPreferences("googleGames", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("vibrateOn", vibrateOn);
		editor.commit();
	}

	/**
	 * nextInt(4) + 1 gives 1 to 4 with equal chance, each picking a peg and peg-in-hole pair. Like
	 * pegColor it replaces the instances that board comparisons rely on, so holes still holding
	 * the old pegInHole stop counting as filled until they are set again.
	 */
	public void randPegColor() {
		Random rand = new Random();
		int n = rand.nextInt(4) + 1;

		Resources res = getResources();
		if (n == 1) {
			peg = res.getDrawable(R.drawable.peg);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole);
		} else if (n == 2) {
			peg = res.getDrawable(R.drawable.peg_pink);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole_pink);
		} else if (n == 3) {
			peg = res.getDrawable(R.drawable.peg_blue);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole_blue);
		} else if (n == 4) {
			peg = res.getDrawable(R.drawable.peg_yellow);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole_yellow);
		}
	}

	/**
	 * Loads peg and pegInHole in the band colour of startHole: green, orange, purple or red. New
	 * instances are created on every call, which is why newGame calls it before it sets any hole.
	 */
	public void pegColor() {
		Resources res = getResources();
		if (startHole == 4 || startHole == 6 || startHole == 13) {
			peg = res.getDrawable(R.drawable.peg_green);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole_green);
		} else if (startHole == 1 || startHole == 11 || startHole == 15) {
			peg = res.getDrawable(R.drawable.peg_orange);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole_orange);
		} else if (startHole == 2 || startHole == 3 || startHole == 7
				|| startHole == 10 || startHole == 12 || startHole == 14) {
			peg = res.getDrawable(R.drawable.peg_purple);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole_purple);
		} else if (startHole == 5 || startHole == 8 || startHole == 9) {
			peg = res.getDrawable(R.drawable.peg_red);
			pegInHole = res.getDrawable(R.drawable.peg_in_hole_red);
		}
	}

	/**
	 * Same pattern as onVibClick, for the sound setting under the "soundOn" key.
	 */
	public void onSoundClick(View v) {
		boolean on = ((ToggleButton) v).isChecked();
		if (on)
			soundOn = true;
		else
			soundOn = false;
		// Save settings
		SharedPreferences settings = getSharedPreferences("googleGames", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("soundOn", soundOn);
		editor.commit();
	}

	public void vibrate() {
		// Each call buzzes for 30 ms.
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(30);
	}

	/**
	 * The hand item names the change it would make. In landscape it switches hand, between the
	 * right and left layouts; in portrait it switches board size, where hand "left" means the big
	 * peg layout and "right" the small peg_half layout.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.menu = menu;
		getMenuInflater().inflate(R.menu.main, menu);

		if (landscape) {
			if (hand == "right")
				setOptionTitle(R.id.action_hand, "Left Hand");
			else
				setOptionTitle(R.id.action_hand, "Right Hand");
		} else {
			if (hand == "left")
				setOptionTitle(R.id.action_hand, "Small Board");
			else
				setOptionTitle(R.id.action_hand, "Big Board");
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean result;
		// This local id hides the field id, which holds the drag's source hole.
		int id = item.getItemId();

		// Flips hand and loads the matching layout, then initPegs binds the new views. initPegs
		// sets the same content view again from hand, and leaves an empty board waiting for a long
		// press.
		if (id == R.id.action_hand) {
			if (landscape) {
				if (hand == "right") {
					hand = "left";
					setContentView(R.layout.peg_left);
					setOptionTitle(R.id.action_hand, "Right Hand");
					firstGame = true;
					initPegs();
				} else if (hand == "left") {
					hand = "right";
					setContentView(R.layout.peg);
					setOptionTitle(R.id.action_hand, "Left Hand");
					firstGame = true;
					initPegs();
				}
			} else {
				if (hand == "right") {
					hand = "left";
					setContentView(R.layout.peg);
					setOptionTitle(R.id.action_hand, "Small Board");
					firstGame = true;
					initPegs();
				} else if (hand == "left") {
					hand = "right";
					setContentView(R.layout.peg_half);
					setOptionTitle(R.id.action_hand, "Big Board");
					firstGame = true;
					initPegs();
				}
			}

			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * menu is null until onCreateOptionsMenu has run, so this may only be called after the menu
	 * exists.
	 */
	private void setOptionTitle(int id, String title) {
		MenuItem item = menu.findItem(id);
		item.setTitle(title);
	}
	
	/**
	 * Binds everything to the current layout and resets the board. setContentView creates new
	 * views, so this must run after each layout change before the holes are touched. It reads
	 * settings, looks up holes, containers and labels, attaches listeners, reloads drawables,
	 * rebuilds arrayR, runs newGame and then empties the board.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initPegs() {
		landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		SharedPreferences pref = getSharedPreferences("googleGames", MODE_PRIVATE);
		
		// Layout by orientation and hand: landscape right uses peg and left peg_left; portrait
		// right uses peg_half and left peg.
		if (landscape) {			
			if (hand == "right")
				setContentView(R.layout.peg);
			else if (hand == "left")
				setContentView(R.layout.peg_left);
		}
		else {			
			if (hand == "right") setContentView(R.layout.peg_half); 
			else if (hand == "left") setContentView(R.layout.peg);
		}
		
		// Both settings default to on when nothing has been stored yet.
		soundOn = pref.getBoolean("soundOn", true	);
		vibrateOn = pref.getBoolean("vibrateOn", true);

		// When not signed in, automatic sign-in attempts are set to zero through the base
		// activity's helper.
		if (!isSignedIn())
			getGameHelper().setMaxAutoSignInAttempts(0);
		
		// The manager is created once, so the one onResume registers is the one onPause
		// deregisters; board flips keep it.
		if (shakeManager == null) {
			shakeManager = new ShakeEventManager();
			shakeManager.setListener(this);
			shakeManager.init(this);        
		}

		// Looked up again on every call because the content view is new; old references would
		// point at views no longer on screen.
		r1 = (ImageView) findViewById(R.id.r1);	
		r2 = (ImageView) findViewById(R.id.r2);	
		r3 = (ImageView) findViewById(R.id.r3);	
		r4 = (ImageView) findViewById(R.id.r4);	
		r5 = (ImageView) findViewById(R.id.r5);	
		r6 = (ImageView) findViewById(R.id.r6);	
		r7 = (ImageView) findViewById(R.id.r7);	
		r8 = (ImageView) findViewById(R.id.r8);	
		r9 = (ImageView) findViewById(R.id.r9);	
		r10 = (ImageView) findViewById(R.id.r10);	
		r11 = (ImageView) findViewById(R.id.r11);	
		r12 = (ImageView) findViewById(R.id.r12);	
		r13 = (ImageView) findViewById(R.id.r13);	
		r14 = (ImageView) findViewById(R.id.r14);	
		r15 = (ImageView) findViewById(R.id.r15);	
		
		t1 = (LinearLayout) findViewById(R.id.t1);
		t2 = (LinearLayout) findViewById(R.id.t2);
		t3 = (LinearLayout) findViewById(R.id.t3);
		t4 = (LinearLayout) findViewById(R.id.t4);
		t5 = (LinearLayout) findViewById(R.id.t5);
		t6 = (LinearLayout) findViewById(R.id.t6);
		t7 = (LinearLayout) findViewById(R.id.t7);
		t8 = (LinearLayout) findViewById(R.id.t8);
		t9 = (LinearLayout) findViewById(R.id.t9);
		t10 = (LinearLayout) findViewById(R.id.t10);
		t11 = (LinearLayout) findViewById(R.id.t11);
		t12 = (LinearLayout) findViewById(R.id.t12);
		t13 = (LinearLayout) findViewById(R.id.t13);
		t14 = (LinearLayout) findViewById(R.id.t14);
		t15 = (LinearLayout) findViewById(R.id.t15);	
		pegFrame  = (RelativeLayout) findViewById(R.id.pegFrame);	    
		
		timer = (TextView) findViewById(R.id.timer);		
		pegsTV = (TextView) findViewById(R.id.pegsTV);	
		startHoleTV = (TextView) findViewById(R.id.startHoleTV);	 
		bestTimeTV = (TextView) findViewById(R.id.bestTimeTV);	 
		avgTimeTV = (TextView) findViewById(R.id.avgTimeTV);
		
		// Listeners go on the new views: holes start drags, containers take long presses and
		// drops.
		r1.setOnTouchListener(this);
		r2.setOnTouchListener(this);
		r3.setOnTouchListener(this);
		r4.setOnTouchListener(this);
		r5.setOnTouchListener(this);
		r6.setOnTouchListener(this);
		r7.setOnTouchListener(this);
		r8.setOnTouchListener(this);
		r9.setOnTouchListener(this);
		r10.setOnTouchListener(this);
		r11.setOnTouchListener(this);
		r12.setOnTouchListener(this);
		r13.setOnTouchListener(this);
		r14.setOnTouchListener(this);
		r15.setOnTouchListener(this);		

		t1.setOnLongClickListener(this);
		t2.setOnLongClickListener(this);
		t3.setOnLongClickListener(this);
		t4.setOnLongClickListener(this);
		t5.setOnLongClickListener(this);
		t6.setOnLongClickListener(this);
		t7.setOnLongClickListener(this);
		t8.setOnLongClickListener(this);
		t9.setOnLongClickListener(this);
		t10.setOnLongClickListener(this);
		t11.setOnLongClickListener(this);
		t12.setOnLongClickListener(this);
		t13.setOnLongClickListener(this);
		t14.setOnLongClickListener(this);
		t15.setOnLongClickListener(this);
		
		t1.setOnDragListener(this);
		t2.setOnDragListener(this);
		t3.setOnDragListener(this);
		t4.setOnDragListener(this);
		t5.setOnDragListener(this);
		t6.setOnDragListener(this);
		t7.setOnDragListener(this);
		t8.setOnDragListener(this);
		t9.setOnDragListener(this);
		t10.setOnDragListener(this);
		t11.setOnDragListener(this);
		t12.setOnDragListener(this);
		t13.setOnDragListener(this);
		t14.setOnDragListener(this);
		t15.setOnDragListener(this);	
		
		button = (Button) findViewById(R.id.newGameB);	
		toggleVibrate = (ToggleButton) findViewById(R.id.vibrateS); 	
		toggleSound = (ToggleButton) findViewById(R.id.soundS); 
		toggleBoard = (ToggleButton) findViewById(R.id.boardToggle); 
		
		// The toggles show the loaded settings; the board toggle is checked when hand is "right".
		if (vibrateOn)  {toggleVibrate.setChecked(true); }
		else  toggleVibrate.setChecked(false);
		if (soundOn)  toggleSound.setChecked(true);
		else  toggleSound.setChecked(false);  
		if (hand == "right")  toggleBoard.setChecked(true);
		else  toggleBoard.setChecked(false);
		
		//load image resource for pegs and peg hole
		Resources res = getResources();
		// Fresh default-coloured instances; from here on, only holes set with these count as
		// filled or empty.
		pegHole = res.getDrawable(R.drawable.hole);
		pegInHole = res.getDrawable(R.drawable.peg_in_hole);
		peg = res.getDrawable(R.drawable.peg);
		 
		// The shake animation is loaded from the application context once per rebind and shared by
		// all holes in snapBack.
		animShake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
		// A new PlaySound is made on every call.
		sound = new PlaySound();
		
		// arrayR rows are rebuilt so snapBack works on the current views.
		arrayR[0] = new ImageView[]{r1};
		arrayR[1] = new ImageView[]{r2, r3};
		arrayR[2] = new ImageView[]{r4, r5, r6};
		arrayR[3] = new ImageView[]{r7, r8, r9, r10};
		arrayR[4] = new ImageView[]{r11, r12, r13, r14, r15};
		
		// newGame resets the timer, count and labels; the loop below then empties every hole, so
		// play waits for a long press, and shakeReady false keeps shakes from starting a game
		// meanwhile.
		newGame();		 
		shakeReady = false;
		if (api <= Build.VERSION_CODES.JELLY_BEAN) {				
			r1.setBackgroundDrawable(pegHole);
			r2.setBackgroundDrawable(pegHole);				
			r3.setBackgroundDrawable(pegHole);				
			r4.setBackgroundDrawable(pegHole);				
			r5.setBackgroundDrawable(pegHole);				
			r6.setBackgroundDrawable(pegHole);				
			r7.setBackgroundDrawable(pegHole);				
			r8.setBackgroundDrawable(pegHole);				
			r9.setBackgroundDrawable(pegHole);				
			r10.setBackgroundDrawable(pegHole);				
			r11.setBackgroundDrawable(pegHole);				
			r12.setBackgroundDrawable(pegHole);				
			r13.setBackgroundDrawable(pegHole);				
			r14.setBackgroundDrawable(pegHole);				
			r15.setBackgroundDrawable(pegHole);
		}
		else {				
			r1.setBackground(pegHole);
			r2.setBackground(pegHole);				
			r3.setBackground(pegHole);				
			r4.setBackground(pegHole);				
			r5.setBackground(pegHole);				
			r6.setBackground(pegHole);				
			r7.setBackground(pegHole);				
			r8.setBackground(pegHole);				
			r9.setBackground(pegHole);				
			r10.setBackground(pegHole);				
			r11.setBackground(pegHole);				
			r12.setBackground(pegHole);				
			r13.setBackground(pegHole);				
			r14.setBackground(pegHole);				
			r15.setBackground(pegHole);		
		}
		// Marks the board as waiting for its first long-press game; onLongClick clears it before
		// calling newGame.
		firstGame = true;
	}		
	
    /**
     * Same switch as the options item: flips hand, loads the layout and rebinds through initPegs;
     * boardOn records the toggle's checked state.
     */
    public void onBoardClick(View v) {
    	       // Is the toggle on?
    	       boolean on = ((ToggleButton) v).isChecked();
    	       if (on) 
    	    	   boardOn = true;
    	       else	boardOn = false;
 	 		
	 		if (landscape) {			
	 			if (hand == "right") {
	 				hand = "left";
	 				setContentView(R.layout.peg_left);
	 				firstGame = true;
	 				initPegs();
	 			}
	 			else if (hand == "left") {
	 				hand = "right";
	 				setContentView(R.layout.peg);
	 				firstGame = true;
	 				initPegs();
	 			}
	 		}
	 		else {			
	 			if (hand == "right")  { 
	 				hand = "left";
	 				setContentView(R.layout.peg); 
	 				firstGame = true;
	 				initPegs();
	 			}
	 			else if (hand == "left") {	
	 				hand = "right";
	 				setContentView(R.layout.peg_half); 
	 				firstGame = true;
	 				initPegs();
	 			}
	 		}
	 		// The menu item names the other board or hand, so it is made again for the new one.
	 		invalidateOptionsMenu();
   	}
	
	/**
	 * Sign-in outcomes are not acted on here; the Play Games calls elsewhere check isSignedIn() at
	 * the moment they run.
	 */
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}
	
	@Override
	public void onBackPressed() {		
	    super.onBackPressed();
	    finish();
	}
	
	/**
	 * Result handler for submitScoreImmediate calls. When the submitted score is a new all-time
	 * best, only the Rookie one-peg leaderboard, matched with equals on its id, shows a toast; the
	 * other leaderboard ids lead to no action.
	 */
	class myLeaderBoardSubmitScoreCallback implements ResultCallback<Leaderboards.SubmitScoreResult>{
		 
	@Override
	public void onResult(Leaderboards.SubmitScoreResult res) {
	    // The all-time span result tells whether this submission set the player's new best on that
	    // board.
	    if (res.getScoreData()
	            .getScoreResult(LeaderboardVariant.TIME_SPAN_ALL_TIME)
	            .newBest){
	    	if (getString(R.string.leaderboard_rookie_1_peg_left).equals(res.getScoreData().getLeaderboardId()))
	    	{
	    		Toast.makeText(ctx, "rookie 1 peg high score!", Toast.LENGTH_SHORT).show();
	    	}	    	
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_rookie_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_rookie_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_rookie_4_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_1_peg_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_novice_4_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_1_peg_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_pro_4_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_1_peg_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_2_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_3_pegs_left)) 
	    	{
	    	}
	    	else if (res.getScoreData().getLeaderboardId()==getString(R.string.leaderboard_expert_4_pegs_left)) 
	    	{
	    	}
	    }
	 }
	}
	
	
	/**
	 * A shake restarts only after a game was started by long press and its timer is running, so it
	 * never replaces the empty waiting board or a board no peg has been touched on yet.
	 */
	@Override
	public void onShake() {
		  Log.d("str", "onShake()");
		  if (shakeReady && timerOn == false) {
		  newGame();
		  }
	}

	/**
	 * Shows the ad requested in onCreate only once it has loaded; if it has not loaded, nothing is
	 * shown, and newGame still sets adCount back to 0.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
