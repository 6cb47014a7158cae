/*
 * Builds and serializes a challenge request. The constructors hand the transaction context and two
 * secured strings to Message, keep an optional customization and payment-system value, and for
 * version 2.2.0 store one message extension in extensionsByKey. toJson starts from the parent's
 * JSON and adds a flag or merged customization JSON, the whitelisting entry and the extension
 * array. clear releases the same state and empties the map, so a later toJson has no customization
 * or extensions to add. Keys and fixed values come from decodeString and decodeTable, which call
 * reflected methods cached in DynamicLoader.methodCache.
 */
package atd.message

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.cipher.CharShiftState
import atd.cipher.PairState
import atd.core.DynamicLoader
import atd.core.ProtocolVersion
import atd.customization.Customization
import atd.customization.NativeCustomization
import atd.json.JsonKey
import atd.secure.SecureJson
import atd.secure.SecureValue
import atd.transaction.TransactionContext
import atd.type.MessageType
import atd.util.JsonMerger
import java.lang.reflect.Method
import json.q_2
import json.r_2
import xi.a_2
import xi.b_2
import xi.c
import yd.d0_2

class ChallengeRequest : Message {

	/**
	 * mutableMapOf keeps insertion order, so the order in which extensions are inserted is the
	 * order in which toJson and clear visit them.
	 */
	private val extensionsByKey: MutableMap<String, MessageExtension> = mutableMapOf()

	/**
	 * Delegates with no customization and no payment-system value. messageVersion fills the
	 * acsHTMLRefresh slot and messageID fills acsURL, so a null messageVersion means no second
	 * SecureValue reaches Message.
	 */
	constructor(
		getDeviceInfoInput: TransactionContext,
		messageVersion: String?,
		messageID: String)
		: this(getDeviceInfoInput, messageVersion, messageID, null, null)

	/**
	 * This constructor will be used to create the proper request object
	 */
	constructor(getDeviceInfoInput: TransactionContext,
				acsHTMLRefresh: String?,
				acsURL: String,
				customUIDefinitions: Customization<*>?,
				acsPaymentSystemData: SecureValue?)
		: super(MessageType.CHALLENGE_REQUEST,
				getDeviceInfoInput,
				SecureValue(acsURL),
				acsHTMLRefresh?.let { SecureValue(it) }) {
		// With no primary constructor, Kotlin runs the property initializers after the superclass
		// call and before this body. The null initializers declared further down therefore cannot
		// overwrite these assignments.
		this.customization= customUIDefinitions
		this.whitelistingDataEntry= acsPaymentSystemData

		// The test reads the version the superclass now holds. Any version other than V2_2_0
		// leaves extensionsByKey empty, so toJson has no extension JSON to add.
		if (isProtocolVersion(ProtocolVersion.V2_2_0)){
			val elapsedCpuTime = Process.getElapsedCpuTime()
			// Offset is 232 plus the sign of the process CPU time, which gives 233 once any CPU
			// time has been used.
			val offset = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 232
			// Gravity.getAbsoluteGravity(0, 0) and MeasureSpec.getMode(0) both return 0, giving
			// length 14 and rotation 3.
			val length = 14 - Gravity.getAbsoluteGravity(0, 0)
			val rotation = 3 - View.MeasureSpec.getMode(0)
			val key = decodeString(offset, false, length, "", rotation).intern()
			val current = this.customization
			// A non-native customization becomes null through the safe cast, and fillChallengeData
			// then writes only its fixed entry into the extension.
			extensionsByKey[key] = createMessageExtension(current as? NativeCustomization)
		}
	}

	private var customization: Customization<*>? = null
		set(value) {
			field = value
		}

	/**
	 * Returns the stored customization, and each read also advances the shared branchCounter and
	 * branchState values.
	 */
	val attachedCustomization: Customization<*>?
		get() {
			val i = branchState + 81
			branchCounter = i % 128
			val value = customization
			val i3 = branchCounter + 17
			branchState = i3 % 128
			return value
		}

