/*
 * Gson-mapped action, key and value strings. The fields are private with no setters, so only the
 * constructor fills them, and toString prints all three.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class DataEntry(
        @SerializedName(value = "action")
        private var action: String? = null,

        @SerializedName(value = "key")
        private var key: String? = null,

        @SerializedName(value = "value")
        private var value: String? = null
) {
    override fun toString(): String = "Data(action=$action, key=$key, value=$value)"
}
