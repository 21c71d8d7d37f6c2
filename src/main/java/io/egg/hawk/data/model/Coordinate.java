/*
 * Immutable latitude/longitude pair taken from an Android Location, which can measure
 * straight-line distance in meters to another Location.
 */
package io.egg.hawk.data.model;

import android.location.Location;

import lombok.Value;

@Value
public class Coordinate {
	private double latitude, longitude;

	public static Coordinate create(Location location) {
		return new Coordinate(location.getLatitude(), location.getLongitude());
	}

	public float distanceTo(Location location) {
		// Location.distanceBetween writes the distance in meters into index 0 of this array.
		float[] results = new float[1];
		Location.distanceBetween(latitude, longitude, location.getLatitude(), location.getLongitude(), results);
		return results[0];
	}
}
