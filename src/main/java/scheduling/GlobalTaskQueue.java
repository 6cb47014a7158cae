package scheduling;

import concurrent.ConcurrentQueue;

/**
 * Concurrent queue that holds only ScheduledTask items.
 */
public final class GlobalTaskQueue extends ConcurrentQueue<ScheduledTask> {
}
