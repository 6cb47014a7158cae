/*
 * Wraps a fixture's match info, embedded with the sf prefix so its columns sit inside the
 * enclosing row.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline

import androidx.room.Embedded
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FieldCcSelectedFixture(
    @SerializedName("matchInfo")
    @Expose
    @Embedded(prefix = "sf")
    var matchInfo: FieldCcSelectedFixtureMatchInfo,
)
