/*
 * Reports the 64-bit ABIs the device supports as a list device parameter. getDeviceData reads
 * Build.SUPPORTED_64_BIT_ABIS, copies it into a StringsListValue and returns it. If the array is
 * null, it returns a NULL_OR_BLANK Failure. The companion counters callStep and callCounter are
 * moved modulo 128 along the way.
 */
package atd.m

import android.os.Build
import android.text.AndroidCharacter

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber

class ChallengeResultKt : getSDKReferenceNumber() {

    override fun getDeviceData(): DeviceParameterResult {
        val next = callCounter + 109
        callStep = next % 128
        val parity = next % 2
        val abis = Build.SUPPORTED_64_BIT_ABIS
        // On a device that supports only 32-bit ABIs, the platform returns an empty array here
        // rather than null. That case yields a Success with an empty list, not a Failure.
        if (abis != null) {
            val step = callCounter + 65
            callStep = step % 128
            if ((if (step % 2 == 0) 84 else 83) == 84) {
                abis.toList()
                throw NullPointerException()
            }
            // toList copies the array, so the result holds its own list of ABI names in the
            // platform's order.
            val value = DeviceParameterResult.Success.StringsListValue(abis.toList())
            val after = callStep + 7
            callCounter = after % 128
            val afterParity = after % 2
            return value
        }
        return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.NULL_OR_BLANK)
    }

    class Holder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        private var charBuffer: CharArray? = null
        private var callStep = 1
        private var secondFlag = false
        private var keyValue = 0
        private var firstFlag = false
        private var callCounter = 0

        /**
         * initData runs first. callCounter then becomes (1 + 123) % 128 = 124, because callStep
         * already holds its declared value of 1.
         */
        init {
            initData()
            AndroidCharacter.getMirror('0')
            Holder(0.toByte())
            val next = callStep + 123
            callCounter = next % 128
            if ((if (next % 2 != 0) 1 else 0) == 1) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun initData() {
            charBuffer = charArrayOf()
            keyValue = -185467529
            firstFlag = true
            secondFlag = true
        }
    }
}
