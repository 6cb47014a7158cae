/*
 * Counts two profile feeds as equal when Gson writes them to the same JSON string, so any
 * difference in a serialized field makes them differ.
 */
package app.cache


import com.google.gson.Gson
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed

class ProfileFeedJsonComparator(repository: FensaTroProfileRepository) : Function2<ClubCastProfileFeed, ClubCastProfileFeed, Boolean> {

	val repository: FensaTroProfileRepository = repository

	override fun invoke(old: ClubCastProfileFeed, new: ClubCastProfileFeed): Boolean {
		return Gson().toJson(old) == Gson().toJson(new)
	}
}
