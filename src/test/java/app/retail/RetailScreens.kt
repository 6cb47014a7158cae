package app.retail

import android.content.Intent
import app.start.TestStart
import app.start.TestStart.texts
import app.start.TestStart.waitFor
import de.galvovio.west_ham_united.ui.shop.category.ShopCategoryActivity
import org.robolectric.Robolectric
import server.ContentServer

/** The retail tests' way in: the app started and the kits category (the stand-in's "cat-kits") showing its products. */
object RetailScreens {
    fun openKits(server: ContentServer): ShopCategoryActivity {
        val app = TestStart.startApp(server.baseUrl())
        val category = Robolectric.buildActivity(ShopCategoryActivity::class.java,
            Intent(app, ShopCategoryActivity::class.java).putExtra("categoryUID", "Y2F0LWtpdHM=")).setup().get()
        waitFor({ "the category's products" }) { "Home Shirt 24/25" in texts(category.window.decorView) }
        return category
    }
}
