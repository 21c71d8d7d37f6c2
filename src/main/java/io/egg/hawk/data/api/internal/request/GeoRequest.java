/*
 * Immutable coordinate pair built through its Lombok builder; it has no @Json names, so the JSON
 * keys are the field names.
 */
package io.egg.hawk.data.api.internal.request;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class GeoRequest {
    private float longitude;
    private float latitude;
}
