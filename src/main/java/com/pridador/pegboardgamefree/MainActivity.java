package com.pridador.pegboardgamefree;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Game screen for a 15-hole peg board. Touching a filled hole starts a drag, a long click on a
 * hole starts a new game from that hole, and drops and shakes are handled through the listener
 * interfaces.
 */
public class MainActivity extends BaseGameActivity implements View.OnTouchListener,
		View.OnLongClickListener, View.OnDragListener, ShakeEventManager.ShakeListener {

	final Context ctx = this;
	long pegScore = 0;
	private int id = 0;
	private int count = 0;
	private int seconds = 0;
	private int countDrag = 0;
	private int idT = 0;
	private int adCount = 0;
	/**
	 * These are static, so their values are shared by every instance and outlive a recreated
	 * activity while the process lives.
	 */
	private static int pegs = 0;
	private static long millis = 0;
	private static long bestTime = 0;
	private long startTime = 0;
	private long avgTime;
	private long pegsJumped;
	private long mill = 0;
	private long totalTime;
	private long gamesPlayed = 0;
	private int api = Build.VERSION.SDK_INT;
	private boolean vibrateOn = true;
	private boolean soundOn = true;
	private boolean landscape;
	private boolean validMove = true;
	private boolean timerOn = true;
	private boolean firstGame = true;
	private boolean shakeReady = false;
	private boolean randPegs = false;
	private boolean boardOn;
	private Vibrator vibrator;
	private PlaySound sound;
	private InterstitialAd interstitial;
	private Drawable pegInHole, pegHole, peg;
	private ShakeEventManager sd;
	private Animation animShake;
	private TextView avgTimeTV;
	private TextView bestTimeTV;
	private TextView pegsTV;
	private TextView startHoleTV;
	private TextView timer;
	private Button button;
	private Menu menu;
	private LinearLayout newGame;
	private RelativeLayout pegFrame;
	private Toast toast;
	private ToggleButton toggleBoard;
	private ToggleButton toggleSound;
	private ToggleButton toggleVibrate;
	SharedPreferences prefs;
	Handler timerHandler;
	Runnable timerRunnable;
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
	private int miss;
	/**
	 * Five rows with unsized inner arrays, which fits a triangle of 1+2+3+4+5 = 15 holes, r1 to
	 * r15.
	 */
	private ImageView[][] arrayR = new ImageView[5][];
	// STARTING HOLE NUMBER FOR A NEW GAME
	private int startHole = 4;
	private Intent intent = new Intent();
	private String hand = "right";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.peg_half);

		prefs = getSharedPreferences("stats", MODE_PRIVATE);
		
		initPegs();
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getString(R.string.ad_unit_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	}

	@Override
	public boolean onLongClick(View v) {
		// The handler is null until the first peg of the first game is touched, so there may be no
		// timer to cancel.
		if (timerHandler != null) {
			// FOR RESETTING A NEW TIMER ON LONG CLICK WHEN A GAME IS IN
			// PROGRESS
			timerHandler.removeCallbacks(timerRunnable);
		}
		firstGame = false;
		shakeReady = true;

		int idTemp = v.getId();
		// Holes t1 to t15 map to start holes 1 to 15. Any other view id leaves startHole unchanged
		// and starts no game.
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
	@TargetApi(16)
	@Override
	public boolean onTouch(View v, MotionEvent e) {
		boolean z = false;

		// The identity check means only a view whose background is this exact pegInHole instance
		// can be dragged.
		if (e.getAction() == MotionEvent.ACTION_DOWN
				&& v.getBackground() == pegInHole) {
			// REINITIALIZING TO ZERO FOR EACH NEW SELECTED PEG
			countDrag = 0;
			final int pointerCount = e.getPointerCount();
			// This keeps the id of the last pointer. With one finger down it is 0, which the check
			// below requires.
			for (int i = 0; i < pointerCount; i++)
				idT = e.getPointerId(i);

			// Only the first touch of a game starts the clock. The flag is cleared so later pegs
			// do not restart it.
			if (timerOn == true) {
				timerHandler = new Handler();
				timerRunnable = new Runnable() {
					@Override
					public void run() {
						millis = System.currentTimeMillis() - startTime;
						// For example, 12345 ms gives seconds 12 and mill 345, shown as "Time:
						// 12.345".
						mill = millis % 1000;
						seconds = (int) (millis / 1000);

						timer.setText("Time:"
								+ String.format("%3d.%03d", seconds, mill));
						// The runnable reposts itself with no delay, so it keeps running until
						// removeCallbacks cancels it.
						timerHandler.postDelayed(this, 0);
					}
				};
				startTime = System.currentTimeMillis();
				timerHandler.postDelayed(timerRunnable, 0);
				timerOn = false;
			}

			if (idT == 0) {
				// setBackground is not available before API 16, so older devices need the
				// deprecated setter.
				if (api <= 16) {
					// The peg image is set before startDrag so the drag shadow copies a peg, not
					// an empty hole.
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

				if (vibrateOn == true) {
					vibrate();
				}
				Log.w("pegJump", Integer.toString(pegs));
				// SET THE DRAGGED PEG'S VIEW BACK TO AN EMPTY HOLE
				if (api <= 16) {

					// Only after the shadow is built is the source shown as empty, so the peg
					// appears lifted out of its hole.
					v.setBackgroundDrawable(pegHole);
				} else {
					v.setBackground(pegHole);
				}
				// PULL CORRESPONDING PEG ID FOR STARTING HOLE FROM WHERE THE
				// DRAG STARTED
				int idTemp = v.getId();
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

				// The event is consumed only when a drag actually started.
				z = true;
			} else {
				// INFLATE TOAST DISPLAY AND DISPLAY TOAST
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.peg_toast,
						(ViewGroup) findViewById(R.id.toast_layout));

				TextView text = (TextView) layout.findViewById(R.id.text);
				text.setText("Sorry, this game is for 1 finger");

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setGravity(Gravity.BOTTOM, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}
		}

		return z;
	}

	// RETURN TRUE IF THE DROP WAS UNSUCCESSFUL
	private boolean dropEventNotHandled(DragEvent dragEvent) {
		// getResult is false when no drop target accepted the drop.
		return !dragEvent.getResult();
	}
}
