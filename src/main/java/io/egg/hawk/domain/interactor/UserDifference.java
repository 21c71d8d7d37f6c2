/*
 * Stateless singleton two-argument function that FriendUsersInteractor passes to combineLatest; it
 * takes the latest added map first and the blocked map second, and returns the added users whose
 * ids are not blocked, via FriendUsersInteractor.differenceOf.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;

import java.util.Collection;
import java.util.Map;

import rx.functions.Func2;

final class UserDifference implements Func2<Map<Integer, RelationWithUser>,
        Map<Integer, RelationWithUser>,
        Collection<User>> {
    private static final UserDifference INSTANCE = new UserDifference();

    private UserDifference() {

    }

    public static Func2<Map<Integer, RelationWithUser>, Map<Integer, RelationWithUser>, Collection<User>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Collection<User> call(Map<Integer, RelationWithUser> addedMap, Map<Integer, RelationWithUser> blockedMap) {
        return FriendUsersInteractor.differenceOf(addedMap, blockedMap);
    }
}
