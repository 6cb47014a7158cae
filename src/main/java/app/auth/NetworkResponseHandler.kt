/*
 * Converts non-200 responses that carry a body into status strings via
 * PushUtils.parseErrorResponse. A 200 response, or one without a body, produces nothing.
 */
package app.auth

import java.io.IOException
import app.net.ResponseHandler
import push2.PushUtils
import app.account.IdentityStore as VerificationPresenter

class NetworkResponseHandler(private val statusSubject: ud.b_2<String>, private val verificationConfig: VerificationPresenter?) : ResponseHandler {
    override fun handle(response: tf.f0_2) {
        val code = response.d
        if (code != 200) {
            response.i?.let { body ->
                try {
                    val text = String(body.b(), xe.a_2.b)
                    // The rewrite applies only when a verification config was supplied and
                    // IdentityStore.code is non-empty. The match is case-sensitive.
                    val errorBody = if (verificationConfig != null && (VerificationPresenter.code.length > 0)) {
                        text.replace("verification_failed", "wrongVerificationCodeInserted", false)
                    } else {
                        text
                    }
                    PushUtils.parseErrorResponse(code, errorBody, statusSubject)
                } catch (e: IOException) {
                    e.printStackTrace()
                    statusSubject.b("server_error")
                }
            }
        }
    }
}
