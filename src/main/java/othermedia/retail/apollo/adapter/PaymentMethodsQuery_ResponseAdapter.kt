/*
 * Converts the PaymentMethodsQuery response between JSON and its Kotlin classes, with one Adapter
 * object per nested object in the response. Reading starts at Data and descends through
 * AdyenPaymentMethods into two branches: PaymentMethodsExtraDetail (with Icon, Configuration and
 * Amount below it) and PaymentMethodsResponse (with PaymentMethod below it). Each fromJson walks
 * the keys of one object, holds every field as a nullable local, and builds the result only after
 * the loop ends, so key order in the input does not matter and absent keys give null. Each toJson
 * writes every field in a fixed order. PaymentMethod reads its object twice: once for __typename
 * and once through the CartPaymentMethod fragment adapter.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.PaymentMethodsQuery
import othermedia.retail.apollo.fragment.CartPaymentMethodImpl_ResponseAdapter
import othermedia.retail.apollo.type.CurrencyEnum
import othermedia.retail.apollo.type.adapter.CurrencyEnum_ResponseAdapter

internal object PaymentMethodsQuery_ResponseAdapter {

  object Data : Adapter<PaymentMethodsQuery.Data> {
    /**
     * The position of each name in RESPONSE_NAMES is the index that fromJson's when branches test,
     * so reordering this list without changing the branches would store values in the wrong
     * fields; the same holds for every RESPONSE_NAMES below.
     */
    val RESPONSE_NAMES = listOf("adyenPaymentMethods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.Data {
      var _adyenPaymentMethods: PaymentMethodsQuery.AdyenPaymentMethods? = null
      while (true) {
        // selectName gives the index of the next key found in RESPONSE_NAMES, and any other
        // result, including the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter with the opening and closing of a JSON object, and
          // nullable() maps a JSON null to a Kotlin null without descending into it; if the key
          // appears twice, the later value overwrites the earlier one.
          0 -> _adyenPaymentMethods = AdyenPaymentMethods.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response that lacks the adyenPaymentMethods key still yields a Data, with the field left
      // null.
      return PaymentMethodsQuery.Data(
        adyenPaymentMethods = _adyenPaymentMethods
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.Data) {
      // The name is written unconditionally, so a null field comes out as an explicit JSON null
      // rather than being omitted, here and in every toJson below.
      writer.name("adyenPaymentMethods")
      AdyenPaymentMethods.obj().nullable().toJson(writer, customScalarAdapters, value.adyenPaymentMethods)
    }
  }

  object AdyenPaymentMethods : Adapter<PaymentMethodsQuery.AdyenPaymentMethods> {
    val RESPONSE_NAMES = listOf("paymentMethodsExtraDetails", "paymentMethodsResponse")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.AdyenPaymentMethods {
      var _paymentMethodsExtraDetails: List<PaymentMethodsQuery.PaymentMethodsExtraDetail?>? = null
      var _paymentMethodsResponse: PaymentMethodsQuery.PaymentMethodsResponse? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Two nullability layers apply here: the inner nullable() admits null elements and the
          // outer one admits a null list, so [null, {"isOpenInvoice": false}] becomes a
          // two-element list whose first entry is null.
          0 -> _paymentMethodsExtraDetails = PaymentMethodsExtraDetail.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _paymentMethodsResponse = PaymentMethodsResponse.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodsQuery.AdyenPaymentMethods(
        paymentMethodsExtraDetails = _paymentMethodsExtraDetails,
        paymentMethodsResponse = _paymentMethodsResponse
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.AdyenPaymentMethods) {
      writer.name("paymentMethodsExtraDetails")
      // The adapter chain mirrors the one in fromJson, so a null list or null elements written
      // here read back unchanged.
      PaymentMethodsExtraDetail.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.paymentMethodsExtraDetails)
      writer.name("paymentMethodsResponse")
      PaymentMethodsResponse.obj().nullable().toJson(writer, customScalarAdapters, value.paymentMethodsResponse)
    }
  }

  object PaymentMethodsExtraDetail : Adapter<PaymentMethodsQuery.PaymentMethodsExtraDetail> {
    val RESPONSE_NAMES = listOf("type", "icon", "isOpenInvoice", "configuration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.PaymentMethodsExtraDetail {
      var _type: String? = null
      var _icon: PaymentMethodsQuery.Icon? = null
      var _isOpenInvoice: Boolean? = null
      var _configuration: PaymentMethodsQuery.Configuration? = null
      
      // Any of the four keys may be missing; an element holding only "type" yields icon,
      // isOpenInvoice and configuration as null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = NullableStringAdapter.fromJson(reader,customScalarAdapters)
          1 -> _icon = Icon.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _isOpenInvoice = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _configuration = Configuration.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodsQuery.PaymentMethodsExtraDetail(
        type = _type,
        icon = _icon,
        isOpenInvoice = _isOpenInvoice,
          configuration = _configuration,

      )
    }

    /**
     * Fields are written in the same order as RESPONSE_NAMES, nested objects going through the
     * same obj().nullable() chains used for reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.PaymentMethodsExtraDetail) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("icon")
      Icon.obj().nullable().toJson(writer, customScalarAdapters, value.icon)
      writer.name("isOpenInvoice")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOpenInvoice)
      writer.name("configuration")
      Configuration.obj().nullable().toJson(writer, customScalarAdapters, value.configuration)
    }
  }

  object Icon : Adapter<PaymentMethodsQuery.Icon> {
    val RESPONSE_NAMES = listOf("url", "width", "height")

    /**
     * Width and height are read as Ints, so {"url": "u", "width": 32} gives Icon(url = "u", width
     * = 32, height = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.Icon {
      var _url: String? = null
      var _width: Int? = null
      var _height: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _width = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> _height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodsQuery.Icon(
        url = _url,
        width = _width,
        height = _height
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.Icon) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  object Configuration : Adapter<PaymentMethodsQuery.Configuration> {
    val RESPONSE_NAMES = listOf("amount", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.Configuration {
      var _amount: PaymentMethodsQuery.Amount? = null
      // This currency is kept as a plain nullable String, unlike Amount's currency, which is
      // converted to CurrencyEnum, so the two same-named keys produce different Kotlin types.
      var _currency: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = Amount.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> _currency = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodsQuery.Configuration(
        amount = _amount,
        currency = _currency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.Configuration) {
      writer.name("amount")
      Amount.obj().nullable().toJson(writer, customScalarAdapters, value.amount)
      writer.name("currency")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.currency)
    }
  }

  object Amount : Adapter<PaymentMethodsQuery.Amount> {
    val RESPONSE_NAMES = listOf("value", "currency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.Amount {
      var _value: Double? = null
      var _currency: CurrencyEnum? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is read as a Double, so an integral JSON number such as 1000 becomes 1000.0
          // and is written back as a double.
          0 -> _value = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // nullable() intercepts a JSON null, so CurrencyEnum_ResponseAdapter only sees non-null
          // values.
          1 -> _currency = CurrencyEnum_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodsQuery.Amount(
        value = _value,
        currency = _currency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.Amount) {
      writer.name("value")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("currency")
      CurrencyEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currency)
    }
  }

  object PaymentMethodsResponse : Adapter<PaymentMethodsQuery.PaymentMethodsResponse> {
    val RESPONSE_NAMES = listOf("paymentMethods")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.PaymentMethodsResponse {
      var _paymentMethods: List<PaymentMethodsQuery.PaymentMethod?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element object in memory. PaymentMethod.fromJson depends on
          // that buffer, because it rewinds the reader to read the same object a second time.
          0 -> _paymentMethods = PaymentMethod.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodsQuery.PaymentMethodsResponse(
        paymentMethods = _paymentMethods
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.PaymentMethodsResponse) {
      writer.name("paymentMethods")
      PaymentMethod.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.paymentMethods)
    }
  }

  object PaymentMethod : Adapter<PaymentMethodsQuery.PaymentMethod> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentMethodsQuery.PaymentMethod {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter does not accept null, so a JSON null __typename fails here instead of
          // producing null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of the buffered object, so the fragment adapter sees every
      // key, including those the loop above skipped; this works only because
      // PaymentMethodsResponse reads each element through obj(true).
      reader.rewind()
      val cartPaymentMethod = CartPaymentMethodImpl_ResponseAdapter.CartPaymentMethod.fromJson(reader, customScalarAdapters)
      // If the object had no __typename key, the local is still null and !! throws a
      // NullPointerException.
      return PaymentMethodsQuery.PaymentMethod(
        __typename = __typename!!,
        cartPaymentMethod = cartPaymentMethod
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentMethodsQuery.PaymentMethod) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // After __typename, the fragment adapter writes its own fields into the same JSON object
      // that obj(true) opened.
      CartPaymentMethodImpl_ResponseAdapter.CartPaymentMethod.toJson(writer, customScalarAdapters, value.cartPaymentMethod)
    }
  }
}
