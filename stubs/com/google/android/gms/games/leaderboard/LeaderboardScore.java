// Stand-in for Google Play Games services' leaderboard score: the player's kept raw score.
// Not the real library.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {

	private final long rawScore;

	LeaderboardScore(long rawScore) {
		this.rawScore = rawScore;
	}

	public long getRawScore() {
		return rawScore;
	}
}
