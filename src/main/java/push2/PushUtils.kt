/*
 * Static helpers with no shared state, all in the companion object. They cover sRGB/linear color
 * conversion and blending, trace-section guards, and reading the encrypted device id. Others map
 * server error JSON to message keys emitted on a Subject, guess whether an okio buffer is UTF-8
 * text, and set MediaFormat fields. The rest read a transport-stream PCR, compute reflection
 * erasure, format a stack trace and start or resume a coroutine block. parseErrorResponse falls
 * back to reportGenericError, and classifierErasure and getErasedClass call each other for nested
 * type parameters.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package push2

import android.content.Context
import android.media.MediaFormat
import android.os.Trace
import com.google.android.material.math.MathUtils
import android.util.Base64

import app.database.dao.EmptyDaoF
import app.net.ResponseHandler
import tf.f0_2 as FeedEvent

import fe.i_2 as SuspendLambda

import coroutines.AnalyticsHolder
import coroutines.CoroutineStarter
import coroutines.ResultFailure

import app.subjects.Subject

import intrinsics.CoroutineIntrinsics

import java.io.EOFException
import java.io.PrintWriter
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.nio.ByteBuffer

import org.json.JSONException as JsonException
import org.json.JSONObject as JsonObject2

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

import androidx.media3.common.util.ParsableByteArray as ColorPalette
import androidx.media3.common.util.Util

import platform.Suppressor

import player2.MediaType

import scope.FragmentLoginBinding

import security.SecurePrefs

import okio.Buffer

class PushUtils(databaseName: String?, type: MediaType) : EmptyDaoF , ResponseHandler {
    override fun handle(event: FeedEvent?) {

    }



    companion object {


        /**
         * sRGB decoding for c in 0..1: below the 0.04045 knee it is linear (divide by 12.92),
         * above it a 2.4 power curve; 0.5 gives about 0.214.
         */
        fun srgbToLinear(c: Float): Float {
            return if (c <= 0.04045f) c / 12.92f else Math.pow(((c + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        /**
         * Inverse of srgbToLinear: times 12.92 below 0.0031308, else 1.055 times c to the power
         * 1/2.4 (0.41666…), minus 0.055; 0.214 maps back to about 0.5.
         */
        fun linearToSrgb(c: Float): Float {
            return if (c <= 0.0031308f) c * 12.92f else (Math.pow(c.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        fun addSuppressedException(
            e: Throwable,
            exception: Throwable
        ) {
            // Skips the call when both arguments are the same object, so nothing is recorded as
            // suppressing itself.
            if (e !== exception) Suppressor.instance.addSuppressed(e, exception)
        }

        fun beginTraceSection(label: String) {
            // Trace sections exist only from API 18; on older SDK_INT both begin and end do
            // nothing, so a begin/end pair stays balanced.
            if (Util.SDK_INT >= 18) {
                Trace.beginSection(label)
            }
        }

        fun endTraceSection() {
            if (Util.SDK_INT >= 18) {
                Trace.endSection()
            }
        }

        /**
         * Blends two ARGB ints. Alpha is interpolated as is, while RGB channels are converted to
         * linear light, interpolated, converted back and packed. Example: 0xFF000000 and
         * 0xFFFFFFFF at 0.5 give linear 0.5, which is sRGB 0.735, times 255 rounds to 188, so the
         * result is 0xFFBCBCBC.
         */
        fun blendColors(
            ratio: Float,
            startColors: Int,
            endColors: Int
        ): Int {
            // Equal inputs are returned as is, whatever the ratio.
            if (startColors == endColors) return startColors
            // Alpha is never gamma-converted, unlike the three color channels.
            val startA = (startColors shr 24 and 0xff) / 255.0f
            val startR = srgbToLinear((startColors shr 16 and 0xff) / 255.0f)
            val startG = srgbToLinear((startColors shr 8 and 0xff) / 255.0f)
            val startB = srgbToLinear((startColors and 0xff) / 255.0f)
            val endA = (endColors shr 24 and 0xff) / 255.0f
            val endR = srgbToLinear((endColors shr 16 and 0xff) / 255.0f)
            val endG = srgbToLinear((endColors shr 8 and 0xff) / 255.0f)
            val endB = srgbToLinear((endColors and 0xff) / 255.0f)
            val a = MathUtils.lerp(startA, endA, ratio)
            val r = MathUtils.lerp(startR, endR, ratio)
            val g = MathUtils.lerp(startG, endG, ratio)
            val b = MathUtils.lerp(startB, endB, ratio)
            // Alpha shifted by 24 lands in the sign bit, so opaque results are negative Ints.
            return Math.round(a * 255.0f) shl 24 or (Math.round(
                linearToSrgb(
                    r
                ) * 255.0f
            ) shl 16) or (Math.round(
                linearToSrgb(
                    g
                ) * 255.0f
            ) shl 8) or Math.round(
                linearToSrgb(b) * 255.0f
            )
        }


        /**
         * Returns the decrypted id stored under the hashed dvId key. It returns an empty string
         * when the context is null, the key is absent, or the stored text is exactly none.
         */
        fun getDeviceId(context : Context?) : String {
            if (context != null) {
                val securePrefs = SecurePrefs(context)
                val preferences = securePrefs.preferences
                // Looks up securePrefs.hashKey(dvId), the same transformed key used by the read
                // below.
                val deviceId = if (preferences.contains(securePrefs.hashKey(STORAGE_KEY_DVID))) {
                    val decrypted = SecurePrefs.decrypt(
                        securePrefs.secretKey,
                        Base64.decode(preferences.getString(securePrefs.hashKey(STORAGE_KEY_DVID), "none"), Base64.NO_WRAP)
                    )
                    try {
                        String(decrypted, Charsets.UTF_8)
                    } catch (e: UnsupportedEncodingException) {
                        throw SecurePrefs.SecurePrefsException(e)
                    }
                } else "none"
                // none doubles as the absent marker, so a stored id equal to none also yields an
                // empty string.
                if (deviceId == "none") {
                    return ""
                }
                return deviceId
            }
            return ""
        }

        /**
         * Computes JVM erasure. A class erases to itself; a type parameter erases to its first
         * bound whose descriptor is a non-interface, non-annotation class, else its first bound,
         * else Any; any other classifier throws. Example: T : Comparable<T> has only an interface
         * bound, so the fallback picks Comparable.
         */
        fun classifierErasure(classifier: KClassifier): KClass<*> {
            return when (classifier) {
                is KClass<*> -> classifier
                is KTypeParameter -> {
                    // prefer the first upper bound that is a class (not an interface or annotation)
                    val upperBounds = classifier.upperBounds
                    val firstRealBound =
                        upperBounds.firstOrNull {
                            // Precondition: each bound checked must be a KTypeImpl, or this cast
                            // throws ClassCastException.
                            val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                            classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
                        } ?: upperBounds.firstOrNull()

                    // Recurses through getErasedClass, so a bound that is itself a type parameter
                    // is erased in turn.
                    firstRealBound?.let { it.getErasedClass() } ?: Any::class
                }
                else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }

        }

        /**
         * Throws when the type's classifier is null, otherwise delegates to classifierErasure.
         */
        fun KType.getErasedClass(): KClass<*> =
            classifier?.let { classifierErasure(it) } ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")


        /**
         * Both 400 and every unlisted code map to errorhappened; only 403 gets the
         * too-many-attempts key.
         */
        fun reportGenericError(responseCode: Int, specificErrorMsg: Subject<String>) {
            val errKey = when (responseCode) {
                HttpURLConnection.HTTP_BAD_REQUEST ->  "errorhappened"
                HttpURLConnection.HTTP_FORBIDDEN -> "registrationFailedTooManyVerificationsAttempts"
                else ->  "errorhappened"
            }
            specificErrorMsg.emitError(errKey)
        }


        /**
         * Parses the body and, when it has an error field, emits the mapped key; empty or unknown
         * values, and bodies that are not JSON, fall back to reportGenericError by status code.
         * Valid JSON without an error field emits nothing. Example: {"error":"not_found"} emits
         * accountNotFound, while {"error":"x"} with 403 emits
         * registrationFailedTooManyVerificationsAttempts.
         */
        fun parseErrorResponse(responseCode: Int, errorBody: String, specificErrorMsg: Subject<String>) {
            try {
                val errObj = JsonObject2(errorBody)
                if (errObj.has("error")) {
                    val errStr = errObj.getString("error")
                    val errKey = if (errStr.isNotEmpty()) {
                        when (errStr) {
                            "not_found" -> "accountNotFound"
                            "already_exists" -> "registrationFailedEmailAlreadyExist"
                            "verification_required" -> "askForVerificationInstructions"
                            "verification_failed" -> "askForVerificationCode"
                            "wrongVerificationCodeInserted" -> {
                                // This key is emitted unchanged and returns early, because the
                                // when must otherwise yield a mapped key or null.
                                specificErrorMsg.emitError("wrongVerificationCodeInserted")
                                return
                            }

                            "verification_blocked" -> "registrationFailedTooManyVerificationsAttempts"
                            "baduserpass" -> "onErrorAuthTokenRequest"
                            "user_migrate_required" -> "userMigrateRequired"
                            else -> null
                        }
                    } else null
                    if (errKey != null) {
                        specificErrorMsg.emitError(errKey)
                    } else {
                        reportGenericError(responseCode, specificErrorMsg)
                    }
                }
            } catch (e: JsonException) {
                reportGenericError(responseCode, specificErrorMsg)
            }
        }


        /**
         * Heuristic: copies at most the first 64 bytes and decodes up to 16 code points, failing
         * on any control character that is not whitespace. A sequence cut off at the copied end
         * throws EOFException and also gives false, while an empty buffer gives true.
         */
        fun isProbablyUtf8(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                val byteCount = if (buffer.size < 64) buffer.size else 64L
                // copyTo leaves the source buffer unconsumed, so callers can still read the body
                // afterwards.
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                            codePoint
                        )
                    ) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        fun setOptionalInteger(format: MediaFormat, key: String,  value: Int) {
            // -1 marks an absent value, so the key is left unset rather than stored as -1.
            if (value != -1) {
                format.setInteger(key, value)
            }
        }

        fun checkNotNullWithMessage(
            reference: Any?,
            errorMessage: String
        ) {
            if (reference == null) {
                // For errorMessage token, the message is: token can not be null.
                throw IllegalArgumentException(errorMessage + " can not be null")
            }
        }


        /**
         * Reads a PCR base from the packet at offset pid. It returns the sentinel
         * -9223372036854775807 (one above Long.MIN_VALUE) when fewer than 5 bytes remain, the
         * header is flagged in error, the PID differs, there is no adaptation field, or no PCR is
         * present.
         */
        fun readPcrTimestamp(y: ColorPalette, pid: Int, pcrPid: Int): Long {
            y.setPosition(pid)
            if (y.limit() - y.position < 5) {
                return -9223372036854775807L
            }
            val packetHeader = y.readInt()
            // MPEG-TS header bits: 0x800000 is the error indicator, 0x1FFF00 holds the 13-bit PID
            // and 0x20 flags an adaptation field. Example: header 0x47010020 gives no error, PID
            // 256 and an adaptation field.
            val errorIndicator = packetHeader and 0x800000 != 0
            val packetPid = (packetHeader and 0x1FFF00) shr 8
            val adaptationFieldExists = packetHeader and 0x20 != 0
            if (errorIndicator || packetPid != pcrPid || !adaptationFieldExists) {
                return -9223372036854775807L
            }
            val adaptationFieldLength = y.readUnsignedByte()
            // Needs at least 7 bytes: one flags byte plus six PCR bytes, both declared and
            // actually readable.
            if (adaptationFieldLength >= 7 && y.limit() - y.position >= 7) {
                val flags = y.readUnsignedByte()
                // 0x10 in the adaptation flags marks a PCR.
                val hasPcr = flags and 0x10 == 0x10
                if (hasPcr) {
                    val pcr = ByteArray(6)
                    y.readBytes(pcr, 0, pcr.size)
                    // Builds the 33-bit PCR base from four full bytes shifted by 25, 17, 9 and 1,
                    // plus the top bit of the fifth byte; the extension bits are not read.
                    // Example: bytes 00 00 00 01 80 give 2 + 1 = 3.
                    val pcrBaseLsb = (pcr[0].toLong() and 0xFF shl 25 or (pcr[1].toLong() and 0xFF shl 17) or (pcr[2].toLong() and 0xFF shl 9) or (pcr[3].toLong() and 0xFF shl 1) or (
                            pcr[4].toLong() and 0xFF shr 7))
                    return pcrBaseLsb
                }
            }
            return -9223372036854775807L
        }

        fun setCsdBuffers(format: MediaFormat, csdBuffers: List<ByteArray>) {
            for (i in csdBuffers.indices) {
                // Keys run csd-0, csd-1, … in list order; ByteBuffer.wrap shares each array rather
                // than copying it.
                format.setByteBuffer("csd-$i", ByteBuffer.wrap(csdBuffers[i]))
            }
        }

        fun stackTraceToString(e: Exception): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            // Flushes so any output PrintWriter still buffers reaches the StringWriter before it
            // is read.
            pw.flush()
            return sw.toString()
        }

        /**
         * Blocks that are not a SuspendLambda go through
         * CoroutineStarter.createCoroutineUnintercepted, SuspendLambda blocks are invoked
         * directly, and any throw becomes a ResultFailure. A result that did not suspend is
         * offered to completion.tryResume. A suspension or an UNDECIDED reply returns
         * COROUTINE_SUSPENDED, a ResultFailure rethrows its cause, and anything else is unboxed
         * and returned.
         */
        fun runCoroutineBlock(completion: FragmentLoginBinding, receiver: FragmentLoginBinding, block : Function2<FragmentLoginBinding, FragmentLoginBinding, Any?>) : Any? {
            val result: Any? = try {
                if (block !is SuspendLambda) CoroutineStarter.createCoroutineUnintercepted(block, receiver, completion) else block.invoke(receiver, completion)
            } catch (e: Throwable) {
                ResultFailure(false, e)
            }
            if (result !== CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                val state = completion.tryResume(result)
                if (state !== AnalyticsHolder.UNDECIDED) {
                    if (state is ResultFailure) {
                        throw state.cause
                    } else {
                        return AnalyticsHolder.unbox(state)
                    }
                }
            }
            return CoroutineIntrinsics.COROUTINE_SUSPENDED
        }
    }
}
