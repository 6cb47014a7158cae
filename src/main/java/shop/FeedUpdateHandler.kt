/*
 * Takes one merchandise feed on the main thread and fills the owning fragment's views from it. The
 * first promotion's items, capped at three, become equal-width cells in the promotion row. The
 * first merchandise entry's products replace the adapter's list, or the empty view is shown when
 * that list is empty. The spinner is hidden at the end.
 */
package shop

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.ActionClickListener
import de.galvovio.west_ham_united.R
import app.images.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldPromoItem
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.Promotion
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class FeedUpdateHandler(val owner: StoreFragment)
	: (MerchandiseFeed?) -> Unit {

	override fun invoke(data: MerchandiseFeed?) {
		// Update promo container
		owner.navigator?.run {
			val promotionView = owner.promotionContainer
			val promotions: List<Promotion>? = data?.promotion
			promotionView?.removeAllViews()
			if (!promotions.isNullOrEmpty()) {
				val promoItems: List<FieldPromoItem>? = promotions[0].fieldPromoItems
				if (!promoItems.isNullOrEmpty()) {
					// Five promotion items, for example, give a sublist of the first three.
					val displayItems = if (promoItems.size > 3) {
						promoItems.subList(0, 3)
					} else {
						promoItems
					}

					if (displayItems.isNotEmpty() && promotionView != null) {
						// The weight sum equals the cell count, and each cell gets width 0 with
						// weight 1. Three cells therefore split the row into thirds.
						promotionView.weightSum = displayItems.size.toFloat()
					}

					displayItems.forEach { promoItem: FieldPromoItem? ->
						val promoItemView: View =
								View.inflate(context, R.layout.view_store_promotion_product_item, null)

						promoItemView.layoutParams =
								LinearLayout.LayoutParams(0,
										LinearLayout.LayoutParams.WRAP_CONTENT,
										1f)

						val image: ImageView = promoItemView.findViewById(R.id.iw_item_image)
						val tagline: LabelView = promoItemView.findViewById(R.id.lv_tagline)
						val title: LabelView = promoItemView.findViewById(R.id.lv_title)
						val price: View = promoItemView.findViewById(R.id.container_price)

						price.visibility = View.GONE

						promoItem?.fieldTagline?.let {
							tagline.text = it
						}

						promoItem?.fieldLabel?.let {
							title.text = it
						}

						ImageLoader.load(
								image,
								promoItem?.fieldImageMedia?.fieldMediaImage?.uri,
								R.drawable.ic_image_placeholder2,
								null,
								null)

						// Only items with a link uri get a click listener, so other cells stay
						// inert.
						promoItem?.fieldLink?.uri?.let { uri ->
							promoItemView.setOnClickListener(
									ActionClickListener(
											this@run, uri, promoItem, 0))
						}

						promotionView?.addView(promoItemView)
					}
				}
			}
		}
		// Update content
		data?.merchandise?.get(0)?.fieldMerchandiseItem?.let { products ->
			if (products.isNotEmpty()) {
				owner.contentView?.visibility = View.GONE
				owner.adapter?.run {
					items.clear()
					items.addAll(products)
					notifyDataSetChanged()
				}
			} else {
				owner.contentView?.visibility = View.VISIBLE
			}
		}
		owner.spinnerView?.visibility = View.GONE
	}
}
