/*
 * Compares two values in a way fixed by a, casting both to the type that mode expects, so a pair
 * of another type throws ClassCastException. Modes 0, 1 and 3 pass the pair to static compare
 * helpers, mode 2 orders lists by their largest item, mode 4 orders matches by tournament calendar
 * id and every other mode orders rankings by rank.
 */
package androidx.media3.extractor.metadata.mp4

import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import config.FilterConfig
import java.util.Collections
import java.util.Comparator
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Ranking

/** Comparator whose ordering depends on [a]. */
class a_2 (@JvmField val a:Int): Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when(a)
        {
            0->return SlowMotionData.Segment.a(o1 as SlowMotionData.Segment,o2 as SlowMotionData.Segment)
            1->return ANRHandler.b(o1 as InstrumentData,o2 as InstrumentData)
            // Only each list's largest item counts; Collections.max throws NoSuchElementException
            // on an empty list.
            2->return Collections.max(o1 as List<FilterConfig.RankedItem>).compareTo(Collections.max(o2 as List<FilterConfig.RankedItem>))
            3->return FilterConfig.Candidate.compare(o1 as FilterConfig.Candidate,o2 as FilterConfig.Candidate)
            4->{
                val match = o1 as Match
                val match1 = o2 as Match
                // o2's id is compared against o1's, so sorting puts larger ids first; a missing id
                // on either side makes the pair equal.
                return if (match.matchInfo?.tournamentCalendar?.id != null && match1.matchInfo?.tournamentCalendar?.id != null)
                    match1.matchInfo!!.tournamentCalendar!!.id!!.compareTo(match.matchInfo!!.tournamentCalendar!!.id!!)
                else 0
            }
            else->{
                val ranking = o1 as Ranking
                val ranking1 = o2 as Ranking
                // Ranks sort ascending, e.g. rank 1 before rank 3; a null rank on either side
                // gives 0.
                return if(ranking.rank!=null && ranking1.rank!=null) ranking.rank!!.compareTo(ranking1.rank!!) else 0
            }
        }
    }
}
