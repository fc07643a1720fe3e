package com.pridador.pegboardgamefree;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * The activity itself is the listener for touch, long click, drag and shake, so one set of fields
 * holds the board for all of them.
 */
public class MainActivity extends BaseGameActivity implements View.OnTouchListener, View.OnLongClickListener,
		View.OnDragListener, ShakeEventManager.ShakeListener {


	/**
	 * Counts unhandled drag ends and is used only to limit the incorrect-move sound.
	 */
	private int countDrag = 0;
	/**
	 * Static, so the count is shared by every instance of this activity and outlives any one of
	 * them. Each successful jump removes exactly one peg and lowers it by exactly one.
	 */
	private static int pegs = 0;

	/**
	 * Read once per instance. It decides between setBackgroundDrawable and setBackground in every
	 * move branch.
	 */
	private int api = Build.VERSION.SDK_INT;
	/**
	 * Rewritten from the static pegs count at the end of onDrag for every event that is not
	 * returned early.
	 */
	private TextView pegsTV;

	private boolean vibrateOn = true;

	private boolean soundOn = true;
    private PlaySound sound;
    
	/**
	 * These two shared instances are the whole board state. Every hole's background is set to one
	 * of them, and every move check tests identity against them, so they must not be replaced by
	 * freshly loaded copies while a game is in progress.
	 */
	private Drawable pegInHole;
	private Drawable pegHole;
	/**
	 * The jump table below treats r1 to r15 as a 15-hole triangle numbered row by row: 1; 2-3;
	 * 4-6; 7-10; 11-15. Every jump runs along a straight line of three holes.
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
	 * Handles drags for the whole board. The local state is the dragged peg's hole (an r view) and
	 * receivingLocation is a drop target (a t view); target tN stands for hole rN. A jump needs
	 * the landing hole empty and the hole in between filled. It then fills the landing hole and
	 * empties both the middle hole and the source.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@SuppressWarnings({ "deprecation", "static-access", "ConstantConditions" })
	@Override
	public boolean onDrag(View receivingLocation, DragEvent event) {

		boolean drag = true;
		String TAG = null;
		// Catch View Referenced in DragEvent as LocalState
		View view = (View) event.getLocalState();
		int landSpotID;
		int jumpSpotID;
		switch (event.getAction()) {

		// ACTION_DRAG_STARTED falls through to the shared return of true at the end. That accepts
		// the drag, which keeps this view receiving the later events, including the drop.
		case DragEvent.ACTION_DRAG_STARTED:
			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_STARTED");
			break;

		case DragEvent.ACTION_DRAG_ENTERED:
			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_ENTERED");
			break;

		case DragEvent.ACTION_DRAG_LOCATION:
			// Coordinates are relative to the receiving view and are used only for logging.
			int x_cord = (int) event.getX();
			int y_cord = (int) event.getY();
			Log.d("str", "Y= " + y_cord + " X= " + x_cord);
			break;

		case DragEvent.ACTION_DRAG_EXITED:

			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_EXITED");
			break;

		case DragEvent.ACTION_DROP:
			Log.d(TAG, "ACTION_DROP event");

			// The target id picks the landing hole; for example, a drop on t7 lands in r7.
			landSpotID = receivingLocation.getId();
			// The dragged view's id names the source hole, the one whose peg jumps.
			jumpSpotID = view.getId();
			// A jump is valid when the landing hole is empty and the hole jumped over
			// holds a peg; otherwise the dragged peg is put back in its hole.
			switch (landSpotID) {
			// Corner hole: only two jumps land here, each from the third hole along one edge.
			case R.id.t1:
				// Each inner case is one straight-line jump onto this target. A source not listed,
				// such as an adjacent hole or the landing hole itself, leaves the switch without a
				// move and is treated as an unhandled drop.
				switch (jumpSpotID) {
				// Example: r4 dropped on t1 jumps over r2, so r2 must hold a peg and r1 must be
				// empty.
				case R.id.r4:
					// setBackground exists only from API 16 on, so older devices need the
					// deprecated setBackgroundDrawable. Both halves of every case must stay
					// identical apart from that call, or the game will behave differently by
					// device.
					if (api <= Build.VERSION_CODES.JELLY_BEAN) {
						// Drawables are compared by reference. A hole counts as empty or filled
						// only if its background is exactly the pegHole or pegInHole instance. Any
						// other Drawable object, even one showing the same image, matches neither
						// and blocks the jump.
						if ((r1.getBackground() == pegHole)
								&& (r2.getBackground() == pegInHole)) {
							// Feedback plays before the board is redrawn, and each kind is skipped
							// entirely when its flag is off.
							if (vibrateOn) {
								vibrate();
							}
							if (soundOn) {
								sound.play(this, R.raw.peg_move);
							}
							// The one peg leaving the board is the one in the middle hole; the
							// moving peg is only relocated.
							pegs--;
							// The landing hole fills while the jumped hole and the source empty.
							// With three writes per jump, the board always ends with one filled
							// hole fewer.
							r1.setBackgroundDrawable(pegInHole);
							r2.setBackgroundDrawable(pegHole);
							r4.setBackgroundDrawable(pegHole);
							// Runs after all three background writes, so it inspects the board
							// exactly as it stands after this jump.
							checkValidMove();
							// Returning true from ACTION_DROP reports the drop as accepted, so the
							// ACTION_DRAG_ENDED that follows carries a successful result.
							return drag;
						} else {
							// Failed jump: the peg image goes back to the source hole it was
							// dragged from. No other hole changes, and the count is not lowered.
							r4.setBackgroundDrawable(pegInHole);
							// Leaves only the inner switch. The outer break then leads to the
							// unhandled-drop check after the outer switch.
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
				// r6 dropped on t1 jumps over r3, along the right edge.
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

				break;
			// t2 accepts r7 over r4, down the left edge, and r9 over r5, along the inner diagonal.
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
			// An edge hole in the middle of a side takes four jumps: r1 over r2, r6 over r5, r11
			// over r7 and r13 over r8.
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
			// The centre hole r5 can only be reached from below, by r14 over r9 and r12 over r8.
			// Its row and the lines above it are too short for a jump.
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
			// Mirror of t4 on the right edge: r1 over r3, r4 over r5, r13 over r9 and r15 over
			// r10.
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
			// Bottom-left corner: r4 over r7 up the left edge, and r13 over r12 along the bottom
			// row.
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
			// The bottom-row centre takes four jumps: two along the row and two up the diagonals.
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
			// Bottom-right corner: r6 over r10 up the right edge, and r13 over r14 along the
			// bottom row.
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
			// Reached for every drop this handler did not complete, including a failed jump whose
			// peg image was already restored above.
			if (dropEventNotHandled(event)) {
				snapBack();
			}
			// Returning false rejects the drop, so the ACTION_DRAG_ENDED that follows reports an
			// unsuccessful result.
			return false;

		// The framework sends ACTION_DRAG_ENDED to every view that accepted ACTION_DRAG_STARTED.
		// This block can therefore run once per listening view for a single drag, and countDrag
		// can rise by more than one per drag.
		case DragEvent.ACTION_DRAG_ENDED:
			Log.d(TAG, "Action is DragEvent.ACTION_DRAG_ENDED");
			// A drag that ends without a handled drop snaps back here as well, which also covers
			// releases outside any target.
			if (dropEventNotHandled(event)) {
				snapBack();
				if (soundOn) {
					// The incorrect sound plays only while countDrag is still 0, and this method
					// only ever increments it. After the first unhandled drag end, repeated
					// deliveries stay silent unless countDrag is reset.
					if (countDrag < 1) {
						sound.play(this, R.raw.incorrect);
					}
				}
				countDrag++;
			}
			break;

		// Actions this handler does not know are not consumed, and they skip the counter refresh.
		default:
			if (dropEventNotHandled(event)) {
				snapBack();
			}
			return false;
		}

		// Only events that reach this line refresh the counter. A successful ACTION_DROP returns
		// early, so the new count appears when the following ACTION_DRAG_ENDED, or any later drag
		// event, passes through here.
		pegsTV.setText("Pegs: " + Integer.toString(pegs));
		// Returning true for every action except ACTION_DROP and unknown ones keeps this view
		// taking part in the rest of the drag.
		return drag;
	}

}
