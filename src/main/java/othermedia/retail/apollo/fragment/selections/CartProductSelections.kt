/*
 * Describes the product fields read for a cart line, as data Apollo's runtime can follow through a
 * response. Every product gets __typename, uid, sku, name, stock_status and thumbnail. Only
 * ConfigurableProduct adds its configurable options, whose values can carry swatch data. Thumbnail
 * and swatch data hand off to the __root lists of GalleryImageSelections and SwatchSelections. The
 * private lists must stay above the lists that use them, because object initializers run in order
 * of declaration.
 */
package othermedia.retail.apollo.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import othermedia.retail.apollo.type.ConfigurableProductOptions
import othermedia.retail.apollo.type.ConfigurableProductOptionsValues
import othermedia.retail.apollo.type.GraphQLBoolean
import othermedia.retail.apollo.type.GraphQLID
import othermedia.retail.apollo.type.GraphQLInt
import othermedia.retail.apollo.type.GraphQLString
import othermedia.retail.apollo.type.ProductImage
import othermedia.retail.apollo.type.ProductStockStatus
import othermedia.retail.apollo.type.SwatchDataInterface

public object CartProductSelections {
  /**
   * The field is declared as ProductImage, but the fragment's condition is MediaGalleryInterface,
   * whose possibleTypes are ProductImage and ProductVideo. GalleryImageSelections applies when
   * __typename is one of those two.
   */
  private val __thumbnail: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "MediaGalleryInterface",
        possibleTypes = listOf("ProductImage","ProductVideo")
      ).selections(GalleryImageSelections.__root).build())

  private val __swatch_data: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledFragment.Builder(
        typeCondition = "SwatchDataInterface",
        possibleTypes = listOf("ImageSwatchData","TextSwatchData","ColorSwatchData")
      ).selections(SwatchSelections.__root).build())

  /**
   * Every value field is nullable, including swatch_data. swatch_data is read through
   * SwatchSelections only when __typename is ImageSwatchData, TextSwatchData or ColorSwatchData.
   */
  private val __values: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "uid",
        type = GraphQLID.type
      ).build(), CompiledField.Builder(
        name = "default_label",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "label",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "use_default_value",
        type = GraphQLBoolean.type
      ).build(), CompiledField.Builder(
        name = "swatch_data",
        type = SwatchDataInterface.type
      ).selections(__swatch_data).build())

  private val __configurable_options: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "position",
        type = GraphQLInt.type
      ).build(), CompiledField.Builder(
        name = "uid",
        type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
        name = "values",
        type = ConfigurableProductOptionsValues.type.list()
      ).selections(__values).build())

  /**
   * Applied only through the ConfigurableProduct fragment at the end of __root. Within it, each
   * option's uid is non-null while position and values may be null.
   */
  private val __onConfigurableProduct: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "configurable_options",
        type = ConfigurableProductOptions.type.list()
      ).selections(__configurable_options).build())

  /**
   * __typename and uid are the only non-null fields here. The trailing fragment matches only when
   * __typename is "ConfigurableProduct". For "SimpleProduct", the configurable_options branch is
   * not read.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(), CompiledField.Builder(
        name = "uid",
        type = GraphQLID.type.notNull()
      ).build(), CompiledField.Builder(
        name = "sku",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "name",
        type = GraphQLString.type
      ).build(), CompiledField.Builder(
        name = "stock_status",
        type = ProductStockStatus.type
      ).build(), CompiledField.Builder(
        name = "thumbnail",
        type = ProductImage.type
      ).selections(__thumbnail).build(), CompiledFragment.Builder(
        typeCondition = "ConfigurableProduct",
        possibleTypes = listOf("ConfigurableProduct")
      ).selections(__onConfigurableProduct).build())
}
