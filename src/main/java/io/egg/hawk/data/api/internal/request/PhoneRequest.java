/*
 * Immutable body holding only a phone number and country code, which Moshi writes under snake_case
 * keys.
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class PhoneRequest {

    @Json(name = "phone_number")
    String phoneNumber;

    @Json(name = "country_code")
    String countryCode;
}
