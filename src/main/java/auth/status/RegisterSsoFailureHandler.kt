/*
 * On any error, it deselects all list items and then reloads the items.
 */
package auth.status

class RegisterSsoFailureHandler(
    private val presenter: DatePresenter
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val page = presenter.listView
        page?.deselectAll()
        page?.loadItems()
    }
}