	/**
	 * Optional payment-system value. toJson writes its string form under WHITELISTING_DATA_ENTRY,
	 * and clear passes it to SecureValue.dispatch.
	 */
	private var whitelistingDataEntry: SecureValue?= null

	override fun isRequest(): Boolean {
		val i = branchCounter
		val i1 = i + 99
		branchState = i1 % 128
		val i3 = i + 125
		branchState = i3 % 128
		if (i3 % 2 == 0) {
			throw NullPointerException()
		}
		return true
	}

	/** Checks whether the message version equals the given protocol version.  */
	private fun isProtocolVersion(atdProtocolVersion: ProtocolVersion): Boolean {
		// Gets the current version string by passing getMessageVersion() to SecureValue.dispatch
		// and casting the result to String. It then compares that string with the enum's version
		// by equality, so only an exact match counts.
		val i = branchState + 117
		branchCounter = i % 128
		val selector = if (i % 2 != 0) 19 else 53
		val expected = atdProtocolVersion.getVersion()
		val args = arrayOfNulls<Any>(1)
		args[0] = getMessageVersion()
		val actual = SecureValue.dispatch(args, 680619687, -680619685, System.identityHashCode(args[0])) as String
		val matches = expected == actual
		if (selector != 53) {
			throw NullPointerException()
		}
		return matches
	}

	@Throws(b_2::class)
	override fun toJson(): c {
		// Every later step adds to this object or swaps it for the merged result.
		var response: c = super.toJson()

		val current = this.customization
		if (current != null) {
			val merged: c
			// For native customization, versions 2.1.0 and 2.2.0 put only the CUSTOMIZED boolean
			// under a decoded key. Every other version merges the customization's JSON exactly as
			// the non-native branch does.
			if (current is NativeCustomization) {
				if (isProtocolVersion(ProtocolVersion.V2_1_0) || isProtocolVersion(ProtocolVersion.V2_2_0)) {
					// getPackedPositionGroup(0L) is 0, and the key-repeat timeout shifted right by
					// 16 is 0 for any timeout below 65536 ms. So offset is 288, rotation is 9, and
					// length is 11 while elapsed real time is positive.
					val offset = ExpandableListView.getPackedPositionGroup(0L) + 288
					val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
					val length = 12 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
					val rotation = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 9
					val key = decodeString(offset, true, length, "", rotation).intern()
					val flag: Boolean = NativeCustomization.CUSTOMIZED
					merged = response.put(key, flag)
				} else {
					val customizationJson: c = current.toJson()
					// The merge runs first, so the merged object is built before either input is
					// handed to SecureJson.dispatch.
					merged = JsonMerger.merge(response, customizationJson)
					SecureJson.dispatch(arrayOf<Any?>(response), -1150790233, 1150790235,
						System.currentTimeMillis().toInt())
					SecureJson.dispatch(arrayOf<Any?>(customizationJson), -1150790233, 1150790235,
						System.currentTimeMillis().toInt())
				}
			} else {
				val customizationJson: c = current.toJson()
				merged = JsonMerger.merge(response, customizationJson)
				SecureJson.dispatch(arrayOf<Any?>(response), -1150790233, 1150790235,
					System.currentTimeMillis().toInt())
				SecureJson.dispatch(arrayOf<Any?>(customizationJson), -1150790233, 1150790235,
					System.currentTimeMillis().toInt())
				val i = branchState + 19
				branchCounter = i % 128
			}
			// Whichever branch ran, response now refers to the result of put or merge, so later
			// keys go into that object.
			response = merged
		}

		// The string form comes from SecureValue.dispatch, as in isProtocolVersion. With no entry
		// set, the value passed to putOpt is null.
		response.putOpt(JsonKey.WHITELISTING_DATA_ENTRY.getKey(),
			whitelistingDataEntry?.let {
				SecureValue.dispatch(arrayOf<Any?>(it), 680619687, -680619685, System.identityHashCode(it)) as String
			})

		// Each stored extension contributes its own toJson result, in map insertion order.
		val messageExtensions= a_2()
		for (messageExtension in extensionsByKey) {
			val i = branchState + 55
			branchCounter = i % 128
			messageExtensions.put(messageExtension.value.toJson() )
			if (i % 2 != 0) {
				@Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
				val unusedQuotient = 64 / 0
			}
			val i1 = branchState + 55
			branchCounter = i1 % 128
		}

		// MESSAGE_EXTENSION is written only when messageExtensions.c() is non-zero.
		if( messageExtensions.c()!= 0 )
			response.put(JsonKey.MESSAGE_EXTENSION.getKey(),
				messageExtensions)

		return response
	}

