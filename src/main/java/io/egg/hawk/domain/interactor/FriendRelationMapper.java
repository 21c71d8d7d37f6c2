/*
 * Stateless singleton that indexes a relation list by user id through FriendsInteractor.indexById;
 * FriendsInteractor maps its added, reverse and blocked query results through it before combining
 * them.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

final class FriendRelationMapper implements Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> {
    private static final FriendRelationMapper INSTANCE = new FriendRelationMapper();

    private FriendRelationMapper() {

    }

    public static Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<Integer, RelationWithUser> call(List<RelationWithUser> relations) {
        return FriendsInteractor.indexById(relations);
    }
}
