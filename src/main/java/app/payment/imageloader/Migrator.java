/*
 * Migration contract whose migrate has the Java shape of a Kotlin suspend function: a trailing
 * continuation and an Object result.
 */
package app.payment.imageloader;

import androidx.annotation.RestrictTo;

import address.LookupModels.Query;
import address.LookupModels.Reply;
import app.coroutines.continuation.Continuation2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Migrator {
    Object migrate(String key, Query query, Reply reply, Continuation2 continuation);
}
