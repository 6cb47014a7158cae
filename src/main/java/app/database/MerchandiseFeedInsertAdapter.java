/*
 * Writes one MerchandiseFeed per insert call as a row of the MerchandiseFeed table. createQuery
 * supplies an INSERT OR REPLACE with thirteen placeholders, and bind fills them from the entity's
 * getters. The three list fields are turned into strings by their converters, the status flag
 * becomes an integer, and each null value is bound as SQL NULL.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.galvovio.awesthamlib.wba_database.WbaDatabase;

import app.converters.FeedItemListConverter;
import app.converters.MerchandiseListConverter;
import app.converters.PromotionListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

public final class MerchandiseFeedInsertAdapter extends EntityInsertionAdapter<MerchandiseFeed> {
  public MerchandiseFeedInsertAdapter(MerchandiseFeedDaoImpl daoImpl,
    WbaDatabase database) {
    super(database);
    this.dao = daoImpl;
  }

  public final MerchandiseFeedDaoImpl dao;

  @Override
  public final String createQuery() {
    // INSERT OR REPLACE removes a stored row that conflicts on a unique key before inserting, so
    // saving a feed again overwrites it. The order of the column list fixes bind indexes 1 to 13.
    return "INSERT OR REPLACE INTO `MerchandiseFeed` (`id`,`promotion`,`merchandise`,`changed`,`created`,`fieldCcFeedItems`,`fieldCcMachineName`,`langcode`,`name`,`status`,`type`,`userId`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, MerchandiseFeed value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    final String _tmp;
    // The converter's output decides the binding: a null string is stored as NULL and anything
    // else as text.
    _tmp = PromotionListConverter.serializeList(value.getPromotion());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = MerchandiseListConverter.serializeList(value.getMerchandise());
    if (_tmp_1 == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, _tmp_1);
    }
    // changed and created are bound as 64-bit integers.
    if (value.getChanged() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getChanged());
    }
    if (value.getCreated() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindLong(5, value.getCreated());
    }
    final String _tmp_2;
    _tmp_2 = FeedItemListConverter.serializeList(value.getFieldCcFeedItems());
    if (_tmp_2 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_2);
    }
    if (value.getFieldCcMachineName() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getFieldCcMachineName());
    }
    if (value.getLangcode() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getLangcode());
    }
    if (value.getName() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getName());
    }
    final Integer _tmp_3;
    if (value.getStatus() == null) {
      _tmp_3 = null;
    } else {
      // For example, status true is stored as 1, false as 0 and a null status as NULL, which
      // matches the != 0 check when MerchandiseFeedQuery reads it back.
      _tmp_3 = value.getStatus() ? 1 : 0;
    }
    if (_tmp_3 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindLong(10, _tmp_3);
    }
    if (value.getType() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getType());
    }
    if (value.getUserId() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getUserId());
    }
    if (value.getUuid() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getUuid());
    }
  }
}
