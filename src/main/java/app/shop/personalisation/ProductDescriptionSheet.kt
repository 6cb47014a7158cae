/*
 * Shows a bottom sheet with a title, the current product description and a close button.
 * onCreateView inflates the layout and checks that the three required child views exist. It then
 * binds them into ButtonBarBinding, fills the description from SearchPageMapper.currentDescription
 * and makes the button dismiss the sheet.
 */
package app.shop.personalisation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ButtonBarBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.galvovio.west_ham_united.R
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView


class ProductDescriptionSheet() : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView once every required view is found. Reading it before that
     * throws.
     */
    private lateinit var _binding: ButtonBarBinding;


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedView = layoutInflater.inflate(R.layout.fragment_product_description, null)
        // Id of the view checked last, reported if it is missing
        var missingViewId = R.id.closeButton
        val closeButton = ViewBindings.findChildViewById<Button>(inflatedView, R.id.closeButton)
        if (closeButton != null) {
            // missingViewId moves forward before each lookup, so on failure it names the first
            // view not found. For example, a layout without titleTextView reports that id.
            missingViewId = R.id.product_description
            val productDescription = ViewBindings.findChildViewById<LabelView>(inflatedView, R.id.product_description)
            if (productDescription != null) {
                missingViewId = R.id.titleTextView
                if (ViewBindings.findChildViewById<TextView>(inflatedView, R.id.titleTextView) != null) {
                    _binding = ButtonBarBinding(inflatedView as LinearLayout, closeButton, productDescription);
                    // The text is read once, when the view is created.
                    productDescription.setText(SearchPageMapper.currentDescription);
                    _binding.button.setOnClickListener { dismiss() }

                    return _binding.rootLayout;
                }
            }
        }
        val resourceName = inflatedView.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    companion object DropdownPickerDefaults {
        const val DEFAULT_INDEX = 0;
    }

}
