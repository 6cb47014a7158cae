package scheduling;

/**
 * Unit of work for the scheduler, carrying its submission time and whether it blocks.
 */
public abstract class ScheduledTask implements Runnable {

    public long submissionTime;
    public boolean blocking;

    /**
     * Defaults to submission time 0 and a non-blocking task.
     */
    public ScheduledTask() {
        this(0L, false);
    }

    public ScheduledTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }

}
