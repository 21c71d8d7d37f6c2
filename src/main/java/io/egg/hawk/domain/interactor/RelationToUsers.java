/*
 * Stateless singleton that maps each emitted relation list to its users by delegating to
 * BlockedUsersInteractor.toUsers; BlockedUsersInteractor applies it to its BLOCKED_FRIEND query
 * results.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;

import java.util.Collection;
import java.util.List;

import rx.functions.Func1;

final class RelationToUsers implements Func1<List<RelationWithUser>, Collection<User>> {
    private static final RelationToUsers INSTANCE = new RelationToUsers();

    private RelationToUsers() {

    }

    public static Func1<List<RelationWithUser>, Collection<User>> getInstance() {
        return INSTANCE;
    }

    @Override
    public Collection<User> call(List<RelationWithUser> relations) {
        return BlockedUsersInteractor.toUsers(relations);
    }
}
