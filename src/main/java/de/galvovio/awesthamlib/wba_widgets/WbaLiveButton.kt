package de.galvovio.awesthamlib.wba_widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The round "live" button floating over the main screen (live match, live video); the screen
 * shows, hides and clicks it.
 */
class WbaLiveButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
