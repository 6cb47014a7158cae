/*
 * Error callback that ignores any throwable, null included.
 */
package app.account.personalisation

object IgnoreErrorHandler : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {

    }
}
