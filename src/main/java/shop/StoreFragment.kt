/*
 * Shows the store screen: a promotion row above a two-column product grid, with two toolbar
 * actions and a screen-view report on resume. onCreate gets or builds the shared repository and
 * creates the navigator. onCreateView wires the views and the adapter, then starts the fetch. Its
 * result or error reaches FeedUpdateHandler or ErrorHandler on the main thread. Those handlers
 * read this fragment's public view fields, so those fields must be assigned before subscribing.
 * The subscription is disposed in onDestroyView.
 */
package shop

import app.firebase.AnalyticsHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.f_2
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.feeds.MerchandiseRepository
import app.overlay.TimedOverlay
import app.ui.ContextHolder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import de.galvovio.west_ham_united.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldMerchandiseItem
import app.analytics.AnalyticsConfig

class StoreFragment : TimedOverlay() {

	/**
	 * Counts as loaded when no adapter exists yet, or once the adapter holds at least one product.
	 * A created adapter that is still empty counts as not loaded.
	 */
	override fun isLoaded(): Boolean {
		return adapter == null || adapter!!.itemCount != 0
	}

	var listener: OnStoreFragmentInteractionListener? = null
	var adapter: ProductAdapter? = null
	var dataSource: MerchandiseRepository? = null
	var iconTint: Int? = null
	var promotionContainer: LinearLayout? = null
	var navigator: ContextHolder? = null
	private var subscription: Disposable? = null

	fun addMenuItem(menu: Menu, id: Int, title: String?, iconRes: Int) {
		val item = menu.add(0, id, DEFAULT_VALUE, title)
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
		val context = context
		// Requires onCreateView to have set iconTint already; otherwise this line throws.
		val tint = iconTint!!
		var icon: Drawable? = null
		if (context != null) {
			val d = VectorDrawableCompat.create(context.resources, iconRes, null)
			if (d != null) {
				// mutate gives this drawable its own state, so the tint does not change other
				// drawables loaded from the same resource.
				icon = d.mutate()
			}
			icon?.setTint(tint)
		}
		item.icon = icon
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// The host must implement the listener, and attaching to any other context fails at once.
		listener = if (context is OnStoreFragmentInteractionListener) {
			context
		} else {
			throw RuntimeException("$context must implement OnStoreFragmentInteractionListener")
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setHasOptionsMenu(true)
		val context = context
		// The repository is created under the class lock with a second check, so concurrent
		// callers end up sharing one instance.
		if (MerchandiseRepository.instance == null) {
			synchronized(MerchandiseRepository::class.java) {
				if (MerchandiseRepository.instance == null) {
					MerchandiseRepository.instance = MerchandiseRepository(context)
				}
			}
		}
		dataSource = MerchandiseRepository.instance

		navigator = ContextHolder(context)
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		addMenuItem(menu, R.id.action_tickets, "Tickets", R.drawable.ic_shop_tickets)
		addMenuItem(menu, R.id.action_cart, "Cart", R.drawable.ic_shop_tab)
	}

	override fun onCreateView(inflater: LayoutInflater,
							  container: ViewGroup?,
							  savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_store, container, false)

		iconTint = ContextCompat.getColor(view.context, R.color.fill_primary)
		promotionContainer = view.findViewById(R.id.container_promotion)
		spinnerView = view.findViewById(R.id.container_progress_bar)
		contentView = view.findViewById(R.id.container_no_content)

		val recyclerView: RecyclerView? = view.findViewById(R.id.recyclerview)

		// The adapter starts empty, so isLoaded reports false until the feed fills it.
		adapter = ProductAdapter(ArrayList(), listener)
		val layoutManager = GridLayoutManager(context, 2)

		recyclerView?.run {
			this.layoutManager = layoutManager
			// Inside run, a bare adapter refers to the RecyclerView's own property, so the
			// fragment's field must be named explicitly.
			adapter = this@StoreFragment.adapter
			setHasFixedSize(true)
			isNestedScrollingEnabled = false
		}

		spinnerView?.visibility = View.VISIBLE

		// Any earlier subscription is dropped before the new fetch, so a recreated view receives
		// only one set of callbacks.
		subscription?.dispose()
		subscription = dataSource?.run {
			// Only the creation of the fetch is locked on the repository. The work runs on the io
			// scheduler and its results arrive on the main thread.
			synchronized(this) {
				fetchMerchandise()
			}
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							FeedUpdateHandler(this@StoreFragment),
							ErrorHandler(this@StoreFragment))
		}

		return view
	}

	override fun onDestroyView() {
		// Disposing here stops the handlers from writing to views that are being released.
		subscription?.dispose()
		subscription = null
		super.onDestroyView()
	}

	override fun onDetach() {
		super.onDetach()
		listener = null
	}

	override fun onResume() {
		super.onResume()

		val config = AnalyticsConfig.flags

		// Report the shop screen view
		if (config.ccaEnabled) {
			val eventId = androidx.collection.b_2.b("toString(...)")
			val data = CcaEventData()
			androidx.collection.a_2.f(data, "screens", "shop", "view")
			reportEvent(eventId, data)
		}
		// This check is independent of the one above, so both reports, one or neither may be sent.
		if (config.firebaseEnabled) {
			val eventName = f_2.d(" ", "compile(...)", "screens_view_shop", "_", "replaceAll(...)")
			AnalyticsHolder.firebaseAnalytics?.let {
				it.logEvent(eventName, null)
			}
		}
	}

	interface OnStoreFragmentInteractionListener {
		fun onMerchandiseItemSelected(item: FieldMerchandiseItem?)
	}

	companion object {

		/**
		 * Passed as the order for each added menu item, so both store actions get order 0.
		 */
		const val DEFAULT_VALUE = 0
	}

}
