/*
 * Carries an error code and message read from the JSON keys error_code and error_msg; fields left
 * unset keep 0 and "ok".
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
public class ErrorResponse {
    @Json(name = "error_code")
    int errorCode = 0;

    @Json(name = "error_msg")
    String errorMsg = "ok";
}
