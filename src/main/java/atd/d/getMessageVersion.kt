/*
 * Checks single fields of a JSON object against an expected kind (plain string, canonical UUID
 * string, integer, boolean, nested FixtureIndex or FilterConfig) and turns the outcome into an
 * atd.message.getSDKAppID result. Each public validator reads a key, in most cases
 * data.AuthenticationRequestParameters(), through a private classifier. The classifier returns
 * either a getAdditionalDetails.getDeviceData holder or one of three singleton outcomes for a
 * missing key, an empty value or a wrong type. A holder becomes a success; the singletons become
 * failures built from a decoded message prefix, an error code and a ChallengeResultCancelled
 * reason, except where a missing optional field succeeds with null. The shared counters cursorA,
 * cursorB, stateSlotA and stateSlotB change on most paths, and message text comes from two
 * decoders that call reflected helpers cached in atd.loader.getMessageVersion.timedout.
 */
package atd.d

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.completed
import collections.SearchResultMapper
import json.FilterConfig
import json.FixtureIndex
import json.JsonElement2
import json.PrimitiveValues
import json2.JsonStrings
import lang.NoBranchMatchedException
import json.o_2
import json.t_2
import text.StringUtils
import java.lang.reflect.Method
import java.util.UUID

/**
 * All state lives in private vars of this object and nothing is locked, so concurrent callers
 * update the same counters and decoder inputs. The unchecked casts narrow the Any? returned by the
 * numeric dispatcher getSDKAppID(args, ...) to the typed results that the public validators
 * promise.
 */
@Suppress("UNCHECKED_CAST")
object getMessageVersion {
    /**
     * Running-difference table read by decodeMethodName when it builds reflected method names; it
     * is assigned only by initDecodeTable.
     */
    private var decodeTable: ByteArray? = null
    /**
     * Mixed into the base byte given to decodeMethodName: decodeTableString passes decodeKey or
     * 0x23, and decodeXorString passes decodeKey + 1, so changing it changes which reflected names
     * are built.
     */
    private var decodeKey = 0
    /**
     * stateSlotA and stateSlotB are advanced by the two decoders, each step storing (other slot +
     * constant) % 128. In decodeTableString the parity of a derived step value chooses the branch
     * for identical character pairs, so these counters affect decoding, not just bookkeeping.
     */
    private var stateSlotA = 0
    private var stateSlotB = 1
    /**
     * cursorA and cursorB are updated by the validators and classifiers; every update stores a
     * non-negative sum modulo 128, so both stay in 0..127. Several paths branch on the parity of
     * the sum they just computed.
     */
    private var cursorA = 0
    private var cursorB = 1
    /**
     * Source of the lookup table in decodeTableString. Each char is mapped through a reflected
     * helper on every call into a new array; a null value leaves the table null.
     */
    private var seedChars: CharArray? = charArrayOf()
    /**
     * Mapped through the same reflected helper as seedChars; the code of the mapped char is the
     * row width used to index the table in decodeTableString.
     */
    private var marker: Char = '\uf942'
    /**
     * Combined by XOR with a fixed constant to seed the key stream in decodeXorString, and also
     * passed unchanged to the per-character reflected helper there.
     */
    private var xorKey: Long = 5692610325719439065L

    /**
     * Runs once when the object is first accessed, so decodeTable and decodeKey hold values before
     * any decoder runs.
     */
    init {
        initDecodeTable()
    }

    /**
     * Public and static, so any caller can reset decodeTable and decodeKey at any time; every
     * later decodeMethodName call reads the values set here.
     */
    @JvmStatic
    fun initDecodeTable() {
        decodeTable = byteArrayOf()
        decodeKey = 20
    }

