/*
 * Shows the how-to-play layout and turns on smooth scrolling for its ScrollView.
 */
package com.pridador.pegboardgamefree;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;

public class HowTo extends Activity {
	ScrollView scroll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.how_to_play);
		scroll = (ScrollView) findViewById(R.id.scroll);
		scroll.setSmoothScrollingEnabled(true);
	}
}
