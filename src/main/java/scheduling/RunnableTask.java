/*
 * Scheduler task that wraps a plain Runnable: the submission time and blocking flag go to the
 * superclass fields, and running the task runs the block.
 */
package scheduling;

import coroutines.DebugStrings;

public final class RunnableTask extends ScheduledTask {

    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.block = block;
    }

    @Override
    public final void run() {
        // Exceptions from the block are not caught here, so they propagate to whatever calls run
        // on the task.
        block.run();
    }

    @Override
    public final String toString() {
        // Only the block's simple class name and address identify it in the text, not the block's
        // own toString.
        StringBuilder builder = new StringBuilder("Task[");
        Runnable block = this.block;
        return androidx.collection.a_2.c(builder.append(block.getClass().getSimpleName()).append('@')
                .append(DebugStrings.address(block)).append(", ").append(submissionTime).append(", "),
                blocking ? "Blocking" : "Non-blocking", ']');
    }
}
