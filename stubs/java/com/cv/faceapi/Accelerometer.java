// Stand-in for the face tracker's orientation helper (com.cv.faceapi.Accelerometer): a SensorManager listener, not the vendor's code.
package com.cv.faceapi;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tracks which way the device is held, in quarter turns: 0 upright, 1 turned left, 2 upside down,
 * 3 turned right. Stays 0 until the accelerometer reports.
 */
public class Accelerometer implements SensorEventListener {
  private static volatile int direction = 0;

  private final SensorManager sensorManager;

  public Accelerometer(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
  }

  public static int getDirection() {
    return direction;
  }

  public void start() {
    Sensor sensor = sensorManager == null ? null
        : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    if (sensor != null) {
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
  }

  public void stop() {
    if (sensorManager != null) {
      sensorManager.unregisterListener(this);
    }
  }

  @Override public void onSensorChanged(SensorEvent event) {
    float x = event.values[0];
    float y = event.values[1];
    if (Math.abs(x) > Math.abs(y)) {
      direction = x > 0 ? 1 : 3;
    } else {
      direction = y >= 0 ? 0 : 2;
    }
  }

  @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }
}
