package app.feed3

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Second role check of FensaTroRepository.checkRoles: emits once whether every role the held
 * profile carries is known in rolesByKey (true without a profile), then completes.
 */
class RepositoryCheckSource(private val repository: FensaTroRepository, private val kind: Int) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        val roles = repository.profileFeed?.roles ?: emptyList<String>()
        emitter.onNext(roles.all { repository.rolesByKey.containsKey(it) })
        emitter.onComplete()
    }
}
