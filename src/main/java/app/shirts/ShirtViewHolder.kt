package app.shirts

import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ShirtItemBinding

/** Holds one shirt of the personalisation carousel. */
class ShirtViewHolder(val binding: ShirtItemBinding) : RecyclerView.ViewHolder(binding.root)
