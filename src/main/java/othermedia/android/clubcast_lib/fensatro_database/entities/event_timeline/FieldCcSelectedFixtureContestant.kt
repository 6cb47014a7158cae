/*
 * Holds the contestant identifiers for a selected fixture, which Gson reads from id, externalId
 * and legacyId.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline

import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.converters.ContestantListConverter

/**
 * The private contestant list holds this same type and is stored through ContestantListConverter.
 */
data class FieldCcSelectedFixtureContestant(
    @SerializedName("id")
    @Expose
    var id: String,
    @SerializedName("externalId")
    @Expose
    var externalId: String,
    @SerializedName("legacyId")
    @Expose
    var legacyId: String,
    @SerializedName("contestant")
    @Expose
    @TypeConverters(ContestantListConverter::class)
    private var contestant: List<FieldCcSelectedFixtureContestant>? = null
)
