/*
 * Orders tournament calendars by ascending displayOrder: a negative result puts p1 first (e.g. 1
 * against 3), and equal orders give 0.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar

object TournamentDisplayOrderComparator : Function2<TournamentCalendar, TournamentCalendar, Int> {

	override fun invoke(p1: TournamentCalendar, p2: TournamentCalendar): Int {
		return p1.displayOrder.compareTo(p2.displayOrder)
	}
}
