/*
 * Has no fields or methods, so an instance carries no data.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos;

public class Size {

}
