/*
 * Blocks a user in two steps joined by concat: first through the chat manager, then through the
 * API. The relations the API returns are saved locally as BLOCKED_FRIEND and then reduced to Void.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.ChatManager;
import io.egg.hawk.common.util.VoidMapper;
import io.egg.hawk.data.api.ApiService;
import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.data.model.RelationWithUser;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class BlockFriendInteractor extends UseCase<Void> {

  private ChatManager friendSource;

  private DbService localStore;

  private ApiService apiService;

  @Inject
  protected BlockFriendInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                  ChatManager friendSource, DbService dbService, ApiService apiService) {
    super(threadExecutor, postExecutionThread);
    this.friendSource = friendSource;
    this.localStore = dbService;
    this.apiService = apiService;
  }

  private Observable<Void> fetchFriendState(int userId) {
    // concat subscribes to the API call only after the chat-manager observable completes, so an
    // error there skips both the API request and the local save. Both parts run on the executor
    // scheduler.
    return Observable.concat(friendSource.blockUser(userId).subscribeOn(getExecutorScheduler()),
        apiService.blockUser(userId)
            .doOnNext(BlockFriendAction.create(this))
            .map(new VoidMapper())
            .subscribeOn(getExecutorScheduler()));
  }

  final void saveBlocked(RelationWithUser user) {
    localStore.saveRelationWithUser(Relation.Type.BLOCKED_FRIEND, user);
  }

  public void blockFriend(int userId, Subscriber<Void> observer) {
    execute(fetchFriendState(userId), observer);
  }
}
