// Stand-in for Google Play Games services' achievements: records unlocked achievement ids in
// memory for the process. Not the real library.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Achievements {

	public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

	private static final Set<String> unlocked = new HashSet<String>();

	/** Whether the achievement has been unlocked in this process. */
	public static boolean isUnlocked(String achievementId) {
		return unlocked.contains(achievementId);
	}

	/** Forgets every unlocked achievement. */
	public static void clearUnlocked() {
		unlocked.clear();
	}

	/** Records the achievement as unlocked, when the client is connected. */
	public void unlock(GoogleApiClient client, String achievementId) {
		if (client.isConnected()) {
			unlocked.add(achievementId);
		}
	}

	public Intent getAchievementsIntent(GoogleApiClient client) {
		return new Intent(ACTION_SHOW_ACHIEVEMENTS);
	}
}
