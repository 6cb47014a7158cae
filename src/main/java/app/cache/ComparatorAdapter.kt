/*
 * Lets the displayOrder comparison of TournamentDisplayOrderComparator serve as a
 * java.util.Comparator; compare passes both calendars to it and returns its result unchanged.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar

class ComparatorAdapter(
	function: TournamentDisplayOrderComparator
) : java.util.Comparator<TournamentCalendar> {
	val function: Function2<TournamentCalendar, TournamentCalendar, Int> = function

	override fun compare(o1: TournamentCalendar, o2: TournamentCalendar): Int {
		return function.invoke(o1, o2)
	}
}
