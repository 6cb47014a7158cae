package app.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.userAvatar.UserAvatar

/**
 * The users' avatars kept on the device, keyed by user id, as JSON in the app's preferences.
 */
class AvatarStore(context: Context) {
    private val prefs = context.getSharedPreferences("user_avatars", Context.MODE_PRIVATE)

    /** The stored map, null when nothing was saved yet. */
    fun load(): HashMap<String, UserAvatar>? {
        val json = prefs.getString(KEY, null) ?: return null
        return Gson().fromJson(json, object : TypeToken<HashMap<String, UserAvatar>>() {}.type)
    }

    fun save(avatars: HashMap<String, UserAvatar>) {
        prefs.edit().putString(KEY, Gson().toJson(avatars)).apply()
    }

    /** The avatar stored for this user, null when there is none. */
    fun get(userId: String?): UserAvatar? = load()?.get(userId)

    private companion object {
        const val KEY = "avatars"
    }
}
