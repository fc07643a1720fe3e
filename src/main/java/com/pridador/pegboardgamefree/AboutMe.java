/*
 * Shows the about screen from its layout and nothing else.
 */
package com.pridador.pegboardgamefree;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the about screen.
 */
public class AboutMe extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_me);
	}
}
