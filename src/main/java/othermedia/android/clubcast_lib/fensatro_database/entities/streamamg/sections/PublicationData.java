package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections;

public class PublicationData {

}
