/*
 * Stateless singleton Func1 that ApiClient.fetchToken uses to pull the token string out of a
 * TokenResponse.
 */
package io.egg.hawk.data.api;

import io.egg.hawk.data.api.internal.response.TokenResponse;

import rx.functions.Func1;

final class TokenMapper implements Func1 {
    private static final TokenMapper instance = new TokenMapper();

    private TokenMapper() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // The input must be a TokenResponse; anything else fails this cast with
        // ClassCastException.
        TokenResponse tokenResponse = (TokenResponse) o;
        return tokenResponse.getToken();
    }
}
