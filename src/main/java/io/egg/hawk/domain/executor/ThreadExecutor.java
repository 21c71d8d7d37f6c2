package io.egg.hawk.domain.executor;

import java.util.concurrent.Executor;

/**
 * Used to execute action on a background thread.
 */
public interface ThreadExecutor extends Executor{
}
