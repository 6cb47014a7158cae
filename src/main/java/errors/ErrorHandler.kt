/*
 * Both entry points parse the failure cause's message as a JSON array and read only its first
 * element. dispatchError derives a result code and an optional Adyen Action from that element,
 * then makes exactly one handleResult call on the listener. Parse failures are swallowed, so
 * missing or malformed input ends in the propagateError path.
 */
package errors

import app.checkout.ActionResultHandler
import com.adyen.checkout.components.core.action.Action
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the error details carried as JSON in a failure's cause and reports
 * them to a checkout listener.
 */
object ErrorHandler {

    @JvmStatic
    fun extractErrorMessage(e: Throwable?): String? {
        try {
            // toString turns a null message into the text "null", which does not parse as an
            // array, so the catch leads to a null result.
            val args = JSONArray(e?.cause?.message.toString())
            if (args.length() > 0) {
                val parsedError = args.getJSONObject(0)
                return parsedError.getString("message")
            }
        } catch (e: java.lang.Exception) {

        }
        return null
    }

    @JvmStatic
    fun dispatchError(e: Throwable?, listener: ActionResultHandler) {
        var errorCode: String? = null
        try {
            // Expects [{"extensions":{"exception":{"result":{"resultCode":...}}}}]; any missing
            // key throws and leaves errorCode null.
            val args = JSONArray(e?.cause?.message)
            if (args.length() > 0) {
                val parsedError = args.getJSONObject(0)
                val extensions = parsedError.getJSONObject("extensions")
                val exception = extensions.getJSONObject("exception")
                val result: JSONObject = exception.getJSONObject("result")
                errorCode = result.getString("resultCode")
            }
        } catch (e: java.lang.Exception) {

        }
        var action: Action? = null
        // The action is parsed in its own try, so a failed lookup of the result code does not stop
        // extensions.gateway from being read, and the reverse.
        try {
            val args = JSONArray(e?.cause?.message)
            if (args.length() > 0) {
                val parsedError = args.getJSONObject(0)
                val extensions = parsedError.getJSONObject("extensions")
                val gateway = extensions.getJSONObject("gateway")
                action = Action.SERIALIZER.deserialize(gateway)
            }
        } catch (e: java.lang.Exception) {

        }
        when (errorCode) {
            "Refused" -> {
                dispatch(
                    listener, "Refused", error = e
                )
            }
            "Cancelled" -> {
                dispatch(
                    listener, "Cancelled", error = e
                )
            }
            "Error" -> {
                dispatch(
                    listener, "Error", error = e
                )
            }
            else -> {
                // A 3DS action is only reported when no result code was found
                if (errorCode == null && action != null) {
                    dispatch(
                        listener, "threeDSError", error = e, action = action
                    )
                } else {
                    // Reached for an unknown code, or for a null code with no action; the message
                    // passed along may itself be null.
                    dispatch(
                        listener, "propagateError", error = e,
                        errorMessage = extractErrorMessage(e)
                    )
                }

            }
        }

    }

    /** Hands a result code to the checkout listener, with the message and 3DS action it carries. */
    private fun dispatch(
        listener: ActionResultHandler,
        resultCode: String,
        error: Throwable? = null,
        action: Action? = null,
        errorMessage: String? = null
    ) {
        listener.handleResult(resultCode, errorMessage, action)
    }
}
