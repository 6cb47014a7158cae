/*
 * Fills a RecyclerView with one shirt row per AvatarOption. Each row shows the option's name and
 * number and uses dark or light label colours. The shirt bitmap is decoded from the app assets,
 * and an add icon forwards taps to the AvatarClickListener. Rows are always created as
 * ShirtViewHolder, which onBindViewHolder relies on when it casts.
 */
package app.shirts

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.profile.AvatarClickListener
import app.viewbinding.ShirtItemBinding
import de.galvovio.west_ham_united.R
import de.galvovio.west_ham_united.ui.hammer.accountView.accountPersonalisation.AccountPersonalisationView

class ShirtPersonalisationAdapter(private val context: Context,
                                  val items: ArrayList<AvatarOption>,
                                  customerUserAvatarListener: AvatarClickListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val avatarListener: AvatarClickListener = customerUserAvatarListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_user_shirt_personalisation_item, parent, false)
        val binding = ShirtItemBinding.bind(v)
        return ShirtViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as ShirtViewHolder
        val avatar = items[position]

        myHolder.binding.labelName.text = avatar.name
        myHolder.binding.labelNumber.text = avatar.number
        // The check reads the label after the number was set, so a null or empty number counts as
        // missing. An empty number with isVisible true shows the add icon, while a number such as
        // "10" hides it.
        val displayAdd = if (myHolder.binding.labelNumber.text.isNullOrEmpty()
                && avatar.isVisible)
            View.VISIBLE
        else
            View.GONE

        myHolder.binding.icAddContainer.visibility = displayAdd
        // A null isDark falls through to the light colours.
        if (avatar.isDark == true) {
            myHolder.binding.labelName.setTextColor(ContextCompat.getColor(context, R.color.account_label_shirt_dark))
            myHolder.binding.labelNumber.setTextColor(ContextCompat.getColor(context, R.color.account_label_shirt_dark))
        } else {
            myHolder.binding.labelName.setTextColor(ContextCompat.getColor(context, R.color.account_label_shirt_light))
            myHolder.binding.labelNumber.setTextColor(ContextCompat.getColor(context, R.color.account_label_shirt_light))
        }

        // An imagePath of "home.png" opens "shirts/home.png" from the assets.
        val assetsImage = "shirts/" + avatar.imagePath
        // If opening or decoding fails, the error is only printed, and a recycled view keeps
        // whatever bitmap it already had.
        try {
            context.assets.open(assetsImage).use { stream ->
                myHolder.binding.shirtImage.setImageBitmap(BitmapFactory.decodeStream(stream))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener is set again on every bind and gets no position, so every row's add icon
        // triggers the same callback.
        myHolder.binding.icAddContainer.setOnClickListener {
            avatarListener.onAvatarClick()
        }
    }

    /**
     * The count reads the mutable list directly, so callers that change items must notify the
     * adapter.
     */
    override fun getItemCount(): Int {
        return items.size
    }

}
