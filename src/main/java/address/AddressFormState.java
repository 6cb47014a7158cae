/*
 * Form state exposing loading and validity checks plus error clearing.
 */
package address;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AddressFormState {
    boolean isLoading();

    boolean isValid();

    void clearErrors();
}
