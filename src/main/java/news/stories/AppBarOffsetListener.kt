/*
 * Turns the collapsing app bar's vertical offset into header effects, choosing behaviour by kind.
 * For a news story it shows collapsed footer views, pauses or resumes playback through
 * scrollListener and isFirstLoad, moves the content for parallax and fades the header; for a
 * player profile it only moves the header container.
 */
package news.stories

import android.view.View
import app.overlay.TimedOverlay as BaseFragment
import app.playerprofile.PlayerProfileFragment
import com.google.android.material.appbar.AppBarLayout

// kind 0 drives the news story header, any other kind the player profile header
class AppBarOffsetListener(
    val owner: BaseFragment,
    val kind: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            0 -> {
                val fragment = owner as NewsStoryFragment
                // f1, f2 and f3 are the absolute offset divided by the scroll range, by 1.5 times
                // it and by 1.25 times it; range 400 at offset -400 gives 1, about 0.67 and 0.8.
                val f1 = 1f - (appBarLayout.totalScrollRange.toFloat() - Math.abs(verticalOffset.toFloat())) / appBarLayout.totalScrollRange.toFloat()
                val f2 = 1f - (
                    (appBarLayout.totalScrollRange + appBarLayout.totalScrollRange / 2).toFloat() -
                        Math.abs(verticalOffset.toFloat())
                ) / (appBarLayout.totalScrollRange + appBarLayout.totalScrollRange / 2).toFloat()
                val f3 = 1f - (
                    (appBarLayout.totalScrollRange + appBarLayout.totalScrollRange / 4).toFloat() -
                        Math.abs(verticalOffset.toFloat())
                ) / (appBarLayout.totalScrollRange + appBarLayout.totalScrollRange / 4).toFloat()
                if (verticalOffset <= -appBarLayout.totalScrollRange) {
                    fragment.binding.footerBinding.collapsedBackground.visibility = View.VISIBLE
                    fragment.binding.footerBinding.collapsedOverlay.visibility = View.VISIBLE
                } else {
                    fragment.binding.footerBinding.collapsedBackground.visibility = View.GONE
                    fragment.binding.footerBinding.collapsedOverlay.visibility = View.GONE
                }
                // isFirstLoad flips once per transition, so playback pauses once on leaving the
                // top and resumes once on returning to offset 0; the flag is set before resume
                // because StoriesPlaybackController.resume acts only while it is true.
                if (verticalOffset < 0) {
                    if (fragment.isFirstLoad) {
                        fragment.isFirstLoad = false
                        fragment.scrollListener?.pause()
                    }
                } else if (!fragment.isFirstLoad) {
                    fragment.isFirstLoad = true
                    fragment.scrollListener?.resume()
                }
                // Offset -300 puts the content at y 150, half the scroll distance; integer
                // division makes -301 give 150 too.
                fragment.binding.contentLayout.y = -(verticalOffset / 2).toFloat()
                when {
                    // With range 400 and topBarHeight 100, offsets at or below -350 use f1, those
                    // down to -300 use f3 and higher ones f2.
                    verticalOffset <= -(appBarLayout.totalScrollRange - fragment.topBarHeight / 2) ->
                        fragment.binding.footerBinding.fadingHeader.alpha = f1
                    verticalOffset <= -(appBarLayout.totalScrollRange - fragment.topBarHeight) ->
                        fragment.binding.footerBinding.fadingHeader.alpha = f3
                    else ->
                        fragment.binding.footerBinding.fadingHeader.alpha = f2
                }
            }
            else -> {
                val fragment = owner as PlayerProfileFragment
                // Offset -300 moves the header to y -150.
                fragment.headerContainer!!.y = (verticalOffset / 2).toFloat()
            }
        }
    }
}
