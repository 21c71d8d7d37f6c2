/*
 * Immutable reset body made through its builder; Moshi writes the phone fields as snake_case keys,
 * password and code under their own names.
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class ResetRequest {

    @Json(name = "phone_number")
    String phoneNumber;

    @Json(name = "country_code")
    String countryCode;

    String password;

    String code;
}
