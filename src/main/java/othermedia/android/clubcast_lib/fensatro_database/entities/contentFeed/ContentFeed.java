/*
 * A Room entity declaration with no fields or methods.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

import androidx.room.Entity;

@Entity
public class ContentFeed {

}
