package login

import app.login2.RegisterFragment
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * The registration form's date-of-birth picker: the picked day (midnight UTC) is written into the
 * form as the session's TimeFormatter shows it (dd/MM/yyyy), the form the register request reads.
 */
class RegisterFragmentCallback(val fragment: RegisterFragment) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        val session = fragment.presenter?.model ?: return
        fragment.filterItems(session.formatTime(selection ?: return, fragment.getUserLocale()))
    }
}
