// Stand-in for Google Play Games services' leaderboards: keeps the player's scores in memory for
// the process, one per leaderboard id. Not the real library.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class Leaderboards {

	public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
	public static final String ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.SHOW_ALL_LEADERBOARDS";
	/** The extra of a SHOW_LEADERBOARD Intent that names the leaderboard. */
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

	/** Status code of a load made while signed out (sign-in required). */
	static final int STATUS_SIGN_IN_REQUIRED = 4;

	private static final Map<String, Long> scores = new HashMap<String, Long>();

	/** The result of loading the player's score. */
	public static final class LoadPlayerScoreResult {

		private final Status status;
		private final LeaderboardScore score;

		private LoadPlayerScoreResult(Status status, LeaderboardScore score) {
			this.status = status;
			this.score = score;
		}

		public Status getStatus() {
			return status;
		}

		/** The player's score, or null when there is none. */
		public LeaderboardScore getScore() {
			return score;
		}
	}

	/** The result of submitting a score. */
	public static final class SubmitScoreResult {

		private final ScoreSubmissionData scoreData;

		private SubmitScoreResult(ScoreSubmissionData scoreData) {
			this.scoreData = scoreData;
		}

		public ScoreSubmissionData getScoreData() {
			return scoreData;
		}
	}

	/** The score kept for a leaderboard, or null when none has been submitted. */
	public static Long getKeptScore(String leaderboardId) {
		return scores.get(leaderboardId);
	}

	/** Forgets every kept score. */
	public static void clearKeptScores() {
		scores.clear();
	}

	/**
	 * Gives the player's kept score with status 0, or a non-zero status and no score when the
	 * client is not connected. Every span and collection reads the same kept score.
	 */
	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
			GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
		if (!client.isConnected()) {
			return new PendingResult<LoadPlayerScoreResult>(
					new LoadPlayerScoreResult(new Status(STATUS_SIGN_IN_REQUIRED), null));
		}
		Long kept = scores.get(leaderboardId);
		LeaderboardScore score = kept == null ? null : new LeaderboardScore(kept.longValue());
		return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult(new Status(0), score));
	}

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		keep(client, leaderboardId, score);
	}

	public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client,
			String leaderboardId, long score) {
		boolean newBest = keep(client, leaderboardId, score);
		return new PendingResult<SubmitScoreResult>(
				new SubmitScoreResult(new ScoreSubmissionData(leaderboardId, newBest)));
	}

	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
		intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		return intent;
	}

	public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
		return new Intent(ACTION_SHOW_ALL_LEADERBOARDS);
	}

	/**
	 * Keeps the score as the player's score for the leaderboard, when connected. Returns whether
	 * it is a new best: true when the leaderboard had no score yet or the new one is lower.
	 * Signed out, nothing is kept and it is no new best.
	 */
	private static boolean keep(GoogleApiClient client, String leaderboardId, long score) {
		if (!client.isConnected()) {
			return false;
		}
		Long previous = scores.put(leaderboardId, Long.valueOf(score));
		return previous == null || score < previous.longValue();
	}
}
