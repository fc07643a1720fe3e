package com.pridador.pegboardgamefree;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.Random;

// This file is one excerpt of the MainActivity class. It covers pausing and resuming the game,
// choosing peg colours, the vibration and sound toggles, and the options menu for hand and board size.
// Members used here that are declared elsewhere in the class:
//   public void newGame()
//   private void initPegs()
public class MainActivity extends BaseGameActivity implements View.OnTouchListener,
		View.OnLongClickListener, View.OnDragListener, ShakeEventManager.ShakeListener {

	private Button button;
	private Drawable pegHole, peg, pegInHole;
	private int api = android.os.Build.VERSION.SDK_INT;
	private LinearLayout newGame;
	private Vibrator vibrator;
	private ShakeEventManager sd;
	private boolean vibrateOn = true, soundOn = true, firstGame = true;
	private boolean timerOn = true;
	Handler timerHandler;
	Runnable timerRunnable;
	private int startHole = 4;
	private String hand = "right";
	private boolean landscape;
	private Menu menu;
	private ImageView r1, r2, r3, r4, r5, r6, r7, r8,
			r9, r10, r11, r12, r13, r14, r15;

	@Override
	public void onPause() {
		super.onPause();
		// The peg drawables are released while paused; randPegColor or pegColor must set them
		// again before they are drawn.
		peg = null;
		pegInHole = null;
		pegHole = null;
		// setBackground only exists from API 16, so the older setBackgroundDrawable is used up to
		// and including 16.
		if (api <= 16) {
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

		// Pairs with sd.register() in onResume, so shake events are only handled while the
		// activity is in the foreground.
		sd.deregister();
		// timerHandler is null until a timer has been created; removing the callbacks stops the
		// timer while paused.
		if (timerHandler != null)
			timerHandler.removeCallbacks(timerRunnable);
	}

	@Override
	public void onResume() {
		super.onResume();
		sd.register();
		initPegs();
	}

	public void onClick(View v) {
		// A new game can only start while the timer is not running.
		if (button.isPressed() && !timerOn) {
			newGame();
		}
	}

	public void onVibClick(View v) {
		boolean on = ((ToggleButton) v).isChecked();
		if (on)
			vibrateOn = true;
		else
			vibrateOn = false;
		// Save settings
		SharedPreferences settings = getSharedPreferences("googleGames", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("vibrateOn", vibrateOn);
		editor.commit();
	}

	public void randPegColor() {
		Random rand = new Random();
		// This gives 1 to 4, so one colour branch always matches.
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

	public void pegColor() {
		Resources res = getResources();
		// Holes 1 to 15 each fall in exactly one colour group; any other startHole leaves the
		// current drawables unchanged.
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

	public void onSoundClick(View v) {
		boolean on = ((ToggleButton) v).isChecked();
		if (on)
			soundOn = true;
		else
			soundOn = false;
		// Save settings
		SharedPreferences settings = getSharedPreferences("googleGames", 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("soundOn", soundOn);
		editor.commit();
	}

	public void vibrate() {
		// "vibrator" is the Context.VIBRATOR_SERVICE name; each call buzzes for 30 ms.
		vibrator = (Vibrator) getSystemService("vibrator");
		vibrator.vibrate(30);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		this.menu = menu;
		getMenuInflater().inflate(R.menu.main, menu);

		// The title always names the choice the item switches to, so it shows the opposite of the
		// current hand or board.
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
		int id = item.getItemId();

		if (id == R.id.action_hand) {
			if (landscape) {
				if (hand == "right") {
					hand = "left";
					setContentView(R.layout.peg_left);
					setOptionTitle(R.id.action_hand, "Right Hand");
					firstGame = true;
					// setContentView replaces every view, so firstGame is reset and initPegs runs
					// again for the new layout.
					initPegs();
				} else if (hand == "left") {
					hand = "right";
					setContentView(R.layout.peg);
					setOptionTitle(R.id.action_hand, "Left Hand");
					firstGame = true;
					initPegs();
				}
			} else {
				// In portrait the hand field picks the board size, not a side: "left" shows the
				// big peg layout and "right" shows peg_half.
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
	 * menu is only set in onCreateOptionsMenu, so this must not run before the menu has been
	 * created.
	 */
	private void setOptionTitle(int id, String title) {
		MenuItem item = menu.findItem(id);
		item.setTitle(title);
	}

}
