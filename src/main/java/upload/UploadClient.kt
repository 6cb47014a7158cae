package upload

import android.content.Context

/**
 * What the report upload sends about the app with each request.
 */
class UploadClient(val context: Context) {
    val userAgent: String get() = "CCA/" + context.packageName
}
