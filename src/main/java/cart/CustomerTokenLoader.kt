package cart

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/**
 * The customer's access token as the JWT the cart requests send; a token without one gives none.
 */
class CustomerTokenLoader(private val owner: CartRepository) : Function1<AuthToken, Observable<String>> {
    override fun invoke(token: AuthToken): Observable<String> {
        val jwt = token.accessToken
        return if (jwt == null) Observable.empty() else Observable.just(jwt)
    }
}
