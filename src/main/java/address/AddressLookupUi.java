/*
 * Lookup UI contract that adds a field schema and a string resource id for the title.
 */
package address;

import androidx.annotation.RestrictTo;
import androidx.annotation.StringRes;

import schema.FieldSchema;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AddressLookupUi extends LookupStateProvider {
    FieldSchema getSchema();

    @StringRes
    int getTitleRes();
}
