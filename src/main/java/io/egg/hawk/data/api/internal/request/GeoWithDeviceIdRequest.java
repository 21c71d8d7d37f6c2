/*
 * Immutable location report that ApiClient.reportLocation builds; the device ID is sent as
 * "device_id".
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class GeoWithDeviceIdRequest {
    private float longitude;
    private float latitude;
    @Json(name = "device_id")
    private String deviceId;
}
