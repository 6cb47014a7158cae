/*
 * Builds the rows of a video list in a RecyclerView from VideoListItem values, picking a layout
 * and holder class for each item type code. getItemViewType reads the code from the item,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back to that class, so the codes in these three methods must stay in step. A carousel
 * item gets its own nested VideoListAdapter with the same context, width and listener, so taps in
 * nested rows reach the same listener. Every bound row gets a VideoItemClickListener that reports
 * the holder's item, and callers change the data through replaceItems.
 */
package app.time

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.time.DateFormatter as DateHelper
import app.images.ImageLoader
import video.VideoListItem
import app.ui.StreamingItemBinder
import app.util.DensityUtils
import viewutils.RoundedOutlineProvider as ImageOutlineProvider
import viewutils.RoundedOutlineProvider
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.live_stream.LiveStreamsFeed
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * items is the backing list and replaceItems changes it in place. widthPixels sets the width of
 * horizontal video rows. listener may be null, and then row, carousel and section taps do nothing.
 */
class VideoListAdapter(
        val context: Context,
        val items: MutableList<VideoListItem>,
        val widthPixels: Int,
        val listener: VideoListListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Used in this class only for its streamLauncher, which the live stream play button calls.
     */
    val imageLoader: StreamingItemBinder

    init {

        val appContext = context.applicationContext

        this.imageLoader = StreamingItemBinder(context)
    }

    /**
     * The list held since construction is cleared and refilled. notifyDataSetChanged then makes
     * the RecyclerView rebind every visible row, because no per-item change is worked out.
     */
    fun replaceItems(items: Collection<VideoListItem>) {
        val itemsToUpdate = this.items

        itemsToUpdate.clear()
        itemsToUpdate.addAll(items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the item's own type code, or 0 for a null item. Code 0 and any code that
     * onCreateViewHolder does not list get the empty layout, and onBindViewHolder makes those rows
     * invisible.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val itemViewType = item?.type ?: 0
        return itemViewType
    }
    
    /**
     * Branches on holder.itemViewType, which RecyclerView took from getItemViewType when it
     * created the holder, so each branch's cast matches the class that onCreateViewHolder built
     * for that code. The locals below start with defaults, and a branch replaces them only when
     * the data has a value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val baseHolder = holder as BaseViewHolder
        // Set before the branches because they read their data from holder.item, and the click
        // listener reports it.
        baseHolder.item = items[position]
        baseHolder.item = items[position]

        var placeholder = R.drawable.ic_image_placeholder
        var title: String
        // Stays the shown category whenever the metadata has no category or an empty one.
        var category = "Video"
        // Stays empty when no thumbnail URL is found.
        var imageUrl = ""
        // Only the live stream branch sets this, and the play button passes it on even when it is
        // still null.
        var entryId: String? = null
        var videoItemHolder: VideoItemViewHolder

        val itemView = baseHolder.view

        when (holder.itemViewType) {

            2 -> {
                val caroHolder = holder as CarouselViewHolder
                val carousel = caroHolder.item as VideoListItem.Carousel
                val sectionTitle = carousel.title ?: ""
                val sectionKey = carousel.key ?: ""
                // Joins key and title with a fixed separator: key "k1" and title "Goals" give
                // "k1#@@#Goals". A missing key or title becomes an empty string, so if both are
                // null the result is just the separator.
                val sectionId = sectionKey + "#@@#" + sectionTitle
                caroHolder.sectionTitle.text = sectionTitle

                // For the title "Goals" the link reads "All Goals videos".
                title = "All " + sectionTitle + " videos"
                caroHolder.titleLabel.text = title

                // Runs only when the carousel has an items list. With a null list the nested
                // RecyclerView is left as it was.
                carousel.items?.also {
                    // A new nested adapter is built on every bind, directly over the carousel's
                    // items list.
                    val carouselAdapter = VideoListAdapter(context, it, widthPixels, listener)
                    val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    val recyclerView = caroHolder.recyclerView

                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = carouselAdapter
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.hasFixedSize()

                    // attachToRecyclerView throws IllegalStateException when the RecyclerView
                    // already has an OnFlingListener. A recycled holder has one after its first
                    // bind, so a snap helper is added only once per RecyclerView.
                    if (recyclerView.onFlingListener == null)
                        LinearSnapHelper().attachToRecyclerView(recyclerView)
                }

                // The header and the section area both report the same combined sectionId.
                caroHolder.titleContainer.setOnClickListener { listener?.onCategorySelected(sectionId) }
                caroHolder.sectionContainer.setOnClickListener { listener?.onCategorySelected(sectionId) }

            }

            4 -> {
                val sectionHolder = holder as SectionViewHolder
                val section = sectionHolder.item as VideoListItem.Section
                // A null section title shows an empty label.
                title = section.title ?: ""
                sectionHolder.sectionLabel.text = title
            }

            // Codes 3, 1 and 11 run the same steps on their own holder class and layout: title and
            // category come from metaData, the thumbnail URL from mediaData and the date from
            // publicationData.
            3 -> {
                videoItemHolder = holder as VideoItemViewHolder
                val mini = videoItemHolder.item as VideoListItem.VideoForCategory
                // Cleared first because holders are recycled. Without this, a row with no release
                // date, or with a date that fails to format, would keep the date of an earlier
                // row.
                videoItemHolder.dateTimeLabel.text = ""
                var datum = mini.datum
                val metaData = datum.metaData
                when (metaData) {
                    null -> {
                        // With no metadata the title is empty and the category keeps its default.
                        title = ""
                    }

                    else -> {
                        metaData.also {
                            val str = it.title ?: ""
                            val str1 = it.category ?: ""

                            title = str

                            if (str1.isNotEmpty()) {
                                category = str1
                            }
                        }
                    }
                }

                val mediaData = datum.mediaData

                when (mediaData) {
                    null -> {
                    }

                    else -> {
                        mediaData.also {
                            val str = it.thumbnailUrl ?: ""
                            imageUrl = str

                            // The suffix is added only to a non-empty URL, so a missing thumbnail
                            // leaves imageUrl empty instead of holding only the suffix.
                            if (imageUrl.isNotEmpty()) {
                                imageUrl += "/width/755"
                            }
                        }
                    }
                }

                val publicationData = datum.publicationData

                when (publicationData) {
                    null -> {
                    }

                    else -> {
                        val releaseDate = publicationData.releaseFrom_localDateTime
                        // A null release date leaves the date label as it was cleared above.
                        if (releaseDate != null) {
                            // A failed format is logged and the date label stays empty.
                            try {
                                val dateTimeText = DateHelper.formatMatchDate(releaseDate)
                                videoItemHolder.dateTimeLabel.text = dateTimeText
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                    }
                }

                videoItemHolder.titleLabel.text = title
                videoItemHolder.categoryLabel.text = category

                // Called for every video row, also when imageUrl is still empty.
                ImageLoader.load(videoItemHolder.thumbnail, imageUrl, placeholder, null, null)

            }

            // Same steps as code 3, but on a HorizontalVideoViewHolder, whose row width was set
            // from widthPixels when it was created.
            1 -> {
                val videoHolder = holder as HorizontalVideoViewHolder
                val video = videoHolder.item as VideoListItem.VideoItem
                // Cleared for the same recycling reason as in the code 3 branch.
                videoHolder.dateTimeLabel.text = ""
                var datum = video.datum
                val metaData = datum.metaData
                when (metaData) {
                    null -> {
                        title = ""
                    }

                    else -> {
                        metaData.also {
                            val str = it.title ?: ""
                            val str1 = it.category ?: ""

                            title = str

                            if (str1.isNotEmpty()) {
                                category = str1
                            }
                        }
                    }
                }

                val mediaData = datum.mediaData

                when (mediaData) {
                    null -> {
                    }

                    else -> {
                        mediaData.also {
                            val str = it.thumbnailUrl ?: ""
                            imageUrl = str

                            if (imageUrl.isNotEmpty()) {
                                imageUrl += "/width/755"
                            }
                        }
                    }
                }

                val publicationData = datum.publicationData

                when (publicationData) {
                    null -> {
                    }

                    else -> {
                        val releaseDate = publicationData.releaseFrom_localDateTime
                        if (releaseDate != null) {
                            try {
                                val dateTimeText = DateHelper.formatMatchDate(releaseDate)
                                videoHolder.dateTimeLabel.text = dateTimeText
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                    }
                }

                videoHolder.titleLabel.text = title
                videoHolder.categoryLabel.text = category

                ImageLoader.load(videoHolder.thumbnail, imageUrl, placeholder, null, null)

            }

            // Code 11 uses the same VideoItemViewHolder and VideoForCategory as code 3. Only the
            // layout inflated in onCreateViewHolder differs.
            11 -> {
                videoItemHolder = holder as VideoItemViewHolder
                val detailed = videoItemHolder.item as VideoListItem.VideoForCategory
                videoItemHolder.dateTimeLabel.text = ""
                var datum = detailed.datum
                val metaData = datum.metaData
                when (metaData) {
                    null -> {
                        title = ""
                    }

                    else -> {
                        metaData.also {
                            val str = it.title ?: ""
                            val str1 = it.category ?: ""

                            title = str

                            if (str1.isNotEmpty()) {
                                category = str1
                            }
                        }
                    }
                }

                val mediaData = datum.mediaData

                when (mediaData) {
                    null -> {
                    }

                    else -> {
                        mediaData.also {
                            val str = it.thumbnailUrl ?: ""
                            imageUrl = str

                            if (imageUrl.isNotEmpty()) {
                                imageUrl += "/width/755"
                            }
                        }
                    }
                }

                val publicationData = datum.publicationData

                when (publicationData) {
                    null -> {
                    }

                    else -> {
                        val releaseDate = publicationData.releaseFrom_localDateTime
                        if (releaseDate != null) {
                            try {
                                val dateTimeText = DateHelper.formatMatchDate(releaseDate)
                                videoItemHolder.dateTimeLabel.text = dateTimeText
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                    }
                }

                videoItemHolder.titleLabel.text = title
                videoItemHolder.categoryLabel.text = category

                ImageLoader.load(videoItemHolder.thumbnail, imageUrl, placeholder, null, null)

            }

            23 -> {
                // No stream available: the layout is static
            }

            27 -> {
                // The child views are looked up on every bind instead of being kept in the holder,
                // and the thumbnail container gets its rounded clip again each time.
                val liveStreamHolder = holder as LiveStreamViewHolder
                val stream = liveStreamHolder.item as VideoListItem.LiveStream

                val containerThumbnail: View
                val imageView: ImageView?
                val labelView: LabelView?
                val playVidController: View?
                var labelText: String
                val labelText_default = "Stream Live Now"

                val view2 = liveStreamHolder.view

                // The layout must contain container_image, because a null lookup result fails the
                // non-null cast.
                containerThumbnail = view2?.findViewById<View>(R.id.container_image) as View
                val radius = DensityUtils.dpToPx(8f).toFloat()
                containerThumbnail.outlineProvider = RoundedOutlineProvider(radius)
                containerThumbnail.clipToOutline = true

                imageView = view2?.findViewById<ImageView>(R.id.iw_image)
                labelView = view2!!.findViewById<LabelView>(R.id.lv_title)
                playVidController = view2.findViewById<View>(R.id.container_video_button)

                // region Load the first feed from the list of streams
                val feeds: List<LiveStreamsFeed?>? = if (stream.data != null) stream.data?.feeds else null
                // The default is set before the feed check. It is therefore used when there are no
                // feeds, when the first feed is null, or when the feed's name is null or empty.
                labelText = labelText_default

                if (feeds != null && feeds.size > 0) {
                    val feed = feeds[0]
                    entryId = feed?.metadata?.entryId

                    val thumbnailUrl = feed?.metadata?.thumbnailUrl
                    if (thumbnailUrl != null)
                        imageUrl = thumbnailUrl
                    // Same suffix rule as the video rows. It is reached only when at least one
                    // feed exists, so with no feeds imageUrl stays empty.
                    if (imageUrl.isNotEmpty()) imageUrl += "/width/755"
                    val name = feed?.metadata?.name
                    if (name != null)
                        labelText = if (name.isNotEmpty()) name else labelText_default
                }
                // endregion

                when (imageUrl.isNotEmpty()) {
                    // Setting VISIBLE again matters for a recycled holder whose image was hidden
                    // with GONE on an earlier bind.
                    true -> {
                        imageView?.visibility = View.VISIBLE
                        ImageLoader.load(imageView, imageUrl, placeholder, null, null)
                    }

                    else -> {
                        // With no thumbnail URL the image view is taken out of the layout instead
                        // of showing the placeholder.
                        imageView?.visibility = View.GONE
                    }
                }

                labelView?.text = labelText

                // The lambda captures this bind's entryId. It is null when there are no feeds or
                // the first feed has no metadata, and startVideoPlayer receives it unchanged.
                playVidController?.setOnClickListener { imageLoader.streamLauncher.startVideoPlayer(entryId) }
            }

            else -> itemView!!.visibility = View.INVISIBLE
        }

        // Set after the branches for every code, including the hidden default rows. The position
        // passed is the one at bind time, and replaceItems triggers a full rebind that refreshes
        // it.
        itemView!!.setOnClickListener(VideoItemClickListener(this, baseHolder, position))
    }

    /**
     * Inflates with the parent but with attachToRoot false, so each view gets the parent's layout
     * params without being added to it; RecyclerView adds the view itself. Codes 3 and 1 share a
     * layout but get different holder classes, while code 23 and unknown codes both use
     * BaseViewHolder with different layouts.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder

        when (viewType) {

            2 -> {
                val carouselLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_video_carousel_item, parent, false)
                vh = CarouselViewHolder(carouselLayout)
            }

            4 -> {
                val sectionLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_news_section_item, parent, false)
                vh = SectionViewHolder(sectionLayout)
            }

            3 -> {
                val horizontalVideoLayout: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_video_horizontal_item, parent, false)
                vh = VideoItemViewHolder(horizontalVideoLayout)
            }

            1 -> {
                val horizontalVideoLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_video_horizontal_item, parent, false)
                vh = HorizontalVideoViewHolder(horizontalVideoLayout)
            }

            11 -> {
                val videoLayout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_video_image_text_item, parent, false)
                vh = VideoItemViewHolder(videoLayout)
            }

            23 -> {
                val emptyLayout: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_livestream_login_nostream, parent, false)
                vh = BaseViewHolder(emptyLayout)
            }

            27 -> {
                val emptyLayout: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_livestream_login_content_live, parent, false)
                vh = LiveStreamViewHolder(emptyLayout)
            }

            else -> {
                val emptyView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_empty_item, parent, false)
                vh = BaseViewHolder(emptyView)
            }
        }

        return vh
    }

    /**
     * Every holder extends this class. It carries the item that onBindViewHolder sets and that
     * VideoItemClickListener reads. view must not be null, because it is passed on with !!. Being
     * an inner class, each holder can read the adapter's fields.
     */
    open inner class BaseViewHolder(val view: View?) : RecyclerView.ViewHolder(view!!) {

        var item: VideoListItem? = null
    }

    /**
     * Looks up its views once, when it is created. The nested RecyclerView inside it is set up in
     * onBindViewHolder.
     */
    inner class CarouselViewHolder(view: View) : BaseViewHolder(view) {
        val sectionTitle: LabelView
        val titleLabel: LabelView
        val recyclerView: RecyclerView
        val sectionContainer: View
        val titleContainer: View

        init {

            sectionTitle = view.findViewById<LabelView>(R.id.lv_section)
            recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
            sectionContainer = view.findViewById<View>(R.id.section_container)
            val container = view.findViewById<View>(R.id.main_container) as RelativeLayout

            titleContainer = view.findViewById<View>(R.id.container_title)
            titleLabel = view.findViewById<LabelView>(R.id.lv_title_)
        }
    }

    inner class SectionViewHolder(view: View) : BaseViewHolder(view) {

        val sectionLabel: LabelView

        init {
            sectionLabel = view.findViewById<LabelView>(R.id.lv_section)
        }
    }

    /**
     * Used for both the code 3 and code 11 layouts, so both layouts must contain these ids. The
     * play and duration views are looked up and cast but not kept, and those casts throw if a
     * layout lacks the views.
     */
    inner class VideoItemViewHolder(view: View) : BaseViewHolder(view) {

        val titleLabel: LabelView
        val thumbnail: ImageView
        val dateTimeLabel: LabelView
        val categoryLabel: LabelView

        init {
            titleLabel = view.findViewById<LabelView>(com.appsflyer.R.id.content)
            thumbnail = view.findViewById<ImageView>(R.id.iw_image)
            dateTimeLabel = view.findViewById<LabelView>(R.id.date_time)
            val playView = view.findViewById<View>(R.id.iw_playbutton) as ImageView
            categoryLabel = view.findViewById<LabelView>(R.id.lv_category)
            val durationLabel = view.findViewById<View>(R.id.lv_duration) as LabelView

            // An 8dp radius is turned into pixels for the outline, and clipToOutline keeps the
            // thumbnail drawn inside the rounded corners.
            val radius = DensityUtils.dpToPx(8f).toFloat()
            thumbnail.outlineProvider = ImageOutlineProvider(radius)
            thumbnail.clipToOutline = true

        }
    }

    /**
     * Reads the adapter's widthPixels, which is why it is an inner class.
     */
    inner class HorizontalVideoViewHolder(view: View) : BaseViewHolder(view) {

        val titleLabel: LabelView
        val thumbnail: ImageView
        val dateTimeLabel: LabelView
        val categoryLabel: LabelView

        init {

            titleLabel = view.findViewById<LabelView>(com.appsflyer.R.id.content)
            thumbnail = view.findViewById<ImageView>(R.id.iw_image)
            // No rounded clip here, unlike VideoItemViewHolder.
            thumbnail.clipToOutline = false
            dateTimeLabel = view.findViewById<LabelView>(R.id.date_time)
            val playView = view.findViewById<View>(R.id.iw_playbutton) as ImageView
            categoryLabel = view.findViewById<LabelView>(R.id.lv_category)
            val durationLabel = view.findViewById<View>(R.id.lv_duration) as LabelView

            // Item takes 90% of the screen width
            val params = view.layoutParams
            // With widthPixels 1080 the row is 972 pixels wide. toInt truncates, so 1001 gives
            // 900.
            val inchesWidth = (widthPixels * 0.9).toInt()
            params.width = inchesWidth
            view.layoutParams = params
        }
    }

    /**
     * Keeps only its root view; the live stream branch finds the child views on each bind.
     */
    inner class LiveStreamViewHolder(mainView: View) : BaseViewHolder(mainView) {
        val container: View

        init {
            container = mainView
        }
    }
}
