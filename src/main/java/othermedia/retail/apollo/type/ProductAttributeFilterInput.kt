/*
 * Describes which product attributes a GraphQL operation, built with Apollo Kotlin, should filter
 * on, with one optional property per attribute. Each property defaults to Optional.Absent, so a
 * caller sets only the attributes it needs. Apollo keeps Absent apart from Present(null), so an
 * unset field and an explicit null are different states.
 */
package othermedia.retail.apollo.type

import com.apollographql.apollo3.api.Optional

/**
 * Most attributes take an equality filter, but description, name and short_description take a
 * match filter and price alone takes a range filter. For example, passing only price =
 * Optional.Present(range) leaves the other properties Absent. Because this is a data class, copy
 * changes one attribute and keeps the rest.
 */
data class ProductAttributeFilterInput(
  val activity: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val category_gear: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val category_id: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val category_uid: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val climate: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val collar: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val color: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val description: Optional<FilterMatchTypeInput?> = Optional.Absent,
  val eco_collection: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val erin_recommends: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val features_bags: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val format: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val gender: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val material: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val name: Optional<FilterMatchTypeInput?> = Optional.Absent,
  val new: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val pattern: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val performance_fabric: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val price: Optional<FilterRangeTypeInput?> = Optional.Absent,
  val sale: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val short_description: Optional<FilterMatchTypeInput?> = Optional.Absent,
  val size: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val sku: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val sleeve: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val strap_bags: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val style_bags: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val style_bottom: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val style_general: Optional<FilterEqualTypeInput?> = Optional.Absent,
  val url_key: Optional<FilterEqualTypeInput?> = Optional.Absent,
)
