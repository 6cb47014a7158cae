/*
 * Fetches the public key for the configured client key and either stores it on the delegate or
 * reports a ComponentError. The outcome is read from the returned Result. On success the key is
 * assigned and the delegate's current state is passed back to updateState. On failure an error is
 * logged and sent to the delegate's error channel. Log tags are derived from the scope's class
 * name, not the delegate's.
 */
package app.card

import app.error.ComponentError
import app.logging.LogLevel
import app.logging.Logging
import com.adyen.checkout.core.Environment
import kotlinx.coroutines.CoroutineScope

class FetchPublicKeyAction(private val scope: CoroutineScope, private val delegate: DefaultCardDelegate) {
    suspend fun run() {
        val commonParams = delegate.config.commonParams
        val environment: Environment = commonParams.environment
        val result = delegate
            .publicKeyService
            .fetchPublicKey(commonParams.clientKey)
        // A null exception means the Result succeeded, so getOrThrow below cannot throw.
        val exception = result.exceptionOrNull()
        if (exception == null) {
            val publicKey = result.getOrThrow()
            val level = LogLevel.DEBUG
            if (Logging.logger.isLoggable(level)) {
                val fullClassName = scope.javaClass.name
                val outerClassName = fullClassName.substringBefore('$')
                val simpleClassName = outerClassName.substringAfterLast('.')
                val tag = "CO." + (if (simpleClassName.isEmpty()) fullClassName else simpleClassName.removeSuffix("Kt"))
                Logging.logger.log(level, tag, "Public key fetched", null)
            }
            // The key is assigned before updateState runs, so the state update happens with the
            // key already in place.
            delegate.publicKey = publicKey
            delegate.updateState(delegate.state())
        } else {
            val level = LogLevel.ERROR
            if (Logging.logger.isLoggable(level)) {
                val fullClassName = scope.javaClass.name
                val outerClassName = fullClassName.substringBefore('$')
                val simpleClassName = outerClassName.substringAfterLast('.')
                val tag = "CO." + (if (simpleClassName.isEmpty()) fullClassName else simpleClassName.removeSuffix("Kt"))
                Logging.logger.log(level, tag, "Unable to fetch public key", null)
            }
            // trySend does not suspend; if the channel cannot accept the error right away, the
            // returned failure is ignored and the error is not delivered.
            delegate.errorChannel.trySend(
                ComponentError(
                    "Unable to fetch publicKey.",
                    exception
                )
            )
        }
    }
}
