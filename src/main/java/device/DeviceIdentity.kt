package device

/**
 * The device id the app stores under "dv" in its preferences; WauApplication sets it at start and
 * every CcaEventData carries it.
 */
object DeviceIdentity {
    @JvmStatic
    var deviceId: String? = null
}
