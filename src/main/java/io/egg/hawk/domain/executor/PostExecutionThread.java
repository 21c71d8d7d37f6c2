package io.egg.hawk.domain.executor;

import rx.Scheduler;

/**
 * This interface provides a main thread to subscribe
 * on the {@link rx.Scheduler}
 *
 */
public interface PostExecutionThread {
  /**
   * Scheduler on which results are delivered, distinct from the background executor.
   */
  Scheduler getScheduler ();
}
