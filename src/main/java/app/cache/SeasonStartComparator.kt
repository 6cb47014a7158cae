/*
 * Counts two metaconfiguration feeds as the same when their seasonStart values are equal, whatever
 * else differs.
 */
package app.cache

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

/*
* Comparator for metaconfiguration season start
*
*/
object SeasonStartComparator : Function2<MetaconfigurationFeed, MetaconfigurationFeed, Boolean> {

	override fun invoke(old: MetaconfigurationFeed, new: MetaconfigurationFeed): Boolean {
		return old.seasonStart == new.seasonStart
	}
}
