/*
 * Room entity holding one auth token record, which Gson can also fill from JSON using the
 * serialized field names.
 */
package endeavor.auth

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class EndeavorTokenInfo(
    @PrimaryKey private val id : Int = 0,
    @SerializedName("authorisationToken") private val authorisationToken : String,
    @SerializedName("refreshToken") private val refreshToken : String?,
    @SerializedName("missingInformationStatus") private val missingInformationStatus : String,
    @SerializedName("tokenStatus") private val tokenStatus : String,
    @SerializedName("user_id") private val userId: String?
)
