/*
 * Measures and draws a LabelView on its side by swapping its width and height.
 */
package othermedia.android.clubcast_lib.fensatro_widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * A label drawn turned a quarter anticlockwise (the lineup predictor's section titles).
 */
class VerticalLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LabelView(context, attrs) {

    /**
     * Measures the text with the specs swapped, then swaps the result: text 200 wide and 40 tall
     * gives a view 40 wide and 200 tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Moving the origin to the bottom edge before rotating keeps the turned text inside the
        // view.
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        super.onDraw(canvas)
        canvas.restore()
    }
}
