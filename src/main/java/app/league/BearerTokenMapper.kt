/*
 * Builds an Authorization header value by prefixing the token's accessToken with "Bearer ".
 */
package app.league

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

object BearerTokenMapper : (AuthToken) -> String {
    override fun invoke(data: AuthToken): String = "Bearer " + data.accessToken
}
