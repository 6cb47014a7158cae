/*
 * An instance carries no data, since the class declares no fields or methods.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline;

public class FieldCcSelectedFixtureMatchInfo {

}
