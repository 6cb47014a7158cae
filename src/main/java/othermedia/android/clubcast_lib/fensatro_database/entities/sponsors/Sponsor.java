/*
 * Declares no fields or methods, so a Sponsor instance carries no data.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.sponsors;

public class Sponsor {

}
