// Stand-in for Kaltura PlayKit's ExoPlayer control view (R8 name com.kaltura.android.exoplayer2.ui.c,
// ExoPlayer's StyledPlayerControlView; PlayKit is served by no registry): its settings popup w0, the
// playback-speed list v0 and the audio-track list A0, d showing one list in the popup, and f_2, the
// settings row holder that knows its control view.
package com.kaltura.android.exoplayer2.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class c(context: Context) : FrameLayout(context) {
    @JvmField
    val settingsView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    lateinit var v0: RecyclerView.Adapter<*>

    lateinit var A0: RecyclerView.Adapter<*>

    @JvmField
    val w0 = PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    fun d(adapter: RecyclerView.Adapter<*>) {
        settingsView.adapter = adapter
        w0.dismiss()
        w0.showAsDropDown(this)
    }

    open class f_2(itemView: View, @JvmField val `this$0`: c) : RecyclerView.ViewHolder(itemView)
}
