/*
 * Single-int body set by the Lombok constructor; Moshi writes id under the key user_id.
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import lombok.Value;

@Value
public class UserIdRequest {

    @Json(name = "user_id")
    int id;
}
