/*
 * Binds each commentary Event into one row: title, description, match time, an action icon, an
 * optional image, an optional video thumbnail, an embedded social post in a WebView and an
 * optional nested poll list. The owning fragment refills the public items list and calls
 * notifyDataSetChanged, so binding reads whatever the list holds at that moment. Rows are
 * recycled, so the optional sections are shown or hidden again on each bind. MatchMediaBinder
 * supplies the icon, image and HTML loading, and the context for the nested poll adapter.
 */
package app.commentary

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.feed5.ContentItem
import app.feed5.ContentPreviewItem
import app.garbefen.MatchCenterAdapter
import app.images.ImageLoader
import adapter.ListItem
import app.ui.DismissClickListener
import app.ui.MatchMediaBinder
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class CommentaryAdapter(
    context: Context,
    private val fragmentActivity: FragmentActivity,
    items: ArrayList<Event>,
    private val listener: CommentaryListFragment.CommentaryInteractionListener?)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposed as mutable so the fragment can clear and refill it in place; the adapter keeps no
     * other copy, so getItemCount and binding always reflect this list.
     */
    val items: MutableList<Event> = items

    private val iconHelper: MatchMediaBinder = MatchMediaBinder(context)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CommentaryViewHolder
        val commentaryItem = items[position]

        iconHelper?.let { iconHelper ->
            commentaryItem?.let { commentaryItem ->

                var isWebview = false

                // Only these three media bundle values mark an embedded social post; any other
                // value or a null bundle leaves isWebview false and skips HTML loading.
                when (commentaryItem.fieldCcMedia?.bundle) {
                    "cc_twitter" -> isWebview = true
                    "cc_facebook" -> isWebview = true
                    "cc_instagram" -> isWebview = true
                }

                if (isWebview)
                    commentaryItem.fieldCcMedia?.sourceCode?.let { sourceCode ->
                        MatchMediaBinder.loadHtml(sourceCode, holder.webView, holder.progressBar)
                        // A row holding loaded HTML is marked non-recyclable, so RecyclerView will
                        // not reuse this WebView for another event.
                        holder.setIsRecyclable(false)
                    }

                // let returns the lambda result, here Unit, or null when the field is null, so
                // done tells whether the text was set; for example a null event text gives null
                // and the label is hidden.
                var done: Unit?

                done = commentaryItem.fieldCcEventText?.value?.let { value ->
                    holder.descriptionLabel?.text = Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
                }
                if (done==null)
                    holder.descriptionLabel?.visibility = View.GONE
                else
                    holder.descriptionLabel?.visibility = View.VISIBLE


                done = commentaryItem.name?.let { name ->  holder.titleLabel?.text = name }
                if (done==null)
                    holder.titleLabel?.visibility = View.GONE
                else
                    holder.titleLabel?.visibility = View.VISIBLE


                // An empty match time is shown as "-" and a non-empty one as is; a null field
                // leaves the label text unchanged.
                commentaryItem.fieldCcMatchTime?.let { matchTime ->
                    holder.matchTimeLabel?.text = matchTime.takeIf { it.isNotEmpty() } ?: "-"
                }

                iconHelper.bindCommentaryIcon(
                    holder.iconContainer,
                    holder.iconView,
                    commentaryItem.fieldCcTypeOfAction
                )

                MatchMediaBinder.bindImage(holder.imageView, commentaryItem.fieldCcImage)

                var isVideo = false

                // The video section is shown only when the image carries a video entity with a
                // non-null entry id; that takeIf is what keeps the later !! on the id from
                // failing.
                commentaryItem.fieldCcImage?.let { image ->
                    image.fieldMediaCcVideoEntity?.takeIf { it.fieldCcEntryId != null }?.let { entity ->
                        isVideo = true
                        holder.videoContainer.visibility = View.VISIBLE
                        holder.videoFrame.visibility = View.VISIBLE
                        holder.playButton.visibility = View.VISIBLE

                        ImageLoader.load(
                            holder.videoImage,
                            commentaryItem.fieldCcImage?.fieldMediaCcVideoEntity?.fieldCcThumbnailImage?.focalPoint,
                            commentaryItem.fieldCcImage?.fieldMediaCcVideoEntity?.fieldCcThumbnailImage?.uriCc640x360,
                            R.drawable.ic_image_placeholder2
                        )

                        // Tapping the thumbnail passes the holder, the binder and the entry id to
                        // DismissClickListener.
                        holder.videoImage.setOnClickListener(
                            DismissClickListener(
                                holder,
                                iconHelper,
                                commentaryItem.fieldCcImage?.fieldMediaCcVideoEntity?.fieldCcEntryId!!
                            )
                        )
                    }
                }

                // A recycled holder that showed a video for an earlier event would otherwise keep
                // its video views visible.
                if (!isVideo) {
                    holder.videoFrame.visibility = View.GONE
                    holder.videoContainer.visibility = View.GONE
                }


                // The block yields Unit when a poll reference exists and null otherwise, which
                // decides below whether the nested list is hidden.
                done = commentaryItem.fieldCcPollReference?.let { ref ->

                        val screenWidth4Cell = DensityUtils.cellWidth()
                        val rowItems = ArrayList<ListItem?>()

                        // Player polls become a ContentPreviewItem and regular polls a
                        // ContentItem; any other type leaves rowItems empty while the nested list
                        // is still made visible.
                        when (ref.type) {
                            "cc_player_poll" -> {
                                rowItems.add(ContentPreviewItem(ref))
                            }

                            "cc_polls" -> {
                                rowItems.add(ContentItem(ref))
                            }
                        }

                    holder.pollRecycler.visibility = View.VISIBLE
                    val adapter = MatchCenterAdapter(
                        iconHelper.context,
                        screenWidth4Cell,
                        rowItems,
                        null,
                        null,
                        null,
                        null,
                        1
                    )
                    // A new layout manager and adapter are created on each bind, replacing
                    // whatever a recycled row held.
                    holder.pollRecycler.layoutManager =
                        LinearLayoutManager(iconHelper.context)
                    holder.pollRecycler.adapter = adapter
                }
                if (done==null)
                    holder.pollRecycler.visibility = View.GONE
            }
        }

        // The row view is tagged with the event at this position, even when the blocks above
        // changed nothing.
        holder.rootView.tag = commentaryItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_event_commentary_item, parent, false)
        val holder = CommentaryViewHolder(view!!)
        return holder
    }

    /**
     * Looks up each child view once per row. The labels are nullable and binding reaches them with
     * safe calls, while the other properties have non-null types, so a layout lacking one of those
     * ids fails here with a NullPointerException.
     */
    inner class CommentaryViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val pollRecycler: RecyclerView = rootView.findViewById(R.id.recyclerview)
        val _extraContainer: LinearLayout = rootView.findViewById(R.id.container_extra)

        val progressBar: View = rootView.findViewById(R.id.container_progress_bar)
        val webViewContainer: RelativeLayout = rootView.findViewById(R.id.webview_container)
        val webView: WebView = rootView.findViewById(R.id.webview)

        val titleLabel: LabelView? = rootView.findViewById(R.id.lv_title)
        val descriptionLabel: LabelView? = rootView.findViewById(R.id.lv_description)
        val matchTimeLabel: LabelView? = rootView.findViewById(R.id.lv_match_time)

        val iconView: ImageView = rootView.findViewById(R.id.iw_icon)
        val iconContainer: View = rootView.findViewById(R.id.container_icon)

        val imageView: ImageView = rootView.findViewById(R.id.iw_image)

        val videoContainer: View = rootView.findViewById(R.id.video_container)
        val videoImage: CcImageView = rootView.findViewById(R.id.iw_video_image)
        val videoFrame: FrameLayout = rootView.findViewById(R.id.video_frame)
        val playButton:ImageView = rootView.findViewById(R.id.iw_playbutton)
    }
}
