package androidx.appcompat.widget

import app.net.ResponseHandler

/**
 * The response callback of the token refresh request (TokenStateHandler): the refresh outcome is
 * read from the token stream, so the answers are not looked at here.
 */
class i_2 : ResponseHandler {
    override fun handle(response: tf.f0_2) {
    }
}
