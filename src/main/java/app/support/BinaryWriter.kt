/*
 * Wraps one untyped value fixed at construction: a byte buffer, a connection pool, a context or an
 * exception. The write methods and byteArray cast that value to ByteArrayOutputStream, so they
 * work only on instances made with mode 2 or create(). Bytes accumulate in call order, and
 * byteArray returns everything written so far.
 */
package app.support

import android.content.Context
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import app.support.error.ComponentException
import java.security.Key as FilterConfig
import okhttp3.ConnectionPool

class BinaryWriter private constructor(val buffer: Any?) {

    // Mode 2 holds a byte buffer; any other mode holds a connection pool with five entries per minute.
    constructor(mode: Int) : this(
        if (mode != 2) ConnectionPool(5, 5, TimeUnit.MINUTES) else ByteArrayOutputStream()
    )

    /**
     * Pool holding at most maxIdle idle connections, each kept alive for 5 of the given unit.
     */
    constructor(maxIdle: Int, timeUnit: TimeUnit) : this(ConnectionPool(maxIdle, 5, timeUnit) as Any)

    constructor(context: Context) : this(context as Any)

    constructor(exception: ComponentException) : this(exception as Any)

    companion object {
        @JvmStatic
        fun create(): BinaryWriter = BinaryWriter(2)
    }

    fun writeEncodedKey(key: FilterConfig) {
        try {
            // Any failure here, including a failed buffer cast, is rethrown as RuntimeException
            // carrying the same message.
            val encoded = key.getEncoded()
            (buffer as ByteArrayOutputStream).write(encoded)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    fun writeInt(value: Int) {
        val baos = buffer as ByteArrayOutputStream
        // Writes big-endian, high byte first, so 0x01020304 produces 01 02 03 04. write() keeps
        // only the low eight bits of each shifted value.
        baos.write((value ushr 24).toByte().toInt())
        baos.write((value ushr 16).toByte().toInt())
        baos.write((value ushr 8).toByte().toInt())
        baos.write(value.toByte().toInt())
    }

    fun writeBytes(bytes: ByteArray) {
        try {
            (buffer as ByteArrayOutputStream).write(bytes)
        } catch (e: Exception) {
            throw RuntimeException(e.message, e)
        }
    }

    /**
     * Returns a fresh copy on each call, so later writes do not change an array already handed
     * out.
     */
    val byteArray: ByteArray
        get() = (buffer as ByteArrayOutputStream).toByteArray()
}
