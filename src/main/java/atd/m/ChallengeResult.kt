/*
 * Reports the build identifier Build.ID as a string device parameter. getDeviceData calls the
 * companion's buildId and returns the StringValue it builds. The initializer and both methods move
 * the shared counters callStep and callCounter, each reduced modulo 128.
 */
package atd.m

import android.graphics.drawable.Drawable
import android.os.Build

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber

class ChallengeResult : getSDKReferenceNumber() {

    override fun getDeviceData(): DeviceParameterResult {
        val next = callCounter + 7
        callStep = next % 128
        val parity = next % 2
        val value = buildId()
        val after = callStep + 59
        callCounter = after % 128
        val afterParity = after % 2
        return value
    }

    class Holder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        private var callCounter = 0
        private var longValue = 0L
        private var callStep = 0

        init {
            // This assignment runs after the property declarations, so it replaces the declared 0
            // and callStep starts at 1.
            callStep = 1
            initLong()
            Drawable.resolveOpacity(0, 0)
            Holder(0.toByte())
            val next = callCounter + 67
            callStep = next % 128
            val parity = next % 2
        }

        /**
         * Wraps Build.ID unchanged. callCounter is set to (callStep + 47) % 128 first; for
         * example, a callStep of 7 gives 54.
         */
        private fun buildId(): DeviceParameterResult.Success.StringValue {
            val next = callStep + 47
            callCounter = next % 128
            if ((if (next % 2 != 0) 24 else 48) == 24) {
                DeviceParameterResult.Success.StringValue(Build.ID)
                throw NullPointerException()
            }
            val id = DeviceParameterResult.Success.StringValue(Build.ID)
            val after = callCounter + 63
            callStep = after % 128
            val parity = after % 2
            return id
        }

        @JvmStatic
        fun initLong() {
            longValue = 5608741647971006462L
        }
    }
}
