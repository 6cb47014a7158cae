/*
 * Shows one category's videos in a vertical list, creating a VideoListAdapter in onCreateView and
 * filling it each time the fragment resumes. onAttach takes the host as the VideoListListener that
 * the adapter reports taps to, and onCreate reads the category id. onResume starts a timeout and
 * asks the shared VideoRepository for that category through a MatchFeedSubscriber. A
 * VideoListObserver then puts the result into the adapter and changes the no-content and progress
 * views.
 */
package app.time

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed3.MatchFeedSubscriber
import app.feed3.VideoRepository
import video.VideoListItem
import de.galvovio.west_ham_united.R

class VideoListFragment : BaseFragment() {

    var adapter: VideoListAdapter? = null
    var repository: VideoRepository? = null
    var categoryId: String? = null

    var listener: VideoListListener? = null

    override fun isLoaded(): Boolean = adapter?.itemCount != 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement VideoListListener, so the adapter built in onCreateView gets
        // this listener.
        if (context is VideoListListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnVideoListFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // categoryId stays null when there are no arguments or no such key, and onResume then
            // sends an empty string.
            categoryId = requireArguments().getString("category_id")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val v = inflater.inflate(R.layout.fragment_video_list, container, false)

        repository = VideoRepository.getInstance(requireContext())

        val layoutManager = LinearLayoutManager(requireContext())
        val recyclerView = v.findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = layoutManager

        adapter = VideoListAdapter(
            requireContext(), ArrayList(),
            resources.displayMetrics.widthPixels,
            listener
        )

        recyclerView.adapter = adapter

        recyclerView.isNestedScrollingEnabled = false

        recyclerView.hasFixedSize()

        contentView = v.findViewById(R.id.container_no_content)
        spinnerView = v.findViewById(R.id.container_progress_bar)

        return v
    }

    override fun onDetach() {
        super.onDetach()
        // Only this field is cleared; the adapter keeps the reference it was given in
        // onCreateView.
        listener = null
    }

    override fun onResume() {
        super.onResume()

        startTimeout()

        val repository = this.repository
        if (repository != null) {
            // A new subscriber and observer are made on every resume. If the repository is still
            // null because onCreateView has not run, no request is made.
            val observable = MatchFeedSubscriber(repository, categoryId.orEmpty(), 1, false)

            pc.d_2(observable)
                  .p(td.a_2.c)
                  .l(fc.a_2.a())
                  .c(VideoListObserver(this))
        }
    }

}
