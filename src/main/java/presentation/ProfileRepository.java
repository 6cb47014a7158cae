/*
 * Profile data source in which fetching user info and updating a profile return l_2 values. UI
 * settings are read directly, and name values are observed through a Subject.
 */
package presentation;

import io.reactivex.l_2;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.UserUiSettings;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UpdateProfile;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;
import app.subjects.Subject;

public interface ProfileRepository {
    l_2<UserInfo> fetchUserInfo();
    
    l_2<UpdateProfile> updateProfile(String str, String str2, String str3);

    UserUiSettings getUiSettings();

    Subject<String> observeName();
}
