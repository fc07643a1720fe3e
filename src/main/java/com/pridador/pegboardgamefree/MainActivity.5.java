package com.pridador.pegboardgamefree;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements View.OnTouchListener, View.OnLongClickListener,
		View.OnDragListener, ShakeEventManager.ShakeListener {
	SharedPreferences prefs;
	/**
	 * Static, so the value is shared by every instance of this activity.
	 */
	private static int pegs = 0;
	private static long millis,bestTime = 0;
	private long avgTime;

	private long getBestTime(String game) {
		return bestTime = prefs.getLong(game, 0);
	}

	private long getAvgTime() {
		// Falls back to 1000 while no total time has been stored
		if (prefs.getLong("totalTime", 0) == 0) {
			return 1000;
		}
		else {
			// Integer division truncates: 10000 ms over 3 games gives 3333.
			avgTime = prefs.getLong("totalTime", 0)/prefs.getLong("gamesPlayed", 0);
			return avgTime;
		}
	}

	private void updateBestTime(String game) {
		bestTime = prefs.getLong(game, 0);
		// A stored 0 means no best time yet, so the first finished game always becomes the best.
		if (bestTime == 0) {SharedPreferences.Editor editor = prefs.edit(); editor.putLong(game, millis); editor.commit();}
		if (millis < bestTime) {SharedPreferences.Editor editor = prefs.edit(); editor.putLong(game, millis); editor.commit();}
		// Logs the value read before any write, not the newly stored one.
		Log.w("peg", "Best Time: " + Long.toString(bestTime));
	}

	private long gamesPlayed = 0;
	private long pegsJumped;

	private void updatePegsJumped(String category) {
		// Reassigns the shared field, so later getters read the "stats" file.
		prefs = getSharedPreferences("stats", 0);
		Long score = prefs.getLong(category, 0);
		// Same count as the cloud update: with 3 pegs left, 11 is added to the stored total.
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
		prefs = getSharedPreferences("stats", 0);
		Long score = prefs.getLong(category, 0);
		score += millis;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(category,score);
		editor.commit();
	}

	private void updateGamesPlayed(String category) {
		// The field counts only games of this instance; the stored count spans sessions.
		gamesPlayed++;
		prefs = getSharedPreferences("stats", 0);
		Long score = prefs.getLong(category, 0);
		score += 1;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(category, score);
		editor.commit();
	}

	/************************** For GOOGLE PLAY GAME SERVICES API scoreboards ***************************/
	/** Updates Play Services cloud leaderboard: Total Time */
	private void updateTotalTime(final GoogleApiClient googleApiClient, final String leaderboardID) {
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, leaderboardID, 2, 0)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
						// Only a result with status code 0 leads to a submit; any other result
						// drops this update.
						if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
							long currentScore = 0;
							// A player with no score yet starts from 0.
							if (loadPlayerScoreResult.getScore() != null) {
								currentScore = loadPlayerScoreResult.getScore().getRawScore() ;
							}
							// The total is read, summed and rewritten here, and millis is read
							// when the callback runs, not when the load was requested.
							currentScore += millis;
							Games.Leaderboards.submitScoreImmediate(googleApiClient, leaderboardID, currentScore)
									.setResultCallback(new myLeaderBoardSubmitScoreCallback());
						}
					}
				});
	}
	/** Updates Play Services cloud leaderboard: adds one to the player's score */
	private void updateLeaderboards(final GoogleApiClient googleApiClient, final String leaderboardID) {
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, leaderboardID, 2, 0)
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
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(googleApiClient, leaderboardID, 2, 0)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
						if (loadPlayerScoreResult != null && loadPlayerScoreResult.getStatus().getStatusCode() == 0) {
							long currentScore = 0;
							if (loadPlayerScoreResult.getScore() != null) {
								currentScore = loadPlayerScoreResult.getScore().getRawScore();
							}
							// Pegs jumped this game is 14 minus pegs left, so ending with 1 peg
							// adds 13 to the cloud total.
							currentScore += 14 - pegs;
							Games.Leaderboards.submitScoreImmediate(googleApiClient, leaderboardID, currentScore)
									.setResultCallback(new myLeaderBoardSubmitScoreCallback());
						}
					}
				});
	}

	private Toast toast;

	private void displayToast(String toastText){
		// A new Toast is built on each call; the field keeps only the latest.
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

}
