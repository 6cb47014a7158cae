package app.checkout.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClubCardBinding

/**
 * [RecyclerView.ViewHolder] holding a [ClubCardBinding] and the localized [Context].
 */
class CardViewHolder(val binding: ClubCardBinding, val localizedContext: Context) : RecyclerView.ViewHolder(binding.root)
