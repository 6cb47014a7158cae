package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the sign-in module, one per process, built on first use from the application
 * context, with its DAO (tokens and user info).
 */
public abstract class SSODatabase extends RoomDatabase {

    private static SSODatabase instance;

    public static synchronized SSODatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), SSODatabase.class, "sso-db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    private SSODao dao;

    public synchronized SSODao sso_dao() {
        if (dao == null) {
            dao = new SSODao(this);
        }
        return dao;
    }
}
