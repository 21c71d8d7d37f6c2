/*
 * Answers whether a user id is blocked by subscribing to BlockedUsersInteractor and scanning each
 * collection it emits for that id. isBlocked wraps the caller's subscriber in one that passes
 * completion and errors through unchanged and turns every collection into one boolean.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.model.User;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import java.util.Collection;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Checks whether the user with the given id is on the block list.
 */
public class IsBlockedInteractor extends UseCase<Boolean> {

  /**
   * The only source of the block list, because isBlocked reads nothing else.
   */
  private BlockedUsersInteractor blockedUsers;

  @Inject
  protected IsBlockedInteractor(BlockedUsersInteractor blockedUsers, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.blockedUsers = blockedUsers;
  }

  /**
   * Answers once for each collection blockedUsers emits. It sends true at the first matching id, and
   * false when none match or the collection is empty. It does not call execute, so scheduling is
   * left to blockedUsers.
   */
  public void isBlocked(final int userId, final Subscriber<Boolean> observer) {
    // A new wrapper subscriber is created on each call, so several checks can run at once for
    // different ids.
    blockedUsers.execute(new Subscriber<Collection<User>>() {
      @Override
      public void onCompleted() {
        observer.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        observer.onError(e);
      }

      @Override
      public void onNext(Collection<User> users) {
        // A linear scan by id. For example, with ids 3, 8 and 12 and userId 8, true is sent on the
        // second comparison and the loop stops.
        for (User user : users) {
          // Ids compare as ints. A null element in the collection would throw here, and the
          // exception would reach onError through RxJava.
          if (user.getId() == userId) {
            observer.onNext(true);
            return;
          }
        }
        observer.onNext(false);
      }
    });
  }
}
