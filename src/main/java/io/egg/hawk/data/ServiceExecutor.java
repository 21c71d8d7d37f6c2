/*
 * Adapts a plain ExecutorService to the ThreadExecutor interface. create wraps the given service
 * and execute hands each runnable straight to it, so threading and ordering are whatever the
 * wrapped service does.
 */
package io.egg.hawk.data;

import io.egg.hawk.domain.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;

final class ServiceExecutor implements ThreadExecutor {

    private final ExecutorService executor;

    private ServiceExecutor(final ExecutorService executor) {
        this.executor = executor;
    }

    public static ThreadExecutor create(final ExecutorService executor) {
        return new ServiceExecutor(executor);
    }

    @Override
    public void execute(final Runnable runnable) {
        this.executor.execute(runnable);
    }
}
