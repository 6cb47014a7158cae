/*
 * Wraps the Facebook login SDK and exposes access tokens through tokenSubject. Tokens arrive only
 * from the access-token tracker, because onSuccess adds nothing. The cancel and error paths push
 * an error into the same subject.
 */
package app.auth

import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.subjects.Subject

class FacebookLoginHelper {
    val permissions: List<String> = listOf("openid", "public_profile", "email")
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    val tokenSubject: Subject<String> = Subject()
    val loginManager: LoginManager = LoginManager.getInstance()

    private val callback = object : FacebookCallback<LoginResult> {

        override fun onSuccess(result: LoginResult) {
        }

        override fun onCancel() {
            tokenSubject.onError(Throwable("error"))
        }

        override fun onError(error: FacebookException) {
            tokenSubject.onError(Throwable("error"))
        }
    }

    private val tracker = object :
        AccessTokenTracker() {
        override fun onCurrentAccessTokenChanged(
            oldAccessToken: AccessToken?,
            currentAccessToken: AccessToken?
        ) {
            // A cleared token gives null and is not forwarded, so only real token values reach
            // subscribers.
            val token = currentAccessToken?.token
            if(token != null) {
                tokenSubject.onNext(token)
            }
        }

    }


    companion object {
        @Volatile
        var instance: FacebookLoginHelper? = null

    }

    /**
     * Registration and tracking start at construction, so every later token change, including one
     * set by a subsequent login, reaches tokenSubject.
     */
    init {

        loginManager.registerCallback(callbackManager, callback)
        tracker.startTracking()

    }
}
