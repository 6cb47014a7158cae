/*
 * Turns a list of fixture rows into at most one fixture section for a create-source emitter. Each
 * call to b clears the shared result and tempList, wraps the row at the presenter's stored
 * position according to its type code, and gathers up to three neighbouring match rows with
 * BaseTeamLoader.isMatchItem. The title, the wrapped row and the neighbours form one section,
 * which is copied into result. Result is then passed to the emitter's b, followed by a, even when
 * no section was built.
 */
package app.feed3

import io.reactivex.m_2
import io.reactivex.p_2
import java.util.Collections
import adapter.FixtureItem as FixtureRow
import adapter.ListItem as SectionItem
import io.reactivex.disposables.Disposable as Handle
import app.emit.CreateSource
import app.feed5.SectionItem as FixtureSection
import app.feed3.BaseTeamLoader as FixtureSource

class FixtureListObserver(
   result: ArrayList<SectionItem>,
   tempList: ArrayList<SectionItem>,
   val presenter: FixtureSource,
   emitter: CreateSource.SourceEmitter<List<SectionItem>>
) : p_2<List<FixtureRow?>> {
   /**
    * Shared with the caller and cleared at the start of every b call, so it holds only the section
    * from the latest list.
    */
   val result: MutableList<SectionItem> = result
   /**
    * Scratch list that holds the built section until it is copied into result; it is also cleared
    * on every b call.
    */
   val tempList: MutableList<SectionItem> = tempList
   val emitter: m_2<List<SectionItem>> = emitter

   override fun a(d: Handle) {
   }

   override fun b(item_fixture_items: List<FixtureRow?>) {
      val list = item_fixture_items
      val result = this.result
      result.clear()
      val tempList = this.tempList
      tempList.clear()
      if (list.size > 0) {
         val presenter = this.presenter
         // Throws if the presenter has no fixture data; an empty list skips this step and an empty
         // result is emitted.
         val fixtureData = presenter.fixtureData!!
         val position = fixtureData.position
         if (position != -1) {
            val row = list.get(position)
            if (row != null) {
               // The type code picks both the wrapper and the cast, so a row whose class does not
               // match its code throws ClassCastException; codes outside 1 to 4 leave result
               // empty.
               val item: SectionItem? = when (row.type) {
                  1 -> SectionItem.FixturePast(row as FixtureRow.PastMatchItem)
                  2 -> SectionItem.FixtureCurrent(row as FixtureRow.CurrentMatchItem)
                  3 -> SectionItem.FixtureFuture(row as FixtureRow.FutureMatchItem)
                  4 -> SectionItem.FixtureCurrentFuture(row as FixtureRow.CurrentFutureMatchItem)
                  else -> null
               }
               if (item != null) {
                  // Collects up to three rows around the tapped one
                  val neighbours: ArrayList<FixtureRow>
                  if (position < 0) {
                     neighbours = ArrayList()
                  } else {
                     val size = list.size
                     neighbours = ArrayList(0)
                     val last = size - 1
                     // Last row: walks back from the tapped row itself, skipping nulls and
                     // non-match rows, then reverses the hits into list order. With size 10 and
                     // position 9 this gives rows 7, 8 and 9, so the tapped row is included.
                     if (position == last) {
                        var count = 0
                        var index = last
                        while (count < 3 && index >= 0 && index < size) {
                           val candidate = list.get(index)
                           if (candidate == null) {
                              index--; continue
                           }

                           if (FixtureSource.isMatchItem(candidate)) {
                              neighbours.add(candidate)
                              count++
                           }
                           index--
                        }

                        Collections.reverse(neighbours)
                     } else if (position == size - 2) {
                        // Second-to-last row: takes up to two match rows before the tapped one and
                        // puts them in list order, then adds rows after it until three are held.
                        // With size 10 and position 8 this gives rows 6, 7 and 9.
                        var index = position
                        var count = 0
                        while (count < 2 && index >= 0 && index < size) {
                           val candidate = list.get(index)
                           if (candidate == null) {
                              index--; continue
                           }

                           if (index != position && FixtureSource.isMatchItem(candidate)) {
                              neighbours.add(candidate)
                              count++
                           }
                           index--
                        }

                        Collections.reverse(neighbours)
                        var forward = position
                        while (count < 3 && forward >= 0 && forward < size) {
                           val candidate = list.get(forward)
                           if (candidate == null) {
                              forward++; continue
                           }

                           if (forward != position && FixtureSource.isMatchItem(candidate)) {
                              neighbours.add(candidate)
                              count++
                           }
                           forward++
                        }
                     } else {
                        // Any other row: takes one match row before the tapped one, then rows
                        // after it until three are held. Position 2 gives rows 1, 3 and 4, and
                        // position 0 gives rows 1, 2 and 3; the index check leaves out the tapped
                        // row here and in the previous case.
                        var index = position
                        var count = 0
                        while (count < 1 && index >= 0 && index < size) {
                           val candidate = list.get(index)
                           if (candidate == null) {
                              index--; continue
                           }

                           if (index != position && FixtureSource.isMatchItem(candidate)) {
                              neighbours.add(candidate)
                              count++
                           }
                           index--
                        }

                        var forward = position
                        while (count < 3 && forward >= 0 && forward < size) {
                           val candidate = list.get(forward)
                           if (candidate == null) {
                              forward++; continue
                           }

                           if (forward != position && FixtureSource.isMatchItem(candidate)) {
                              neighbours.add(candidate)
                              count++
                           }
                           forward++
                        }
                     }
                  }

                  val items = ArrayList<SectionItem>(0)
                  items.add(item)
                  // Throws if the presenter has no fixture title.
                  val title = presenter.fixtureTitle!!
                  tempList.add(FixtureSection(title, items, neighbours))
                  result.addAll(tempList)
               }
            }
         }
      }

      val sourceEmitter = this.emitter as CreateSource.SourceEmitter<List<SectionItem>>
      sourceEmitter.b(result)
      sourceEmitter.a()
   }

   override fun onComplete() {
   }

   /**
    * The error itself is not passed on; the emitter receives whatever result currently holds,
    * which is empty if b cleared it without building a section.
    */
   override fun onError(e: Throwable) {
      val sourceEmitter = this.emitter as CreateSource.SourceEmitter<List<SectionItem>>
      sourceEmitter.b(this.result)
      sourceEmitter.a()
   }
}
