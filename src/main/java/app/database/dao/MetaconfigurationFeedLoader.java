/*
 * Maps the first row of the metaconfiguration query back into a MetaconfigurationFeed. Column
 * positions are looked up by name, the two embedded objects are rebuilt first from their prefixed
 * columns, and each scalar and converted field is then set on a new entity, with text columns
 * parsed by the DAO's converter instances. An empty result yields null, and the cursor is closed
 * in every case.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.Streamamg;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.UserUiSettings;

public final class MetaconfigurationFeedLoader implements Callable<MetaconfigurationFeed> {
    /**
     * Acquired by the DAO's getAll and given back to Room by this loader's finalize.
     */
    public final RoomSQLiteQuery query;

    public final MetaconfigurationFeedDaoImpl dao;

    public MetaconfigurationFeedLoader(MetaconfigurationFeedDaoImpl dao,
                                       RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public MetaconfigurationFeed call() throws Exception {
        // Opens the cursor without copying it and without a cancellation signal; the finally block
        // below owns closing it.
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each lookup throws when the named column is absent, so any rename in the DAO's
            // insert query must be matched here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSeasonStart = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonStart");
            final int _cursorIndexOfSeasonAdvanceDays = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonAdvanceDays");
            final int _cursorIndexOfPrimaryTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryTeam");
            final int _cursorIndexOfOurTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "ourTeams");
            final int _cursorIndexOfTournamentCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendars");
            final int _cursorIndexOfSponsors = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsors");
            final int _cursorIndexOfCrestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "crest_version");
            final int _cursorIndexOfAppConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "appConfiguration");
            final int _cursorIndexOfDefaultIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "default_identity_provider");
            final int _cursorIndexOfIdentityProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_providers");
            final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "default_language");
            final int _cursorIndexOfSupportedLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "supported_language");
            final int _cursorIndexOfBrivolixRoleBasedEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "brivolix_roleBasedEntitlements");
            final int _cursorIndexOfUserUiSettingsDisallowOwnDobChange = CursorUtil.getColumnIndexOrThrow(_cursor, "userUiSettings_disallowOwnDobChange");
            final int _cursorIndexOfUserUiSettingsDisallowOwnNameChange = CursorUtil.getColumnIndexOrThrow(_cursor, "userUiSettings_disallowOwnNameChange");
            final MetaconfigurationFeed _result;
            // Only the first row is read; when the select returns nothing the method returns null
            // instead of an empty entity.
            if (_cursor.moveToFirst()) {
                // The embedded Streamamg exists only when its column holds a value
                final Streamamg _tmpBrivolix;
                // An entitlements list that was written as NULL therefore comes back as a null
                // embedded object, not as an object holding a null list.
                if (!(_cursor.isNull(_cursorIndexOfBrivolixRoleBasedEntitlements)) ) {
                    _tmpBrivolix = new Streamamg();
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfBrivolixRoleBasedEntitlements)) {
                        _tmp = null;
                    }
                    else {
                        _tmp = _cursor.getString(_cursorIndexOfBrivolixRoleBasedEntitlements);
                    }
                    _tmpBrivolix.setRoleBasedEntitlements(dao.roleBasedEntitlementsConverter.deserializeList(_tmp));
                }
                else {
                    _tmpBrivolix = null;
                }
                final UserUiSettings _tmpUserUiSettings;
                // The settings object is null only when both flag columns are NULL; if either
                // holds a value an object is built and the missing flag stays null.
                if ((_cursor.isNull(_cursorIndexOfUserUiSettingsDisallowOwnDobChange)) && (_cursor.isNull(_cursorIndexOfUserUiSettingsDisallowOwnNameChange)) ) {
                    _tmpUserUiSettings = null;
                }
                else {
                    _tmpUserUiSettings = new UserUiSettings();
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfUserUiSettingsDisallowOwnDobChange)) {
                        _tmp_1 = null;
                    }
                    else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfUserUiSettingsDisallowOwnDobChange);
                    }
                    final Boolean _tmp_2;
                    if(_tmp_1 == null) {
                        _tmp_2 = null;
                    }
                    else {
                        // Any nonzero value reads as true: 1 gives true, 0 gives false, and NULL
                        // stays null, matching the three-state write in the DAO.
                        _tmp_2 = _tmp_1 != 0;
                    }
                    _tmpUserUiSettings.setDisallowOwnDobChange(_tmp_2);
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfUserUiSettingsDisallowOwnNameChange)) {
                        _tmp_3 = null;
                    }
                    else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfUserUiSettingsDisallowOwnNameChange);
                    }
                    final Boolean _tmp_4;
                    if(_tmp_3 == null) {
                        _tmp_4 = null;
                    }
                    else {
                        // Same mapping as the date-of-birth flag: a stored 0 gives false and a
                        // stored 1 gives true.
                        _tmp_4 = _tmp_3 != 0;
                    }
                    _tmpUserUiSettings.setDisallowOwnNameChange(_tmp_4);
                }
                // The entity is created only after the embedded objects, which are attached at the
                // end.
                _result = new MetaconfigurationFeed();
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.setId(null);
                } else {
                    _result.setId(_cursor.getString(_cursorIndexOfId));
                }
                if (_cursor.isNull(_cursorIndexOfSeasonStart)) {
                    _result.setSeasonStart(null);
                } else {
                    _result.setSeasonStart(_cursor.getString(_cursorIndexOfSeasonStart));
                }
                if (_cursor.isNull(_cursorIndexOfSeasonAdvanceDays)) {
                    _result.setSeasonAdvanceDays(null);
                } else {
                    _result.setSeasonAdvanceDays(_cursor.getString(_cursorIndexOfSeasonAdvanceDays));
                }
                // The isNull check keeps a missing team number null instead of reading it as a
                // number.
                if (_cursor.isNull(_cursorIndexOfPrimaryTeam)) {
                    _result.setPrimaryTeam(null);
                }
                else {
                    _result.setPrimaryTeam(_cursor.getInt(_cursorIndexOfPrimaryTeam));
                }
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfOurTeams)) {
                    _tmp_5 = null;
                }
                else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfOurTeams);
                }
                // A NULL column reaches the converter as null, so the field gets whatever the
                // converter yields for null input.
                _result.setOurTeams(dao.ourTeamsConverter.deserializeList(_tmp_5));
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfTournamentCalendars)) {
                    _tmp_6 = null;
                }
                else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfTournamentCalendars);
                }
                _result.setTournamentCalendars(dao.tournamentCalendarsConverter.deserializeList(_tmp_6));
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfSponsors)) {
                    _tmp_7 = null;
                }
                else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfSponsors);
                }
                // Sponsors are parsed with jsonToSponsors, the reverse of sponsorsToJson used on
                // insert.
                _result.setSponsors(dao.sponsorsConverter.jsonToSponsors(_tmp_7));
                if (_cursor.isNull(_cursorIndexOfCrestVersion)) {
                    _result.setCrest_version(null);
                } else {
                    _result.setCrest_version(_cursor.getString(_cursorIndexOfCrestVersion));
                }
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfAppConfiguration)) {
                    _tmp_8 = null;
                }
                else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfAppConfiguration);
                }
                // The configuration object is rebuilt from the text produced by objectToJson on
                // insert.
                _result.setAppConfiguration(dao.appConfigurationConverter.jsonToObject(_tmp_8));
                if (_cursor.isNull(_cursorIndexOfDefaultIdentityProvider)) {
                    _result.setDefault_identity_provider(null);
                } else {
                    _result.setDefault_identity_provider(_cursor.getString(_cursorIndexOfDefaultIdentityProvider));
                }
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfIdentityProviders)) {
                    _tmp_9 = null;
                }
                else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfIdentityProviders);
                }
                _result.setIdentity_providers(dao.identityProvidersConverter.jsonToStrings(_tmp_9));
                if (_cursor.isNull(_cursorIndexOfDefaultLanguage)) {
                    _result.setDefault_language(null);
                } else {
                    _result.setDefault_language(_cursor.getString(_cursorIndexOfDefaultLanguage));
                }
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfSupportedLanguage)) {
                    _tmp_10 = null;
                }
                else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfSupportedLanguage);
                }
                // Supported languages are parsed by the identity-provider string converter, the
                // same instance that wrote this column.
                _result.setSupported_language(dao.identityProvidersConverter.jsonToStrings(_tmp_10));
                // Attaches the embedded objects built first, each null when its columns held no
                // values.
                _result.setBrivolix(_tmpBrivolix);
                _result.setUserUiSettings(_tmpUserUiSettings);
            }
            else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a converter throws.
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Hands the pooled query back to Room when the garbage collector finalizes this loader.
        query.release();
    }
}
