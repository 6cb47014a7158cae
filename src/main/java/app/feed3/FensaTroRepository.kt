/*
 * Holds the club-profile data: an ApiDataProvider for database access, the shared
 * CompetitionRepository, the last loaded profile and a role map. Construction creates these and
 * immediately starts checkRoles in the background. checkRoles merges two Boolean sources,
 * loadProfile and a RepositoryCheckSource, and folds their emissions with logical AND into one
 * result. loadProfile reads the profile DAO and, through ProfileRolesUpdater, stores the profile
 * in profileFeed before emitting whether it has roles.
 */
package app.feed3

import android.content.Context
import app.base.BaseRepository
import app.feeds.ApiDataProvider
import io.reactivex.Observable
import io.reactivex.Observer
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import kotlin.jvm.internal.Ref

class FensaTroRepository(context: Context) : BaseRepository() {
    val cache: ApiDataProvider
    val sponsorCache: app.feeds.CompetitionRepository?
    var profileFeed: ClubCastProfileFeed? = null
    val rolesByKey: HashMap<String, List<String>>
    /**
     * Returns a value that receives one Boolean and then completes. The Boolean is true only when
     * every merged emission was true, and false if any emission was false or either source failed.
     */
    fun checkRoles(): ud.b_2<Boolean> {
        val subject = ud.b_2<Boolean>()
        val observables = ArrayList<Observable<Boolean>>(0)
        observables.clear()
        // The scheduled copies are not kept; the plain sources are merged below
        val rolesObserver: Observable<Boolean> = loadProfile()
        rolesObserver.subscribeOn(td.a_2.c)
            .observeOn(td.a_2.b)
        observables.add(rolesObserver)
        val profileObserver = Observable.create<Boolean>(RepositoryCheckSource(this, 0))
        profileObserver.subscribeOn(td.a_2.c)
            .observeOn(td.a_2.b)
        observables.add(profileObserver)
        // Starts at true so the AND fold works, and with no emissions at all the result stays
        // true. Example: the emissions true then false give true&&true=true, then
        // true&&false=false.
        val allRoles = Ref.BooleanRef()
        allRoles.element = true
        // mergeDelayError lets each source finish before an error is delivered, so one failing
        // source does not cut the other short. Any error still ends in false through onError.
        Observable.mergeDelayError(observables)
            .subscribeOn(td.a_2.c)
            .observeOn(td.a_2.b)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {}
                override fun onNext(aBoolean: Boolean) {
                    allRoles.element = if (allRoles.element && aBoolean) true else false
                }

                override fun onComplete() {
                    subject.onNext(if (allRoles.element) true else false)
                    subject.onComplete()
                }

                override fun onError(throwable: Throwable) {
                    subject.onNext(false)
                    subject.onComplete()
                }
            })
        return subject
    }

    init {
        cache = ApiDataProvider(context)
        if (app.feeds.CompetitionRepository.instance == null) {
            synchronized(app.feeds.CompetitionRepository::class.java) {
                if (app.feeds.CompetitionRepository.instance == null) app.feeds.CompetitionRepository.instance =
                    app.feeds.CompetitionRepository(context)
            }
        }
        sponsorCache = app.feeds.CompetitionRepository.instance
        rolesByKey = HashMap<String, List<String>>()
        // Runs the check once during construction. The Boolean result is not kept here; only
        // loadProfile's side effect on profileFeed remains.
        checkRoles().subscribeOn(td.a_2.c)
            .observeOn(td.a_2.b)
            .subscribe()
    }

    /**
     * Reads the stored club profile into profileFeed (ProfileRolesUpdater); emits once whether it
     * carries roles, then completes. No stored profile counts as none.
     */
    fun loadProfile(): io.reactivex.l_2<Boolean> = pc.d_2<Boolean> { emitter ->
        cache.database.fensaTroProfileDao().getAll()
            .subscribe({ ProfileRolesUpdater(this, emitter)(it) }, { emitter.onError(it as Throwable) }, { ProfileRolesUpdater(this, emitter)(null) })
    }

    companion object {
        /**
         * Not assigned in this class. CacheProvider fills it lazily under a lock on this class.
         */
        var instance: FensaTroRepository? = null
    }
}
