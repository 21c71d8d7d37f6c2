/*
 * Answers whether a user id is in the friend list. It runs FriendsInteractor with an adapter
 * subscriber that forwards completion and errors and maps each emitted list to a Boolean.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.Friend;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import java.util.Collection;

import javax.inject.Inject;

import rx.Subscriber;

public class IsFriendInteractor extends UseCase<Boolean> {

  FriendsInteractor friendSource;

  @Inject
  protected IsFriendInteractor(FriendsInteractor friendSource, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.friendSource = friendSource;
  }

  /**
   * Does not call its own execute; the threading is whatever FriendsInteractor uses.
   */
  public void isFriend(final int userId, final Subscriber<Boolean> observer) {
    friendSource.execute(new Subscriber<Collection<Friend>>() {
      @Override
      public void onCompleted() {
        observer.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        observer.onError(e);
      }

      @Override
      public void onNext(Collection<Friend> friends) {
        // Emits one Boolean per list received: true at the first matching id, otherwise false,
        // including for an empty list.
        for (Friend friend : friends) {
          if (friend.getUser().getId() == userId) {
            observer.onNext(true);
            return;
          }
        }
        observer.onNext(false);
      }
    });
  }
}
