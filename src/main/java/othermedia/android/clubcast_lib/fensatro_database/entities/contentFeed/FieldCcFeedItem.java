/*
 * Has no fields or methods, so an instance carries nothing.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed;

public class FieldCcFeedItem {

}
