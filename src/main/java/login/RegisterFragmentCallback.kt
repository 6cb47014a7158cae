package login

import app.login2.RegisterFragment
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The registration form's date-of-birth picker: the picked day (midnight UTC) is written into the
 * form as yyyy-MM-dd.
 */
class RegisterFragmentCallback(val fragment: RegisterFragment) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")
        fragment.filterItems(format.format(Date(selection ?: return)))
    }
}
