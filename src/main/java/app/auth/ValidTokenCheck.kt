/*
 * Uses the same three-way expiry classification as TokenUpdateHandler and returns true only for
 * its validToken branch. A token whose access time has passed is rejected even if its refresh
 * token is still valid.
 */
package app.auth

import org.threeten.bp.LocalDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/** True while the access token has not expired yet. */
object ValidTokenCheck : (AuthToken) -> Boolean {
    override fun invoke(authToken: AuthToken): Boolean {
        val now = LocalDateTime.now()
        val refreshToken = authToken.getrefresh_token_expires_utc_LocalDateTime()
        return when {
            now.isBefore(authToken.getAccess_token_expires_utc_LocalDateTime()) -> "validToken"
            now.isAfter(refreshToken) -> "refreshTokenExpired"
            else -> "refreshToken"
        } == "validToken"
    }
}
