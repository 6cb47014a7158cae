package app.news

import app.viewbinding.RecyclerHostBinding

/** A news list whose retry scrolls its list back to [position]. */
interface NewsRetryListener {
    val binding: RecyclerHostBinding
    val position: Int
}
