/*
 * Immutable reply holding one token string, read from the JSON key token.
 */
package io.egg.hawk.data.api.internal.response;

import lombok.Value;

@Value
public class TokenResponse {
    String token;
}
