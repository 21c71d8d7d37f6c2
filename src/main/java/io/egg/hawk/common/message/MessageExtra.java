/*
 * Typed view of the JSON in a TextMessage's extra field, parsed with Moshi. It holds a user, a
 * user id, two friend relations and a place name. equals, hashCode and toString all cover these
 * five fields in the same fixed order.
 */
package io.egg.hawk.common.message;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;
import io.rong.message.TextMessage;

import java.io.IOException;

public class MessageExtra {
  /**
   * Built once and shared by every parse. RelationWithUser.Adapter is registered so the two
   * relation fields go through that adapter.
   */
  private static final JsonAdapter<MessageExtra> ADAPTER = new Moshi.Builder().add(new RelationWithUser.Adapter()).build().adapter(MessageExtra.class);

  /**
   * An IOException during parsing yields an empty instance with every field null instead of
   * propagating.
   */
  public static MessageExtra parse(TextMessage message) {
    MessageExtra extra;
    try {
      extra = ADAPTER.fromJson(message.getExtra());
    } catch (IOException e) {
      extra = new MessageExtra();
    }

    return extra;
  }

  public User getUser() {
    return user;
  }

  public Integer getUserId() {
    return userId;
  }

  public RelationWithUser getReverseFriend() {
    return reverseFriend;
  }

  public RelationWithUser getAddedFriend() {
    return addedFriend;
  }

  public String getPlaceName() {
    return placeName;
  }

  User user;
  @Json(name = "user_id") Integer userId;
  @Json(name = "reverse_friend") RelationWithUser reverseFriend;
  @Json(name = "added_friend") RelationWithUser addedFriend;
  @Json(name = "place_name") String placeName;

  /**
   * Lets a subclass refuse equality. equals checks it on the other object so the comparison stays
   * symmetric.
   */
  protected boolean canEqual(Object other) {
    return other instanceof MessageExtra;
  }

  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageExtra)) return false;
    MessageExtra other = (MessageExtra) o;
    if (!other.canEqual((Object) this)) return false;
    Object this$user = this.getUser();
    Object other$user = other.getUser();
    // A null field equals only a null field; otherwise the field's own equals decides.
    if (this$user == null ? other$user != null : !this$user.equals(other$user)) return false;
    Object this$userId = this.getUserId();
    Object other$userId = other.getUserId();
    if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId))
      return false;
    Object this$reverseFriend = this.getReverseFriend();
    Object other$reverseFriend = other.getReverseFriend();
    if (this$reverseFriend == null ? other$reverseFriend != null
        : !this$reverseFriend.equals(other$reverseFriend)) return false;
    Object this$addedFriend = this.getAddedFriend();
    Object other$addedFriend = other.getAddedFriend();
    if (this$addedFriend == null ? other$addedFriend != null
        : !this$addedFriend.equals(other$addedFriend)) return false;
    Object this$placeName = this.getPlaceName();
    Object other$placeName = other.getPlaceName();
    if (this$placeName == null ? other$placeName != null : !this$placeName.equals(other$placeName))
      return false;
    return true;
  }

  @Override public int hashCode() {
    // Each field folds in as result times 59 plus its hash, or plus 43 when null. With all five
    // fields null, result goes 102, 6061, 357642, 21100921 and ends at 1244954382.
    final int PRIME = 59;
    int result = 1;
    Object $user = this.getUser();
    result = result * PRIME + ($user == null ? 43 : $user.hashCode());
    Object $userId = this.getUserId();
    result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
    Object $reverseFriend = this.getReverseFriend();
    result = result * PRIME + ($reverseFriend == null ? 43 : $reverseFriend.hashCode());
    Object $addedFriend = this.getAddedFriend();
    result = result * PRIME + ($addedFriend == null ? 43 : $addedFriend.hashCode());
    Object $placeName = this.getPlaceName();
    result = result * PRIME + ($placeName == null ? 43 : $placeName.hashCode());
    return result;
  }

  @Override public String toString() {
    return "MessageExtra(user=" + this.getUser() + ", userId=" + this.getUserId()
        + ", reverseFriend=" + this.getReverseFriend() + ", addedFriend=" + this.getAddedFriend()
        + ", placeName=" + this.getPlaceName() + ")";
  }
}
