/*
 * Turns a list of content roles into an access code by checking the signed-in profile's roles
 * against the role map kept on the owner's repository. When the profile isn't cached yet, it is
 * fetched first.
 */
package app.permission

import app.feed3.BooleanSinkFunction
import app.feed3.CacheProvider
import app.feed3.CaseConsumer
import app.account.personalisation.IgnoreErrorHandler
import othermedia.android.clubcast_lib.fensatro_database.entities.clubcast_profile.ClubCastProfileFeed
import xe.w_2

class PermissionChecker(private val owner: CacheProvider) : Function1<List<String?>, Int> {

    // 1: open, 2: wildcard, 3: not allowed, 4: allowed; only the first non-null entry decides
    override fun invoke(lista: List<String?>): Int {
        var pass = false;
        for (i in lista.indices) {
            // Null entries are skipped. The first non-null entry returns from inside the loop, so
            // an empty or all-null list reaches the final return of 1.
            val role = lista[i] ?: continue
            var result = 1
            // An empty role, or one that w_2.q matches against "?", keeps result 1 without
            // touching the profile.
            if (role.isNotEmpty() && !w_2.q(role, "?", false)) {
                if (w_2.q(role, "*", false)) {
                    result = 2
                } else {
                    // The owner must have a repository; a null one throws here.
                    val profiles = owner.repository!!
                    val profile: ClubCastProfileFeed? = profiles.profileFeed
                    val roleMap = profiles.rolesByKey
                    // When profile data is missing, it is loaded here on this thread, so the read
                    // below sees the loaded profile.
                    if (profile == null || roleMap == null) {
                        val profileRequest = profiles.loadProfile()
                        val profileResult = pc.k_2(profileRequest)
                        profileResult.a(
                            oc.b_2(
                                CaseConsumer(1, BooleanSinkFunction),
                                androidx.paging.d_2(0, IgnoreErrorHandler),
                                kc.a_2.c
                            )
                        )
                    }
                    val currentProfile: ClubCastProfileFeed? = profiles.profileFeed
                    if (currentProfile != null && currentProfile.roles != null) {
                        // A match needs a non-empty list of profile roles and a map entry for this
                        // role. Otherwise pass stays false and the result is 3.
                        if (profiles.profileFeed!!.roles.size > 0 && roleMap!!.containsKey(role)) {
                            val roles: List<String> = profiles.profileFeed!!.roles
                            val allowed = roleMap[role]!!
                            outer@ for (userRole in roles) {
                                for (allowedRole in allowed) {
                                    // Example: role "gold" maps to [premium, vip] and the profile
                                    // roles are [basic, vip]. They match on vip, so the result is
                                    // 4.
                                    if (userRole.equals(allowedRole)) {
                                        pass = true;
                                        break@outer
                                    }
                                }
                            }
                        }
                    }
                    result = if (pass) 4 else 3
                }
            }
            return result
        }
        return 1
    }
}
