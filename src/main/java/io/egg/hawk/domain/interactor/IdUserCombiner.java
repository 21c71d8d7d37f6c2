/*
 * Raw two-argument function bound to one user id; it casts its first argument to Collection and
 * its second to User, then passes them with that id to GetFriendInteractor.findFriend.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import java.util.Collection;

import rx.functions.Func2;

final class IdUserCombiner implements Func2 {
    private final int userId;

    private IdUserCombiner(int userId) {
        this.userId = userId;
    }

    public static Func2 forUserId(int userId) {
        return new IdUserCombiner(userId);
    }

    @Override
    public Object call(Object candidates, Object user) {
        return GetFriendInteractor.findFriend(userId, (Collection) candidates, (User) user);
    }
}
