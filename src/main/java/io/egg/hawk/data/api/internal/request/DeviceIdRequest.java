/*
 * Immutable request body for binding a device; its one field is written to JSON under the key
 * "device_id".
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import java.beans.ConstructorProperties;

import lombok.Value;

/**
 * Raw request model.
 */
@Value
public class DeviceIdRequest {
    @Json(name = "device_id")
    private String id;

    @ConstructorProperties("id")
    public DeviceIdRequest(String id) {
        this.id = id;
    }
}
