package utils

import app.util.DensityUtils

/** This many dp in pixels on the current display. */
fun Float.dpToPx(): Float = DensityUtils.dpToPx(this)
