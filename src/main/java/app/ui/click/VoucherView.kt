/*
 * Renders a voucher as a vertical panel with a logo, a description and a download link, for hosts
 * that drive their views through a delegate. The binding is built while the view is constructed.
 * bind then stores the delegate and the localized context, styles the download link, hands the
 * delegate's output flow and the given scope on for collection, and installs the link's click
 * handler. bind must run before delegate or localizedContext is read.
 */
package app.ui.click

import address.AddressLookupView
import analytics.AnalyticsHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBindings
import component.ViewDelegate
import databinding.VoucherBinding
import de.galvovio.west_ham_united.R
import flow.CollectingFlow
import style.TextStyler
import voucher.VoucherDelegate

class VoucherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), AddressLookupView {

    /**
     * Initializers run in declaration order, so the layout is inflated and bound before the init
     * block sets orientation and padding.
     */
    val binding: VoucherBinding = bindViews()

    init {
        orientation = VERTICAL
        // toInt truncates, so a 16.5px dimension gives 16px of padding on each side.
        val margin = resources.getDimension(R.dimen.standard_margin).toInt()
        setPadding(margin, margin, margin, margin)
    }

    // Inflates the layout and looks up its views, failing on the first one that is missing.
    private fun bindViews(): VoucherBinding {
        // Passing this as the root attaches the inflated views as children of this view.
        LayoutInflater.from(context).inflate(R.layout.simple_voucher_view, this)
        var missingId = R.id.imageView_logo
        val imageViewLogo = ViewBindings.findChildViewById<ImageView>(this, R.id.imageView_logo)
        if (imageViewLogo != null) {
            missingId = R.id.textView_description
            val textViewDescription = ViewBindings.findChildViewById<TextView>(this, R.id.textView_description)
            if (textViewDescription != null) {
                missingId = R.id.textView_download
                val textViewDownload = ViewBindings.findChildViewById<TextView>(this, R.id.textView_download)
                if (textViewDownload != null) {
                    return VoucherBinding(this, imageViewLogo, textViewDescription, textViewDownload)
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getView(): View = this

    /**
     * Reading either lateinit property before bind throws UninitializedPropertyAccessException.
     */
    lateinit var delegate: VoucherDelegate

    lateinit var localizedContext: Context

    override fun bind(viewDelegate: ViewDelegate, coroutineScope: LifecycleCoroutineScope, context: Context) {
        // Any other delegate type is rejected before any field is assigned.
        if (viewDelegate !is VoucherDelegate) throw IllegalArgumentException("Unsupported delegate type")
        delegate = viewDelegate
        localizedContext = context

        // The style is applied with the context passed to bind, not the view's own context.
        TextStyler.applyTextStyle(binding.textViewDownload, R.style.AdyenCheckout_Voucher_DownloadTextAppearance, context, false)
        val downloadCollector = DownloadCollector(this, null)
        AnalyticsHolder.launchIn(CollectingFlow(delegate.outputDataFlow(), downloadCollector), coroutineScope)
        // A new listener replaces any earlier one, so after repeated binds only the latest
        // delegate is wired to the link.
        binding.textViewDownload.setOnClickListener(DispatchingClickListener(0, viewDelegate, this))
    }

    /**
     * Nothing set up in bind is undone here.
     */
    override fun detach() = Unit
}
