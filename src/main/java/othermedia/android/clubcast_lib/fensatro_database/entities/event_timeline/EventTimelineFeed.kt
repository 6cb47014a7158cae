package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.converters.EventTimelineAdapter
import app.converters.StringListConverter
import hashing.HashBuilder
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldImage
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcLink

@Entity
class EventTimelineFeed {
    @PrimaryKey(autoGenerate = true)
    var pos: Int = 0

    @SerializedName("id")
    @Expose
    var id: Long? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("changed")
    @Expose
    var changed: Long? = null

    @SerializedName("created")
    @Expose
    var created: Long? = null

    /**
     * Stored through EventTimelineAdapter as one column, and read from the JSON key articles
     * rather than from the field name.
     */
    @TypeConverters(EventTimelineAdapter::class)
    @SerializedName("articles")
    @Expose
    var cc_article_collection: List<FieldCcContentReference?>? = null

    @SerializedName("field_cc_app_feature")
    @Expose
    var appFeature: String? = null

    /**
     * Prefixes keep the column names apart; FieldCcSelectedFixture nests its match info under the
     * sf prefix, so those columns start with selectedFixture_sf.
     */
    @SerializedName("field_cc_select_fixture")
    @Expose
    @Embedded(prefix = "selectedFixture_")
    var selectedFixture: FieldCcSelectedFixture? = null

    @SerializedName("field_cc_image")
    @Expose
    @Embedded(prefix = "fieldCcImage_")
    var fieldCcImage: FieldImage? = null

    @SerializedName("field_cc_link")
    @Expose
    @Embedded(prefix = "fieldCcLink_")
    var fieldCcLink: FieldCcLink? = null

    @SerializedName("field_cc_content_reference")
    @Expose
    @Embedded(prefix = "fieldCcContentReference_")
    var fieldCcContentReference: FieldCcContentReference? = null

    @SerializedName("field_cc_heading")
    @Expose
    var fieldCcHeading: String? = null

    @SerializedName("field_cc_publish_date")
    @Expose
    var fieldCcPublishDate: Long? = null

    @SerializedName("field_cc_quote_statement")
    @Expose
    var fieldCcQuoteStatement: String? = null

    @SerializedName("field_cc_quote_statement_author")
    @Expose
    var fieldCcQuoteStatementAuthor: String? = null

    @SerializedName("field_wsc_type")
    @Expose
    var wscType: String? = null

    @SerializedName("field_wsc_source_type")
    @Expose
    var wscSrcType: String? = null

    @SerializedName("field_wsc_order_type")
    @Expose
    var wscOrdType: String? = null

    /**
     * Stored as one column through StringListConverter, as is wscLabelPrior.
     */
    @TypeConverters(StringListConverter::class)
    @SerializedName("field_wsc_id")
    @Expose
    var wscId: List<String>? = null

    @TypeConverters(StringListConverter::class)
    @SerializedName("field_wsc_label_priority")
    @Expose
    var wscLabelPrior: List<String>? = null

    @SerializedName("field_wsc_label")
    @Expose
    var wscLabel: String? = null

    @SerializedName("uuid")
    @Expose
    var uuid: String? = null

    @SerializedName("user_id")
    @Expose
    var userId: String? = null

    /**
     * Starts from 1 and mixes in changed only when it is set, so entries that share a changed
     * value hash alike whatever their other fields hold.
     */
    override fun hashCode(): Int {
        val builder = HashBuilder()
        builder.add(1)
        changed?.let { builder.add(it.hashCode())}
        return builder.value
    }
}
