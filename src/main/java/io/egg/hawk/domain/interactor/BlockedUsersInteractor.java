/*
 * Streams the users held in blocked relations: buildBlockedUsers queries BLOCKED_FRIEND relations
 * and maps each emitted list through RelationToUsers, which calls back into toUsers, and execute
 * hands that stream with the subscriber to the UseCase base.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class BlockedUsersInteractor extends UseCase<Collection<User>> {

    private DbService database;

    @Inject
    protected BlockedUsersInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, DbService database) {
        super(threadExecutor, postExecutionThread);
        this.database = database;
    }

    /**
     * Keeps input order and size: three relations yield those three users in the same order, and
     * an empty list yields an empty collection.
     */
    static Collection<User> toUsers(List<RelationWithUser> relations) {
        Collection<User> result = new ArrayList<>(relations.size());
        for (RelationWithUser relationWithUser : relations) {
            result.add(relationWithUser.getUser());
        }
        return result;
    }

    /**
     * Called from execute, so each execute call builds a fresh query.
     */
    private Observable<Collection<User>> buildBlockedUsers() {
        return database.queryRelationsWithUser(Relation.Type.BLOCKED_FRIEND)
                .map(RelationToUsers.getInstance());
    }

    public void execute(Subscriber<Collection<User>> subscriber) {
        execute(buildBlockedUsers(), subscriber);
    }
}
