/*
 * On any failure, shows the form's cancel and loading states; the throwable's contents are not
 * read.
 */
package app.checkout

class CartFailureHandler(val presenter: ContactFormPresenter) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        val p = presenter
        p.view?.showCancel()
        p.view?.showLoading()
    }
}
