/*
 * Ignores the throwable and emits "showGenericError" on the owner's uiStatus.
 */
package app.auth

class GenericErrorNotifier(val owner: AuthViewModel) :
    Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        owner.uiStatus.onNext("showGenericError")
    }
}
