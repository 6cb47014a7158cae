package app.auth

import app.sso.SsoRepository

/** The user-info load's result as UserInfoLoader hands it on: a stream of the loaded UserInfo. */
typealias FlowTransform<K, T> = io.reactivex.l_2<T>

/** Hands each loaded value to the step (kind is the merged lambda's number, not read). */
class FunctionConsumer<T>(val kind: Int, private val action: (T) -> Unit) : ic.d_2<T> {
    override fun accept(value: T) = action(value)
}

/** Hands a load's error to the step (kind as above). */
class ConsumerDelegate2(val kind: Int, private val action: (Throwable) -> Unit) : ic.d_2<Throwable> {
    override fun accept(error: Throwable) = action(error)
}

/** When a token's load completes, drops its cached subject so the next request loads again. */
class CompletionAction(val kind: Int, private val repository: SsoRepository, private val token: String) : ic.a_2 {
    override fun run() {
        repository.userInfoCache.remove(token)
    }
}
