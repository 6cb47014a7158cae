package othermedia.android.clubcast_lib.fensatro_database.entities.news;

import androidx.room.Entity;

/**
 * The full item list of one news category, stored in its own table with the columns of
 * NewsCategoryFeed. The news DAO reads it back through the NewsCategoryFeed type.
 */
@Entity
public class NewsCategoryFullListFeed extends NewsCategoryFeed {
}
