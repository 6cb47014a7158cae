/*
 * Groups static helpers, exposed to Java through @JvmStatic, that each wrap one framework or
 * library call. They cover integer arithmetic, view inflation, string building, protobuf field
 * tagging, running several SQL statements, null-parameter checks and debug logging. None of them
 * keeps state, so they can be called in any order. The enclosing class also acts as a
 * track-selection invalidation listener whose callback does nothing.
 */
package app.click

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.jvm.internal.Intrinsics

/**
 * Only the companion's helpers do any work; an instance is useful only as the invalidation
 * listener.
 */
class Helpers:TrackSelector.InvalidationListener{
    companion object{

        /**
         * Multiplication binds first, so the arguments (2, 3, 4, 5) give 2*3+4+5 = 15, and results
         * beyond the Int range wrap around without an error.
         */
        @JvmStatic
        fun multiplyAdd(view:Int,bitmap: Int,resource :Int,tag :Int) = view *bitmap+resource + tag
        /**
         * The context comes from viewGroup, but the view is attached to container only when
         * attachToRoot is true. With a null container, no parent supplies layout params.
         */
        @JvmStatic
        fun inflate2(viewGroup: ViewGroup,resource: Int,container: ViewGroup?, attachToRoot: Boolean): View{
            return LayoutInflater.from(viewGroup.context).inflate(resource, container, attachToRoot)
        }
        /**
         * Wraps tag in an AtProtobuf property, sets it as the field's protobuf tag and returns the
         * finished descriptor.
         */
        @JvmStatic
        fun addTagProperty(tag: Int,descriptor: FieldDescriptor.Builder): FieldDescriptor =descriptor.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        @JvmStatic
        fun appendChar(result: String,char: Char): String{
            return StringBuilder(result).append(char).toString()
        }
        /**
         * Appends in argument order, so ("v", 2, "en", "de") gives "v2ende".
         */
        @JvmStatic
        fun concatWithInt(result: String,bitmap: Int,language1: String,language2: String): String{
            return StringBuilder(result).append(bitmap).append(language1).append(language2).toString()
        }
        /**
         * A null object is appended as the text null.
         */
        @JvmStatic
        fun appendObject(result: String,bitmap: Any?): String {
            return StringBuilder(result).append(bitmap).toString()
        }
        @JvmStatic
        fun newBuilder(result: String): StringBuilder {
            return StringBuilder().append(result)
        }
        /**
         * Runs the four statements in argument order. If one throws, the later ones do not run,
         * and nothing here wraps them in a transaction.
         */
        @JvmStatic
        fun executeAll(supportSQLiteDatabase: SupportSQLiteDatabase, result: String, s1: String, s2: String, s3: String) {
            supportSQLiteDatabase.execSQL(result)
            supportSQLiteDatabase.execSQL(s1)
            supportSQLiteDatabase.execSQL(s2)
            supportSQLiteDatabase.execSQL(s3)
        }
        /**
         * Each value is checked against the parameter name in the string that follows it, and the
         * first null value stops the checks with an exception naming that parameter.
         */
        @JvmStatic
        fun checkParams(first: CharSequence?, s: String, second: CharSequence?, storageVolume: String, third: CharSequence?, s1: String) {
            Intrinsics.checkNotNullParameter(first, s)
            Intrinsics.checkNotNullParameter(second, storageVolume)
            Intrinsics.checkNotNullParameter(third, s1)
        }
        /**
         * A null storageVolume appears as the text null in the logged message.
         */
        @JvmStatic
        fun logDebug(language: String, storageVolume: String?, tag: String){
            Log.d(tag,"${language}${storageVolume}")
        }
    }
    override fun onTrackSelectionsInvalidated() {
        // DownloadHelper's own listener (its private b()) does nothing when the selections are
        // invalidated.
    }
}
