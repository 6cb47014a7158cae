/*
 * Declared as a Room entity, but it holds no fields or methods.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentTaxonomyFeed;

import androidx.room.Entity;

@Entity
public class ContentTaxonomyFeed {

}
