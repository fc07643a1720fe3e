/*
 * Main menu that opens the game, instructions, stats and about screens, and the Play Games
 * leaderboards and achievements. onClick picks its action by checking which button reports
 * isPressed, in a fixed order. Sign-in state comes from BaseGameActivity; the sign-in callbacks
 * switch the button label between "Sign In" and "Sign Out". On back, a stored "showAgain" flag
 * decides whether an upgrade dialog appears before the activity closes.
 */
package com.pridador.pegboardgamefree;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class MainMenu extends BaseGameActivity implements View.OnClickListener {

	private Button startGame, howTo, leaderboard, stats, signInButton,
			achievements, about;
	SharedPreferences show;
	boolean showAgain;
	/**
	 * One Intent is reused for each plain navigation; setClass retargets it before every
	 * startActivity.
	 */
	Intent intent = new Intent();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);

		startGame = (Button) findViewById(R.id.startB);
		howTo = (Button) findViewById(R.id.howB);
		leaderboard = (Button) findViewById(R.id.leaderB);
		stats = (Button) findViewById(R.id.statsB);
		signInButton = (Button) findViewById(R.id.sign_in_button);
		achievements = (Button) findViewById(R.id.achievementsB);
		about = (Button) findViewById(R.id.about);
		// In the code shown, only the sign-in button registers this activity as its click
		// listener.
		signInButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// The first button in this order whose isPressed is true decides the action; if none is
		// pressed, nothing happens.
		if (startGame.isPressed()) {

			intent.setClass(this, MainActivity.class);
			startActivity(intent);

		} else if (howTo.isPressed()) {

			intent.setClass(this, HowTo.class);
			startActivity(intent);

		} else if (leaderboard.isPressed()) {

			// Leaderboards open only when signed in, using request code 2; otherwise a custom
			// toast explains that sign-in is needed.
			if (isSignedIn()) {
				startActivityForResult(
						Games.Leaderboards.getAllLeaderboardsIntent(getApiClient()),
						2);
			} else {
				// The toast uses the peg_toast layout, centred on screen and shown for
				// LENGTH_LONG.
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.peg_toast,
						(ViewGroup) findViewById(R.id.toast_layout));

				TextView text = (TextView) layout.findViewById(R.id.text);

				text.setText("You Must Sign-In to Google for Leaderboards");

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}

		} else if (stats.isPressed()) {
			intent.setClass(this, DisplayStats.class);
			startActivity(intent);

		} else if (signInButton.isPressed()) {
			// Toggles the session: signs in when signed out, otherwise resets the label and signs
			// out.
			if (!isSignedIn()) {
				beginUserInitiatedSignIn();
			} else if (isSignedIn()) {
				signInButton.setText("Sign In");
				signOut();
			}

		} else if (achievements.isPressed()) {
			if (isSignedIn()) {
				// Achievements use request code 1 and follow the same sign-in rule as
				// leaderboards.
				startActivityForResult(
						Games.Achievements.getAchievementsIntent(getApiClient()),
						1);
			} else {
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.peg_toast,
						(ViewGroup) findViewById(R.id.toast_layout));

				TextView text = (TextView) layout.findViewById(R.id.text);

				text.setText("You Must Sign-In to Google for Leaderboards");

				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER_HORIZONTAL
						| Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}
		} else if (about.isPressed()) {
			startActivity(new Intent(this, AboutMe.class));
		}

	}

	@Override
	public void onSignInFailed() {
		// Returns the label to "Sign In" so the next press begins a new sign-in.
		signInButton.setText("Sign In");
	}

	@Override
	public void onSignInSucceeded() {
		// Each successful sign-in changes the label and unlocks the connection achievement.
		signInButton.setText("Sign Out");
		Games.Achievements.unlock(getApiClient(),
				getString(R.string.achievement_we_have_connected));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean retValue;
		// Only action_about is handled here; other items go to the superclass.
		switch (item.getItemId()) {
		case R.id.action_about:
			startActivity(new Intent(this, AboutMe.class));
			retValue = true;
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// The flag defaults to true, so the upgrade dialog shows until the box is checked.
		show = getSharedPreferences("showAgain", MainActivity.MODE_PRIVATE);
		showAgain = show.getBoolean("showAgain", true);
		if (showAgain) {
			View checkBoxView = View.inflate(this, R.layout.checkbox, null);
			CheckBox checkBox = (CheckBox) checkBoxView
					.findViewById(R.id.checkbox);
			checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {

					// Checking the box stores false and unchecking it stores true; each change is
					// committed at once.
					SharedPreferences.Editor editor = show.edit();
					if (isChecked) {
						showAgain = false;
					} else {
						showAgain = true;
					}
					editor.putBoolean("showAgain", showAgain);
					editor.commit();

				}
			});
			checkBox.setText("never show this message again");

			final AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle("Upgrade to Pro Version?");
			// Not cancelable, so the dialog closes only through Yes or No, and both paths then run
			// the normal back handling and finish.
			builder.setMessage(
					"By upgrading to Pro Version you will receive more Achievements and No Ads! "
							+ "\n\nYou will also be helping a one man team out!")
					.setView(checkBoxView)
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(
										final DialogInterface dialog,
										final int id) {
									// Opens the market page for the given package id, then leaves
									// this screen.
									Uri uri = Uri
											.parse("market://details?id=com.pridador.pegboard");
									Intent intent = new Intent(
											Intent.ACTION_VIEW, uri);
									startActivity(intent);
									MainMenu.super.onBackPressed();
									MainMenu.this.finish();
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(
										final DialogInterface dialog,
										final int id) {
									dialog.cancel();

									MainMenu.super.onBackPressed();
									MainMenu.this.finish();
								}
							}).show();

		} else {
			// With the dialog turned off, back closes the menu directly.
			super.onBackPressed();
			finish();
		}

	}
}
