/*
 * Gender values, each tied to the JSON string Moshi reads and writes.
 */
package io.egg.hawk.data.model;

import com.squareup.moshi.Json;

public enum Gender {
	@Json(name = "male") MALE, @Json(name = "female") FEMALE, @Json(name = "uncertain") UNDETERMINED
}
