/*
 * Handles the stored profile for loadProfile: saves it on the repository, emits once whether it
 * has roles, and completes.
 */
package app.feed3

import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed

class ProfileRolesUpdater(
    private val repository: FensaTroRepository,
    private val callback: ObservableEmitter<Boolean>
) : kotlin.Function1<Any?, Unit> {
    override fun invoke(carrier: Any?) {
        val feed = carrier as ClubCastProfileFeed?
        repository.profileFeed = feed
        // True only when roles is non-null and non-empty. A null feed, meaning no stored profile,
        // gives false and also clears profileFeed.
        val hasRoles: Boolean = feed?.roles?.isNotEmpty() == true
        callback.onNext(hasRoles)
        callback.onComplete()
    }
}
