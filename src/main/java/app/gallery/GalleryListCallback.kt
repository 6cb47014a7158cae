/*
 * Turns the fetched image URLs into a selection: the index of the fragment's imageUrl if present,
 * else INITIAL_POSITION, then hands both to updatePictures.
 */
package app.gallery

class GalleryListCallback(private val fragment: GalleryImageFragment) : (List<String>) -> Unit,
    functions.ConsumerCallback<List<String>> {

    override fun accept(images: List<String>) = invoke(images)

    override fun invoke(images: List<String>) {
        // the repository must still be set when the images arrive
        fragment.repository!!
        val imageUrl = fragment.imageUrl
        var imagePosition = GalleryImageFragment.INITIAL_POSITION
        for (i in images.indices) {
            // Takes the first match, so if imageUrl equals images[2], position 2 is shown.
            if (imageUrl == images[i]) {
                imagePosition = i
                break
            }
        }

        fragment.updatePictures(imagePosition, images)
    }
}
