// Stand-in for Google Play services' API client: a connected flag that follows the device's
// Play Games sign-in. Not the real library.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	private boolean connected;

	/** Marks the client connected. Called by the sign-in helper when the player signs in. */
	public void connect() {
		connected = true;
	}

	/** Marks the client disconnected. Called by the sign-in helper when the player signs out. */
	public void disconnect() {
		connected = false;
	}

	/** True while the player is signed in. */
	public boolean isConnected() {
		return connected;
	}
}
