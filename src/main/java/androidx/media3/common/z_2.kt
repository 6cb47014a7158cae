package androidx.media3.common

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.news2.NewsCategoryFragment
import functions.ConsumerCallback
import io.reactivex.Observable
import mainthread.MainScheduler
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

/**
 * The app's own code that R8 merged under a media3 name: a Consumer over [target], chosen by
 * [kind]. Where the target is a function (0 the league snapshot's error handler), the value is
 * handed to it. Kind 9: the news category list (NewsCategoryFragment) gets its category's feed
 * subject and shows each feed it brings, hiding the spinner on the first feed or an error.
 */
class z_2(@JvmField val target: Any, @JvmField val kind: Int) : ConsumerCallback<Any?>, ActivityResultCallback<ActivityResult> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (kind) {
            9 -> {
                val fragment = target as NewsCategoryFragment
                (value as Observable<NewsCategoryFeed>).observeOn(MainScheduler.mainThread()).subscribe({ feed ->
                    fragment.progressContainer.visibility = View.GONE
                    fragment.showItems(feed.items)
                }, { fragment.progressContainer.visibility = View.GONE })
            }
            else -> (target as (Any?) -> Unit).invoke(value)
        }
    }

    /** 13: the basket's checkout result; a finished order (RESULT_OK) closes the basket too. */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) (target as Activity).finish()
    }
}
