package push2

import app.register.RegisterDeviceData
import app.register.RegistrationResult
import io.reactivex.l_2

/**
 * Sends one device registration under the club tag once the store lets it through
 * (PushManager.registerDevice2).
 */
class RegisterCall(
    private val store: PushStore,
    private val tag: String,
    private val registerDeviceData: RegisterDeviceData
) : ne.l_2<Any?, Any?> {
    override fun invoke(ignored: Any?): l_2<RegistrationResult> = store.registerDevice(tag, registerDeviceData)
}
