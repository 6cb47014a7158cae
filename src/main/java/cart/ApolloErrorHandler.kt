/*
 * Forwards every Throwable it receives to the owner's optionsSubject as an error.
 */
package cart

class ApolloErrorHandler(private val owner: ProductConfigurator) : ((Throwable) -> Unit) {
    override fun invoke(th: Throwable) {
        owner.optionsSubject.onError(th)
    }
}
