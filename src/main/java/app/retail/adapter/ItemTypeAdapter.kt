package app.retail.adapter

import android.content.Context
import android.view.ViewGroup
import app.retail.base.FilterOption2
import links.ExternalLinkListener
import recycler.ViewHolderBase

/**
 * Binds the shop list rows by view type (the RetailItemType ordinal). The row holders come from
 * [config]; the binders it registers per platform are read through [registry], and row clicks go
 * to [linkListener].
 */
abstract class ItemTypeAdapter(val context: Context, val config: AdapterConfig, val linkListener: ExternalLinkListener?) {
    val registry: AdapterConfig.Registry? = config.registry

    abstract fun bindViewHolder(holder: ViewHolderBase, viewType: Int, item: FilterOption2?)

    open fun createViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase =
        config.createViewHolder(parent, viewType)
}