	override fun clear()
	{
		val i = branchState + 69
		branchCounter = i % 128
		val selector = if (i % 2 != 0) 49 else 92
		// The parent state is cleared before this class's own fields.
		super.clear()
		if (selector != 92) {
			throw NullPointerException()
		}

		// The customization's own clear runs on the object before the reference is dropped.
		val current = customization
		if (current != null) {
			current.clear()
			val i2 = branchCounter + 13
			branchState = i2 % 128
		} else {
			val i2 = branchState + 35
			branchCounter = i2 % 128
		}
		customization= null

		// Nothing is dispatched when no whitelisting entry was set.
		whitelistingDataEntry?.let {
			SecureValue.dispatch(arrayOf<Any?>(it), -1497589000, 1497589000, System.identityHashCode(it))
		}

		// Every extension goes to MessageExtension.dispatch before extensionsByKey.clear().
		// Clearing the map first would leave nothing to iterate.
		for (messageExtension in extensionsByKey) {
			val i4 = branchState + 41
			branchCounter = i4 % 128
			val args = arrayOfNulls<Any>(1)
			args[0] = messageExtension.value
			MessageExtension.dispatch(args, -804692130, 804692130, System.identityHashCode(args[0]))
			if (i4 % 2 != 0) {
				throw NullPointerException()
			}
		}

		extensionsByKey.clear()
	}

