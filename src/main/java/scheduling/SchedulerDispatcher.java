/*
 * Executor-style dispatcher that builds its own TaskScheduler from the four pool settings passed
 * to the constructor and sends each block to it; dispatch and dispatchYield differ only in the
 * third argument passed to the scheduler's dispatch.
 */
package scheduling;

import coroutines.ExecutorDispatcher;

import execution.ExecutionContext;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/**
 * Dispatcher that hands its blocks to its own {@link TaskScheduler}.
 */
public class SchedulerDispatcher extends ExecutorDispatcher {

    /**
     * Public so IoDispatcher can submit into the scheduler of DefaultDispatcher instead of
     * building a pool of its own.
     */
    public final TaskScheduler coroutineScheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
        this.coroutineScheduler = new TaskScheduler(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAliveNs);

    }

    /**
     * Final, so DefaultDispatcher inherits both dispatch methods unchanged.
     */
    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        AtomicLongFieldUpdater stateUpdater = TaskScheduler.STATE_UPDATER;
        coroutineScheduler.dispatch(block, false, false);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable block) {
        AtomicLongFieldUpdater stateUpdater = TaskScheduler.STATE_UPDATER;
        coroutineScheduler.dispatch(block, false, true);
    }
}
