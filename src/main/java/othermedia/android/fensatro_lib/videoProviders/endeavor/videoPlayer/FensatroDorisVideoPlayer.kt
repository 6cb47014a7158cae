/*
 * Open AppCompatActivity with no members of its own, for subclasses to extend.
 */
package othermedia.android.fensatro_lib.videoProviders.endeavor.videoPlayer

import androidx.appcompat.app.AppCompatActivity

open class FensatroDorisVideoPlayer : AppCompatActivity() {
}
