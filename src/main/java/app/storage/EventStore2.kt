package app.storage

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.util.Log
import config.AppLogger
import config.LogLevel
import reporting.ErrorReporter
import util.tuple.StatEntry

/**
 * Wraps a source object: a [Bundle] read by [bundleToJson] or a [SQLiteOpenHelper] used by [insertEvents].
 */
class EventStore2 {

    constructor(source: Any?) {
        this.source = source
    }

    val source: Any?

    /**
     * Copies the entries of the [Bundle] source into a JSON object, or returns null when there is no bundle
     */
    fun bundleToJson(): xi.c? {
        // Only a null source returns null; a non-null source that is not a Bundle throws
        // ClassCastException.
        val bundle: Bundle = source as Bundle? ?: return null

        val json = xi.c()

        for (key in bundle.keySet()) {
            // A key whose copy throws is skipped, so the rest of the bundle is still copied.
            try {
                val value = bundle.get(key)

                val message = "$key + $value"
                // Compares ordinals for equality, so only the Debug level itself logs.
                if (AppLogger.logLevel.ordinal == LogLevel.Debug.ordinal) {
                    Log.i("Push Notification", message)
                }
                json.put(key, bundle.get(key))

            } catch (e: xi.b_2) {
                val message = "bundleAsJSONObject error for key: $key $e"
                if (AppLogger.logLevel.ordinal == LogLevel.Debug.ordinal) {
                    Log.i("Push Notification", message)
                }
            }
        }

        return json
    }

    /**
     * Insert all new calculated events to the storage
     *
     * @param statsEntry list with calculated events
     * @return -1 on error or last inserted id
     */
    fun insertEvents(statsEntry: ArrayList<StatEntry>): Long {
        var _id: Long = -1
        synchronized(this) {
            var mDb: SQLiteDatabase? = null
            try {
                // A source that is not a SQLiteOpenHelper also lands in the catch and yields -1.
                mDb = (source as SQLiteOpenHelper).writableDatabase
            } catch (connectException: Exception) {
                ErrorReporter.log("Could not open database")
                ErrorReporter.recordException(connectException)
            }

            if (mDb == null) {
                return _id
            }

            for (stat in statsEntry) {
                val eventContentValues = ContentValues()
                eventContentValues.put("json_events", stat.text)
                eventContentValues.put("date_update", System.currentTimeMillis())
                eventContentValues.put("offline_id", stat.number)
                // Only the last row id is kept; an empty list returns -1.
                _id = mDb.insert("Event", null, eventContentValues)
            }

            return _id
        }
    }
}
