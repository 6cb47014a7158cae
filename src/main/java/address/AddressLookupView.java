/*
 * Lookup view that is bound with a view delegate, a lifecycle coroutine scope and a context, can
 * be detached, and exposes its View.
 */
package address;

import android.content.Context;
import android.view.View;

import androidx.annotation.RestrictTo;
import androidx.lifecycle.LifecycleCoroutineScope;

import views.ViewDelegate;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AddressLookupView {
    void detach();
    void bind(ViewDelegate schema, LifecycleCoroutineScope scope, Context context);

    View getView();
}
