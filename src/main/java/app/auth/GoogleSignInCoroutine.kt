/*
 * Fetches an OAuth2 token with profile and email scopes for the signed-in account. It publishes
 * the token, paired with key, on the helper's resultSubject. A null account or a failed fetch
 * throws instead.
 */
package app.auth

import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

class GoogleSignInCoroutine(
    val owner: GoogleSignInHelper,
    val account: GoogleSignInAccount,
    val key: String,
) {
    @Throws(Exception::class)
    suspend fun run() {
        val context = owner.context
        val token = GoogleAuthUtil.getToken(
            context,
            account.account!!,
            "oauth2:profile email"
        )
        owner.resultSubject.onNext(SignInResult(key, token))
    }

}
