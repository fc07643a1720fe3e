package com.pridador.pegboardgamefree;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tells its listener when the phone is shaken. Only the acceleration beyond gravity counts, so
 * holding the phone still or tilting it is no shake.
 */
public class ShakeEventManager implements SensorEventListener {
	// Acceleration less gravity, in m/s2, that counts as one jolt of a shake.
	private static final float JOLT_THRESHOLD = 10;
	// Jolts within the window that make a shake.
	private static final int JOLTS_PER_SHAKE = 3;
	private static final long SHAKE_WINDOW_MS = 1000;
	private SensorManager sManager;
	private Sensor sensor;
	private ShakeListener listener;
	private int jolts = 0;
	private long firstJoltTime = 0;
	private long lastShakeTime = -SHAKE_WINDOW_MS;

	public interface ShakeListener {
		void onShake();
	}

	public void setListener(ShakeListener listener) {
		this.listener = listener;
	}

	public void init(Context ctx) {
		sManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
		sensor = sManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	}

	public void register() {
		sManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	public void deregister() {
		sManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// The length of the acceleration is gravity alone however the phone is turned.
		double jolt = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
		long now = event.timestamp / 1000000;
		// One shake is told once: jolts right after it belong to the same shake.
		if (jolt < JOLT_THRESHOLD || now - lastShakeTime < SHAKE_WINDOW_MS) {
			return;
		}
		if (jolts == 0 || now - firstJoltTime > SHAKE_WINDOW_MS) {
			jolts = 0;
			firstJoltTime = now;
		}
		jolts++;
		if (jolts >= JOLTS_PER_SHAKE) {
			jolts = 0;
			lastShakeTime = now;
			listener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
