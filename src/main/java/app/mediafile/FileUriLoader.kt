/*
 * Lets Glide turn MediaStore content URIs into File objects by reading each row's file-path
 * column. Glide gets a loader from the factory, and the loader accepts only MediaStore URIs and
 * builds load data keyed on the URI. The fetcher then does the lookup synchronously when Glide
 * calls loadData, and reports the result through the callback. No resources are held between
 * calls.
 */
package app.mediafile

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.File
import java.io.FileNotFoundException

/**
 * A synchronous model loader for loading [File] resources from [Uri]s.
 */
class FileUriLoader internal constructor(private val context: Context) : ModelLoader<Uri, File> {
    public override fun buildLoadData(uri: Uri, width: Int, height: Int, options: Options):
            ModelLoader.LoadData<File> {
        // Width, height and options are ignored, so the cache key is the URI alone and every
        // requested size shares it.
        return ModelLoader.LoadData<File>(
            ObjectKey(uri),
            FileUriFetcher(context, uri)
        )
    }

    public override fun handles(uri: Uri): Boolean {
        // Only MediaStore URIs are claimed here; Glide tries its other registered loaders for any
        // other URI.
        return MediaStoreUtil.isMediaStoreUri(uri)
    }

    /**
     * Fetches a [File] for a local [Uri] by looking up its file path.
     */
    internal class FileUriFetcher(private val context: Context, private val uri: Uri) :
        DataFetcher<File> {
        public override fun getDataClass(): Class<File> {
            return File::class.java
        }

        public override fun getDataSource(): DataSource {
            return DataSource.LOCAL
        }

        public override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in File>) {
            // The query blocks whichever thread Glide calls from. A null cursor leaves filePath
            // null, which leads to the failure branch below.
            val cursor: Cursor? = context.contentResolver.query(uri, PROJECTION, null, null, null)
            var filePath: String? = null
            if (cursor != null) {
                try {
                    // Only the first row is read, and an empty result leaves filePath null.
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws if the provider omits the column, and the
                        // finally block still closes the cursor before that exception leaves
                        // loadData.
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                    }
                } finally {
                    cursor.close()
                }
            }

            // A null path and an empty path are both treated as not found and end in onLoadFailed.
            if (TextUtils.isEmpty(filePath)) {
                callback.onLoadFailed(FileNotFoundException("Failed to find file path for: $uri"))
            } else {
                callback.onDataReady(File(filePath))
            }
        }

        public override fun cleanup() {
            // Empty.
        }

        public override fun cancel() {
            // Cannot cancel.
        }

        companion object {
            /**
             * Only the path column is requested, so each cursor row holds just that value.
             */
            private val PROJECTION: Array<String> = kotlin.arrayOf<String>(MediaStore.MediaColumns.DATA)
        }
    }

    /**
     * Factory for loading [File] from [Uri]s.
     */
    class FileUriLoaderFactory(private val context: Context) : ModelLoaderFactory<Uri, File> {
        /**
         * Each call returns a new loader sharing the factory's context; multiFactory is not used.
         */
        public override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, File> {
            return FileUriLoader(context)
        }

        public override fun teardown() {
            // Nothing to release.
        }
    }
}