    /**
     * Validates a required string field named by data.AuthenticationRequestParameters(). A
     * primitive whose text passes the blank check succeeds with that text. A blank text, a null
     * string value or an o_2 value fails as MESSAGE_FIELD_EMPTY. A missing key fails as
     * MESSAGE_FIELD_MISSING_REQUIRED and a non-primitive value as MESSAGE_FIELD_INVALID_FORMAT.
     * All three failures carry DATA_ELEMENT_MISSING.
     */
    @JvmStatic
    fun AuthenticationRequestParameters(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<String> {
        // Entry step: cursorA takes cursorB + 71 reduced modulo 128; the result itself is not used
        // here.
        val counter = cursorB + 71
        cursorA = counter % 128
        // The String-keyed private getSDKAppID classifies the field. The when matches the value
        // holder by type and the three singleton outcomes by equality; any other outcome raises
        // NoBranchMatchedException.
        return when (val sdkAppID = getSDKAppID(jsonObject, data.AuthenticationRequestParameters())) {
            is getAdditionalDetails.getDeviceData<*> -> {
                // The outcome is handed in a one-element array to the holder's static accessor,
                // and the returned payload is wrapped by atd.message.getSDKAppID.getDeviceData as
                // the success result.
                val holder = arrayOfNulls<Any>(1)
                holder[0] = sdkAppID
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<String>
            }

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                // Empty outcome: the decoded prefix below and this reason feed the failure
                // factory.
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                // Decodes the message prefix into decoded[0]. The length and key arguments are
                // computed from platform calls, and the decoder writes its text back through the
                // array.
                decodeTableString(
                    14 - TextUtils.indexOf("", '0'), "",
                    (33 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte(), decoded
                )
                // StringBuilder.append(Any) adds data's toString form after the prefix, so this
                // detail holds data itself rather than the field name returned by
                // data.AuthenticationRequestParameters().
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                // Every failure in this object ends in this factory, which takes reason, detail
                // and data. The raw-key validator passes null for data and 12 as the last argument
                // instead of 8.
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                // Exit step: cursorA takes cursorB + 51 reduced modulo 128 before the failure is
                // returned.
                val next = cursorB + 51
                cursorA = next % 128
                result
            }

            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> {
                // Missing key: same shape as the empty branch but with
                // MESSAGE_FIELD_MISSING_REQUIRED and a different decode length and key.
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_MISSING_REQUIRED
                val decoded = arrayOfNulls<Any>(1)
                decodeTableString(
                    View.resolveSizeAndState(0, 0, 0) + 15, "",
                    (32 - ImageFormat.getBitsPerPixel(0)).toByte(), decoded
                )
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                // The sign of AudioTrack.getMinVolume() is folded to -1, 0 or 1 and added to 15 to
                // give the decode length. The next lines fold the sign of the zoom-controls
                // timeout the same way into the key byte.
                val minVolume = AudioTrack.getMinVolume()
                val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 15
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val key = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 32).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeTableString(length, "", key, decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            else -> throw NoBranchMatchedException()
        }
    }

    /**
     * Validates an optional canonical UUID string. A missing key succeeds with a null payload and
     * a canonical UUID succeeds with the text. An empty value fails as MESSAGE_FIELD_EMPTY, and a
     * wrong type or non-canonical text fails as MESSAGE_FIELD_INVALID_FORMAT; both failures carry
     * DATA_ELEMENT_INVALID_FORMAT.
     */
    @JvmStatic
    fun BuildConfig(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<String> {
        // Entry step: cursorA takes cursorB + 1 reduced modulo 128.
        val counter = cursorB + 1
        cursorA = counter % 128
        // The selector arguments sum to 1994116073 + -1994116071 = 2, so the dispatcher runs
        // getDeviceData(args): the string classifier followed by the UUID check.
        return when (val sdkAppID = getSDKAppID(
            arrayOf<Any?>(jsonObject, data.AuthenticationRequestParameters()),
            1994116073, -1994116071, System.currentTimeMillis().toInt()
        ) as getAdditionalDetails<*>) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = sdkAppID
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<String>
            }

            // Absence is accepted here. The success wrapper receives null instead of a payload,
            // which makes this field optional.
            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> atd.message.getSDKAppID.getDeviceData(
                null
            )

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                // decodeXorString takes its seed from Gravity.getAbsoluteGravity(0, 0); the text
                // is read back from decoded[0].
                decodeXorString("", Gravity.getAbsoluteGravity(0, 0), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                val decoded = arrayOfNulls<Any>(1)
                decodeXorString("", ViewConfiguration.getDoubleTapTimeout() shr 16, decoded)
                // Unlike the empty branch above, this detail appends the field name from
                // data.AuthenticationRequestParameters() rather than data itself.
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                // Exit step on the invalid-format path: cursorA takes cursorB + 47 reduced modulo
                // 128.
                val next = cursorB + 47
                cursorA = next % 128
                result
            }

            else -> throw NoBranchMatchedException()
        }
    }

    /**
     * Validates a required boolean field. A value accepted by both boolean checks succeeds. A
     * blank string or an o_2 value fails as MESSAGE_FIELD_EMPTY and a missing key as
     * MESSAGE_FIELD_MISSING_REQUIRED, both with DATA_ELEMENT_MISSING. A non-primitive or
     * non-boolean value fails as MESSAGE_FIELD_INVALID_FORMAT with DATA_ELEMENT_INVALID_FORMAT.
     */
    @JvmStatic
    fun getDeviceData(jsonObject: FixtureIndex, data: atd.message.getDeviceData): atd.message.getSDKAppID<Boolean> {
        val counter = cursorA + 59
        cursorB = counter % 128
        // The String second argument selects the private boolean classifier, not this public
        // overload.
        return when (val deviceData = getDeviceData(jsonObject, data.AuthenticationRequestParameters())) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = deviceData
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<Boolean>
            }

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                // Length and key come from platform values; the decoded prefix precedes the field
                // name in the detail.
                decodeTableString(
                    23 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), "",
                    (33 - KeyEvent.keyCodeFromString("")).toByte(), decoded
                )
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                // The sign of TypedValue.complexToFraction is folded to -1, 0 or 1 and used
                // directly as the decodeXorString seed.
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val seed = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                val decoded = arrayOfNulls<Any>(1)
                decodeXorString("", seed, decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                val next = cursorB + 55
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                result
            }

            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_MISSING_REQUIRED
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // The sign of the scroll friction is subtracted from 16 to give the decode length;
                // the key byte adds the shifted edge slop to 33.
                val length = 16 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val decoded = arrayOfNulls<Any>(1)
                decodeTableString(length, "", ((ViewConfiguration.getEdgeSlop() shr 16) + 33).toByte(), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            else -> throw NoBranchMatchedException()
        }
    }

    /**
     * Validates an optional string. The selector sums to -1351290859 + 1351290860 = 1, whose
     * dispatcher branch succeeds with null on a missing key. Unlike its neighbours, this wrapper
     * passes data itself, and the dispatcher reads the field name from it.
     */
    @JvmStatic
    fun getSDKAppID(jsonObject: FixtureIndex, data: atd.message.getDeviceData): atd.message.getSDKAppID<String> =
        getSDKAppID(
            arrayOf<Any?>(jsonObject, data), -1351290859, 1351290860, System.currentTimeMillis().toInt()
        ) as atd.message.getSDKAppID<String>

    /**
     * Validates an optional FilterConfig field. A non-empty FilterConfig succeeds and a missing
     * key succeeds with null. An o_2 value or an empty FilterConfig fails as MESSAGE_FIELD_EMPTY,
     * and any other value fails as MESSAGE_FIELD_INVALID_FORMAT; both failures carry
     * DATA_ELEMENT_INVALID_FORMAT.
     */
    @JvmStatic
    fun getSDKEphemeralPublicKey(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<FilterConfig> {
        val counter = cursorA + 11
        cursorB = counter % 128
        // With a String key, BuildConfig resolves to the private FilterConfig classifier, not the
        // public UUID validator.
        return when (val details = BuildConfig(jsonObject, data.AuthenticationRequestParameters())) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = details
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<FilterConfig>
            }

            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> atd.message.getSDKAppID.getDeviceData(
                null
            )

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                // The seed comes from View.MeasureSpec.getMode(0); the detail appends the field
                // name.
                decodeXorString("", View.MeasureSpec.getMode(0), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                // The sign of the packed group position is folded to -1, 0 or 1 as the seed of the
                // next decode.
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val seed = if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1
                val decoded = arrayOfNulls<Any>(1)
                decodeXorString("", seed, decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                // Exit step on the invalid-format path: cursorB takes cursorA + 87 reduced modulo
                // 128.
                val next = cursorA + 87
                cursorB = next % 128
                result
            }

            else -> throw NoBranchMatchedException()
        }
    }

    /**
     * Accepts element only when it is a FixtureIndex and returns it as the success payload without
     * looking at its entries. Any other element fails with MESSAGE_FIELD_EMPTY and
     * DATA_ELEMENT_INVALID_FORMAT.
     */
    @JvmStatic
    fun getSDKReferenceNumber(
        element: JsonElement2,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<FixtureIndex> {
        // Holds element narrowed to FixtureIndex, or null when the type test fails; the null
        // decides between the success and failure paths below.
        val jsonObject: FixtureIndex?
        if (element !is FixtureIndex) {
            jsonObject = null
        } else {
            val counter = cursorA + 77
            cursorB = counter % 128
            jsonObject = element
            if (counter % 2 == 0) {
                24 / 0
            }
        }
        // A non-null jsonObject means element passed the type test, so the success wrapper
        // receives it directly.
        if (jsonObject != null) {
            return atd.message.getSDKAppID.getDeviceData(jsonObject)
        }
        // Failure path: cursorB takes cursorA + 3 reduced modulo 128 before the failure is built.
        val counter = cursorA + 3
        cursorB = counter % 128
        val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
        // The comparison with NONE uses equals. For NONE the detail is only the decoded prefix and
        // 0.toByte() replaces data in the detail constructor. Otherwise the field name from data
        // is appended.
        val parameters = if (data == atd.message.getDeviceData.NONE) {
            val decoded = arrayOfNulls<Any>(1)
            decodeTableString(
                Color.argb(0, 0, 0, 0) + 19, "",
                (TextUtils.lastIndexOf("", '0') + 5).toByte(), decoded
            )
            atd.failure.AuthenticationRequestParameters(
                (decoded[0] as String).intern(),
                atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                cancelled,
                0.toByte()
            )
        } else {
            // The signs of TypedValue.complexToFloat(0) and PointF.length(0, 0) are folded to -1,
            // 0 or 1 and combined with 21 and 19 to give the decode length and key.
            val complexToFloat = TypedValue.complexToFloat(0)
            val length = 21 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val pointLength = PointF.length(0.0f, 0.0f)
            val key = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 19).toByte()
            val decoded = arrayOfNulls<Any>(1)
            decodeTableString(length, "", key, decoded)
            atd.failure.AuthenticationRequestParameters(
                StringBuilder().append((decoded[0] as String).intern())
                    .append(data.AuthenticationRequestParameters()).toString(),
                atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                cancelled,
                data
            )
        }
        // Both branches share the same reason and call shape, passing data and 8 to the factory.
        return atd.message.getSDKAppID.getSDKTransactionID(cancelled, parameters, data, null, 8)
    }

    /**
     * Validates a required nested FixtureIndex field. A FixtureIndex with at least one entry
     * succeeds. An o_2 value or an empty FixtureIndex fails as MESSAGE_FIELD_EMPTY and a missing
     * key as MESSAGE_FIELD_MISSING_REQUIRED, both with DATA_ELEMENT_MISSING. Any other value fails
     * as MESSAGE_FIELD_INVALID_FORMAT with DATA_ELEMENT_INVALID_FORMAT.
     */
    @JvmStatic
    fun getSDKTransactionID(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<FixtureIndex> {
        val counter = cursorB + 119
        cursorA = counter % 128
        if (counter % 2 != 0) {
            getSDKReferenceNumber(jsonObject, data.AuthenticationRequestParameters())
            throw NullPointerException()
        }
        // A String key selects the private nested-object classifier.
        return when (val sdkReferenceNumber = getSDKReferenceNumber(jsonObject, data.AuthenticationRequestParameters())) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = sdkReferenceNumber
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<FixtureIndex>
            }

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                // The seed comes from Color.alpha(0); the detail appends the field name.
                decodeXorString("", Color.alpha(0), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                val next = cursorB + 35
                cursorA = next % 128
                if (next % 2 != 0) {
                    17 / 0
                }
                result
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                val decoded = arrayOfNulls<Any>(1)
                // Length and key byte are derived from TextUtils and KeyEvent calls; the key adds
                // 75 to the low byte of the meta-state mask.
                decodeTableString(
                    TextUtils.indexOf("", '0', 0) + 31, "",
                    (KeyEvent.getModifierMetaStateMask().toByte() + 75).toByte(), decoded
                )
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_MISSING_REQUIRED
                val decoded = arrayOfNulls<Any>(1)
                // Length adds 15 to the shifted minimum fling velocity, and the key subtracts a
                // TextUtils caps mode from 33.
                decodeTableString(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 15, "",
                    (33 - TextUtils.getCapsMode("", 0, 0)).toByte(), decoded
                )
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            else -> throw NoBranchMatchedException()
        }
    }

    /**
     * Classifies an integer field. A missing key gives the missing outcome and a non-primitive
     * value gives invalid format. An o_2 value or blank primitive text gives the empty outcome.
     * Anything else goes to PrimitiveValues.intValue, and a NumberFormatException from it maps to
     * invalid format.
     */
    private fun AuthenticationRequestParameters(
        jsonObject: FixtureIndex,
        key: String,
    ): getAdditionalDetails<Int> {
        // containsKey runs first, so requireValue below is reached only for a key that is present.
        if (!jsonObject.containsKey(key)) {
            return getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID
        }
        // Only t_2 values are treated as primitives; every other JsonElement2 leaves primitive
        // null.
        val value = SearchResultMapper.requireValue(jsonObject, key)
        val primitive: t_2?
        if (value is t_2) {
            val counter = cursorB + 69
            cursorA = counter % 128
            primitive = value
            if (counter % 2 != 0) {
                14 / 0
            }
        } else {
            primitive = null
        }
        // Non-primitive values, for example a nested object, give the invalid-format outcome.
        if (primitive == null) {
            val counter = cursorA + 25
            cursorB = counter % 128
            return getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
        }
        // Null literals and blank strings count as empty; anything else must parse as a number.
        if (primitive !is o_2 && (!primitive.b() || !(getSDKAppID(
                arrayOf<Any?>(primitive.a()), -276351768, 276351768, System.currentTimeMillis().toInt()
            ) as Boolean))
        ) {
            val data: getAdditionalDetails<Int>
            try {
                // Only NumberFormatException is caught, so any other exception from intValue
                // propagates to the caller.
                data = getAdditionalDetails.getDeviceData(PrimitiveValues.intValue(primitive))
            } catch (e: NumberFormatException) {
                return getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
            }
            val counter = cursorA + 81
            cursorB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return data
        }
        // Reached for an o_2 value or for a primitive that passes b() but whose text is blank;
        // both count as empty.
        return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
    }

    /**
     * Classifies a FilterConfig field. A missing key gives the missing outcome, and an o_2 value
     * or an empty FilterConfig gives the empty outcome. Any value that is neither o_2 nor
     * FilterConfig gives invalid format, and a non-empty FilterConfig becomes the value holder.
     */
    private fun BuildConfig(
        jsonObject: FixtureIndex,
        key: String,
    ): getAdditionalDetails<FilterConfig> {
        if (!jsonObject.containsKey(key)) {
            val counter = cursorB + 9
            cursorA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            return getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID
        }
        val element = SearchResultMapper.requireValue(jsonObject, key)
        if (element !is o_2) {
            if (element !is FilterConfig) {
                val counter = cursorA + 45
                cursorB = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                return getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
            }
            // An empty FilterConfig counts as empty, so a required field of this kind needs at
            // least one element to succeed.
            if (element.isEmpty()) {
                return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
            }
            return getAdditionalDetails.getDeviceData(element)
        }
        val counter = cursorA + 103
        cursorB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
    }

    /**
     * Classifies a boolean field. A primitive must pass PrimitiveValues.booleanValueOrNull and
     * then JsonStrings.parseBooleanOrNull on its text. If the first accepts and the second returns
     * null, an IllegalStateException carrying the primitive's text escapes instead of an outcome.
     */
    private fun getDeviceData(jsonObject: FixtureIndex, key: String): getAdditionalDetails<Boolean> {
        if (jsonObject.containsKey(key)) {
            val value = SearchResultMapper.requireValue(jsonObject, key)
            // Only t_2 values are primitives; a non-primitive value gives the invalid-format
            // outcome.
            val primitive: t_2? = if (value is t_2) value else null
            if (primitive == null) {
                return getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
            }
            if (primitive !is o_2) {
                val counter = cursorA + 13
                cursorB = counter % 128
                // The blank check runs before the boolean checks, so a blank string gives the
                // empty outcome rather than invalid format.
                if (primitive.b()) {
                    val next = cursorB + 25
                    cursorA = next % 128
                    if (next % 2 != 0) {
                        getSDKAppID(
                            arrayOf<Any?>(primitive.a()), -276351768, 276351768, System.currentTimeMillis().toInt()
                        ) as Boolean
                        throw NullPointerException()
                    }
                    if (getSDKAppID(
                            arrayOf<Any?>(primitive.a()), -276351768, 276351768, System.currentTimeMillis().toInt()
                        ) as Boolean
                    ) {
                        return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
                    }
                }
                // A primitive that booleanValueOrNull rejects gives invalid format, for example a
                // number.
                if (PrimitiveValues.booleanValueOrNull(primitive) == null) {
                    return getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
                }
                val parsed = JsonStrings.parseBooleanOrNull(primitive.a())
                if (parsed == null) {
                    val message = primitive.toString() + ""
                    throw IllegalStateException(message)
                }
                // The parsed Boolean, not the primitive, is the holder's payload.
                return getAdditionalDetails.getDeviceData(parsed)
            }
            // An o_2 value counts as empty.
            return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
        }
        // Missing key: this outcome is chosen before the counter step and returned unchanged.
        val result = getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID
        val counter = cursorB + 9
        cursorA = counter % 128
        return result
    }

    /**
     * Classifies a string field. A missing key gives the missing outcome and a non-primitive value
     * gives invalid format. When stringValueOrNull yields text that passes the blank check, the
     * holder carries primitive.a(). A null string value or blank text gives the empty outcome.
     */
    private fun getSDKAppID(jsonObject: FixtureIndex, key: String): getAdditionalDetails<String> {
        if (!jsonObject.containsKey(key)) {
            return getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID
        }
        val value = SearchResultMapper.requireValue(jsonObject, key)
        val primitive: t_2?
        if (value is t_2) {
            val counter = cursorB + 37
            cursorA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
            primitive = value
        } else {
            primitive = null
        }
        if (primitive == null) {
            val result = getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
            val counter = cursorA + 81
            cursorB = counter % 128
            return result
        }
        // stringValueOrNull decides whether the primitive has text at all; null is treated the
        // same as blank and leads to the empty outcome.
        val content = PrimitiveValues.stringValueOrNull(primitive)
        val filled: Boolean
        if (content != null) {
            // The selector sums to 0, so the dispatcher runs the blank check; filled is true only
            // when that check returns false.
            if (!(getSDKAppID(
                    arrayOf<Any?>(content), -276351768, 276351768, System.currentTimeMillis().toInt()
                ) as Boolean)
            ) {
                filled = true
            } else {
                val counter = cursorB + 85
                cursorA = counter % 128
                filled = false
            }
        } else {
            filled = false
        }
        if (!filled) {
            val counter = cursorA + 57
            cursorB = counter % 128
            if (counter % 2 == 0) {
                17 / 0
                return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
            }
            return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
        }
        // The payload is primitive.a(), not content, so the holder carries the primitive's own
        // text.
        return getAdditionalDetails.getDeviceData(primitive.a())
    }

    /**
     * Uses the same selector sum of 2 as the public UUID validators, so it returns the
     * UUID-checked string outcome for the given key without building a failure.
     */
    private fun getSDKEphemeralPublicKey(jsonObject: FixtureIndex, key: String): getAdditionalDetails<String> =
        getSDKAppID(
            arrayOf<Any?>(jsonObject, key), 1994116073, -1994116071, System.currentTimeMillis().toInt()
        ) as getAdditionalDetails<String>

    /**
     * Validates a required integer field. A value parsed by the integer classifier succeeds. A
     * blank string or an o_2 value fails as MESSAGE_FIELD_EMPTY and a missing key as
     * MESSAGE_FIELD_MISSING_REQUIRED, both with DATA_ELEMENT_MISSING. A non-primitive or
     * unparsable value fails as MESSAGE_FIELD_INVALID_FORMAT with DATA_ELEMENT_INVALID_FORMAT.
     */
    @JvmStatic
    fun getSDKReferenceNumber(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<Int> {
        val counter = cursorA + 51
        cursorB = counter % 128
        if (counter % 2 == 0) {
            AuthenticationRequestParameters(jsonObject, data.AuthenticationRequestParameters())
            throw NullPointerException()
        }
        // With a String key, AuthenticationRequestParameters resolves to the private integer
        // classifier.
        return when (val details = AuthenticationRequestParameters(jsonObject, data.AuthenticationRequestParameters())) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = details
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                val data1 = atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<Int>
                // Success exit step: cursorA takes cursorB + 39 reduced modulo 128.
                val next = cursorB + 39
                cursorA = next % 128
                data1
            }

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                // The signs of TypedValue.complexToFraction and SystemClock.uptimeMillis are
                // folded to -1, 0 or 1 and give the decode length from 23 and the key from 34.
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val length = 23 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                val uptimeMillis = SystemClock.uptimeMillis()
                val key = (34 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeTableString(length, "", key, decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_MISSING_REQUIRED
                val decoded = arrayOfNulls<Any>(1)
                // The length adds 15 to the shifted fading edge length, and the key adds a
                // TextUtils index to 33.
                decodeTableString(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 15, "",
                    (TextUtils.indexOf("", "", 0) + 33).toByte(), decoded
                )
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                val decoded = arrayOfNulls<Any>(1)
                // The seed is derived from MotionEvent.axisFromString; the detail appends the
                // field name.
                decodeXorString("", -1 - MotionEvent.axisFromString(""), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            else -> throw NoBranchMatchedException()
        }
    }

    /**
     * Validates a required string by a raw key instead of a getDeviceData. The selector sums to
     * -1740739027 + 1740739030 = 3, and the matching dispatcher branch builds failures that append
     * key and pass null for data.
     */
    @JvmStatic
    fun getSDKTransactionID(jsonObject: FixtureIndex, key: String): atd.message.getSDKAppID<String> =
        getSDKAppID(
            arrayOf<Any?>(jsonObject, key), -1740739027, 1740739030, System.currentTimeMillis().toInt()
        ) as atd.message.getSDKAppID<String>

    // True when the string is missing, empty or equal (ignoring case) to the decoded marker text.
    private fun AuthenticationRequestParameters(args: Array<Any?>): Any {
        // args[0] may be null; the cast to String? lets null reach the blank result below without
        // a cast error.
        val text = args[0] as String?
        val blank: Int
        if (text != null) {
            val counter = cursorA + 53
            cursorB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            // blank is 1 for null or empty text and 0 otherwise, so only non-empty text is
            // compared with the decoded marker. For example, "" returns true without decoding
            // anything.
            blank = if (text.length == 0) 1 else 0
        } else {
            blank = 1
        }
        if (blank == 0) {
            val counter = cursorB + 53
            cursorA = counter % 128
            val decoded = arrayOfNulls<Any>(1)
            decodeTableString(
                4 - (android.os.Process.myPid() shr 22), "",
                (45 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(), decoded
            )
            // The marker text is decoded again on every call; a non-matching string returns false,
            // which callers treat as filled.
            if (!StringUtils.equalStrings(text, (decoded[0] as String).intern(), true)) {
                return false
            }
        }
        return true
    }

    // Dispatches on selectorA + selectorB; the noise argument cancels out of the expression.
    @JvmStatic
    fun getSDKAppID(
        args: Array<Any?>,
        selectorA: Int,
        selectorB: Int,
        noise: Int,
    ): Any? {
        // The three bitwise groups add up to exactly selectorA + selectorB, with noise cancelling
        // out. So 104 times the sum minus 103 times the same sum leaves the sum itself. For
        // example, -276351768 + 276351768 = 0 reaches the else branch, 2 runs the UUID check, and
        // 1 and 3 run the two string validators.
        val invertedB = selectorB.inv()
        val selector = (selectorA or noise) * 104 +
            ((selectorB or (noise.inv() or selectorA)).inv() * -104 +
                (((selectorA.inv() or invertedB).inv() or (invertedB or noise).inv()) * 104 +
                    (selectorB * -103 + selectorA * -103)))
        val result: Any
        val next: Int
        // Cases 1 and 3 set result and the pending sum next and leave through the shared cursorA
        // update at the end. Case 2, the else branch and the failure returns inside case 1 and
        // case 3 return directly.
        when (selector) {
            // Optional string by data. A missing key succeeds with null. Empty fails as
            // MESSAGE_FIELD_EMPTY and invalid as MESSAGE_FIELD_INVALID_FORMAT, both with
            // DATA_ELEMENT_INVALID_FORMAT and with data itself appended to the prefix.
            1 -> {
                val jsonObject = args[0] as FixtureIndex
                val data = args[1] as atd.message.getDeviceData
                val counter = cursorA + 21
                cursorB = counter % 128
                val sdkAppID = getSDKAppID(jsonObject, data.AuthenticationRequestParameters())
                // A value holder returns at once as a success without touching the shared exit
                // step.
                if (sdkAppID is getAdditionalDetails.getDeviceData<*>) {
                    val holder = arrayOfNulls<Any>(1)
                    holder[0] = sdkAppID
                    val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                        holder, -825152795, 825152795, System.identityHashCode(holder[0])
                    )
                    return atd.message.getSDKAppID.getDeviceData(value)
                }
                // Equality tests on the singleton outcomes here follow the same order as the when
                // in the public validators; an unknown outcome raises NoBranchMatchedException.
                if (sdkAppID != getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID) {
                    if (sdkAppID == getAdditionalDetails.getSDKReferenceNumber.getDeviceData) {
                        val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                        val decoded = arrayOfNulls<Any>(1)
                        decodeTableString(
                            16 - (ViewConfiguration.getDoubleTapTimeout() shr 16), "",
                            (83 - KeyEvent.keyCodeFromString("")).toByte(), decoded
                        )
                        val data1 = atd.failure.AuthenticationRequestParameters(
                            StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                            atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                            cancelled,
                            data
                        )
                        return atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                    }
                    if (sdkAppID != getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters) {
                        throw NoBranchMatchedException()
                    }
                    val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                    val decoded = arrayOfNulls<Any>(1)
                    decodeXorString("", TextUtils.getTrimmedLength(""), decoded)
                    val data1 = atd.failure.AuthenticationRequestParameters(
                        StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                        atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                        cancelled,
                        data
                    )
                    return atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                }
                // Only a missing key reaches this point in case 1; next carries cursorB + 69 to
                // the shared exit.
                result = atd.message.getSDKAppID.getDeviceData(null)
                next = cursorB + 69
            }

            // UUID refinement of the string classifier; returns the getAdditionalDetails outcome
            // without wrapping it.
            2 -> return getDeviceData(args)

            // Required string by raw key. Empty fails as MESSAGE_FIELD_EMPTY and missing as
            // MESSAGE_FIELD_MISSING_REQUIRED, both with DATA_ELEMENT_MISSING. Invalid fails as
            // MESSAGE_FIELD_INVALID_FORMAT with DATA_ELEMENT_INVALID_FORMAT. Each detail is prefix
            // + key, built with 0.toByte() and passed to the factory with null data and 12.
            3 -> {
                val jsonObject = args[0] as FixtureIndex
                val key = args[1] as String
                val counter = cursorA + 39
                cursorB = counter % 128
                val sdkAppID = getSDKAppID(jsonObject, key)
                if (sdkAppID !is getAdditionalDetails.getDeviceData<*>) {
                    if (sdkAppID == getAdditionalDetails.getSDKReferenceNumber.getDeviceData) {
                        val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                        // The sign of the elapsed CPU time minus 1 is the seed, so a positive time
                        // gives 0 and a zero time gives -1.
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val seed = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1
                        val decoded = arrayOfNulls<Any>(1)
                        decodeXorString("", seed, decoded)
                        val data1 = atd.failure.AuthenticationRequestParameters(
                            StringBuilder().append((decoded[0] as String).intern()).append(key).toString(),
                            atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                            cancelled,
                            0.toByte()
                        )
                        return atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, null, null, 12)
                    }
                    if (sdkAppID == getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID) {
                        val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_MISSING_REQUIRED
                        val decoded = arrayOfNulls<Any>(1)
                        decodeTableString(
                            15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), "",
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 33).toByte(), decoded
                        )
                        val data1 = atd.failure.AuthenticationRequestParameters(
                            StringBuilder().append((decoded[0] as String).intern()).append(key).toString(),
                            atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                            cancelled,
                            0.toByte()
                        )
                        return atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, null, null, 12)
                    }
                    if (sdkAppID != getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters) {
                        throw NoBranchMatchedException()
                    }
                    val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                    val decoded = arrayOfNulls<Any>(1)
                    // The key byte adds 16777283 to Color.rgb(0, 0, 0) and keeps the low eight
                    // bits through toByte().
                    decodeTableString(
                        TextUtils.indexOf("", "") + 26, "",
                        (Color.rgb(0, 0, 0) + 16777283).toByte(), decoded
                    )
                    val data1 = atd.failure.AuthenticationRequestParameters(
                        StringBuilder().append((decoded[0] as String).intern()).append(key).toString(),
                        atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                        cancelled,
                        0.toByte()
                    )
                    return atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, null, null, 12)
                }
                val holder = arrayOfNulls<Any>(1)
                holder[0] = sdkAppID
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                // A value holder leaves through the shared exit with next = cursorB + 101.
                result = atd.message.getSDKAppID.getDeviceData(value)
                next = cursorB + 101
            }

            else -> return AuthenticationRequestParameters(args)
        }
        // Shared exit for cases 1 and 3: cursorA takes the pending sum modulo 128, and result is
        // returned.
        cursorA = next % 128
        return result
    }

    /**
     * Classifies a nested FixtureIndex field. A missing key gives the missing outcome, and an o_2
     * value or an empty FixtureIndex gives empty. Any value that is neither o_2 nor FixtureIndex
     * gives invalid format, and a non-empty FixtureIndex becomes the value holder.
     */
    private fun getSDKReferenceNumber(
        jsonObject: FixtureIndex,
        key: String,
    ): getAdditionalDetails<FixtureIndex> {
        val counter = cursorB + 29
        cursorA = counter % 128
        if (counter % 2 != 0) {
            jsonObject.containsKey(key)
            throw NullPointerException()
        }
        if (!jsonObject.containsKey(key)) {
            val result = getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID
            val next = cursorB + 85
            cursorA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }
        // Reached only after containsKey has confirmed the key, so requireValue finds an entry.
        val element = SearchResultMapper.requireValue(jsonObject, key)
        if (element is o_2) {
            return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
        }
        if (element !is FixtureIndex) {
            val next = cursorB + 91
            cursorA = next % 128
            return getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
        }
        // An empty FixtureIndex counts as empty, so a required nested object needs at least one
        // entry to succeed.
        if (element.isEmpty()) {
            return getAdditionalDetails.getSDKReferenceNumber.getDeviceData
        }
        return getAdditionalDetails.getDeviceData(element)
    }

    /**
     * Typed wrapper around the blank check: the selector sums to 0, and the Any result is cast to
     * Boolean.
     */
    private fun AuthenticationRequestParameters(text: String): Boolean =
        getSDKAppID(arrayOf<Any?>(text), -276351768, 276351768, System.currentTimeMillis().toInt()) as Boolean

    // True when the text is a UUID in its canonical form.
    private fun getSDKAppID(text: String): Boolean {
        val counter = cursorA + 75
        cursorB = counter % 128
        // Stays false when UUID.fromString throws IllegalArgumentException for text that is not a
        // UUID at all.
        var matches = false
        try {
            // UUID.fromString accepts some non-canonical spellings, so its toString is compared
            // case-sensitively with the input. For example, "1-2-3-4-5" parses but prints
            // zero-padded, and an uppercase UUID prints in lowercase, so both return false.
            matches = StringUtils.equalStrings(UUID.fromString(text).toString(), text, false)
        } catch (e: IllegalArgumentException) {
            // not a UUID
        }
        val next = cursorA + 121
        cursorB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return matches
    }

    /**
     * Refines the string classifier for UUID fields. A string holder whose payload is not a
     * canonical UUID becomes the invalid-format outcome. A canonical payload and the missing,
     * empty and invalid outcomes are returned unchanged.
     */
    private fun getDeviceData(args: Array<Any?>): Any? {
        // args[0] must be a FixtureIndex and args[1] the String key; other types fail the casts
        // with ClassCastException.
        val sdkAppID = getSDKAppID(args[0] as FixtureIndex, args[1] as String)
        if (sdkAppID is getAdditionalDetails.getDeviceData<*>) {
            val counter = cursorB + 3
            cursorA = counter % 128
            if (counter % 2 != 0) {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = sdkAppID
                getSDKAppID(
                    getAdditionalDetails.getDeviceData.getSDKAppID(
                        holder, -825152795, 825152795, System.identityHashCode(holder[0])
                    ) as String
                )
                throw NullPointerException()
            }
            val holder = arrayOfNulls<Any>(1)
            holder[0] = sdkAppID
            // The payload is pulled out of the holder again and checked; the holder itself is
            // returned below when the check passes.
            if (!getSDKAppID(
                    getAdditionalDetails.getDeviceData.getSDKAppID(
                        holder, -825152795, 825152795, System.identityHashCode(holder[0])
                    ) as String
                )
            ) {
                val next = cursorB + 21
                cursorA = next % 128
                // A payload that is not a canonical UUID is reported as invalid format, so callers
                // cannot tell it from a non-string value.
                return getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters
            }
        }
        val next = cursorB + 57
        cursorA = next % 128
        return sdkAppID
    }

    /**
     * Validates an optional nested FixtureIndex field. A non-empty FixtureIndex succeeds and a
     * missing key succeeds with null. An o_2 value or an empty FixtureIndex fails as
     * MESSAGE_FIELD_EMPTY, and any other value fails as MESSAGE_FIELD_INVALID_FORMAT; both
     * failures carry DATA_ELEMENT_INVALID_FORMAT with data itself appended to the prefix.
     */
    @JvmStatic
    fun ChallengeResult(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<FixtureIndex> {
        val counter = cursorA + 3
        cursorB = counter % 128
        // A String key selects the private nested-object classifier.
        val sdkReferenceNumber = getSDKReferenceNumber(jsonObject, data.AuthenticationRequestParameters())
        if (counter % 2 == 0) {
            94 / 0
        }
        return when (sdkReferenceNumber) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = sdkReferenceNumber
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                val data1 = atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<FixtureIndex>
                // Success exit step: cursorA takes cursorB + 37 reduced modulo 128.
                val next = cursorB + 37
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                data1
            }

            // A missing key succeeds with a null payload, which makes this field optional.
            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> atd.message.getSDKAppID.getDeviceData(
                null
            )

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                decodeTableString(
                    TextUtils.getOffsetAfter("", 0) + 16, "",
                    ((ViewConfiguration.getTapTimeout() shr 16) + 83).toByte(), decoded
                )
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                val next = cursorB + 9
                cursorA = next % 128
                if (next % 2 != 0) {
                    95 / 0
                }
                result
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // One minus the sign of the elapsed CPU time is the seed, so a positive time gives
                // 0.
                val seed = 1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val decoded = arrayOfNulls<Any>(1)
                decodeXorString("", seed, decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            else -> throw NoBranchMatchedException()
        }
    }

    /**
     * Validates a required FilterConfig field. A non-empty FilterConfig succeeds. A missing key
     * fails as MESSAGE_FIELD_MISSING_REQUIRED and an o_2 value or an empty FilterConfig as
     * MESSAGE_FIELD_EMPTY, both with DATA_ELEMENT_MISSING. Any other value fails as
     * MESSAGE_FIELD_INVALID_FORMAT with DATA_ELEMENT_INVALID_FORMAT.
     */
    @JvmStatic
    fun ChallengeResultCancelled(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<FilterConfig> {
        // The private FilterConfig classifier is called directly, and this method makes no cursor
        // step on entry.
        return when (val details = BuildConfig(jsonObject, data.AuthenticationRequestParameters())) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = details
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<FilterConfig>
            }

            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_MISSING_REQUIRED
                val decoded = arrayOfNulls<Any>(1)
                // The length adds 15 to View.getDefaultSize(0, 0), and the key subtracts the
                // shifted scroll delay from 33.
                decodeTableString(
                    View.getDefaultSize(0, 0) + 15, "",
                    (33 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte(), decoded
                )
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                val next = cursorB + 111
                cursorA = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                result
            }

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                // The seed comes from ExpandableListView.getPackedPositionType(0L); the detail
                // appends the field name.
                decodeXorString("", ExpandableListView.getPackedPositionType(0L), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                val next = cursorA + 11
                cursorB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                result
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                val decoded = arrayOfNulls<Any>(1)
                // The seed comes from Color.green(0).
                decodeXorString("", Color.green(0), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            else -> throw NoBranchMatchedException()
        }
    }

    // Decodes char pairs through the substitution table in seedChars, then unmasks every char.
    private fun decodeTableString(length: Int, encoded: String?, key: Byte, result: Array<Any?>) {
        // Entry step: stateSlotB takes stateSlotA + 3 reduced modulo 128.
        val entry = stateSlotA + 3
        stateSlotB = entry % 128
        val chars = encoded?.toCharArray()
        // state is a new atd.cipher.completed shared with the reflected helpers. Its
        // getSDKTransactionID field holds the pair position and getSDKAppID and
        // getSDKReferenceNumber hold the current pair. The row fields getDeviceData and
        // AuthenticationRequestParameters and the column fields getMessageVersion and
        // getSDKEphemeralPublicKey are read after the helper calls.
        val state = completed()
        // table starts as seedChars. When it is non-null, every char is mapped into a new array,
        // so seedChars itself is not modified.
        var table = seedChars
        if (table != null) {
            val source = table
            val size = source.size
            val mapped = CharArray(size)
            for (index in 0 until size) {
                val mappedChar: Char = try {
                    val args = arrayOf<Any?>(source[index].code)
                    // Each reflected helper is resolved once. The Method is looked up under a
                    // fixed int id in the timedout cache and stored there after the first
                    // resolution, so later calls skip the class and name lookup.
                    val cache = atd.loader.getMessageVersion.timedout
                    var method = cache.get(-1709775791)
                    if (method == null) {
                        val type = atd.loader.getMessageVersion.getSDKTransactionID(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2313,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            23 - TextUtils.lastIndexOf("", '0')
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // decodeMethodName is called with count 0, so the method name it builds
                        // has a single character taken from the base byte.
                        decodeMethodName((decodeKey or 0x23).toByte(), 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        cache.put(-1709775791, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                    // surfaces the helper's own exception, and a throwable without a cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
            }
            table = mapped
        }
        // marker goes through the same cached helper as the table chars; markerValue.code becomes
        // the table's row width below.
        val markerSeed = marker
        val markerValue: Char = try {
            val args = arrayOf<Any?>(markerSeed.code)
            val cache = atd.loader.getMessageVersion.timedout
            var method = cache.get(-1709775791)
            if (method == null) {
                val type = atd.loader.getMessageVersion.getSDKTransactionID(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 2313,
                    (android.os.Process.getGidForName("") + 1).toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 24
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName((decodeKey or 0x23).toByte(), 0, 0, name)
                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                cache.put(-1709775791, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The output buffer holds exactly length chars, and encoded must supply at least length
        // chars to read.
        val charArray = CharArray(length)
        val pairedLength: Int
        // For an odd length, the last char is decoded alone by subtracting key, and only the first
        // length - 1 chars are handled in pairs. For example, with length 5, index 4 is decoded
        // here and pairs (0,1) and (2,3) follow.
        if (length % 2 != 0) {
            val step = stateSlotB + 51
            stateSlotA = step % 128
            pairedLength = length - 1
            charArray[pairedLength] = (chars!![pairedLength].code - key).toChar()
        } else {
            pairedLength = length
        }
        // The pair loop keeps its index in state.getSDKTransactionID so the helpers see the
        // current position, and the next position is that field plus 2.
        if (pairedLength > 1) {
            var position = 0
            while (true) {
                state.getSDKTransactionID = position
                val index = state.getSDKTransactionID
                if (index >= pairedLength) {
                    break
                }
                val step = stateSlotA + 31
                var stepValue = step % 128
                stateSlotB = stepValue
                val first = chars!![index]
                state.getSDKAppID = first
                val second = chars[index + 1]
                state.getSDKReferenceNumber = second
                // Identical chars in a pair bypass the table; in the even-parity case, key is
                // subtracted from each char.
                if (first == second) {
                    stepValue += 39
                    stateSlotA = stepValue % 128
                    if (stepValue % 2 == 0) {
                        charArray[index] = (first.code - key).toChar()
                        charArray[index + 1] = (second.code - key).toChar()
                    } else {
                        charArray[index] = (first.code % key).toChar()
                        charArray[index % 1] = (second.code - key).toChar()
                    }
                } else {
                    val cache = atd.loader.getMessageVersion.timedout
                    // Differing chars: the 13-argument helper is called with state and
                    // markerValue.code, and its int result is compared with
                    // state.getSDKEphemeralPublicKey to pick one of three lookups.
                    val intValue: Int = try {
                        val args = arrayOf<Any?>(
                            state, state, markerValue.code, state, state, markerValue.code,
                            state, state, markerValue.code, state, state, markerValue.code, state
                        )
                        var method = cache.get(700818725)
                        if (method == null) {
                            val type = atd.loader.getMessageVersion.getSDKTransactionID(
                                View.MeasureSpec.getSize(0) + 1919,
                                KeyEvent.normalizeMetaState(0).toChar(),
                                TextUtils.getTrimmedLength("") + 29
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            val intType = Int::class.javaPrimitiveType
                            val parameterTypes = arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                            method = type.getMethod(name[0] as String, *parameterTypes)
                            cache.put(700818725, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val ephemeral = state.getSDKEphemeralPublicKey
                    if (intValue != ephemeral) {
                        val firstRow = state.getDeviceData
                        val secondRow = state.AuthenticationRequestParameters
                        // Same row: each column goes through androidx.appcompat.widget.i_2.c with
                        // markerValue.code, and the results are stored back into state before the
                        // table is indexed.
                        if (firstRow == secondRow) {
                            val firstColumn = androidx.appcompat.widget.i_2.c(
                                state.getMessageVersion, markerValue.code, 1, markerValue.code
                            )
                            state.getMessageVersion = firstColumn
                            val secondColumn = androidx.appcompat.widget.i_2.c(
                                ephemeral, markerValue.code, 1, markerValue.code
                            )
                            state.getSDKEphemeralPublicKey = secondColumn
                            val target = state.getSDKTransactionID
                            // Table index is row * width + column, with width markerValue.code;
                            // for example, width 5, row 2 and column 3 give index 13.
                            charArray[target] = table!![firstRow * markerValue.code + firstColumn]
                            charArray[target + 1] = table[secondRow * markerValue.code + secondColumn]
                        } else {
                            // Different rows: the first char takes column getSDKEphemeralPublicKey
                            // and the second takes getMessageVersion, so the two columns are
                            // swapped between the rows.
                            val secondIndex = secondRow * markerValue.code + state.getMessageVersion
                            val target = state.getSDKTransactionID
                            charArray[target] = table!![firstRow * markerValue.code + ephemeral]
                            charArray[target + 1] = table[secondIndex]
                        }
                    } else {
                        // When the helper value equals the second column, an 11-argument helper
                        // returns the first index outright, and the second char keeps its row with
                        // column getSDKEphemeralPublicKey.
                        val firstIndex: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, markerValue.code, markerValue.code, state, state,
                                markerValue.code, markerValue.code, state, markerValue.code, state
                            )
                            var method = cache.get(-248084636)
                            if (method == null) {
                                val type = atd.loader.getMessageVersion.getSDKTransactionID(
                                    1720 - android.os.Process.getGidForName(""),
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 48634).toChar(),
                                    android.os.Process.getGidForName("") + 25
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(49, 0, 0, name)
                                val intType = Int::class.javaPrimitiveType
                                val parameterTypes = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, intType, Any::class.java,
                                    Any::class.java, intType, intType, Any::class.java, intType, Any::class.java
                                )
                                method = type.getMethod(name[0] as String, *parameterTypes)
                                cache.put(-248084636, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.AuthenticationRequestParameters * markerValue.code +
                            state.getSDKEphemeralPublicKey
                        val target = state.getSDKTransactionID
                        charArray[target] = table!![firstIndex]
                        charArray[target + 1] = table[secondIndex]
                    }
                }
                // The position is re-read from state, so the loop advances from the field's
                // current value.
                position = state.getSDKTransactionID + 2
            }
        }
        // Every char, including the odd tail, is finally XORed with 0x359a. This mask comes after
        // the pair decoding, so it applies to the table and subtraction results.
        for (index in 0 until length) {
            val step = stateSlotA + 27
            stateSlotB = step % 128
            charArray[index] = (charArray[index].code xor 0x359a).toChar()
        }
        // The decoded text is handed back through result[0], the same out-parameter convention
        // used by the other decoders.
        result[0] = String(charArray)
    }

    // Expands the seed into a key stream and unmasks it char by char through reflected helpers.
    private fun decodeXorString(encoded: String?, seed: Int, result: Array<Any?>) {
        // Entry step: stateSlotA takes stateSlotB + 29 reduced modulo 128.
        val entry = stateSlotB + 29
        stateSlotA = entry % 128
        if (entry % 2 != 0) {
            75 / 0
        }
        val chars: CharArray?
        if (encoded == null) {
            chars = null
        } else {
            chars = encoded.toCharArray()
            val step = stateSlotB + 83
            stateSlotA = step % 128
        }
        // details is a fresh atd.cipher.getAdditionalDetails whose getDeviceData field is the loop
        // position and whose getSDKTransactionID field is the offset handed to the helpers.
        val details = atd.cipher.getAdditionalDetails()
        // The key-stream builder receives xorKey combined with a fixed constant, the encoded chars
        // and seed. The first four chars of its output act as a rolling mask and are dropped from
        // the result.
        val decoded = atd.cipher.getAdditionalDetails.getDeviceData(xorKey xor 0x3c0ae1afdad8d0adL, chars, seed)
        // The loop starts at index 4 because chars 0..3 are the mask; position % 4 cycles through
        // them, so for example index 9 uses mask char 1.
        details.getDeviceData = 4
        // The body never assigns details.getDeviceData, so the loop advances only through the
        // second reflected call, which receives details twice.
        while (true) {
            val position = details.getDeviceData
            if (position >= decoded.size) {
                break
            }
            val offset = position - 4
            details.getSDKTransactionID = offset
            // Each char is XORed with its mask char and widened to Long, then passed with the
            // offset (position - 4) and xorKey to the three-long helper.
            val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
            val offsetValue = offset.toLong()
            val keyValue = xorKey
            val cache = atd.loader.getMessageVersion.timedout
            val charValue: Char = try {
                val args = arrayOf<Any?>(mixed, offsetValue, keyValue)
                var method = cache.get(-1024136788)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val type = atd.loader.getMessageVersion.getSDKTransactionID(
                        2749 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        (54838 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        29 - View.MeasureSpec.getSize(0)
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    // The helper is found by a fixed name with three primitive long parameters,
                    // and its Char result replaces decoded[position].
                    method = type.getMethod("", longType, longType, longType)
                    cache.put(-1024136788, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = charValue
            try {
                val args = arrayOf<Any?>(details, details)
                var method = cache.get(-719904898)
                if (method == null) {
                    val length = PointF.length(0.0f, 0.0f)
                    val first = 1401 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                    val second = ((android.os.Process.myTid() shr 22) + 16690).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val type = atd.loader.getMessageVersion.getSDKTransactionID(
                        first, second,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 22
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName((decodeKey + 1).toByte(), 0, 0, name)
                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache.put(-719904898, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Per-character step: stateSlotB takes stateSlotA + 1 reduced modulo 128.
            val step = stateSlotA + 1
            stateSlotB = step % 128
        }
        // The result omits the four mask chars; for a decoded array of size 10, the string holds
        // the 6 chars from index 4.
        result[0] = String(decoded, 4, decoded.size - 4)
    }

    // Builds a reflected method name from the running differences stored in decodeTable.
    private fun decodeMethodName(base: Byte, count: Short, offset: Int, result: Array<Any?>) {
        // index starts at 4 - offset * 4 into decodeTable, and size is count * 4 + 1, so a count
        // of 0 gives a one-byte name and reads no table entry.
        var index = 4 - offset * 4
        val size = count * 4 + 1
        // The first byte is 122 - base, and each later byte subtracts the next table entry from
        // the previous value. For example, base 10 and entry d give bytes 112 and 112 - d.
        var value = 122 - base
        val table = decodeTable
        val bytes = ByteArray(size)
        val last = size - 1
        var position: Int
        // Without a table, the start value is last - index instead of 122 - base, and index moves
        // one place forward.
        if (table == null) {
            value = last + -index
            index++
            position = 0
        } else {
            position = 0
        }
        // The loop writes before it checks, so it stops after exactly size writes and consumes
        // count * 4 table entries.
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // each byte becomes the char with the same low eight bits
                result[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            position++
            val delta = table!![index]
            index++
            value += -delta
        }
    }

    /**
     * Validates a required canonical UUID string. A canonical UUID succeeds. An empty value fails
     * as MESSAGE_FIELD_EMPTY and a missing key as MESSAGE_FIELD_MISSING_REQUIRED, both with
     * DATA_ELEMENT_MISSING and with data itself appended. A wrong type or non-canonical text fails
     * as MESSAGE_FIELD_INVALID_FORMAT with DATA_ELEMENT_INVALID_FORMAT, and its detail appends the
     * field name.
     */
    @JvmStatic
    fun getMessageVersion(
        jsonObject: FixtureIndex,
        data: atd.message.getDeviceData,
    ): atd.message.getSDKAppID<String> {
        val counter = cursorA + 105
        cursorB = counter % 128
        if (counter % 2 == 0) {
            getSDKAppID(
                arrayOf<Any?>(jsonObject, data.AuthenticationRequestParameters()),
                1994116073, -1994116071, System.currentTimeMillis().toInt()
            ) as getAdditionalDetails<*>
            throw NullPointerException()
        }
        // The selector sums to 1994116073 + -1994116071 = 2, so the dispatcher runs the string
        // classifier followed by the UUID check.
        return when (val sdkAppID = getSDKAppID(
            arrayOf<Any?>(jsonObject, data.AuthenticationRequestParameters()),
            1994116073, -1994116071, System.currentTimeMillis().toInt()
        ) as getAdditionalDetails<*>) {
            is getAdditionalDetails.getDeviceData<*> -> {
                val holder = arrayOfNulls<Any>(1)
                holder[0] = sdkAppID
                val value = getAdditionalDetails.getDeviceData.getSDKAppID(
                    holder, -825152795, 825152795, System.identityHashCode(holder[0])
                )
                atd.message.getSDKAppID.getDeviceData(value) as atd.message.getSDKAppID<String>
            }

            getAdditionalDetails.getSDKReferenceNumber.getDeviceData -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_EMPTY
                val decoded = arrayOfNulls<Any>(1)
                decodeXorString("", TextUtils.getOffsetAfter("", 0), decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.AuthenticationRequestParameters.getSDKAppID -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_MISSING_REQUIRED
                // The signs of SystemClock.elapsedRealtime and the elapsed CPU time give the
                // decode length from 14 and the key from 34.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val length = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 14
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val key = (34 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toByte()
                val decoded = arrayOfNulls<Any>(1)
                decodeTableString(length, "", key, decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern()).append(data).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_MISSING,
                    cancelled,
                    data
                )
                atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
            }

            getAdditionalDetails.getSDKAppID.AuthenticationRequestParameters -> {
                val cancelled = atd.message.ChallengeResultCancelled.MESSAGE_FIELD_INVALID_FORMAT
                val decoded = arrayOfNulls<Any>(1)
                // The seed is the minimum fling velocity shifted right by 16.
                decodeXorString("", ViewConfiguration.getMinimumFlingVelocity() shr 16, decoded)
                val data1 = atd.failure.AuthenticationRequestParameters(
                    StringBuilder().append((decoded[0] as String).intern())
                        .append(data.AuthenticationRequestParameters()).toString(),
                    atd.error.getSDKTransactionID.DATA_ELEMENT_INVALID_FORMAT,
                    cancelled,
                    data
                )
                val result = atd.message.getSDKAppID.getSDKTransactionID(cancelled, data1, data, null, 8)
                // Exit step on the invalid-format path: cursorA takes cursorB + 23 reduced modulo
                // 128.
                val next = cursorB + 23
                cursorA = next % 128
                result
            }

            else -> throw NoBranchMatchedException()
        }
    }
}
