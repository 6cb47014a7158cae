package atd.parameter

import android.app.Application
import android.os.Build
import android.widget.ExpandableListView
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber

/**
 * Device parameter that retrieves the number of locales configured on the device.
 */
public class LocalesParameterProvider(private val application: Application) : getSDKReferenceNumber() {

    /**
     * Returns the number of locales in the current configuration, or a failure below API 24, where
     * the configuration has no locale list; the throw path depends only on the shared counters.
     */
    override fun getDeviceData(): DeviceParameterResult {
        // Rolling counters decide whether the guarded throw below is taken
        val entry = cancelledCounter + 77
        counter = entry % 128
        // cancelledCounter always holds an even value (0, then 64 after the companion init), so
        // entry and counter are odd, e.g. 64 + 77 = 141.
        if (Build.VERSION.SDK_INT < 24) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        val value = DeviceParameterResult.Success.IntValue(
            application.resources.configuration.locales.size()
        )
        val exit = counter + 87
        cancelledCounter = exit % 128
        // counter is odd here, so exit is even, e.g. 13 + 87 = 100, which keeps cancelledCounter
        // even for the next call.
        if (exit % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    public companion object {
        private var ready = false
        private var counter = 1
        private var offset = 0
        private lateinit var chars: CharArray
        private var isInit = false
        private var cancelledCounter = 0

        init {
            setUpStatics()
            ExpandableListView.getPackedPositionForGroup(0)
            // The properties above are assigned before this block runs, so counter is 1, start is
            // 64 and nothing is thrown.
            val start = counter + 63
            cancelledCounter = start % 128
            if (start % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        public fun setUpStatics() {
            chars = charArrayOf('\ufd30', '\ufd40', '\ufd3e', '\ufd43')
            offset = -185467533
            isInit = true
            ready = true
        }
    }

}
