/*
 * Serializes a ProductAttributeFilterInput into GraphQL variable JSON. It writes one key for each
 * attribute filter whose Optional is Present. Each value passes through a chain of wrapper
 * adapters: present() unwraps the Optional, nullable() writes a present null as JSON null, and
 * obj() wraps the nested filter's fields in an object. Three nested adapters are used:
 * FilterMatchTypeInput for description, name and short_description, FilterRangeTypeInput for
 * price, and FilterEqualTypeInput for every other key. Keys come out in the fixed order of the
 * if-chain, whatever order the values were set in.
 */
package othermedia.retail.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import othermedia.retail.apollo.type.ProductAttributeFilterInput

/**
 * A stateless singleton that writes only name/value pairs and never opens or closes an object
 * itself. A caller must already have begun the enclosing JSON object, for example by wrapping this
 * adapter with obj(), before calling toJson.
 */
object ProductAttributeFilterInput_InputAdapter : Adapter<ProductAttributeFilterInput> {
  /**
   * Filter inputs only travel from client to server, so reading one back is treated as a
   * programming error and always throws rather than returning a partial value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductAttributeFilterInput = throw IllegalStateException("Input type used in output position")

  /**
   * Every attribute follows the same three-way rule: Absent writes nothing, Present(null) writes
   * the key with null, and Present(filter) writes the key with a nested object. For example,
   * activity = Present(null) with color = Absent produces just "activity": null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProductAttributeFilterInput) {
    // The check comes before writer.name so that an Absent field leaves no dangling key in the
    // output.
    if (value.activity is Optional.Present) {
      writer.name("activity")
      // present() needs a Present value, which the enclosing check guarantees; nullable() then
      // writes null for a null filter, and otherwise obj() writes the FilterEqualTypeInput fields
      // inside braces.
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.activity)
    }
    if (value.category_gear is Optional.Present) {
      writer.name("category_gear")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.category_gear)
    }
    if (value.category_id is Optional.Present) {
      writer.name("category_id")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.category_id)
    }
    if (value.category_uid is Optional.Present) {
      writer.name("category_uid")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.category_uid)
    }
    if (value.climate is Optional.Present) {
      writer.name("climate")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.climate)
    }
    if (value.collar is Optional.Present) {
      writer.name("collar")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.collar)
    }
    if (value.color is Optional.Present) {
      writer.name("color")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.color)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      // description uses FilterMatchTypeInput_InputAdapter instead of the equality adapter used by
      // the neighbouring keys, and name and short_description do the same.
      FilterMatchTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.eco_collection is Optional.Present) {
      writer.name("eco_collection")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.eco_collection)
    }
    if (value.erin_recommends is Optional.Present) {
      writer.name("erin_recommends")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.erin_recommends)
    }
    if (value.features_bags is Optional.Present) {
      writer.name("features_bags")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.features_bags)
    }
    if (value.format is Optional.Present) {
      writer.name("format")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.format)
    }
    if (value.gender is Optional.Present) {
      writer.name("gender")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.gender)
    }
    if (value.material is Optional.Present) {
      writer.name("material")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.material)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      FilterMatchTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.new is Optional.Present) {
      writer.name("new")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.new)
    }
    if (value.pattern is Optional.Present) {
      writer.name("pattern")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.pattern)
    }
    if (value.performance_fabric is Optional.Present) {
      writer.name("performance_fabric")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.performance_fabric)
    }
    if (value.price is Optional.Present) {
      writer.name("price")
      // price is the only key whose nested value is written by FilterRangeTypeInput_InputAdapter.
      FilterRangeTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.price)
    }
    if (value.sale is Optional.Present) {
      writer.name("sale")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sale)
    }
    if (value.short_description is Optional.Present) {
      writer.name("short_description")
      FilterMatchTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.short_description)
    }
    if (value.size is Optional.Present) {
      writer.name("size")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.size)
    }
    if (value.sku is Optional.Present) {
      writer.name("sku")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sku)
    }
    if (value.sleeve is Optional.Present) {
      writer.name("sleeve")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.sleeve)
    }
    if (value.strap_bags is Optional.Present) {
      writer.name("strap_bags")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.strap_bags)
    }
    if (value.style_bags is Optional.Present) {
      writer.name("style_bags")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.style_bags)
    }
    if (value.style_bottom is Optional.Present) {
      writer.name("style_bottom")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.style_bottom)
    }
    if (value.style_general is Optional.Present) {
      writer.name("style_general")
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.style_general)
    }
    if (value.url_key is Optional.Present) {
      writer.name("url_key")
      // url_key is the last key written, and a field added to ProductAttributeFilterInput is never
      // sent until a matching block is added to this chain.
      FilterEqualTypeInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.url_key)
    }
  }
}
