/*
 * Converts the address fragment between JSON and Kotlin objects in both directions. The Address
 * adapter reads each field by its position in RESPONSE_NAMES. It passes the nested region and
 * country objects to the Region and Country adapters, wrapped in obj() so that those objects are
 * read and written with their own braces. Reading fills nullable locals and then builds the data
 * class, asserting with !! that each required field arrived. Writing emits the same names in the
 * same order.
 */
package othermedia.retail.apollo.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AddressImpl_ResponseAdapter {
  object Address: Adapter<othermedia.retail.apollo.fragment.Address> {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * stay in step with the numbered branches in fromJson; inserting a name shifts every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("firstname", "lastname", "company", "street", "city", "region", "country", "postcode", "telephone")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Address {
      var _firstname: String? = null
      var _lastname: String? = null
      var _company: String? = null
      var _street: List<String?>? = null
      var _city: String? = null
      var _region: othermedia.retail.apollo.fragment.Address.Region? = null
      var _country: othermedia.retail.apollo.fragment.Address.Country? = null
      var _postcode: String? = null
      var _telephone: String? = null
      // The loop runs until selectName yields an index with no branch, which ends the read; a
      // field that never appears keeps its null start value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _firstname = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _lastname = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _company = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // street is a required list whose entries may each be null, for example ["1 High St",
          // null].
          3 -> _street = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
          4 -> _city = StringAdapter.fromJson(reader, customScalarAdapters)
          // region may be JSON null as a whole; country below has no nullable() wrapper and must
          // be an object.
          5 -> _region = Region.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _country = Country.obj().fromJson(reader, customScalarAdapters)
          7 -> _postcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException when a required field was absent: a response without
      // "city" leaves _city null and fails here, while a missing postcode just stays null.
      return othermedia.retail.apollo.fragment.Address(
        firstname = _firstname!!,
        lastname = _lastname!!,
        company = _company,
        street = _street!!,
        city = _city!!,
        region = _region,
        country = _country!!,
        postcode = _postcode,
        telephone = _telephone
      )
    }

    /**
     * Writes only name/value pairs and no opening or closing brace, so the writer must already be
     * inside an object; the field order matches RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.Address) {
      writer.name("firstname")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("company")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.company)
      writer.name("street")
      NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.street)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("region")
      // A null region is written as JSON null through the nullable() wrapper.
      Region.obj().nullable().toJson(writer, customScalarAdapters, value.region)
      writer.name("country")
      Country.obj().toJson(writer, customScalarAdapters, value.country)
      writer.name("postcode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postcode)
      writer.name("telephone")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
    }
  }

  object Region: Adapter<othermedia.retail.apollo.fragment.Address.Region> {
    /**
     * Every region field is optional, so fromJson has no !!, and an empty region object yields a
     * Region whose three fields are null.
     */
    val RESPONSE_NAMES: List<String> = listOf("region_id", "code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Address.Region {
      var _region_id: Int? = null
      var _code: String? = null
      var _label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _region_id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return othermedia.retail.apollo.fragment.Address.Region(
        region_id = _region_id,
        code = _code,
        label = _label
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.Address.Region) {
      writer.name("region_id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.region_id)
      writer.name("code")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  object Country: Adapter<othermedia.retail.apollo.fragment.Address.Country> {
    val RESPONSE_NAMES: List<String> = listOf("code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): othermedia.retail.apollo.fragment.Address.Country {
      var _code: String? = null
      var _label: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike Region, both country fields are required, so a country object that lacks code or
      // label fails here with NullPointerException.
      return othermedia.retail.apollo.fragment.Address.Country(
        code = _code!!,
        label = _label!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: othermedia.retail.apollo.fragment.Address.Country) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
