package com.pridador.pegboardgamefree;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Activity for the fifteen-hole peg board, with one ImageView per hole (r1 to r15). It builds on
 * BaseGameActivity and receives touch, long click, drag and shake events.
 */
public class MainActivity extends BaseGameActivity implements View.OnTouchListener, View.OnLongClickListener,
View.OnDragListener, ShakeEventManager.ShakeListener {
	/**
	 * Static, so the peg count is shared by every instance of this activity. newGame resets it to
	 * 14.
	 */
	private static int pegs = 0;
	private int count = 0;
	private int adCount = 0;
	/**
	 * Static, held in milliseconds. 0 means no best time for the current tier.
	 */
	private static long bestTime = 0;
	private TextView timer;
	private TextView bestTimeTV;
	private TextView avgTimeTV;
	private TextView pegsTV;
	private TextView startHoleTV;
	private LinearLayout newGame;
	private Button button;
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
	 * The two backgrounds a hole can show: pegInHole for a filled hole, pegHole for an empty one.
	 */
	private Drawable pegInHole;
	private Drawable pegHole;
	Handler timerHandler;
	Runnable timerRunnable;
	private boolean landscape;
	/**
	 * Read once when the activity is created and compared against 16 to choose between
	 * setBackgroundDrawable and setBackground.
	 */
	private int api = Build.VERSION.SDK_INT;
	private boolean soundOn = true;
	private PlaySound sound;
	private boolean validMove = true;
	private boolean timerOn = true;
	private boolean firstGame = true;
	/**
	 * Holes are numbered 1 to 15, and 4 is the start hole until something else sets it.
	 */
	private int startHole = 4;
	/**
	 * In portrait, newGame styles the score boxes only for "right" and "left". Any other value
	 * leaves them as they were.
	 */
	private String hand = "right";

	/**
	 * Prepares a new game with startHole empty: it resets the counters, the timer and the board,
	 * then colours the score boxes by that hole's tier. Any due interstitial is shown first,
	 * before anything is reset.
	 */
	public void newGame() {
		// check if display interstitial Ad
		Log.d("ad", Integer.toString(adCount));
		// adCount is only read and reset here. Once it passes 3, an interstitial is shown and the
		// count starts over from 0.
		if (adCount > 3) {
			displayInterstitial();
			adCount = 0;
		}
		
		timerOn = true;
		validMove = true;

		// stop the timer of the previous game
		if (timerHandler != null) {
			// Removing the pending runnable stops the previous game's timer from writing to the
			// label after the reset.
			timerHandler.removeCallbacks(timerRunnable);
		}
		
		// Fifteen holes minus the one empty start hole.
		pegs = 14;
		count = 0;
		timer.setText("Time:");
		pegsTV.setText("Pegs: " + Integer.toString(pegs));

		Log.d("start", Integer.toString(startHole));

		// The first game starts silently. Later games play a swoosh when sound is on.
		if (!firstGame && soundOn) {
			sound.play(this, R.raw.swoosh);
		}
		
		// for "long press to start game" message
		if (firstGame) {
			// temporarily show user direction that one can long press on a hole to start a new game
			displayToast("Long Press any Hole to Start Game");

			// show an empty board
			if (api <= 16) {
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
			// Runs only for games after the first.
			pegColor();
		}

		// Each branch leaves only the start hole empty and fills the other fourteen, which matches
		// pegs being set to 14. A startHole outside 1 to 15 matches no branch. The board then
		// keeps the backgrounds painted above, and the tier styling below is also skipped.
		if (startHole == 1) {
			// On API 16 and below the older setBackgroundDrawable is used; above 16, setBackground
			// is called. Every board update is written once for each path, so both must be changed
			// together.
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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
			if (api <= 16) {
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

		// Landscape always shows the full set of boxes, including average and best time, whatever
		// the hand setting.
		if (landscape) {
			String str = Long.toString(getAvgTime());
			// Moves the decimal point three digits from the right, turning a millisecond count
			// into seconds. For example, 12345 becomes "12.345".
			str = new StringBuilder(str).insert(str.length() - 3, ".").toString();
			avgTimeTV.setText("Average Time(all games): " + str);

			// Start holes fall into four tiers: Rookie 4, 6, 13; Novice 1, 11, 15; Pro 2, 3, 7,
			// 10, 12, 14; Expert 5, 8, 9. Each of the fifteen holes is in exactly one tier, so any
			// start hole from 1 to 15 gets a colour and a best time key. The same grouping is
			// repeated in both portrait chains below, so a change to a tier has to be made in all
			// three places.
			if (startHole == 4 || startHole == 6 || startHole == 13) {
				// getBestTime runs with this tier's key ahead of the bestTime check below, and
				// that order has to stay.
				getBestTime("bestTimeRookie1");
				startHoleTV.setText("Start Hole: " + Integer.toString(startHole) + "  (Rookie)");
				startHoleTV.setBackgroundResource(R.drawable.win_box_green);
				timer.setBackgroundResource(R.drawable.win_box_green);
				pegsTV.setBackgroundResource(R.drawable.win_box_green);
				bestTimeTV.setBackgroundResource(R.drawable.win_box_green);
				avgTimeTV.setBackgroundResource(R.drawable.win_box_green);
				button.setBackgroundResource(R.drawable.button_green);
				// Zero stands for no stored time for this tier. It is shown as a fixed "0.000"
				// because inserting a point three places from the right needs at least three
				// digits.
				if (bestTime != 0) {
					String bestTimeNo = Long.toString(bestTime);
					// Uses the same millisecond-to-seconds formatting as the average, so 83021
					// shows as "83.021".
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
				// Novice uses yellow boxes with an orange button, unlike the other tiers, where
				// box and button colours match.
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
			// Right-handed portrait shows the same boxes and texts as landscape.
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
				// Left-handed portrait updates only the start hole, timer, pegs and button. The
				// start hole text here leaves out the tier name.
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

			// Later calls to newGame then play the swoosh and skip the long-press hint.
			firstGame = false;
		}

	}

}
