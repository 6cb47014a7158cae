/*
 * Reports the hardware serial number from Build.getSerial as a string device parameter. It returns
 * a Failure instead when the API level is below 26 or when the read throws SecurityException.
 * getDeviceData reads the serial through readSerial and builds a comparison string with decrypt;
 * if the two are equal, the serial is discarded and MISSING_PERMISSION is returned. decrypt
 * rebuilds text from charTable and its input using helper methods found through ClassRegistry and
 * cached in ClassRegistry.methodCache, and decodeName supplies those methods' names from keyBytes.
 * The companion initializer runs initKey and initTable before any of this, so keyBytes and
 * charTable are set first.
 */
package atd.m

import android.annotation.SuppressLint
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.i_2

import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult
import com.adyen.threeds2.internal.deviceinfo.parameter.getSDKReferenceNumber

import java.lang.reflect.Method

import threeds.cipher.CipherState
import threeds.runtime.ClassRegistry

class ChallengeResultCompleted : getSDKReferenceNumber() {

    override fun getDeviceData(): DeviceParameterResult {
        val next = callStep + 5
        callCounter = next % 128
        // Build.getSerial exists only from API 26, so older devices get UNSUPPORTED_OR_DEPRECATED
        // before readSerial is ever reached.
        if (Build.VERSION.SDK_INT < 26) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.UNSUPPORTED_OR_DEPRECATED)
        }
        var serialNumber: String?
        val fallback: Int
        val matchCode: Int
        try {
            serialNumber = readSerial()
            fallback = 0
            // TypedValue.complexToFloat(0) is 0, so size is 7 plus 0. decrypt is therefore asked
            // for a 7-char result, with its last odd char handled on its own.
            val complexToFloat = TypedValue.complexToFloat(0)
            val size = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 7
            val key = (TextUtils.lastIndexOf("", '0') + 92).toByte()
            val decoded = arrayOfNulls<Any>(1)
            decrypt(size, "", key, decoded)
            // A matchCode of 38 means the serial differs from the decoded string, and 50 means
            // they are equal. Kotlin's != compares content, so intern has no effect on the result.
            matchCode = if (serialNumber != (decoded[0] as String).intern()) 38 else 50
        } catch (e: SecurityException) {
            return DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
        val differs: Int
        // differs ends up as 1 only when matchCode is 38, that is, when the serial differs from
        // the decoded string.
        if (matchCode != 38) {
            val step = callStep + 29
            callCounter = step % 128
            val parity = step % 2
            differs = 0
        } else {
            val step = callCounter + 119
            callStep = step % 128
            val parity = step % 2
            differs = 1
        }
        // fallback is 0 on this path, so the test depends only on differs. A differing serial
        // takes the first branch and is kept, while an equal one reaches the else branch.
        if ((if (differs == 0) 1 else fallback) != 1) {
            val step = callStep + 55
            callCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        } else {
            // The serial equals the decoded placeholder, so it is treated as unavailable.
            serialNumber = null
        }
        // A non-null serial becomes a StringValue. A null one, which only the match above
        // produces, is reported as MISSING_PERMISSION rather than as a separate reason.
        return try {
            if (serialNumber != null) {
                DeviceParameterResult.Success.StringValue(serialNumber)
            } else {
                DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
            }
        } catch (e: SecurityException) {
            DeviceParameterResult.Failure(DeviceParameterResult.Failure.Reason.MISSING_PERMISSION)
        }
    }

    class Holder private constructor() {
        constructor(marker: Byte) : this()
    }

    companion object {
        /**
         * These are the byte deltas that decodeName adds up into a method name; initKey sets them.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        /**
         * decrypt passes this char through a reflected helper to get seedValue, which then serves
         * as the row width of the lookup table.
         */
        private var seedChar = '\u0000'
        /**
         * decrypt converts this encoded alphabet char by char into the table that its pair step
         * indexes; initTable sets it.
         */
        private var charTable: CharArray? = null
        /**
         * decrypt advances these two counters, and they are kept modulo 128 like the others.
         */
        private var decryptCounter = 0
        private var decryptStep = 1
        private var callCounter = 0
        private var callStep = 1

        /**
         * initKey and initTable run first, so keyBytes, charTable and seedChar are in place before
         * getDeviceData can call decrypt or decodeName. The counter assignments repeat the
         * declared starting values.
         */
        init {
            initKey()
            decryptCounter = 0
            decryptStep = 1
            callCounter = 0
            callStep = 1
            initTable()
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            ViewConfiguration.getScrollBarSize()
            Holder(0.toByte())
            val next = callStep + 57
            callCounter = next % 128
            val parity = next % 2
        }

        @JvmStatic
        fun initTable() {
            charTable = charArrayOf()
            seedChar = '\uf947'
        }

        // Decodes the obfuscated string data with a pair cipher over charTable and stores it in result[0].
        private fun decrypt(size: Int, data: String?, seed: Byte, result: Array<Any?>) {
            val next = decryptStep + 59
            decryptCounter = next % 128
            val parity = next % 2
            // chars is null when data is null. Both the odd-tail step and the pair loop
            // dereference it with !!, so a null data with a positive size throws
            // NullPointerException.
            val chars = data?.toCharArray()
            val state = CipherState()
            var table = charTable
            var position = 0
            // Each char of charTable goes through the reflected int-to-char helper to build the
            // decoded table. If charTable is null, table stays null, and any later table lookup
            // throws.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                while (position < length) {
                    val encoded = table[position]
                    val plain: Char
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        val cache = ClassRegistry.methodCache
                        // The helper is looked up once, stored under this fixed key in
                        // ClassRegistry.methodCache, and reused on later iterations and calls. The
                        // seed step below uses the same key, so whichever lookup runs first fills
                        // it for both.
                        var method = cache[-1709775791]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val minVolume = AudioTrack.getMinVolume()
                            // PointF.length(0, 0) is 0, so the first argument here is 2313.
                            val loaded = ClassRegistry.loadClass(
                                2313 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                TextUtils.indexOf("", "", 0) + 24
                            ) as Class<*>
                            val zero: Byte = 0
                            val zeroCopy = zero
                            val name = arrayOfNulls<Any>(1)
                            decodeName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toShort(), name)
                            // The helper is resolved as taking a single primitive int, which
                            // matches the one boxed Int in args.
                            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-1709775791] = method
                        }
                        plain = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the helper, so the cause is
                        // rethrown when there is one; otherwise the original exception is
                        // rethrown.
                        throw e.cause ?: e
                    }
                    decoded[position] = plain
                    position++
                    val step = decryptStep + 15
                    decryptCounter = step % 128
                    val stepParity = step % 2
                }
                // From here on, table refers to the decoded chars, not charTable itself.
                table = decoded
            }
            val seedValue: Char
            try {
                val args = arrayOf<Any?>(seedChar.code)
                val cache = ClassRegistry.methodCache
                var method = cache[-1709775791]
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // SystemClock.elapsedRealtime is positive on a running device, so the first
                    // argument is 2314 minus 1, the same 2313 used above.
                    val loaded = ClassRegistry.loadClass(
                        2314 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        23 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val zero: Byte = 0
                    val zeroCopy = zero
                    val name = arrayOfNulls<Any>(1)
                    decodeName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toShort(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-1709775791] = method
                }
                seedValue = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // output holds exactly size chars, and end is always even. When size is odd, the last
            // input char is decoded alone by subtracting seed; for example, size 7 gives end 6,
            // with output[6] taken from chars[6] and pairs covering indices 0 to 5.
            val output = CharArray(size)
            val end: Int
            if (size % 2 != 0) {
                end = size - 1
                output[end] = (chars!![end].code - seed).toChar()
            } else {
                end = size
            }
            if (end > 1) {
                val step = decryptStep + 19
                decryptCounter = step % 128
                val stepParity = step % 2
                // Input is processed two chars at a time. The position and each char's row and
                // column live in the shared CipherState, which the reflected helpers read and fill
                // in.
                state.index = 0
                while (true) {
                    var index = state.index
                    if (index >= end) {
                        break
                    }
                    val first = chars!![index]
                    state.firstChar = first
                    val second = chars[index + 1]
                    state.secondChar = second
                    // When both chars of a pair are equal, each is shifted down by seed and the
                    // table is not consulted.
                    if (first == second) {
                        output[index] = (first.code - seed).toChar()
                        index++
                        output[index] = (second.code - seed).toChar()
                    } else {
                        val cache = ClassRegistry.methodCache
                        val column: Int
                        try {
                            // The thirteen arguments interleave the shared state with the width
                            // seedValue at positions 2, 5, 8 and 11. This layout matches the
                            // parameter types registered for the lookup below.
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = seedValue.code
                            args[10] = state
                            args[9] = state
                            args[8] = seedValue.code
                            args[7] = state
                            args[6] = state
                            args[5] = seedValue.code
                            args[4] = state
                            args[3] = state
                            args[2] = seedValue.code
                            args[1] = state
                            args[0] = state
                            var method = cache[700818725]
                            if (method == null) {
                                val classId = Gravity.getAbsoluteGravity(0, 0) + 1919
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val loaded = ClassRegistry.loadClass(
                                    classId,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    28 - TextUtils.indexOf("", '0', 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val zeroCopy = zero
                                val name = arrayOfNulls<Any>(1)
                                decodeName(
                                    zero.toShort(),
                                    zeroCopy.toShort(),
                                    (zeroCopy.toInt() or 0x37).toByte().toShort(),
                                    name
                                )
                                val methodName = name[0] as String
                                val types = arrayOfNulls<Class<*>>(13)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                types[2] = intType
                                types[3] = Any::class.java
                                types[4] = Any::class.java
                                types[5] = intType
                                types[6] = Any::class.java
                                types[7] = Any::class.java
                                types[8] = intType
                                types[9] = Any::class.java
                                types[10] = Any::class.java
                                types[11] = intType
                                types[12] = Any::class.java
                                method = loaded.getMethod(methodName, *types)
                                cache[700818725] = method
                            }
                            // The column returned here is compared with state.secondColumn to pick
                            // one of three ways of mapping the pair.
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Same column: the first output char comes from the index returned by the
                        // second helper. The second comes from secondRow * width + secondColumn,
                        // so with width 5, row 2 and column 3 it reads index 13.
                        if (column == secondColumn) {
                            val rowIndex: Int
                            try {
                                // The eleven arguments place seedValue at positions 2, 3, 6, 7 and
                                // 9 and the state everywhere else, matching the types listed in
                                // the lookup.
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = seedValue.code
                                args[8] = state
                                args[7] = seedValue.code
                                args[6] = seedValue.code
                                args[5] = state
                                args[4] = state
                                args[3] = seedValue.code
                                args[2] = seedValue.code
                                args[1] = state
                                args[0] = state
                                var method = cache[-248084636]
                                if (method == null) {
                                    val loaded = ClassRegistry.loadClass(
                                        1721 - (android.os.Process.myTid() shr 22),
                                        (48634 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                        24 - View.combineMeasuredStates(0, 0)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val zeroCopy = zero
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(
                                        zero.toShort(),
                                        zeroCopy.toShort(),
                                        (zeroCopy.toInt() or 6).toByte().toShort(),
                                        name
                                    )
                                    val methodName = name[0] as String
                                    val types = arrayOfNulls<Class<*>>(11)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    types[2] = intType
                                    types[3] = intType
                                    types[4] = Any::class.java
                                    types[5] = Any::class.java
                                    types[6] = intType
                                    types[7] = intType
                                    types[8] = Any::class.java
                                    types[9] = intType
                                    types[10] = Any::class.java
                                    method = loaded.getMethod(methodName, *types)
                                    cache[-248084636] = method
                                }
                                rowIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val other = state.secondRow * seedValue.code + state.secondColumn
                            val current = state.index
                            output[current] = table!![rowIndex]
                            output[current + 1] = table[other]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: both columns are replaced by the result of i_2.c with the
                            // width, and the new values are also written back to state. The chars
                            // at those new positions in the shared row are then emitted.
                            if (firstRow == secondRow) {
                                val firstColumn = i_2.c(state.firstColumn, seedValue.code, 1, seedValue.code)
                                state.firstColumn = firstColumn
                                val nextColumn = i_2.c(secondColumn, seedValue.code, 1, seedValue.code)
                                state.secondColumn = nextColumn
                                val current = state.index
                                output[current] = table!![firstRow * seedValue.code + firstColumn]
                                output[current + 1] = table[secondRow * seedValue.code + nextColumn]
                            } else {
                                val other = secondRow * seedValue.code + state.firstColumn
                                val current = state.index
                                output[current] = table!![firstRow * seedValue.code + secondColumn]
                                output[current + 1] = table[other]
                            }
                        }
                    }
                    // The index advances by a whole pair, and since end is even the loop stops
                    // exactly at end.
                    state.index += 2
                }
            }
            // A final pass XORs the output chars with a constant mask. The mask and the stride
            // depend on the parity of decryptCounter + 125: an odd sum uses 0x359a with a step of
            // 1.
            var cursor = 0
            while ((if (cursor < size) 17 else 83) != 83) {
                val step = decryptCounter + 125
                decryptStep = step % 128
                if ((if (step % 2 == 0) 0 else 1) != 1) {
                    output[cursor] = (output[cursor].code xor 0x76ef).toChar()
                    cursor += 95
                    continue
                }
                output[cursor] = (output[cursor].code xor 0x359a).toChar()
                cursor++
            }
            // The string is returned only through result[0], and callers cast it back to String.
            result[0] = String(output)
        }

        // Rebuilds a reflective method name from keyBytes and stores it in result[0].
        private fun decodeName(count: Short, start: Short, seed: Short, result: Array<Any?>) {
            // offset is 4 minus twice start, and size is twice count plus one. Every call in this
            // class passes 0 for count and start, so size is 1 and the loop stops after writing
            // its first byte.
            val offset = 4 - start * 2
            val size = count * 2 + 1
            val bytes = keyBytes
            var value = seed + 67
            val decoded = ByteArray(size)
            val last = size - 1
            var position: Int
            var index: Int
            // With a null keyBytes, the first byte is last + offset instead of seed + 67, and
            // index starts one position later.
            if (bytes == null) {
                index = offset + 1
                position = 0
                value = last + offset
            } else {
                position = 0
                index = offset
            }
            // Each later byte is the previous byte plus the next delta from keyBytes, so the name
            // is built as a running sum.
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the resulting name has
                    // size chars.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta = bytes!![index]
                index++
                value = delta + value
            }
        }

        /**
         * Build.getSerial requires API 26 and a permission the app may not hold. The lint check is
         * suppressed, so a missing permission shows up as the SecurityException that getDeviceData
         * catches.
         */
        @SuppressLint("MissingPermission")
        @RequiresApi(26)
        private fun readSerial(): String {
            val next = callStep + 115
            callCounter = next % 128
            val parity = next % 2
            val serial = Build.getSerial()
            val after = callCounter + 125
            callStep = after % 128
            val afterParity = after % 2
            return serial
        }

        @JvmStatic
        fun initKey() {
            keyBytes = byteArrayOf()
            keyOffset = 37
        }
    }
}
