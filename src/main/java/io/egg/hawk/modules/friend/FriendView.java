/*
 * Screen callback that receives loaded friends, plus the loading and error callbacks it inherits
 * from ErrorView.
 */
package io.egg.hawk.modules.friend;

import io.egg.hawk.common.base.ErrorView;
import io.egg.hawk.data.model.Friend;

import java.util.Collection;

public interface FriendView extends ErrorView {
    void showFriends(Collection<Friend> friends);
}
