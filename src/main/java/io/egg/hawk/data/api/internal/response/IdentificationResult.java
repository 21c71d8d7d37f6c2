/*
 * Immutable result of an identification request: the matched user and a match flag, plus the
 * fields read from the JSON keys scanned_id, desc and place_name.
 */
package io.egg.hawk.data.api.internal.response;

import com.squareup.moshi.Json;

import io.egg.hawk.data.model.User;

import lombok.Value;

@Value
public class IdentificationResult {
    User user;
    boolean matched;

    @Json(name = "scanned_id")
    int resultToken;

    @Json(name = "desc")
    String description;

    @Json(name = "place_name")
    String placeName;
}
