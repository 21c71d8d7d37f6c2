/*
 * Stateless singleton Func1 that ApiClient.fetchSceneUrl uses to turn a SceneResponse into its URL
 * string.
 */
package io.egg.hawk.data.api;

import io.egg.hawk.data.api.internal.response.SceneResponse;

import rx.functions.Func1;

final class SceneUrlMapper implements Func1 {
    private static final SceneUrlMapper instance = new SceneUrlMapper();

    private SceneUrlMapper() { }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object o) {
        // The types are raw Object, so any input that is not a SceneResponse throws
        // ClassCastException here.
        SceneResponse sceneResponse = (SceneResponse) o;
        return sceneResponse.getUrl();
    }
}
