/*
 * Handles the date picker's positive button. It formats the picked moment as a yyyy-MM-dd string,
 * stores it as the presenter's birthdate and saves the user info with the activity's locale. It
 * does nothing when the activity has no presenter.
 */
package app.login2

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import de.galvovio.west_ham_united.ui.login_register.UserInfoActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class UserInfoDateListener(val userInfoActivity: UserInfoActivity) : MaterialPickerOnPositiveButtonClickListener<Long> {
         override fun onPositiveButtonClick(selection: Long?){
          userInfoActivity.presenter?.also{presenter ->
              val millis: Long = selection!!
              val locale = userInfoActivity.getCurrentLocale()
          val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd",locale)
          // Material date picker selections are UTC-midnight millis. Formatting them in UTC keeps
          // the picked day; for example, 0 becomes 1970-01-01, where a zone west of UTC would give
          // the day before.
          simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
          val sdFormat = simpleDateFormat.format(Date(millis))
              // If userInfo is null, no birthdate is set, but saveUserInfo is still called.
              presenter.userInfo?.birthdate = sdFormat
              presenter.saveUserInfo(presenter.userInfo,locale)
        }
      }
}
