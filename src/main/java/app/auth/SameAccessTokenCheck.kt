package app.auth

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken

/** Treats two tokens as equal when their access tokens match. */
object SameAccessTokenCheck : (AuthToken, AuthToken) -> Boolean {
    /**
     * Other fields are ignored, so tokens differing only elsewhere compare equal.
     */
    override fun invoke(a: AuthToken, b: AuthToken): Boolean = a.getAccessToken() == b.getAccessToken()
}
