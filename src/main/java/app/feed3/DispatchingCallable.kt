package app.feed3

import app.network5.BrivoLixApi
import java.util.concurrent.Callable

/**
 * The app's Callable for fromCallable; kind named the merged lambda. Kind 1 asks the video
 * platform (target, a BrivoLixApi) for the entry value and waits for the answer (a VideoSearch).
 */
class DispatchingCallable(private val kind: Int, private val target: Any, private val value: String) : Callable<Any?> {
    override fun call(): Any? {
        return (target as BrivoLixApi).searchEntry(value).blockingFirst()
    }
}
