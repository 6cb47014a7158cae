package app.retail.adapter

import links.ExternalLinkListener

/** A screen that can take the multi-column category rows of the shop lists. */
interface RecyclerViewRetailCategory : ExternalLinkListener
