/*
 * Removes a friend on the server, then the matching local ADDED_FRIEND row. deleteFriend passes
 * execute a request whose doOnNext runs DeleteFriendAction. The local delete therefore comes
 * before the subscriber's onNext, and it is skipped when the request fails or emits nothing.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DeleteFriendInteractor extends UseCase<Void> {

  private DbService localStore;

  private ApiService apiService;

  @Inject
  protected DeleteFriendInteractor(ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread,
                                    DbService dbService, ApiService apiService) {
    super(threadExecutor, postExecutionThread);
    localStore = dbService;
    this.apiService = apiService;
  }

  /**
   * DeleteFriendAction binds userId because the reply carries no id. The local ADDED_FRIEND
   * relation for that id is then deleted.
   */
  private Observable<Void> requestDelete(int userId) {
    return apiService.deleteFriend(userId).doOnNext(DeleteFriendAction.create(this, userId));
  }

  /**
   * result is never read; the row is chosen by userId alone.
   */
  final void deleteAddedRelation(int userId, Void result) {
    // Only ADDED_FRIEND rows are removed, so any other relation type for the same user stays in
    // place.
    localStore.deleteRelation(Relation.Type.ADDED_FRIEND, userId);
  }

  /**
   * Each call builds a new request stream and hands it to execute with the caller's subscriber.
   */
  public void deleteFriend(int userId, Subscriber<Void> observer) {
    execute(requestDelete(userId), observer);
  }
}
