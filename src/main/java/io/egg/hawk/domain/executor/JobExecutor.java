/*
 * Runs submitted Runnables on a pool of background threads whose names come from a counter in the
 * nested thread factory. execute rejects null before handing work to the pool.
 */
package io.egg.hawk.domain.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * This is class for job scheduling
 */
public class JobExecutor implements ThreadExecutor {

  private final BlockingQueue<Runnable> workQueue;
  private final ThreadFactory threadFactory;
  private final ThreadPoolExecutor threadPool;

  private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
  private static final int initPoolSize = 3;
  private static final int maxPoolSize = 5;
  private static final int keepAliveTime = 10;

  @Inject public JobExecutor() {
    // Unbounded FIFO queue: tasks submitted while every running thread is busy wait here instead
    // of being refused.
    workQueue = new LinkedBlockingQueue<>();
    threadFactory = new JobThreadFactory();
    // The 10-second keep-alive applies to threads above the core size of 3. Threads are started as
    // tasks arrive, not all at once.
    threadPool = new ThreadPoolExecutor(
        initPoolSize,
        maxPoolSize,
        keepAliveTime,
        keepAliveUnit,
        workQueue,
        threadFactory);
  }

  @Override public void execute(Runnable runnable) {
    if (runnable == null) {
      throw new IllegalArgumentException("Runnable to subscribe cannot be null");
    }
    threadPool.execute(runnable);
  }

  private static class JobThreadFactory implements ThreadFactory {
    private int threadCount = 0;

    @Override public Thread newThread(Runnable runnable) {
      // Names run android_0, android_1 and so on, one per thread the pool asks for.
      return new Thread(runnable, "android_" + threadCount++);
    }
  }
}
