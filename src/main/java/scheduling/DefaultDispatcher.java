/*
 * Process-wide dispatcher whose INSTANCE owns a TaskScheduler sized from SchedulerSettings;
 * IoDispatcher submits into that same scheduler, which is why close is refused instead of shutting
 * the pool down.
 */
package scheduling;

import coroutines.AnalyticsHolder;
import coroutines.CategoryPresenter;

import concurrent.FixtureIndex;

/**
 * Default dispatcher backed by the shared {@link TaskScheduler}; it cannot be closed.
 */
public final class DefaultDispatcher extends SchedulerDispatcher {

    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    public DefaultDispatcher() {
        super(SchedulerSettings.CORE_POOL_SIZE, SchedulerSettings.MAX_POOL_SIZE,
                SchedulerSettings.SCHEDULER_NAME, SchedulerSettings.IDLE_WORKER_KEEP_ALIVE_NS);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final CategoryPresenter limitedParallelism(int parallelism, String name) {
        // Checks parallelism before either branch, so an invalid value fails here.
        AnalyticsHolder.checkParallelism(parallelism);

        // At or above the core pool size a limit would change nothing, so this dispatcher itself
        // is returned, wrapped in a FixtureIndex only when a name is given.
        if (parallelism >= SchedulerSettings.CORE_POOL_SIZE) {
            return name != null ? new FixtureIndex(this, name) : this;
        }

        return super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }

}
