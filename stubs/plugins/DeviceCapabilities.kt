// Stand-in for Kaltura PlayKit's device capability report (no registry serves PlayKit): whether the
// device was checked, and the build fingerprint the last check ran on.
package plugins

import android.os.Build

object DeviceCapabilities {
    @JvmField
    var checked = false

    @JvmField
    val fingerprint: String? = Build.FINGERPRINT
}
