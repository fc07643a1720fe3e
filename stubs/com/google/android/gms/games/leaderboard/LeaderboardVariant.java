// Stand-in for Google Play Games services' leaderboard variant constants. Not the real library.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {

	/** The all-time span; the app passes its value, 2, to loadCurrentPlayerLeaderboardScore. */
	public static final int TIME_SPAN_ALL_TIME = 2;

	private LeaderboardVariant() {
	}
}
