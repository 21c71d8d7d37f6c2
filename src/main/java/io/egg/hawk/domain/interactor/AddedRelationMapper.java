/*
 * Stateless singleton that indexes a relation list by user id, delegating to
 * FriendUsersInteractor.indexById; FriendUsersInteractor maps both its added and blocked query
 * results through it.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;

import java.util.List;
import java.util.Map;

import rx.functions.Func1;

final class AddedRelationMapper implements Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> {
    private static final AddedRelationMapper INSTANCE = new AddedRelationMapper();

    private AddedRelationMapper() {

    }

    public static Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Map<Integer, RelationWithUser> call(List<RelationWithUser> relations) {
        return FriendUsersInteractor.indexById(relations);
    }
}
