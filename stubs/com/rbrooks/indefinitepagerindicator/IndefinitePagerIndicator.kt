// Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator, not served by Maven
// Central): a plain view, one dot high, that draws no dots. Besides attachToRecyclerView it holds the R8 names the
// screens use: e() drops every source, b/c the ViewPager/ViewPager2, a_2() the ViewPager2 callback
// kept in f, I the selected page.
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private var recyclerView: RecyclerView? = null
    @JvmField var b: ViewPager? = null
    @JvmField var c: ViewPager2? = null
    @JvmField var f: ViewPager2.OnPageChangeCallback? = null
    @JvmField var I: Int = 0

    fun attachToRecyclerView(recyclerView: RecyclerView?) {
        e()
        this.recyclerView = recyclerView
    }

    fun e() {
        recyclerView = null
        b?.removeOnPageChangeListener(this)
        b = null
        f?.let { c?.unregisterOnPageChangeCallback(it) }
        c = null
        f = null
    }

    fun a_2(): ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            I = position
        }
    }

    /** A row of dots: as wide as it is given, one dot (8 dp) high unless its height is set. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dot = (8 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(dot, heightMeasureSpec))
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        I = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
