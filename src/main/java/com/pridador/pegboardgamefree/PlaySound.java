package com.pridador.pegboardgamefree;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one short raw sound at a time. Starting a sound stops and releases the one before it.
 */
public class PlaySound {
	private MediaPlayer player;

	public void play(Context context, int resId) {
		stop();
		// create returns null when the file can't be played, and then nothing plays.
		player = MediaPlayer.create(context, resId);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					if (player == mp) {
						player = null;
					}
				}
			});
			player.start();
		}
	}

	public void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
