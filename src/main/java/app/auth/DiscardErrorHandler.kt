/*
 * A shared error callback that drops every Throwable it receives.
 */
package app.auth

internal object DiscardErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Ignores errors.
    }
}
