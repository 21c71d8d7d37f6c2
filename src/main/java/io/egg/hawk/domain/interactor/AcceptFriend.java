/*
 * Runs a friend-accept flow as a use case. An id goes to the remote accept call, and each result
 * passes a save step and then a switch to a second observable. The outcome is reduced to Void
 * before the base class execute subscribes the given subscriber.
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

public class AcceptFriend extends UseCase<Void> {

  private DbService dbService;
  private ApiService apiService;
  private ChatManager manager;

  @Inject
  protected AcceptFriend(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ChatManager manager, DbService dbService, ApiService apiService) {
    super(threadExecutor, postExecutionThread);
    this.dbService = dbService;
    this.apiService = apiService;
    this.manager = manager;
  }

  // Accepts the request remotely, stores the relation locally and then notifies the other user.
  private Observable<Void> fetchRelation(int id) {
    // doOnNext runs before switchMap for each emitted item, so the save step finishes before the
    // second observable is built. switchMap drops an earlier inner observable if another item
    // arrives.
    return apiService.acceptFriend(id)
        .doOnNext(RelationSaveAction.create(this))
        .switchMap(RelationMapper.create(this))
        .map(new VoidMapper());
  }

  /**
   * Returns a raw Observable from the chat manager, keyed only on the relation's user.
   */
  Observable acceptRelation(RelationWithUser relation) {
    return manager.sendAcceptNotice(relation.getUser());
  }

  /**
   * Stores the relation under ADDED_FRIEND; final, so a subclass cannot change the stored type.
   */
  final void saveAddedFriend(RelationWithUser relation) {
    dbService.saveRelationWithUser(Relation.Type.ADDED_FRIEND, relation);
  }

  public void execute(int id, Subscriber<Void> subscriber) {
    // A new chain is built per call, so each execution hits the API again for that id.
    execute(fetchRelation(id), subscriber);
  }
}
