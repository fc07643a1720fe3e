// Stand-in for Google Play Games services' score submission data: which leaderboard a score went
// to and whether it is a new best. Not the real library.
package com.google.android.gms.games.leaderboard;

public final class ScoreSubmissionData {

	/** The outcome for one time span. */
	public static final class Result {

		public final boolean newBest;

		Result(boolean newBest) {
			this.newBest = newBest;
		}
	}

	private final String leaderboardId;
	private final Result result;

	ScoreSubmissionData(String leaderboardId, boolean newBest) {
		this.leaderboardId = leaderboardId;
		this.result = new Result(newBest);
	}

	public String getLeaderboardId() {
		return leaderboardId;
	}

	/** Only one score is kept per leaderboard, so every time span has the same outcome. */
	public Result getScoreResult(int timeSpan) {
		return result;
	}
}
