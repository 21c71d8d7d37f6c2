/*
 * Immutable body holding only the OAuth code, built through its Lombok builder by
 * ApiClient.loginWithOAuth.
 */
package io.egg.hawk.data.api.internal.request;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class OAuthLoginRequest {
    private String code;
}
