/*
 * Reads and writes the JSON response of ProductCustomizationOptionDependenciesQuery as a chain of
 * Data, AmProductOptionsProvider and Dependency values. Data holds an optional
 * amProductOptionsProvider object, which holds an optional list of optional dependency entries.
 * Each entry is buffered by obj(true), so Dependency can read __typename, rewind, and hand the
 * same object to the ProductCustomizationOptionDependency fragment adapter. Writing mirrors
 * reading field for field through the same adapter chains.
 */
package othermedia.retail.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import othermedia.retail.apollo.ProductCustomizationOptionDependenciesQuery
import othermedia.retail.apollo.fragment.ProductCustomizationOptionDependencyImpl_ResponseAdapter

import zd.ListOfSingle

/**
 * Adapters for de/serializing the response of [ProductCustomizationOptionDependenciesQuery]
 */
object ProductCustomizationOptionDependenciesQuery_ResponseAdapter {
  /**
   * Adapter for de/serializing [ProductCustomizationOptionDependenciesQuery.Data]
   */
  object Data: Adapter<ProductCustomizationOptionDependenciesQuery.Data> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("amProductOptionsProvider")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomizationOptionDependenciesQuery.Data {
      var _amProductOptionsProvider: ProductCustomizationOptionDependenciesQuery.AmProductOptionsProvider? = null
      // The loop ends on the first selectName result other than 0. An absent or null
      // amProductOptionsProvider leaves Data with a null field.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amProductOptionsProvider = AmProductOptionsProvider.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductCustomizationOptionDependenciesQuery.Data(
        amProductOptionsProvider = _amProductOptionsProvider
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCustomizationOptionDependenciesQuery.Data) {
      writer.name("amProductOptionsProvider")
      AmProductOptionsProvider.obj().nullable().toJson(writer, customScalarAdapters, value.amProductOptionsProvider)
    }
  }

  /**
   * Adapter for de/serializing [ProductCustomizationOptionDependenciesQuery.AmProductOptionsProvider]
   */
  object AmProductOptionsProvider: Adapter<ProductCustomizationOptionDependenciesQuery.AmProductOptionsProvider> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("dependencies")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomizationOptionDependenciesQuery.AmProductOptionsProvider {
      var _dependencies: List<ProductCustomizationOptionDependenciesQuery.Dependency?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read the adapter chain from the inside out: a JSON null gives a null list, and
          // otherwise each array element is either null or a buffered object parsed by Dependency.
          // For example, [null, {...}] yields a two-element list whose first entry is null.
          0 -> _dependencies =
              Dependency.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProductCustomizationOptionDependenciesQuery.AmProductOptionsProvider(
        dependencies = _dependencies
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCustomizationOptionDependenciesQuery.AmProductOptionsProvider) {
      writer.name("dependencies")
      // This uses the identical chain, so a null list, null entries and non-null entries are
      // written in the same shape they were read.
      Dependency.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.dependencies)
    }
  }

  /**
   * Adapter for de/serializing [ProductCustomizationOptionDependenciesQuery.Dependency]
   */
  object Dependency: Adapter<ProductCustomizationOptionDependenciesQuery.Dependency> {
    val RESPONSE_NAMES: List<String> =
      ListOfSingle.of("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductCustomizationOptionDependenciesQuery.Dependency {
      var _tmp__typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tmp__typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // This relies on the buffering set up by obj(true) in AmProductOptionsProvider. rewind sends
      // the reader back to the start of this entry so the fragment adapter can read the fields
      // that the loop above skipped.
      reader.rewind()
      val _productCustomizationOptionDependency = ProductCustomizationOptionDependencyImpl_ResponseAdapter.ProductCustomizationOptionDependency.fromJson(reader,
          customScalarAdapters)
      // An entry without __typename makes the !! throw NullPointerException, after the fragment
      // has already been parsed.
      return ProductCustomizationOptionDependenciesQuery.Dependency(
        __typename = _tmp__typename!!,
        productCustomizationOptionDependency = _productCustomizationOptionDependency
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductCustomizationOptionDependenciesQuery.Dependency) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename directly inside the same entry object.
      ProductCustomizationOptionDependencyImpl_ResponseAdapter.ProductCustomizationOptionDependency.toJson(writer, customScalarAdapters,
          value.productCustomizationOptionDependency)
    }
  }
}
