package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.google.gson.Gson;

import io.reactivex.Maybe;

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.AuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;

/**
 * The sign-in module's DAO: the token of each user id (its uid) and the user info of each subject,
 * each row holding the object as JSON.
 */
public class SSODao {

    private final RoomDatabase database;
    private final Gson gson = new Gson();

    public SSODao(RoomDatabase database) {
        this.database = database;
    }

    public AuthToken getAuthToken(String uid) {
        return read("SELECT json FROM auth_token WHERE uid = ?", uid, AuthToken.class);
    }

    public void insert_updateAuthToken(AuthToken token) {
        write("INSERT OR REPLACE INTO auth_token (uid, json) VALUES (?, ?)", token.getUid(), gson.toJson(token));
    }

    /** The stored user info of the subject; empty when there is none. */
    public Maybe<UserInfo> getUserInfo(String sub) {
        return Maybe.fromCallable(() -> read("SELECT json FROM user_info WHERE sub = ?", sub, UserInfo.class));
    }

    public void insert_updateUserInfo(UserInfo info) {
        write("INSERT OR REPLACE INTO user_info (sub, json) VALUES (?, ?)", info.getSub(), gson.toJson(info));
    }

    private <T> T read(String sql, String key, Class<T> type) {
        if (key == null) {
            return null;
        }
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(sql, new Object[]{key})) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), type) : null;
        }
    }

    private void write(String sql, String key, String json) {
        if (key == null) {
            return;
        }
        database.getOpenHelper().getWritableDatabase().execSQL(sql, new Object[]{key, json});
    }
}
