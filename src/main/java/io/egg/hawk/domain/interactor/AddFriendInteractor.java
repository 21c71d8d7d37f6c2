/*
 * Sends a friend request to the API. Each RelationWithUser it returns is first saved locally as
 * ADDED_FRIEND, then switched to a greeting sent through the chat manager to that user, and the
 * result is reduced to Void. AddFriendAction and AddFriendMapper call back into the
 * package-private methods here, so their order in the chain sets the order of these steps.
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

public class AddFriendInteractor extends UseCase<Void> {

  private DbService localRelations;

  private ApiService remoteRelations;

  private ChatManager friendSource;

  @Inject
  protected AddFriendInteractor(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                ChatManager friendSource, DbService dbService, ApiService apiService) {
    super(threadExecutor, postExecutionThread);
    this.localRelations = dbService;
    this.remoteRelations = apiService;
    this.friendSource = friendSource;
  }

  private Observable<Void> requestFriend(int userId, String contact, int senderId) {
    // doOnNext runs before switchMap, so a relation is saved before its greeting starts, and a
    // newer relation drops any greeting still running.
    return remoteRelations.sendFriendRequest(userId, contact, senderId)
        .doOnNext(AddFriendAction.create(this))
        .switchMap(AddFriendMapper.create(this))
        .map(new VoidMapper());
  }

  /**
   * Uses only the user id taken from the relation, and returns the chat manager's observable as
   * is.
   */
  final Observable fetchUserRelation(RelationWithUser relationWithUser) {
    return friendSource.sendFriendGreeting(relationWithUser.getUser().getId());
  }

  final void saveAddedFriend(RelationWithUser user) {
    localRelations.saveRelationWithUser(Relation.Type.ADDED_FRIEND, user);
  }

  public void addFriend(int userId, String contact, int senderId, Subscriber<Void> subscriber) {
    execute(requestFriend(userId, contact, senderId), subscriber);
  }
}
