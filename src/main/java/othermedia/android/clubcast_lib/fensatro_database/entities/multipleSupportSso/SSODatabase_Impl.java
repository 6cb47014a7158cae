/*
 * Concrete Room database for the sign-in store. Its open helper creates two key-to-JSON tables,
 * auth_token keyed by uid and user_info keyed by sub, plus a master table that holds the identity
 * hash. The RoomOpenHelper delegate built in createOpenHelper drives create, open, drop and
 * validation, and each of these steps reports to the builder's callbacks through runCallbacks.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Room database implementation of the sign-in module, written as Room generates it. SSODatabase
 * declares no entities and no DAOs yet, so only Room's own master table is created.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SSODatabase_Impl extends SSODatabase {
    // Written into the master table on create and passed to RoomOpenHelper as both the identity
    // hash and the legacy hash, so an existing file is checked against it on open.
    private static final String IDENTITY_HASH = "873b95ca2a30d314c324ab182dd85bfd";

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. Because the builder sets fallbackToDestructiveMigration, a version
        // mismatch drops the two tables through dropAllTables and then recreates them.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS auth_token (uid TEXT NOT NULL PRIMARY KEY, json TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS user_info (sub TEXT NOT NULL PRIMARY KEY, json TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS auth_token");
                db.execSQL("DROP TABLE IF EXISTS user_info");
                // The master table is left in place; the callbacks get event 0 only after both
                // drops have run.
                runCallbacks(db, 0);
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                runCallbacks(db, 1);
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // The handle is stored before the invalidation tracker starts on it, and the open
                // callbacks run only after both steps.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                runCallbacks(db, 2);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Every schema is reported as valid, so table shapes are never checked; only the
                // identity hash guards against a mismatched file.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openCallback)
                .build());
    }

    /**
     * Hands the database to each builder callback: 0 after a destructive migration, 1 on create,
     * 2 on open.
     */
    private void runCallbacks(SupportSQLiteDatabase db, int event) {
        final List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks == null) {
            return;
        }
        for (RoomDatabase.Callback callback : callbacks) {
            if (event == 0) {
                callback.onDestructiveMigration(db);
            } else if (event == 1) {
                callback.onCreate(db);
            } else {
                callback.onOpen(db);
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps register no tables, so writes here raise no Room invalidation events for
        // observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0));
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below block.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure cannot leave one table cleared and
            // the other not; endTransaction in the finally block either commits or rolls back.
            beginTransaction();
            db.execSQL("DELETE FROM auth_token");
            db.execSQL("DELETE FROM user_info");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint folds the write-ahead log into the main file. VACUUM is skipped
            // while a caller's outer transaction is still open, because SQLite rejects it inside a
            // transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
