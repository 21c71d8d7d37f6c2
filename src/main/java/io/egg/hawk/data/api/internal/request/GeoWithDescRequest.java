/*
 * Immutable location body with a device ID and a description, which are sent under "device_id" and
 * "desc".
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class GeoWithDescRequest {
    private float longitude;
    private float latitude;
    @Json(name = "device_id")
    private String deviceId;
    @Json(name = "desc")
    private String description;
}
