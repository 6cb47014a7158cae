package cart

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/**
 * The key by which repeated tokens are told apart: the access token string.
 */
class AccessTokenMapper(private val owner: CartRepository) : Function1<AuthToken, String?> {
    override fun invoke(token: AuthToken): String? = token.accessToken
}
