/*
 * Streams the users found in added relations minus those also found in blocked relations.
 * buildResult queries ADDED_FRIEND and BLOCKED_FRIEND relations and indexes each result by user id
 * through AddedRelationMapper, which calls back into indexById. combineLatest then feeds both maps
 * to UserDifference, which calls differenceOf.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;
import io.egg.hawk.common.util.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;

public class FriendUsersInteractor extends UseCase<Collection<User>> {

    private DbService database;

    /**
     * Set once in the constructor to the AddedRelationMapper singleton and shared by both queries.
     */
    private Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> relationMapper;

    @Inject
    protected FriendUsersInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, DbService database) {
        super(threadExecutor, postExecutionThread);
        this.relationMapper = AddedRelationMapper.getInstance();
        this.database = database;
    }

    /**
     * Set difference on user ids: added {1, 2, 3} with blocked {2} yields the users for 1 and 3.
     * Output order follows HashSet iteration rather than input order, and an empty added map
     * yields an empty collection.
     */
    static Collection<User> differenceOf(Map<Integer, RelationWithUser> addedMap,
                                                 Map<Integer, RelationWithUser> blockedMap) {
        Set<Integer> diffIds = new HashSet<>();
        diffIds.addAll(addedMap.keySet());
        diffIds.removeAll(blockedMap.keySet());

        Collection<User> result = new ArrayList<>();
        for (int userId : diffIds) {
            // Every id here comes from addedMap's keys, so this lookup finds an entry.
            User user = Preconditions.requireNonNull(addedMap.get(userId)).getUser();
            result.add(user);
        }
        return result;
    }

    /**
     * If two relations share a user id, the later one replaces the earlier in the map.
     */
    static Map<Integer, RelationWithUser> indexById(List<RelationWithUser> relations) {
        Map<Integer, RelationWithUser> map = new HashMap<>();
        for (RelationWithUser relationWithUser : relations) {
            map.put(relationWithUser.getUser().getId(), relationWithUser);
        }
        return map;
    }

    private Observable<Collection<User>> buildResult() {
        Observable<Map<Integer, RelationWithUser>> added = database.queryRelationsWithUser(Relation.Type.ADDED_FRIEND)
                .map(relationMapper);

        Observable<Map<Integer, RelationWithUser>> blocked = database.queryRelationsWithUser(Relation.Type.BLOCKED_FRIEND)
                .map(relationMapper);

        // combineLatest emits nothing until both sources have emitted once, then recomputes the
        // difference whenever either emits.
        return Observable.combineLatest(added, blocked, UserDifference.getInstance());
    }

    public void execute(Subscriber<Collection<User>> subscriber) {
        execute(buildResult(), subscriber);
    }
}
