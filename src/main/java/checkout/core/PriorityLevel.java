/*
 * Two priority levels, each holding a fixed number: NONE is 1 and ALL is 2, read back through
 * getPriority.
 */
package checkout.core;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum PriorityLevel {

    NONE(1),

    ALL(2);

    private final int priority;

    PriorityLevel(int priority) {
        this.priority = priority;
    }

    /**
     * Get the priority.
     *
     * @return the priority.
     */
    public final int getPriority() {
        return priority;
    }
}
