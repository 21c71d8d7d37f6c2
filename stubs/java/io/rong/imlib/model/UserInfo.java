// Stand-in for the chat SDK (io.rong.imlib.model): user shown in chats, not the vendor's code.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
  public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
    @Override public UserInfo createFromParcel(Parcel in) {
      String id = in.readString();
      String name = in.readString();
      String portrait = in.readString();
      return new UserInfo(id, name, portrait == null ? null : Uri.parse(portrait));
    }

    @Override public UserInfo[] newArray(int size) {
      return new UserInfo[size];
    }
  };

  /**
   * Fields are final here with no setters; the SDK's UserInfo also lets id, name and portrait be
   * set after construction.
   */
  private final String userId;
  private final String name;
  private final Uri portraitUri;

  public UserInfo(String userId, String name, Uri portraitUri) {
    this.userId = userId;
    this.name = name;
    this.portraitUri = portraitUri;
  }

  public String getUserId() {
    return userId;
  }

  public String getName() {
    return name;
  }

  public Uri getPortraitUri() {
    return portraitUri;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel out, int flags) {
    out.writeString(userId);
    out.writeString(name);
    out.writeString(portraitUri == null ? null : portraitUri.toString());
  }
}
