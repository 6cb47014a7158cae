/*
 * Read-only contract for checkout settings, from environment and locale to client key and amount;
 * only getters are declared, so implementations decide storage. Limited to library-group use.
 */
package checkout.core;

import androidx.annotation.RestrictTo;

import com.adyen.checkout.components.core.Amount;
import com.adyen.checkout.core.Environment;

import java.util.Locale;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CheckoutConfiguration2 {

    Environment getEnvironment();

    Locale getLocale();

    ConfigurationType getConfigurationType();

    boolean isDebug();

    String getClientKey();

    Amount getAmount();
}
