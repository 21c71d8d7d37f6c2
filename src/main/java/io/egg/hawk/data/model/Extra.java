/*
 * Immutable holder of account tokens, flags and phone details, each field bound by Moshi to the
 * snake_case JSON key named in its annotation.
 */
package io.egg.hawk.data.model;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor
public class Extra {
	@Json(name = "hawk_token")
	private String authToken;

	@Json(name = "rongcloud_token")
	private String chatToken;

	@Json(name = "exist_feature")
	private boolean featurable;

	/**
	 * Boxed Boolean, unlike featurable, so this can hold null.
	 */
	@Json(name = "newly_arrival")
	private Boolean newlyArrival;

	@Json(name = "phone_number")
	private String phoneNumber;

	@Json(name = "country_code")
	private String countryCode;
}
