// Stand-in for Adyen Checkout's ComponentException (the error a payment component reports; Adyen's
// SDK is not in this build), under the package the app imports it from.
package app.support.error;

public class ComponentException extends RuntimeException {
    public ComponentException(String message) {
        super(message);
    }

    public ComponentException(String message, Throwable cause) {
        super(message, cause);
    }
}
