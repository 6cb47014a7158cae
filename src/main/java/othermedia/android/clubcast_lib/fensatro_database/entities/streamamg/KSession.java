package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg;

public class KSession {

}
