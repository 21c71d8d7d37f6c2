/*
 * Immutable signup body with the same four fields and JSON keys as the reset body, made through
 * its builder.
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class SignupRequest {

    @Json(name = "phone_number")
    String phoneNumber;

    @Json(name = "country_code")
    String countryCode;

    String password;

    String code;
}
