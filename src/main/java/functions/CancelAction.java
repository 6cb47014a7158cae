package functions;

/**
 * Cancel hook that may throw, so callers must handle the checked exception.
 */
public interface CancelAction {

    /**
     * Cancels the work this action was registered for.
     */
    void cancel() throws Exception;
}
