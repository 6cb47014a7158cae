package app.eventstore

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.google.gson.GsonBuilder
import java.io.File

/**
 * Reads one stored event file back; an unreadable file gives null.
 */
class EventFileReader {
    fun read(file: File): CcaEventData? = try {
        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(file.readText(), CcaEventData::class.java)
    } catch (e: Exception) {
        null
    }
}
