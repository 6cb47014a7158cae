/*
 * Input object that pairs a required uid with its required string value.
 */
package othermedia.retail.apollo.type

data class EnteredOptionInput(
  val uid: String,
  val value: String
)
