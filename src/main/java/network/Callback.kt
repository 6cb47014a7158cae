package network

import okhttp3.Response

/** Told the response of a request (null when none arrived). */
interface Callback {
    fun onResult(response: Response?)
}
