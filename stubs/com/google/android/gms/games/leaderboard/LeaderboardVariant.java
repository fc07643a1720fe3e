// Stand-in for Google Play Games services' leaderboard variant constants. Not the real library.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {

	/** The all-time span, 2. */
	public static final int TIME_SPAN_ALL_TIME = 2;
	/** The public collection, 0. */
	public static final int COLLECTION_PUBLIC = 0;

	private LeaderboardVariant() {
	}
}
