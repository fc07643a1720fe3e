// Stand-in for the Play Games sample's base activity (BaseGameUtils): an Activity that hands
// sign-in to a GameHelper and hears the process-wide sign-in state in onStart. Not the real
// library.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity {

	private final GameHelper helper = new GameHelper(this);

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();

	@Override
	protected void onStart() {
		super.onStart();
		helper.onStart();
	}

	public GameHelper getGameHelper() {
		return helper;
	}

	public GoogleApiClient getApiClient() {
		return helper.getApiClient();
	}

	public boolean isSignedIn() {
		return helper.isSignedIn();
	}

	public void beginUserInitiatedSignIn() {
		helper.beginUserInitiatedSignIn();
	}

	public void signOut() {
		helper.signOut();
	}
}
