package push2

import app.register.RegistrationResult
import io.reactivex.l_2

/**
 * Keeps the registration id the push API answered as the device id, then hands the answer on.
 */
class RegistrationIdMapper(private val store: PushStore) : (RegistrationResult) -> l_2<RegistrationResult> {
    override fun invoke(result: RegistrationResult): l_2<RegistrationResult> {
        store.saveDeviceId(result)
        return l_2.k(result)
    }
}
