/*
 * Shows saved peg-game statistics read from the "stats" preferences and offers to reset them.
 * onCreate loads an interstitial ad, looks up the TextViews and then calls getStats once per key.
 * Each getStats call stores one value in a static field, writes its TextView and recomputes the
 * average time from the static totalTime and gamesPlayed. The reset button opens a Yes/No dialog;
 * Yes zeroes the counters through resetStats, which reloads the counters through getStats.
 */
package com.pridador.pegboardgamefree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class DisplayStats extends Activity {
	/**
	 * Static, so these values are shared by every instance of this activity in the process;
	 * getStats combines totalTime and gamesPlayed into avgTimePerGame.
	 */
	private static long gamesPlayed, totalTime, pegsJumped, onePeg, twoPegs,
			threePegs, fourPegsPlus, avgTimePerGame;
	private TextView gamesPlayedTV, totalTimeTV, pegsJumpedTV, onePegTV,
			twoPegsTV, threePegsTV, fourPegsPlusTV, avgTimePerGameTV,
			bestTimeRookieTV, bestTimeNoviceTV, bestTimeProTV,
			bestTimeExpertTV; // addressing the TextViews
	/**
	 * Best time per difficulty level, read from the preference keys ending in "1".
	 */
	private static long bestTimeRookie, bestTimeNovice, bestTimePro,
			bestTimeExpert;
	private long bestTime;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stats);

		// The ad request starts before the views are set up; the listener added at the end of
		// onCreate shows the ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		// links stats to TextViews
		gamesPlayedTV = (TextView) findViewById(R.id.gamesPlayed);
		threePegsTV = (TextView) findViewById(R.id.threePegs);
		twoPegsTV = (TextView) findViewById(R.id.twoPegs);
		onePegTV = (TextView) findViewById(R.id.onePeg);
		pegsJumpedTV = (TextView) findViewById(R.id.pegsJumped);
		totalTimeTV = (TextView) findViewById(R.id.totalTime);
		bestTimeRookieTV = (TextView) findViewById(R.id.bestTimeRookieTV);
		bestTimeNoviceTV = (TextView) findViewById(R.id.bestTimeNoviceTV);
		bestTimeProTV = (TextView) findViewById(R.id.bestTimeProTV);
		bestTimeExpertTV = (TextView) findViewById(R.id.bestTimeExpertTV);
		fourPegsPlusTV = (TextView) findViewById(R.id.fourPegsPlus);
		avgTimePerGameTV = (TextView) findViewById(R.id.avgTimePerGame);

		// gamesPlayed and totalTime are loaded first, so every later call computes the average
		// from both freshly read values.
		getStats("gamesPlayed");
		getStats("totalTime");
		getStats("pegsJumped");
		getStats("onePeg");
		getStats("twoPegs");
		getStats("threePegs");
		getStats("fourPegsPlus");
		getStats("bestTimeRookie1");
		getStats("bestTimeNovice1");
		getStats("bestTimePro1");
		getStats("bestTimeExpert1");

		// Shows the interstitial as soon as it finishes loading.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}
		});

	}

	/**
	 * Reads one long from the "stats" preferences, stores it in the matching static field and
	 * writes the matching label; the average is recalculated after every key.
	 */
	private void getStats(String key) {
		// gets stats and formats them
		SharedPreferences prefs = getSharedPreferences("stats",
				Context.MODE_PRIVATE);
		// A key that was never saved reads as 0.
		Long score = prefs.getLong(key, 0);
		Log.d("str", Long.toString(score));
		if (key.equals("gamesPlayed")) {
			gamesPlayed = score;
			gamesPlayedTV.setText("Games Played: "
					+ Long.toString(gamesPlayed));
		} else if (key.equals("totalTime")) {
			totalTime = score;
			// Nonzero times get a dot before their last three digits, so 12345 is shown as
			// "12.345"; zero is shown as a plain "0".
			if (totalTime != 0) {

				String str = Long.toString(totalTime);
				str = new StringBuilder(str).insert(str.length() - 3, ".")
						.toString();
				totalTimeTV.setText("Total Time: " + str);
			} else totalTimeTV.setText("Total Time: 0");
		} else if (key.equals("pegsJumped")) {
			pegsJumped = score;
			pegsJumpedTV.setText("Pegs Jumped: "
					+ Long.toString(pegsJumped));
		} else if (key.equals("onePeg")) {
			onePeg = score;
			onePegTV.setText("One Peg Left: " + Long.toString(onePeg));
		} else if (key.equals("twoPegs")) {
			twoPegs = score;
			twoPegsTV.setText("Two Pegs Left: " + Long.toString(twoPegs));
		} else if (key.equals("threePegs")) {
			threePegs = score;
			threePegsTV
					.setText("Three Pegs Left: " + Long.toString(threePegs));
		} else if (key.equals("fourPegsPlus")) {
			fourPegsPlus = score;
			fourPegsPlusTV.setText("Four Pegs or More: "
					+ Long.toString(fourPegsPlus));
		} else if (key.equals("bestTimeRookie1")) {
			bestTimeRookie = score;
			// Best times use the same formatting as the total time, for example 61500 becomes
			// "61.500".
			if (bestTimeRookie != 0) {
				String str = Long.toString(bestTimeRookie);
				str = new StringBuilder(str).insert(str.length() - 3, ".")
						.toString();
				bestTimeRookieTV.setText("Rookie Best: " + str);
			} else bestTimeRookieTV.setText("Rookie Best: 0");
		} else if (key.equals("bestTimeNovice1")) {
			bestTimeNovice = score;
			if (bestTimeNovice != 0) {
				String str = Long.toString(bestTimeNovice);
				str = new StringBuilder(str).insert(str.length() - 3, ".")
						.toString();
				bestTimeNoviceTV.setText("Novice Best: " + str);
			} else bestTimeNoviceTV.setText("Novice Best: 0");
		} else if (key.equals("bestTimePro1")) {
			bestTimePro = score;
			if (bestTimePro != 0) {
				String str = Long.toString(bestTimePro);
				str = new StringBuilder(str).insert(str.length() - 3, ".")
						.toString();
				bestTimeProTV.setText("Pro Best: " + str);
			} else bestTimeProTV.setText("Pro Best: 0");
		} else if (key.equals("bestTimeExpert1")) {
			bestTimeExpert = score;
			if (bestTimeExpert != 0) {
				String str = Long.toString(bestTimeExpert);
				str = new StringBuilder(str).insert(str.length() - 3, ".")
						.toString();
				bestTimeExpertTV.setText("Expert Best: " + str);
			} else bestTimeExpertTV.setText("Expert Best: 0");
		}
		// Both values must be nonzero, which also avoids dividing by zero. Integer division
		// truncates: totalTime 12345 with gamesPlayed 4 gives 3086, shown as "3.086".
		if (totalTime != 0 && gamesPlayed != 0) {
			avgTimePerGame = totalTime / gamesPlayed;

			// The average is written back under "avgTime"; commit writes synchronously on every
			// getStats call that reaches this branch.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("avgTime", avgTimePerGame);
			editor.commit();
			Log.w("peg",
					"Best Time: " + Long.toString(bestTime));

			String str = Long.toString(avgTimePerGame);
			str = new StringBuilder(str).insert(str.length() - 3, ".")
					.toString();
			avgTimePerGameTV.setText("Average Time Per Game: " + str);
		} else {
			avgTimePerGameTV.setText("Average Time Per Game: 0");
		}

	}

	/**
	 * Zeroes the eight counter keys, including "avgTime", but leaves the four best-time keys
	 * untouched, then reloads the cleared values into the fields and labels.
	 */
	private void resetStats() {
		// this resets all the stats
		SharedPreferences prefs = getSharedPreferences("stats",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("gamesPlayed", 0);
		editor.putLong("pegsJumped", 0);
		editor.putLong("onePeg", 0);
		editor.putLong("twoPegs", 0);
		editor.putLong("threePegs", 0);
		editor.putLong("fourPegsPlus", 0);
		editor.putLong("avgTime", 0);
		editor.putLong("totalTime", 0);
		editor.commit();

		// Reloading refreshes the static fields, so the next average check sees zero and stops
		// dividing.
		getStats("gamesPlayed");
		getStats("totalTime");
		getStats("pegsJumped");
		getStats("onePeg");
		getStats("twoPegs");
		getStats("threePegs");
		getStats("fourPegsPlus");
		// Set directly so the label reads 0 whatever the last getStats branch did.
		avgTimePerGameTV.setText("Average Time Per Game: 0");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Shared by both dialog buttons: BUTTON_POSITIVE runs resetStats, BUTTON_NEGATIVE leaves the
	 * stats unchanged.
	 */
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
				resetStats();
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				// do nothing
				break;
			}
		}
	};

	/**
	 * The Reset Stats button asks before dialogClickListener resets anything.
	 */
	public void onResetClick(View v) {
		new AlertDialog.Builder(this).setMessage("Reset all stats?")
				.setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
