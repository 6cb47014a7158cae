/*
 * Exposes a single DataFlow through getJob.
 */
package address;

import androidx.annotation.RestrictTo;

import flows.DataFlow;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface JobHolder {
    DataFlow getJob();
}
