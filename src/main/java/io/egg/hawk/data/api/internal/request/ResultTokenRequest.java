/*
 * Single-value body; Moshi sends resultToken under the key scanned_id as a JSON number.
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import lombok.Value;

@Value
public class ResultTokenRequest {

    @Json(name = "scanned_id")
    int resultToken;
}
