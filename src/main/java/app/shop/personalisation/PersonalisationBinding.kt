/*
 * Holds the sheet's views as fields, so the sheet reaches them without further lookups. The
 * loading spinner and image container are nested bindings, and the root layout is also the
 * ViewBinding root.
 */
package app.shop.personalisation

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import app.common.LoadingSpinnerBinding
import app.viewbinding.ImageContainerBinding
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/** Binding of the product personalisation sheet; the sheet looks its views up and hands them in. */
class PersonalisationBinding(
    val rootLayout: ConstraintLayout,
    val backButton: ImageView,
    val loadingSpinner: LoadingSpinnerBinding,
    val nestedScrollView: NestedScrollView,
    val productCustomOptionContainer: LinearLayout,
    val saveButton: RelativeLayout,
    val totalPriceContainer: RelativeLayout,
    val totalPriceValue: LabelView,
    val imageContainer: ImageContainerBinding
) : ViewBinding {
    /**
     * Returns the constraint layout passed as rootLayout; the narrower return type overrides
     * ViewBinding's View.
     */
    override fun getRoot(): ConstraintLayout = rootLayout
}
