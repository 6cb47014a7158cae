/*
 * Routes store links to shop screens. handleUrl checks the URL against the category and product
 * prefixes, takes its path and its last path segment, and opens ShopCategoryActivity or
 * ShopProductActivity with that segment as an extra. When h_2.z(context) returns false, the URL
 * goes to UtmTracker instead of opening a screen. The router keeps no state beyond the context and
 * the fixed prefix list.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.util.Log
import app.tracking.UtmTracker
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryActivity
import de.galvovio.west_ham_united.ui.shop.product.ShopProductActivity
import java.util.Base64
import kotlin.jvm.internal.h_2
import linkhandlers.LinkHandler

class UrlRouter(private val context: Context) : LinkHandler() {

    private val prefixes = listOf(
        "https://store.example/link/category/",
        "https://store.example/link/product/"
    )

    override fun canHandle(url: String): Boolean {
        // A prefix counts wherever it appears in the URL, not only at the start.
        return prefixes.any { url.contains(it) }
    }

    override fun handleUrl(url: String) {
        if (canHandle(url)) {
            var path: String? = try {
                val pathRegex = "https?://[^/]+(/[^?#]*)".toRegex()
                val pathMatchResult = pathRegex.find(url)
                val extractedPath = pathMatchResult?.groups?.get(1)?.value
                Log.d("UrlParser", "Extracted Path: $extractedPath")
                extractedPath
            } catch (e: Exception) {
                Log.e("UrlParser", "Error extracting path: ${e.message}")
                null
            }


            val extractedValue: String? = try {
                val lastPartRegex = ".*/([^/?#]+).*".toRegex()  // Capture the last path segment, up to "?", "#" or the end
                // matchEntire uses a greedy leading .*, so the group takes the segment after the
                // last slash that still fits. For .../product/AB12?x=1 this gives AB12.
                val lastPartMatchResult = lastPartRegex.matchEntire(url)
                val extractedLastPart = lastPartMatchResult?.groups?.get(1)?.value
                extractedLastPart?.trim()  // Remove leading/trailing whitespace
            } catch (e: Exception) {
                null // Return null for any exception
            }

            // The empty fallbacks let the contains checks and toByteArray below run without null
            // checks.
            if (path.isNullOrEmpty()) {
                path = ""
            }

            var uid = extractedValue;
            if (uid.isNullOrEmpty()) {
                uid = ""
            }

            // Category is tested first, so a path that contains both markers opens the category
            // screen.
            if (path.contains("/link/category/")) {


                if (h_2.z(context)) {
                    // Encode the last path segment to Base64 for categoryUID
                    val encodedCategoryUID = Base64.getEncoder().encodeToString(uid.toByteArray())
                    val intent = Intent(context, ShopCategoryActivity::class.java).apply {
                        putExtra("categoryUID", encodedCategoryUID)
                    }
                    context.startActivity(intent)
                } else {
                    val tracker = UtmTracker(context)
                    tracker.trackLink(url)
                }
            } else if (path.contains("/link/product/")) {

                if (h_2.z(context)) {
                    val intent = Intent(context, ShopProductActivity::class.java).apply {
                        // The SKU is passed as extracted, without the Base64 step used for
                        // categories.
                        putExtra("productSku", uid)
                    }
                    context.startActivity(intent)
                } else {
                    val tracker = UtmTracker(context)
                    tracker.trackLink(url)
                }
            }
        }

    }

}
