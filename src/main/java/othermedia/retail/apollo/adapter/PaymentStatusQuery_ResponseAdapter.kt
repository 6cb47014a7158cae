/*
 * Converts the PaymentStatusQuery response between JSON and its Kotlin classes. Data reads the
 * possibly null adyenPaymentStatus object through AdyenPaymentStatus. That adapter first reads
 * __typename, then rewinds and lets the PaymentStatus fragment adapter parse the same object from
 * the start, and it stores both results side by side. Writing follows the same order: __typename
 * first, then the fragment's fields into the same object.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import othermedia.retail.apollo.PaymentStatusQuery
import othermedia.retail.apollo.fragment.PaymentStatusImpl_ResponseAdapter

internal object PaymentStatusQuery_ResponseAdapter {

  object Data : Adapter<PaymentStatusQuery.Data> {
    val RESPONSE_NAMES = listOf("adyenPaymentStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentStatusQuery.Data {
      var _adyenPaymentStatus: PaymentStatusQuery.AdyenPaymentStatus? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object in memory, which AdyenPaymentStatus.fromJson needs
          // so it can rewind and read the object a second time.
          0 -> _adyenPaymentStatus = AdyenPaymentStatus.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PaymentStatusQuery.Data(
        adyenPaymentStatus = _adyenPaymentStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentStatusQuery.Data) {
      writer.name("adyenPaymentStatus")
      AdyenPaymentStatus.obj(true).nullable().toJson(writer, customScalarAdapters, value.adyenPaymentStatus)
    }
  }

  object AdyenPaymentStatus : Adapter<PaymentStatusQuery.AdyenPaymentStatus> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentStatusQuery.AdyenPaymentStatus {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter rejects a JSON null here, so a null __typename fails instead of
          // producing null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter read the object from its first key, including
      // __typename and any keys the loop above skipped.
      reader.rewind()
      val paymentStatus = PaymentStatusImpl_ResponseAdapter.PaymentStatus.fromJson(reader, customScalarAdapters)
      // If __typename was absent, !! throws a NullPointerException after the fragment has already
      // been parsed.
      return PaymentStatusQuery.AdyenPaymentStatus(
        __typename = __typename!!,
        paymentStatus = paymentStatus
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentStatusQuery.AdyenPaymentStatus) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields after __typename into the same open object.
      PaymentStatusImpl_ResponseAdapter.PaymentStatus.toJson(writer, customScalarAdapters, value.paymentStatus)
    }
  }
}
