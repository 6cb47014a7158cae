package pushsetup

import android.content.Context
import pushregistration.PushRegistrar

/**
 * Started once by WauApplication after the push context and registrar exist: registers the device.
 */
class PushInit(context: Context) {
    init {
        PushRegistrar.instance?.register()
    }
}
