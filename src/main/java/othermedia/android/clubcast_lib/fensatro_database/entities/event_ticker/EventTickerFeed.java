/*
 * A Room entity declaration with nothing inside: no fields and no methods.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_ticker;

import androidx.room.Entity;

@Entity
public class EventTickerFeed {

}
