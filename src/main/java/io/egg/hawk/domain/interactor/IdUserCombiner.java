package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;

import java.util.Collection;

import rx.c.f_2;

/**
 * Fixes one user id so a two-argument combine call can pass it to GetFriendInteractor.findFriend.
 */
final class IdUserCombiner implements f_2 {
    private final int userId;

    private IdUserCombiner(int userId) {
        this.userId = userId;
    }

    public static f_2 forUserId(int userId) {
        return new IdUserCombiner(userId);
    }

    @Override
    public Object a(Object candidates, Object user) {
        return GetFriendInteractor.findFriend(userId, (Collection) candidates, (User) user);
    }
}
