/*
 * Dispatcher that owns no pool: both dispatch methods hand the block to the scheduler of
 * DefaultDispatcher.INSTANCE, passing true as the second argument where SchedulerDispatcher passes
 * false, so work from both dispatchers shares one set of workers.
 */
package scheduling;

import coroutines.AnalyticsHolder;
import coroutines.CategoryPresenter;

import concurrent.FixtureIndex;

import execution.ExecutionContext;

/**
 * Dispatches blocking work onto the scheduler of {@link DefaultDispatcher}.
 */
public final class IoDispatcher extends CategoryPresenter {

    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        DefaultDispatcher.INSTANCE.coroutineScheduler.dispatch(block, true, false);
    }

    @Override
    public final void dispatchYield(ExecutionContext context, Runnable block) {
        // Differs from dispatch only in the third argument, true here.
        DefaultDispatcher.INSTANCE.coroutineScheduler.dispatch(block, true, true);
    }

    @Override
    public final CategoryPresenter limitedParallelism(int parallelism, String name) {
        AnalyticsHolder.checkParallelism(parallelism);

        // The cutoff is MAX_POOL_SIZE, not the core size DefaultDispatcher uses, so any request
        // below the maximum goes through the superclass limiting path.
        if (parallelism >= SchedulerSettings.MAX_POOL_SIZE) {
            return name != null ? new FixtureIndex(this, name) : this;
        }

        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {

        return "Dispatchers.IO";
    }

}
