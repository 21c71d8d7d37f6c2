/*
 * Unblocks a user on the server and, for each reply, removes the local blocked relation and the
 * chat blacklist entry. deleteBlock builds the request, adds DeleteBlockAction through doOnNext,
 * and runs it with UseCase.execute and the caller's subscriber. The local changes happen only when
 * the server emits an item, so an error or an empty reply leaves local data as it was.
 */
package io.egg.hawk.domain.interactor;

import io.rong.imlib.RongIMClient;

import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class DeleteBlockInteractor extends UseCase<Void> {

  private DbService localStore;

  private ApiService apiService;

  @Inject
  protected DeleteBlockInteractor(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread,
                                 DbService dbService, ApiService apiService) {
    super(threadExecutor, postExecutionThread);
    localStore = dbService;
    this.apiService = apiService;
  }

  /**
   * DeleteBlockAction binds userId, so the local delete uses the id the caller passed rather than
   * anything in the Void reply.
   */
  private Observable<Void> requestDelete(int userId) {
    return apiService.unblockUser(userId).doOnNext(DeleteBlockAction.create(this, userId));
  }

  /**
   * The result parameter is ignored; userId alone decides which relation is removed.
   */
  final void deleteBlockedRelation(int userId, Void result) {
    // This runs inside doOnNext, so it finishes before the item reaches the caller's subscriber.
    localStore.deleteRelation(Relation.Type.BLOCKED_FRIEND, userId);
    // The chat blacklist follows, so the user's messages arrive again.
    RongIMClient.getInstance().removeFromBlacklist(String.valueOf(userId), null);
  }

  /**
   * Every call builds a new request, so calling it twice sends two unblock requests.
   */
  public void deleteBlock(int userId, Subscriber<Void> observer) {
    execute(requestDelete(userId), observer);
  }
}
