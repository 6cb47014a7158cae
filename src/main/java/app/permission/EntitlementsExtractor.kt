/*
 * Pulls the entitlement list out of a video search result. It returns an empty list whenever the
 * item data, or any link in the metadata chain, is null.
 */
package app.permission

import app.feed3.CacheProvider
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch
import zd.b0_2

class EntitlementsExtractor(private val owner: CacheProvider) : Function1<VideoSearch, List<*>> {

    override fun invoke(it: VideoSearch): List<*> {
        val itemData = it.itemData
        return if (itemData != null)
            b0_2.H(itemData)?.metaData?.sysEntryEntitlements ?: emptyList<Any>()
        else emptyList<Any>()
    }
}
