/*
 * Clears the newly-arrived flag of REVERSE_FRIEND relations. resetReverseFriendFlag emits that
 * type once and switches to what ReverseFriendMapper returns. resetNewlyArrival writes to the
 * database and returns an empty Observable, so the stream ends without items.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.domain.ApiSubscriber;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reset reverse friend flag.
 */
public class ResetReverseFriendFlagInteractor extends UseCase<Void> {

  private DbService localStore;

  @Inject
  protected ResetReverseFriendFlagInteractor(DbService dbService, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    localStore = dbService;
  }

  /**
   * Clears the newly-arrived flag for REVERSE_FRIEND relations at the moment the mapper runs.
   */
  final Observable resetNewlyArrival(Relation.Type type) {
    // The type parameter is ignored, and REVERSE_FRIEND is always the type cleared.
    localStore.resetNewlyArrival(Relation.Type.REVERSE_FRIEND);
    // Being empty, it makes switchMap emit nothing, and the stream just completes.
    return Observable.empty();
  }

  /**
   * Results go to a bare ApiSubscriber, so callers receive no completion or error signal.
   */
  public void resetReverseFriendFlag() {
    execute(Observable.just(Relation.Type.REVERSE_FRIEND)
        .switchMap(ReverseFriendMapper.create(this)), new ApiSubscriber());
  }
}
