/*
 * Hands out one shared enum constant whose get() builds a new JobExecutor, and so a new thread
 * pool, on every call.
 */
package io.egg.hawk.domain.executor;

import dagger.internal.Factory;

public enum JobExecutor_Factory implements Factory<JobExecutor> {
  INSTANCE;

  public static Factory<JobExecutor> create() {
    return INSTANCE;
  }

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }
}
