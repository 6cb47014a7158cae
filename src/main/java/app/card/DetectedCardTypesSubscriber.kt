/*
 * Handles a newly emitted list of detected card types. When debug logging is enabled it logs each
 * entry's a value together with the b value of the first entry. It then writes the list into the
 * delegate's output data.
 */
package app.card

import app.logging.LogLevel
import app.logging.Logging
import com.adyen.checkout.card.internal.data.model.a_2

class DetectedCardTypesSubscriber(
    private val detectedCardTypes: List<a_2>,
    private val delegate: DefaultCardDelegate,
) {

    suspend operator fun invoke() {
        val level = LogLevel.DEBUG
        if (Logging.logger.isLoggable(level)) {
            val fullClassName = delegate.javaClass.name
            val outerClassName = fullClassName.substringBefore('$')
            val simpleClassName = outerClassName.substringAfterLast('.')
            // Same tag rule as the other subscribers: outer class simple name, trailing Kt
            // removed, prefixed with CO.
            val tag = "CO." + (if (simpleClassName.isEmpty()) fullClassName else simpleClassName.removeSuffix("Kt"))
            val logger = Logging.logger
            // Computed only inside the logging branch, so nothing is mapped when debug logging is
            // off.
            val brands = detectedCardTypes.map { it.a }
            // Null for an empty list, which the log message then prints as "null".
            val isReliable = detectedCardTypes.firstOrNull()?.b
            logger.log(
                level,
                tag,
                "New detected card types emitted - detectedCardTypes: $brands - isReliable: $isReliable",
                null
            )
        }
        if (detectedCardTypes != delegate.state().detectedCardTypes) {
        }
        delegate.updateOutputData(detectedCardTypes = detectedCardTypes)
    }

}
