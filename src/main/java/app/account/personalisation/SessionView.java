/*
 * Declares what a session view exposes: an Observable and a second accessor for UserInfo, a
 * refresh trigger, avatar tabs shown with a selected index, raw items and an enabled flag.
 */
package app.account.personalisation;

import java.util.ArrayList;
import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;

import app.shirts.AvatarOption;

public interface SessionView {

    io.reactivex.Observable<UserInfo> getSession();

    void refresh();

    io.reactivex.l_2<UserInfo> getUserInfo();

    void showTabs(Integer selected, List<AvatarOption> tabs);

    ArrayList getItems();

    List<AvatarOption> getTabs();

    Boolean isEnabled();

    int getTabPosition();
}
