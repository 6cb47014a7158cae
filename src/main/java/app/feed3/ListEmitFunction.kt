/*
 * Error handler that ignores the Throwable it receives and instead passes its stored item list to
 * the emitter's b, then calls a.
 */
package app.feed3

import io.reactivex.m_2
import app.feed5.SectionItem
import app.emit.CreateSource

class ListEmitFunction(
      emitter: CreateSource.SourceEmitter<List<SectionItem>>,
      items: ArrayList<SectionItem>
   ) : Function1<Throwable, Unit> {
   val emitter: m_2<List<SectionItem>> = emitter
   val items: List<SectionItem> = items

   override fun invoke(error: Throwable) {
      val sourceEmitter = this.emitter as CreateSource.SourceEmitter<List<SectionItem>>
      sourceEmitter.b(this.items)
      sourceEmitter.a()
   }
}
