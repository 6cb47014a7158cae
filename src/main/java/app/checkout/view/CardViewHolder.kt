package app.checkout.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.InstallmentViewBinding

/**
 * [RecyclerView.ViewHolder] holding an [InstallmentViewBinding] and the localized [Context].
 */
class CardViewHolder(val binding: InstallmentViewBinding, val localizedContext: Context) : RecyclerView.ViewHolder(binding.root)
