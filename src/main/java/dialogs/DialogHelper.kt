package dialogs

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/** Shows the date picker of the forms (date of birth); the picked day goes to the callback. */
object DialogHelper {
    @JvmStatic
    fun show(fragmentManager: FragmentManager, callback: MaterialPickerOnPositiveButtonClickListener<Long>) {
        val picker = MaterialDatePicker.Builder.datePicker().setTitleText("Date of birth").build()
        picker.addOnPositiveButtonClickListener(callback)
        picker.show(fragmentManager, "date_picker")
    }
}
