/*
 * Immutable reply carrying one scene URL, read from the JSON key scene_url.
 */
package io.egg.hawk.data.api.internal.response;

import com.squareup.moshi.Json;

import lombok.Value;

@Value
public class SceneResponse {
    @Json(name = "scene_url")
    String url;
}
