package push2

import app.net.ResponseHandler

/**
 * ApiServiceFactory hands its interceptor a Listener that gets each push API response, as
 * app.net.ResponseHandler does for the other services.
 */
object PushNotificationHandler {
    fun interface Listener : ResponseHandler
}
