/*
 * Immutable friend-request body whose JSON keys differ from its field names: id becomes "user_id",
 * message stays "message", and resultToken becomes "scanned_id".
 */
package io.egg.hawk.data.api.internal.request;

import com.squareup.moshi.Json;

import java.beans.ConstructorProperties;

import lombok.Value;

/**
 * Request to make a new relation with a user.
 */
@Value
public class FriendRequest {
    @Json(name = "user_id")
    private int id;
    @Json(name = "message")
    private String message;
    @Json(name = "scanned_id")
    private int resultToken;

    /**
     * Lists the property names in the same order as the constructor parameters.
     */
    @ConstructorProperties({"id", "message", "resultToken"})
    public FriendRequest(int id, String message, int resultToken) {
        this.id = id;
        this.message = message;
        this.resultToken = resultToken;
    }
}
