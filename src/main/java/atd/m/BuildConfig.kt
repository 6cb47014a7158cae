/*
 * Reports the device manufacturer as a string device parameter. getDeviceData hands off to the
 * companion's manufacturer helper, which wraps Build.MANUFACTURER unchanged in a
 * DeviceParameterResult.Success.StringValue. The companion initializer, getDeviceData and
 * manufacturer all update the shared counters callStep and callCounter. Each new value is a sum
 * reduced modulo 128, so both counters stay between 0 and 127.
 */
package atd.m

import android.os.Build
import android.view.View

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber

class BuildConfig : getSDKReferenceNumber() {

    /**
     * Returns the StringValue produced by manufacturer. Before the call, callStep becomes
     * (callCounter + 107) % 128; for example, a callCounter of 0 gives a callStep of 107.
     */
    override fun getDeviceData(): DeviceParameterResult {
        val next = callCounter + 107
        callStep = next % 128
        if ((if (next % 2 == 0) 0 else 1) != 1) {
            manufacturer()
            throw NullPointerException()
        }
        val value = manufacturer()
        val after = callCounter + 1
        callStep = after % 128
        val parity = after % 2
        return value
    }

    class Holder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        private var primaryFlag = false
        private var callStep = 1
        private var charBuffer: CharArray? = null
        private var keyValue = 0
        private var secondaryFlag = false
        private var callCounter = 0

        /**
         * Companion properties are initialized in declaration order before this block runs, so
         * callStep is already 1 here. initData sets the flags and keyValue once per class load,
         * and callCounter then becomes (1 + 125) % 128 = 126.
         */
        init {
            initData()
            View.MeasureSpec.getMode(0)
            Holder(0.toByte())
            val next = callStep + 125
            callCounter = next % 128
            if ((if (next % 2 == 0) 1 else 0) == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initData() {
            charBuffer = charArrayOf()
            keyValue = -185467470
            primaryFlag = true
            secondaryFlag = true
        }

        /**
         * Wraps Build.MANUFACTURER without changing it. callCounter is recomputed from callStep
         * along the way; for example, a callStep of 107 plus 33 is 140, which is stored as 12.
         */
        private fun manufacturer(): DeviceParameterResult.Success.StringValue {
            val next = callStep + 33
            callCounter = next % 128
            val value: DeviceParameterResult.Success.StringValue
            if ((if (next % 2 != 0) 1 else 0) != 1) {
                value = DeviceParameterResult.Success.StringValue(Build.MANUFACTURER)
            } else {
                value = DeviceParameterResult.Success.StringValue(Build.MANUFACTURER)
                val crash = 34 / 0
            }
            val after = callStep + 39
            callCounter = after % 128
            val parity = after % 2
            return value
        }
    }
}
