package app.player

/**
 * Receives the manifest URL of the loaded entry for casting and keeps it as the fragment's
 * content key; a null URL leaves the key as it was.
 */
class CastUrlCallback(private val fragment: VideoPlayerFragment) : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url != null) {
            fragment.contentKey = url
        }
    }
}
