/*
 * Resolves a Friend for a user id by zipping the friend list from FriendsInteractor with the user
 * from ObserveUserInteractor. Each source is wrapped in an Observable that starts its use case
 * only on subscription, and the combined stream is cut to one result.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Friend;
import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import java.util.Collection;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Return a Friend instance of the friend with the given id. If it's not found in the friend
 * list, a new active friend instance is created for the user.
 */
public class GetFriendInteractor extends UseCase<Friend> {

  FriendsInteractor friendSource;
  ObserveUserInteractor userSource;

  @Inject
  protected GetFriendInteractor(FriendsInteractor friendSource, ObserveUserInteractor userSource,
                                ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.friendSource = friendSource;
    this.userSource = userSource;
  }

  private Observable<User> fetchUserSingle(final int userId) {
    // Deferred: each subscription starts a new userSource execute call with that subscriber.
    return Observable.create(new Observable.OnSubscribe<User>() {
      @Override
      public void call(final Subscriber<? super User> subscriber) {
        userSource.execute(userId, subscriber);
      }
    });
  }

  /**
   * Linear scan by user id that returns the first match, so with duplicates the earlier entry
   * wins. Example: uid 7 with friends 3 and 5 builds a new ACTIVE Friend wrapping user. An empty
   * collection also builds one.
   */
  static Friend findFriend(int uid, Collection<Friend> friends, User user) {
    for (Friend friend : friends) {
      if (friend.getUser().getId() == uid) {
        return friend;
      }
    }
    return Friend.builder().user(user).type(Friend.Type.ACTIVE).build();
  }

  private Observable<Friend> fetchFriend(int userId) {
    // zip pairs the first friend list with the first user, and firstOrDefault emits that one
    // result, or null if either source completes without emitting.
    return Observable.zip(fetchFriends(), fetchUserSingle(userId), IdUserCombiner.forUserId(userId)).firstOrDefault((Object) null);
  }

  private Observable<Collection<Friend>> fetchFriends() {
    return Observable.create(new Observable.OnSubscribe<Collection<Friend>>() {
      @Override
      public void call(Subscriber<? super Collection<Friend>> subscriber) {
        friendSource.execute(subscriber);
      }
    });
  }

  public void getFriend(int userId, Subscriber<Friend> subscriber) {
    execute(fetchFriend(userId), subscriber);
  }
}
