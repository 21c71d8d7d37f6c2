/*
 * Describes a place read from JSON and passed between Android components as a Parcelable.
 * writeToParcel and readFromParcel handle the same five fields in the same order. textColor turns
 * the stored hex string into a color int.
 */
package io.egg.hawk.data.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

import io.egg.hawk.common.util.Clock;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@AllArgsConstructor
@NoArgsConstructor
public final class Place implements Parcelable {
	@Getter private @Json(name = "place_name") String name;
	@Getter private @Json(name = "display_text") String displayDescription;
	@Getter private @Json(name = "display_image_url") String displayImageUrl;
	@Getter private @Json(name = "text_color") String textColorString;
	/**
	 * This initializer stamps the current time whenever the no-argument constructor is used.
	 */
	@Getter private @Json(name = "created_at") long createdAt = Clock.SYSTEM.currentTimeMillis();

	public static final Creator<Place> CREATOR = new Creator<Place>() {
		@Override public Place createFromParcel(Parcel parcel) { return new Place(parcel); }
		@Override public Place[] newArray(int size) { return new Place[size]; }
	};

	protected Place(Parcel parcel) { readFromParcel(parcel); }
	@Override public int describeContents() { return 0; }

	/**
	 * The write order must match readFromParcel field by field, because a parcel is read back in
	 * sequence. Reordering either side would shift values into the wrong fields.
	 */
	@Override public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(name);
		parcel.writeString(displayDescription);
		parcel.writeString(displayImageUrl);
		parcel.writeString(textColorString);
		parcel.writeLong(createdAt);
	}

	public void readFromParcel(Parcel parcel) {
		name = parcel.readString();
		displayDescription = parcel.readString();
		displayImageUrl = parcel.readString();
		textColorString = parcel.readString();
		createdAt = parcel.readLong();
	}

	// Integer.MIN_VALUE when the color string is missing or not parseable
	public int textColor() {
		try {
			// A hash is put before the lowercased stored digits, so ff0000 becomes #ff0000. A null
			// string throws here and ends up in the catch.
			return Color.parseColor("#" + textColorString.toLowerCase());
		} catch (Exception ignored) { return Integer.MIN_VALUE; }
	}
}
