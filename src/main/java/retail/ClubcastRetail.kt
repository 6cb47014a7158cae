package retail

import android.content.Context
import app.auth.SsoManager
import app.session.AuthSession
import cart.CartFacade
import cart.CartRepository
import cart.ProductConfigurator
import cart.RetailProductRepository
import datasource.ApolloDataSource

/**
 * The shop model the screens share: a CartFacade over the cart, product-list and product
 * repositories, all on one GraphQL source and the app's sign-in session.
 */
class ClubcastRetail(context: Context) : CartFacade(context) {
    private val appContext: Context = context.applicationContext ?: context

    init {
        val source = ApolloDataSource(appContext)
        val session = createSsoManager()
        service = CartRepository(appContext, source, session, null)
        primaryRepository = RetailProductRepository(appContext, source)
        secondaryRepository = ProductConfigurator(appContext, source, session, null)
    }

    /** The app's shared session, created on first use. */
    override fun createSsoManager(): SsoManager =
        AuthSession.instance ?: AuthSession(appContext).also { AuthSession.instance = it }

    companion object {
        @JvmStatic
        var sharedInstance: ClubcastRetail? = null
    }
}
