/*
 * Streams mutual friends: users present in both ADDED_FRIEND and REVERSE_FRIEND relations and
 * absent from BLOCKED_FRIEND ones, each tagged ACTIVE or PASSIVE. buildFriends indexes the three
 * query results by user id through FriendRelationMapper, which calls back into indexById.
 * combineLatest then hands the three latest maps to FriendMerger, which calls toFriends.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Friend;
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

public class FriendsInteractor extends UseCase<Collection<Friend>> {

    private DbService database;
    /**
     * Set once in the constructor to the FriendRelationMapper singleton and shared by all three
     * queries.
     */
    private Func1<List<RelationWithUser>, Map<Integer, RelationWithUser>> relationMapper;

    @Inject
    protected FriendsInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, DbService database) {
        super(threadExecutor, postExecutionThread);
        this.relationMapper = FriendRelationMapper.getInstance();
        this.database = database;
    }

    static Collection<Friend> toFriends(Map<Integer, RelationWithUser> addedMap,
                                        Map<Integer, RelationWithUser> reverseMap,
                                        Map<Integer, RelationWithUser> blockedMap) {
        Set<Integer> keys = new HashSet<>();
        keys.addAll(addedMap.keySet());
        // Ids must be in both maps before blocked ones are removed: added {1, 2, 3}, reverse {2,
        // 3, 4} and blocked {3} leave {2}.
        keys.retainAll(reverseMap.keySet());
        keys.removeAll(blockedMap.keySet());

        Collection<Friend> result = new ArrayList<>();
        for (int userId : keys) {
            // Ids in the set came from the keys of both addedMap and reverseMap, so all three
            // lookups below find entries.
            User user = Preconditions.requireNonNull(addedMap.get(userId)).getUser();
            Relation added = Preconditions.requireNonNull(addedMap.get(userId)).getRelation();
            Relation reverse = Preconditions.requireNonNull(reverseMap.get(userId)).getRelation();
            // ACTIVE only when the added relation was created strictly earlier: added at 100 and
            // reverse at 200 gives ACTIVE, while equal times such as 150 and 150 give PASSIVE.
            Friend.Type type = (added.getCreateAt() < reverse.getCreateAt())
                    ? Friend.Type.ACTIVE
                    : Friend.Type.PASSIVE;

            Friend friend = Friend.builder()
                    .user(user)
                    .type(type)
                    .build();
            result.add(friend);
        }
        return result;
    }

    /**
     * A later relation with the same user id replaces an earlier one.
     */
    static Map<Integer, RelationWithUser> indexById(List<RelationWithUser> relations) {
        Map<Integer, RelationWithUser> map = new HashMap<>();
        for (RelationWithUser relationWithUser : relations) {
            map.put(relationWithUser.getUser().getId(), relationWithUser);
        }
        return map;
    }

    private Observable<Collection<Friend>> buildFriends() {
        Observable<Map<Integer, RelationWithUser>> added = database.queryRelationsWithUser(Relation.Type.ADDED_FRIEND)
                .map(relationMapper);

        Observable<Map<Integer, RelationWithUser>> reverse = database.queryRelationsWithUser(Relation.Type.REVERSE_FRIEND)
                .map(relationMapper);

        Observable<Map<Integer, RelationWithUser>> blocked = database.queryRelationsWithUser(Relation.Type.BLOCKED_FRIEND)
                .map(relationMapper);

        // Nothing is emitted until all three queries have emitted once; after that, any new
        // emission recomputes the whole friend collection from the latest three maps.
        return Observable.combineLatest(added, reverse, blocked, FriendMerger.getInstance());
    }

    public void execute(Subscriber<? super Collection<Friend>> subscriber) {
        execute(buildFriends(), subscriber);
    }
}
