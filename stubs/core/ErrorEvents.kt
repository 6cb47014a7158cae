// Stand-in for Youbora's error parameters (NPAW plugin library, which no registry here serves):
// the error level and Builder.build(level, code, message, metadata), the map an adapter hands to its
// listeners' onError.
package core

object ErrorEvents {
    const val error = "error"
    const val fatal = "fatal"

    object Builder {
        @JvmStatic
        fun build(level: String, code: String?, message: String?, metadata: String?): HashMap<String, String> {
            val params = HashMap<String, String>()
            // The code stands in for a missing message and the message for a missing code.
            (code ?: message)?.let { params["errorCode"] = it }
            (message ?: code)?.let { params["errorMsg"] = it }
            metadata?.let { params["errorMetadata"] = it }
            params["errorLevel"] = level
            return params
        }
    }
}
