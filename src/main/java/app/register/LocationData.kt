/*
 * Gson-mapped latitude and longitude pair. Both default to null and, being private, can only be
 * set through the constructor.
 */
package app.register

import com.google.gson.annotations.SerializedName

data class LocationData(
        @SerializedName(value = "latitude")
        private var latitude: Double? = null,

        @SerializedName(value = "longitude")
        private var longitude: Double? = null
) {
    override fun toString(): String = "Location(latitude=$latitude, longitude=$longitude)"
}
