package app.feed3

import app.emit.CreateSource

/**
 * Each refreshed metaconfiguration feed becomes a true result (FalseOnErrorHandler2 gives false on
 * an error); the emitter is not completed here.
 */
class Callbacks2(
    val repository: SyncRepository,
    val emitter: CreateSource.SourceEmitter<Any?>
) : Function1<Any?, Unit> {
    override fun invoke(feed: Any?) {
        emitter.onNext(true)
    }
}