	companion object {
		private var keyBytes: ByteArray? = null
		private var keySeed = 0

		/**
		 * Companion initializers run in textual order. keyBytes and keySeed are declared above
		 * this block, so the values set by initKeys stick, and the fields below receive their
		 * initializers afterwards.
		 */
		init {
			initKeys()
		}

		private var decodeCounter = 0
		private var decodeState = 1
		private var branchCounter = 0
		private var branchState = 1
		/**
		 * Passed together with every character to the first reflected call in decodeString.
		 */
		private var shiftKey = 1029305054
		/**
		 * Grid read by decodeTable. When non-null, it is mapped entry by entry on every call, and
		 * each cell is addressed as row * width + column.
		 */
		private var substitutionTable: CharArray? = charArrayOf()
		/**
		 * Mapped through the same single-int method to give the grid width used by decodeTable.
		 */
		private var tableKey = '\uf940'

		@JvmStatic
		fun initKeys() {
			// Leaves keyBytes non-null but empty, so decodeName never applies its null adjustment.
			keyBytes = byteArrayOf()
			keySeed = 203
		}

		/** Writes the challenge data entries of the given customization into the builder. */
		@JvmStatic
		fun fillChallengeData(args: Array<Any?>, mode: Int, modeCheck: Int, hash: Int): Any {
			// The argument array carries the optional native customization at index 0 and the
			// builder at index 1, the order invokeFillChallengeData packs them in.
			val customization = args[0] as NativeCustomization?
			val builder = args[1] as r_2
			val i3 = branchState + 7
			branchCounter = i3 % 128
			// MeasureSpec.getSize(0) is 0 and TextUtils.indexOf on an empty string returns -1, so
			// the key uses offset 277, length 12 and rotation 10.
			val offset = View.MeasureSpec.getSize(0) + 277
			val length = TextUtils.indexOf("", '0', 0) + 13
			val rotation = TextUtils.indexOf("", '0') + 11
			val key = decodeString(offset, false, length, "", rotation).intern()
			// indexOf("", "") is 0, so decodeTable receives delta 45 and length 2 for the value.
			val delta = (45 - TextUtils.indexOf("", "")).toByte()
			val valueLength = View.MeasureSpec.getSize(0) + 2
			a9.a_2.s(builder, key, decodeTable(delta, "", valueLength).intern())
			// Without a customization only the fixed entry above is written. With one, the
			// required value always follows, and the optional value is added only when non-null.
			if (customization != null) {
				// Color.alpha(0) and TextUtils.getOffsetAfter("", 0) are both 0, giving offset
				// 288, length 11, and rotation 9 once CPU time is positive.
				val requiredOffset = Color.alpha(0) + 288
				val requiredLength = TextUtils.getOffsetAfter("", 0) + 11
				val elapsedCpuTime = Process.getElapsedCpuTime()
				val requiredRotation = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 8
				a9.a_2.s(builder, decodeString(requiredOffset, true, requiredLength, "", requiredRotation).intern(),
					customization.getRequiredValue())
				val optionalValue = customization.getOptionalValue()
				if (optionalValue == null) {
					val i12 = branchCounter + 71
					branchState = i12 % 128
				} else {
					// Edge slop shifted by 16 and touch slop shifted by 8 are 0 for ordinary slop
					// values, giving delta 116 and length 12.
					val optionalDelta = ((ViewConfiguration.getEdgeSlop() shr 16) + 116).toByte()
					val optionalLength = (ViewConfiguration.getTouchSlop() shr 8) + 12
					a9.a_2.s(builder, decodeTable(optionalDelta, "", optionalLength).intern(), optionalValue)
				}
			}
			// d0_2.a is returned whatever was written.
			return d0_2.a
		}

		@JvmStatic
		fun putChallengeData(customization: NativeCustomization?, builder: r_2): d0_2 {
			return invokeFillChallengeData(customization, builder)
		}

		private fun invokeFillChallengeData(customization: NativeCustomization?, builder: r_2): d0_2 {
			// Packs both values in the order fillChallengeData unpacks them and casts its result
			// back to d0_2.
			return fillChallengeData(arrayOf<Any?>(customization, builder), -1927756972, 1927756972,
				System.currentTimeMillis().toInt()) as d0_2
		}

		/** Decodes a string by shifting each character, then rotating and optionally reversing the result. */
		private fun decodeString(offset: Int, reverse: Boolean, length: Int, source: String?, rotation: Int): String {
			// The source must hold at least length characters, since chars!![index] is read for
			// every index.
			val chars = source?.toCharArray()
			val state = CharShiftState()
			var result = CharArray(length)
			state.index = 0
			// The loop never increments state.index itself; progress depends on the second
			// reflected call, which receives state twice.
			while (state.index < length) {
				val index = state.index
				val i2 = decodeCounter + 43
				decodeState = i2 % 128
				state.current = chars!![index]
				// Each character starts as offset plus the source code. The method cached under
				// 139968170 then maps it together with shiftKey.
				result[index] = (offset + state.current.code).toChar()
				val shifted = result[index]
				val cache = DynamicLoader.methodCache
				result[index] = try {
					// Each method is looked up once per cache id and reused. The loadClass and
					// getMethod arguments are evaluated only on a cache miss.
					var method = cache[139968170]
					if (method == null) {
						val type = DynamicLoader.loadClass(1186 - (ViewConfiguration.getScrollBarSize() shr 8),
							TextUtils.indexOf("", "", 0).toChar(),
							TextUtils.getOffsetAfter("", 0) + 46) as Class<*>
						val zero: Byte = 0
						method = type.getMethod(decodeName(zero.toInt(), zero, zero.toInt() or 0x36),
							Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
						cache[139968170] = method
					}
					(method as Method).invoke(null, shifted.code, shiftKey) as Char
				} catch (e: Throwable) {
					// Reflection wraps errors from the invoked method in
					// InvocationTargetException, so the cause is rethrown to surface the original
					// error.
					throw e.cause ?: e
				}
				try {
					var method = cache[-1388326022]
					if (method == null) {
						val type = DynamicLoader.loadClass(((Process.getThreadPriority(0) + 20) shr 6) + 1721,
							(View.MeasureSpec.makeMeasureSpec(0, 0) + 48634).toChar(),
							ExpandableListView.getPackedPositionChild(0L) + 25) as Class<*>
						val zero: Byte = 0
						method = type.getMethod(decodeName(zero.toInt(), zero, zero.toInt() or 0x38),
							Any::class.java, Any::class.java)
						cache[-1388326022] = method
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Rotates left by rotation: the last rotation slots receive the first rotation
			// characters, so abcde with rotation 2 becomes cdeab. A rotation larger than length
			// makes arraycopy throw.
			if (rotation > 0) {
				state.rotation = rotation
				val copy = CharArray(length)
				System.arraycopy(result, 0, copy, 0, length)
				System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
				System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
				val i2 = decodeCounter + 69
				decodeState = i2 % 128
			}
			// Reversal follows rotation, so cdeab becomes baedc. Swapping the two steps would
			// change the output.
			if (reverse) {
				val reversed = CharArray(length)
				state.index = 0
				while (state.index < length) {
					val index = state.index
					reversed[index] = result[length - index - 1]
					try {
						val cache = DynamicLoader.methodCache
						var method = cache[-1388326022]
						if (method == null) {
							val type = DynamicLoader.loadClass(KeyEvent.keyCodeFromString("") + 1721,
								((ViewConfiguration.getJumpTapTimeout() shr 16) + 48634).toChar(),
								View.resolveSizeAndState(0, 0, 0) + 24) as Class<*>
							val zero: Byte = 0
							method = type.getMethod(decodeName(zero.toInt(), zero, zero.toInt() or 0x38),
								Any::class.java, Any::class.java)
							cache[-1388326022] = method
						}
						(method as Method).invoke(null, state, state)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				result = reversed
			}
			return String(result)
		}

		/** Builds a method name from the key bytes as a running sum. */
		private fun decodeName(start: Int, count: Byte, seed: Int): String {
			// Every call here passes count 0. That makes size 1 and last 0, so the loop returns at
			// once with a one-byte name whose code is 122 minus seed.
			val size = count * 4 + 1
			val bytes = keyBytes
			var position = 4 - start * 2
			var value = 122 - seed
			val result = ByteArray(size)
			val last = size - 1
			var index = 0
			if (bytes == null) {
				position++
				value = last + value
			}
			while (true) {
				result[index] = value.toByte()
				if (index == last) {
					return String(result, Charsets.ISO_8859_1)
				}
				// Only reached when count is above 0. Each further byte then adds
				// keyBytes[position] to the running value.
				val next = bytes!![position]
				index++
				position++
				value = next + value
			}
		}

		/** Decodes a string pairwise through a substitution table, then masks every character. */
		private fun decodeTable(delta: Byte, source: String?, length: Int): String {
			val i1 = decodeCounter + 1
			decodeState = i1 % 128
			val chars = source?.toCharArray()
			val state = PairState()
			var table = substitutionTable
			// The decoded copy replaces only the local reference. substitutionTable itself is
			// unchanged, so every call decodes it again.
			if (table != null) {
				val decoded = CharArray(table.size)
				for (i in table.indices) {
					val entry = table[i]
					val value = try {
						val cache = DynamicLoader.methodCache
						var method = cache[-1709775791]
						if (method == null) {
							val classId = 2313 - (Process.myTid() shr 22)
							val marker = Color.red(0).toChar()
							val complexToFloat = TypedValue.complexToFloat(0)
							val type = DynamicLoader.loadClass(classId, marker,
								24 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
							val zero: Byte = 0
							method = type.getMethod(decodeName(zero.toInt(), zero, keyBytes!![2].toInt()),
								Int::class.javaPrimitiveType)
							cache[-1709775791] = method
						}
						(method as Method).invoke(null, entry.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					decoded[i] = value
				}
				table = decoded
			}
			// The grid width comes from tableKey through the same cached method, and all cell
			// arithmetic below multiplies rows by it.
			val width = try {
				val cache = DynamicLoader.methodCache
				var method = cache[-1709775791]
				if (method == null) {
					val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
					val type = DynamicLoader.loadClass(
						2314 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
						(-1 - TextUtils.indexOf("", '0')).toChar(),
						View.MeasureSpec.getMode(0) + 24) as Class<*>
					val zero: Byte = 0
					method = type.getMethod(decodeName(zero.toInt(), zero, keyBytes!![2].toInt()),
						Int::class.javaPrimitiveType)
					cache[-1709775791] = method
				}
				(method as Method).invoke(null, tableKey.code) as Char
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			val result = CharArray(length)
			val end: Int
			// An odd length leaves one final character outside the pairs; it is shifted by delta
			// alone. For length 5, pairs cover indices 0 to 3 and index 4 is handled here.
			if (length % 2 != 0) {
				val i4 = decodeCounter + 77
				decodeState = i4 % 128
				end = length - 1
				result[end] = (chars!![end].code - delta).toChar()
			} else {
				end = length
			}
			// A length of 0 or 1 skips the pair loop and goes straight to masking.
			if (end > 1) {
				val i4 = decodeCounter + 57
				decodeState = i4 % 128
				state.index = 0
				while (state.index < end) {
					val index = state.index
					val first = chars!![index]
					state.first = first
					val second = chars[index + 1]
					state.second = second
					// Equal characters in a pair skip the grid entirely; both are only shifted
					// back by delta.
					if (first == second) {
						result[index] = (first.code - delta).toChar()
						result[index + 1] = (second.code - delta).toChar()
					} else {
						val intType = Int::class.javaPrimitiveType
						val column = try {
							val cache = DynamicLoader.methodCache
							var method = cache[700818725]
							if (method == null) {
								val classId = ExpandableListView.getPackedPositionChild(0L) + 1920
								val pointLength = PointF.length(0.0f, 0.0f)
								val type = DynamicLoader.loadClass(classId,
									(if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
									29 - Gravity.getAbsoluteGravity(0, 0)) as Class<*>
								val zero: Byte = 0
								method = type.getMethod(decodeName(zero.toInt(), zero, zero.toInt()),
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java, Any::class.java, intType,
									Any::class.java)
								cache[700818725] = method
							}
							val w = width.code
							(method as Method).invoke(null, state, state, w, state, state, w, state, state, w,
								state, state, w, state) as Int
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						val firstColumn = state.firstColumn
						// A result equal to state.firstColumn selects this branch. A second
						// reflected call then supplies the first cell index, and the second cell
						// comes from secondRow and firstColumn.
						if (column == firstColumn) {
							val i6 = decodeCounter + 61
							decodeState = i6 % 128
							val row = try {
								val cache = DynamicLoader.methodCache
								var method = cache[-248084636]
								if (method == null) {
									val classId = 1721 - View.getDefaultSize(0, 0)
									val marker = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48634).toChar()
									val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
									val type = DynamicLoader.loadClass(classId, marker,
										(if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
											+ 23) as Class<*>
									val zero: Byte = 0
									method = type.getMethod(decodeName(zero.toInt(), zero, zero.toInt() or 0x31),
										Any::class.java, Any::class.java, intType, intType,
										Any::class.java, Any::class.java, intType, intType,
										Any::class.java, intType, Any::class.java)
									cache[-248084636] = method
								}
								val w = width.code
								(method as Method).invoke(null, state, state, w, w, state, state, w, w, state, w,
									state) as Int
							} catch (e: Throwable) {
								throw e.cause ?: e
							}
							// With width 5, secondRow 2 and firstColumn 3, secondIndex is 2 * 5 +
							// 3 = 13.
							val secondIndex = state.secondRow * width.code + state.firstColumn
							val target = state.index
							result[target] = table!![row]
							result[target + 1] = table[secondIndex]
						} else {
							val firstRow = state.firstRow
							val secondRow = state.secondRow
							// For a shared row, both columns pass through
							// androidx.appcompat.widget.i_2.c with the width. The new columns are
							// stored back into state before the two cells are read.
							if (firstRow == secondRow) {
								val i7 = decodeCounter + 59
								decodeState = i7 % 128
								val secondColumn = androidx.appcompat.widget.i_2.c(state.secondColumn,
									width.code, 1, width.code)
								state.secondColumn = secondColumn
								val newFirstColumn = androidx.appcompat.widget.i_2.c(firstColumn,
									width.code, 1, width.code)
								state.firstColumn = newFirstColumn
								val target = state.index
								result[target] = table!![firstRow * width.code + secondColumn]
								result[target + 1] = table[secondRow * width.code + newFirstColumn]
							} else {
								// Otherwise each character takes the cell at its own row and
								// column.
								val secondIndex = secondRow * width.code + state.secondColumn
								val target = state.index
								result[target] = table!![firstRow * width.code + firstColumn]
								result[target + 1] = table[secondIndex]
								val i8 = decodeCounter + 75
								decodeState = i8 % 128
							}
						}
					}
					// Steps by two because each pass writes one pair.
					state.index += 2
				}
			}
			val i4 = decodeCounter + 29
			decodeState = i4 % 128
			var position = 0
			// decodeCounter is only ever read in this companion, so it stays 0 and i7 is 107,
			// which is odd. Each character is therefore XORed with 0x359a and position advances by
			// one across the whole result.
			while (position < length) {
				val i7 = decodeCounter + 107
				decodeState = i7 % 128
				if (i7 % 2 == 0) {
					result[position] = (result[position].code xor 0x365c).toChar()
					position += 119
					continue
				}
				result[position] = (result[position].code xor 0x359a).toChar()
				position++
			}
			return String(result)
		}

		/** Creates the message extension that carries the challenge data of the given customization. */
		@Throws(b_2::class)
		private fun createMessageExtension(customization: NativeCustomization?): MessageExtension {
			// With a positive global-action key timeout, and a max key code shifted by 16 equal to
			// 0, the name uses offset 283, length 8 and rotation 8.
			val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
			val nameOffset = 284 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
			val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 8
			val nameRotation = 8 - Gravity.getAbsoluteGravity(0, 0)
			val name = decodeString(nameOffset, true, nameLength, "", nameRotation).intern()
			// indexOf on an empty string is -1 and Color.rgb(0, 0, 0) is -16777216, so the id uses
			// offset 233, length -16777202 + 16777216 = 14, and rotation 3.
			val idOffset = 232 - TextUtils.indexOf("", '0', 0, 0)
			val idLength = -16777202 - Color.rgb(0, 0, 0)
			val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
			val idRotation = 4 - (if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1)
			val id = decodeString(idOffset, false, idLength, "", idRotation).intern()
			val builder = r_2()
			val versionKey = JsonKey.MESSAGE_EXTENSION_VERSION.getKey()
			// normalizeMetaState(0), the shifted scrollbar size and combineMeasuredStates(0, 0)
			// are all 0, giving offset 230, length 3 and rotation 2.
			val versionOffset = 230 - KeyEvent.normalizeMetaState(0)
			val versionLength = (ViewConfiguration.getScrollBarSize() shr 8) + 3
			val versionRotation = 2 - View.combineMeasuredStates(0, 0)
			a9.a_2.s(builder, versionKey, decodeString(versionOffset, true, versionLength, "", versionRotation).intern())
			val dataKey = JsonKey.MESSAGE_EXTENSION_CHALLENGE_DATA.getKey()
			val dataBuilder = r_2()
			// Challenge data goes into its own builder. Its map is then passed to q_2 and stored
			// under dataKey in the outer builder's map.
			putChallengeData(customization, dataBuilder)
			val data = q_2(dataBuilder.a)
			builder.a.put(dataKey, data)
			// The extension combines the decoded name and id with a q_2 built from the outer
			// builder's map.
			val extension = MessageExtension(name, id, q_2(builder.a))
			val i9 = branchState + 33
			branchCounter = i9 % 128
			return extension
		}
	}
}
