/*
 * Binds merchandise items into grid cells that show name, category, price and image. The fragment
 * creates it with an empty list. The feed handler later clears and refills `items` and calls
 * notifyDataSetChanged, so the list is changed from outside the adapter. Each cell stores its item
 * in the view tag, and all cells share one click listener.
 */
package shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.ClickListener2
import de.galvovio.west_ham_united.R
import app.images.ImageLoader
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.FieldMerchandiseItem
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

class ProductAdapter(val items: MutableList<FieldMerchandiseItem>,
					 val listener: StoreFragment.OnStoreFragmentInteractionListener?)
	: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	val clickListener = ClickListener2(this, 16)

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because onCreateViewHolder only returns ProductViewHolder.
		val productHolder: ProductViewHolder = holder as ProductViewHolder
		val item: FieldMerchandiseItem = items[position]

		productHolder.title.text = item.fieldProductName
		productHolder.motto.text = item.fieldProductCategory
		productHolder.price.text = item.fieldProductPrice

		ImageLoader.load(
				productHolder.image,
				item.fieldImageMerch?.fieldMediaImage?.uri,
				R.drawable.ic_image_placeholder2,
				null,
				null)

		// The tag is set again on every bind, so a recycled view carries its current item rather
		// than the item it showed before.
		productHolder.view.tag = item
		productHolder.view.setOnClickListener(clickListener)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context)
				.inflate(R.layout.view_store_product_item, parent, false)

		return ProductViewHolder(view!!)
	}

	/**
	 * The four child views are looked up once per holder, not on each bind.
	 */
	inner class ProductViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
		val image: ImageView = view.findViewById(R.id.iw_item_image)
		val motto: LabelView = view.findViewById(R.id.lv_title_motto)
		val title: LabelView = view.findViewById(R.id.lv_title)
		val price: LabelView = view.findViewById(R.id.lv_price_value)
	}
}
