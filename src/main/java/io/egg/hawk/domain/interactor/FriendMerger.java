/*
 * Stateless singleton three-argument function that FriendsInteractor passes to combineLatest; it
 * receives the latest added, reverse and blocked maps, in that order, and delegates to
 * FriendsInteractor.toFriends.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Friend;
import io.egg.hawk.data.model.RelationWithUser;

import java.util.Collection;
import java.util.Map;

import rx.functions.Func3;

final class FriendMerger implements Func3<Map<Integer, RelationWithUser>, Map<Integer, RelationWithUser>,
        Map<Integer, RelationWithUser>, Collection<Friend>> {
    private static final FriendMerger INSTANCE = new FriendMerger();

    private FriendMerger() {

    }

    public static Func3<Map<Integer, RelationWithUser>, Map<Integer, RelationWithUser>,
            Map<Integer, RelationWithUser>, Collection<Friend>> getInstance() {
        return INSTANCE;
    }

    /**
     * Argument order matters: swapping reverseMap and blockedMap would intersect with blocked ids
     * and subtract the reverse ones.
     */
    @Override
    public Collection<Friend> call(Map<Integer, RelationWithUser> addedMap,
                                Map<Integer, RelationWithUser> reverseMap,
                                Map<Integer, RelationWithUser> blockedMap) {
        return FriendsInteractor.toFriends(addedMap, reverseMap, blockedMap);
    }
}
