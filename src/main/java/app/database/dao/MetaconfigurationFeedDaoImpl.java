/*
 * Writes a MetaconfigurationFeed as one sixteen-column row and reads it back through
 * MetaconfigurationFeedLoader. Plain strings and the primary team number bind directly, list and
 * object fields become text through the converter fields, and two embedded objects are flattened
 * into prefixed columns. The loader reaches these same converter instances through this object, so
 * the text format written here is the one parsed there. Each insert and clear runs in its own
 * transaction, and the clear's shared statement is released after every call.
 */
package app.database.dao;

import app.converters.JsonObjectConverter;
import app.converters.OurTeamListConverter;
import app.converters.RoleBasedEntitlementListConverter;
import app.converters.SponsorListConverter;
import app.converters.StringListConverter;
import app.converters.TournamentCalendarListConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.Streamamg;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.UserUiSettings;

import io.reactivex.i_2;
import app.reactive.ReactiveResult;

public final class MetaconfigurationFeedDaoImpl implements MetaConfigurationDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<MetaconfigurationFeed> insertionAdapter;

    /**
     * Each converter is created once per DAO and is also used by MetaconfigurationFeedLoader for
     * the reverse mapping.
     */
    public final OurTeamListConverter ourTeamsConverter = new OurTeamListConverter();

    public final TournamentCalendarListConverter tournamentCalendarsConverter = new TournamentCalendarListConverter();

    public final SponsorListConverter sponsorsConverter = new SponsorListConverter();

    public final JsonObjectConverter appConfigurationConverter = new JsonObjectConverter();

    /**
     * Used for both identity_providers and supported_language, so those two columns share one
     * string-list text format.
     */
    public final StringListConverter identityProvidersConverter = new StringListConverter();

    public final RoleBasedEntitlementListConverter roleBasedEntitlementsConverter = new RoleBasedEntitlementListConverter();

    public final MetaconfigurationFeedClearStatement clearStatement;

    @SuppressWarnings("unchecked")
    public MetaconfigurationFeedDaoImpl(RoomDatabase database) {
        this.database = database;
        // Binds placeholders 1 to 16 in exactly the column order listed in createQuery; reordering
        // either side would store values in the wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter<MetaconfigurationFeed>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                             MetaconfigurationFeed entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getId());
                }
                // Season start and advance days are held as strings and stored as text, not as
                // dates or numbers.
                if (entity.getSeasonStart() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, entity.getSeasonStart());
                }
                if (entity.getSeasonAdvanceDays() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, entity.getSeasonAdvanceDays());
                }
                if (entity.getPrimaryTeam() == null) {
                    statement.bindNull(4);
                }
                else {
                    // primaryTeam is the one scalar bound as an integer; the loader reads it back
                    // with getInt.
                    statement.bindLong(4, entity.getPrimaryTeam());
                }
                final String _tmp;
                // A converter may return null, and that is stored as SQL NULL rather than as empty
                // text.
                _tmp = ourTeamsConverter.serializeList(entity.getOurTeams());
                if (_tmp == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = tournamentCalendarsConverter.serializeList(entity.getTournamentCalendars());
                if (_tmp_1 == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = sponsorsConverter.sponsorsToJson(entity.getSponsors());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, _tmp_2);
                }
                if (entity.getCrest_version() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, entity.getCrest_version());
                }
                final String _tmp_3;
                _tmp_3 = appConfigurationConverter.objectToJson(entity.getAppConfiguration());
                if (_tmp_3 == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindString(9, _tmp_3);
                }
                if (entity.getDefault_identity_provider() == null) {
                    statement.bindNull(10);
                }
                else {
                    statement.bindString(10, entity.getDefault_identity_provider());
                }
                final String _tmp_4;
                _tmp_4 = identityProvidersConverter.stringsToJson(entity.getIdentity_providers());
                if (_tmp_4 == null) {
                    statement.bindNull(11);
                }
                else {
                    statement.bindString(11, _tmp_4);
                }
                if (entity.getDefault_language() == null) {
                    statement.bindNull(12);
                }
                else {
                    statement.bindString(12, entity.getDefault_language());
                }
                final String _tmp_5;
                // Languages reuse the identity-provider string converter, so the
                // supported_language column holds the same string-list text format as
                // identity_providers.
                _tmp_5 = identityProvidersConverter.stringsToJson(entity.getSupported_language());
                if (_tmp_5 == null) {
                    statement.bindNull(13);
                }
                else {
                    statement.bindString(13, _tmp_5);
                }
                // Only the entitlements list of this embedded object is persisted; a null object
                // and an object whose list serializes to null both leave column 14 NULL.
                final Streamamg _tmpBrivolix = entity.getBrivolix();
                if (_tmpBrivolix != null) {
                    final String _tmp_6;
                    _tmp_6 = roleBasedEntitlementsConverter.serializeList(_tmpBrivolix.getRoleBasedEntitlements());
                    if (_tmp_6 == null) {
                        statement.bindNull(14);
                    }
                    else {
                        statement.bindString(14, _tmp_6);
                    }
                }
                else {
                    statement.bindNull(14);
                }
                // Embedded settings are stored as two nullable 0/1 columns
                final UserUiSettings _tmpUserUiSettings = entity.getUserUiSettings();
                if (_tmpUserUiSettings != null) {
                    final Integer _tmp_7;
                    if (_tmpUserUiSettings.getDisallowOwnDobChange() == null) {
                        _tmp_7 = null;
                    }
                    else {
                        // Example: true is stored as 1, false as 0, and a null flag as NULL, so
                        // each column keeps three states.
                        _tmp_7 = _tmpUserUiSettings.getDisallowOwnDobChange() ? 1 : 0;
                    }
                    if (_tmp_7 == null) {
                        statement.bindNull(15);
                    }
                    else {
                        statement.bindLong(15, _tmp_7);
                    }
                    final Integer _tmp_8;
                    if (_tmpUserUiSettings.getDisallowOwnNameChange() == null) {
                        _tmp_8 = null;
                    }
                    else {
                        _tmp_8 = _tmpUserUiSettings.getDisallowOwnNameChange() ? 1 : 0;
                    }
                    if (_tmp_8 == null) {
                        statement.bindNull(16);
                    }
                    else {
                        statement.bindLong(16, _tmp_8);
                    }
                }
                else {
                    // With no settings object both columns are NULL, which the loader reads back
                    // as a null UserUiSettings.
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
            }

            @Override
            public String createQuery() {
                // Insert-or-replace overwrites any row that conflicts on a unique key, so
                // inserting a fresh feed replaces the stored one instead of failing.
                return "INSERT OR REPLACE INTO `MetaconfigurationFeed` (`id`,`seasonStart`,`seasonAdvanceDays`,`primaryTeam`,`ourTeams`,`tournamentCalendars`,`sponsors`,`crest_version`,`appConfiguration`,`default_identity_provider`,`identity_providers`,`default_language`,`supported_language`,`brivolix_roleBasedEntitlements`,`userUiSettings_disallowOwnDobChange`,`userUiSettings_disallowOwnNameChange`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.clearStatement = new MetaconfigurationFeedClearStatement(database);
    }

    @Override
    public void insert(MetaconfigurationFeed feed) {
        // Throws inside a suspending transaction; after that check the insert commits only when
        // setTransactionSuccessful is reached, and is rolled back otherwise.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(feed);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // freed even when the delete throws.
        final SupportSQLiteStatement stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(stmt);
        }
    }

    @Override
    public ReactiveResult<MetaconfigurationFeed> getAll() {
        // Table names are case-insensitive in SQLite, so MetaConfigurationFeed here names the same
        // table the insert writes as MetaconfigurationFeed.
        final String _sql = "SELECT * FROM MetaConfigurationFeed";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        Callable<MetaconfigurationFeed> callable = new MetaconfigurationFeedLoader(this, _statement);
        // Only wraps the zero-argument query in a loader; the select itself runs in the loader's
        // call, handed to i_2.c to build the returned result.
        return i_2.c(callable);
    }
}
