/*
 * Use case that emits the DbService.countNewlyArrived result for reverse-friend relations, run by
 * the base class execute on the injected executor and post-execution thread.
 */
package io.egg.hawk.domain.interactor;

import io.egg.hawk.data.db.DbService;
import io.egg.hawk.data.model.Relation;
import io.egg.hawk.domain.UseCase;
import io.egg.hawk.domain.executor.PostExecutionThread;
import io.egg.hawk.domain.executor.ThreadExecutor;

import javax.inject.Inject;

import rx.Subscriber;

public class ReverseFriendCount extends UseCase<Integer> {

  private DbService dbService;

  @Inject
  protected ReverseFriendCount(DbService dbService, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.dbService = dbService;
  }

  public void execute(Subscriber<Integer> subscriber) {
    // A new query observable is built on each call.
    execute(dbService.countNewlyArrived(Relation.Type.REVERSE_FRIEND), subscriber);
  }
}
