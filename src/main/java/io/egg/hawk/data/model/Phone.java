/*
 * Immutable pair of a country code and a phone number, each bound to its JSON key.
 */
package io.egg.hawk.data.model;

import com.squareup.moshi.Json;

import java.beans.ConstructorProperties;

import lombok.Value;

@Value
public class Phone {
    @Json(name = "country_code") private String countryCode;
    @Json(name = "phone_number") private String phoneNumber;

    /**
     * Names the parameters in field order so constructor-based tools can match them to properties.
     */
    @ConstructorProperties({"countryCode", "phoneNumber"})
    public Phone(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }
}
