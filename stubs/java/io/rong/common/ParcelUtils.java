// Stand-in for the chat SDK (io.rong.common): parcel helpers, not the vendor's code.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
  private ParcelUtils() {
  }

  public static String readFromParcel(Parcel in) {
    return in.readString();
  }

  public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
    return in.readParcelable(type.getClassLoader());
  }

  public static void writeToParcel(Parcel out, String value) {
    out.writeString(value);
  }

  public static void writeToParcel(Parcel out, Parcelable value) {
    out.writeParcelable(value, 0);
  }
}
