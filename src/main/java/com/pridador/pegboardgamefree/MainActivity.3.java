package com.pridador.pegboardgamefree;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import com.google.example.games.basegameutils.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements View.OnTouchListener,
		View.OnLongClickListener, View.OnDragListener, ShakeEventManager.ShakeListener {
	
	/*
	 * Animations
	 */
	private Animation animShake;
	
	/*
	 * Counters
	 */
	private int miss = 0;

	/*
	 * Holes on the board
	 */
	private ImageView r1, r2, r3, r4, r5, r6, r7, r8,
			r9, r10, r11, r12, r13, r14, r15;
	private Drawable pegInHole;
	private int id = 0;
	private int api = Build.VERSION.SDK_INT;
	/**
	 * Every row and cell must be assigned before snapBack runs.
	 */
	private ImageView[][] arrayR = new ImageView[5][];

	@SuppressWarnings("deprecation")
	public void snapBack(){
		
		// Shake every hole that still holds a peg
		for (int i = 0; i < arrayR.length; i++) {
			
			for (int j = 0; j < arrayR[i].length; j++) {
				
				// Compares by reference, so only holes whose background is this exact pegInHole
				// instance shake.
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

			// An id of 1 to 15 refills r1 to r15. Any other id, including the initial 0, restores
			// nothing, but miss still counts.
			case (1):
				// API 17 and above use setBackground; 16 and below use the deprecated
				// setBackgroundDrawable, which the annotation on snapBack silences.
				if (api > 16) {
					r1.setBackground(pegInHole);
				} else {
					r1.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (2):
				if (api > 16) {
					r2.setBackground(pegInHole);
				} else {
					r2.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (3):
				if (api > 16) {
					r3.setBackground(pegInHole);
				} else {
					r3.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (4):
				if (api > 16) {
					r4.setBackground(pegInHole);
				} else {
					r4.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (5):
				if (api > 16) {
					r5.setBackground(pegInHole);
				} else {
					r5.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (6):
				if (api > 16) {
					r6.setBackground(pegInHole);
				} else {
					r6.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (7):
				if (api > 16) {
					r7.setBackground(pegInHole);
				} else {
					r7.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (8):
				if (api > 16) {
					r8.setBackground(pegInHole);
				} else {
					r8.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (9):
				if (api > 16) {
					r9.setBackground(pegInHole);
				} else {
					r9.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (10):
				if (api > 16) {
					r10.setBackground(pegInHole);
				} else {
					r10.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (11):
				if (api > 16) {
					r11.setBackground(pegInHole);
				} else {
					r11.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (12):
				if (api > 16) {
					r12.setBackground(pegInHole);
				} else {
					r12.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (13):
				if (api > 16) {
					r13.setBackground(pegInHole);
				} else {
					r13.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (14):
				if (api > 16) {
					r14.setBackground(pegInHole);
				} else {
					r14.setBackgroundDrawable(pegInHole);
				}
				break;
	
			case (15):
				if (api > 16) {
					r15.setBackground(pegInHole);
				} else {
					r15.setBackgroundDrawable(pegInHole);
				}
				break;
		
		}
	}

}
