// Stand-in for the Play Games sample's sign-in helper (BaseGameUtils). The signed-in account is
// the device's, so one client, connected while signed in, serves every activity of the process.
// Nothing is sent anywhere. Not the real library.
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	/** The process-wide client; it is connected exactly while the player is signed in. */
	private static final GoogleApiClient CLIENT = new GoogleApiClient();

	private final BaseGameActivity activity;

	GameHelper(BaseGameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Sets the device's sign-in state without telling any activity (tests use it to start from a
	 * known state). Activities hear the state in their next onStart.
	 */
	public static void setSignedIn(boolean signedIn) {
		if (signedIn) {
			CLIENT.connect();
		} else {
			CLIENT.disconnect();
		}
	}

	/** There is no automatic sign-in here, so there is nothing to limit. */
	public void setMaxAutoSignInAttempts(int max) {
	}

	public GoogleApiClient getApiClient() {
		return CLIENT;
	}

	public boolean isSignedIn() {
		return CLIENT.isConnected();
	}

	/** Signs in at once and tells the activity. */
	public void beginUserInitiatedSignIn() {
		CLIENT.connect();
		activity.onSignInSucceeded();
	}

	/** Signs out. The activity is not called back. */
	public void signOut() {
		CLIENT.disconnect();
	}

	/** Tells the activity the current state, as on reconnecting when it starts. */
	void onStart() {
		if (isSignedIn()) {
			activity.onSignInSucceeded();
		} else {
			activity.onSignInFailed();
		}
	}
}
