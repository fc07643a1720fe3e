// Stand-in for Google Play Games services' entry point: holds the leaderboards and achievements
// stand-ins. Not the real library.
package com.google.android.gms.games;

import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {

	public static final Leaderboards Leaderboards = new Leaderboards();

	public static final Achievements Achievements = new Achievements();

	private Games() {
	}
}
