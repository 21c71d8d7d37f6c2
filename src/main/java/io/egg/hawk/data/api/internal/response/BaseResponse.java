/*
 * Holds the error code and message of an API reply, read from the JSON keys error_code and
 * error_msg; unset fields stay 0 and "ok".
 */
package io.egg.hawk.data.api.internal.response;

import com.squareup.moshi.Json;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@NoArgsConstructor(access = AccessLevel.PRIVATE)
public class BaseResponse {
    @Json(name = "error_code")
    int errorCode = 0;

    @Json(name = "error_msg")
    String errorMsg = "ok";
}
