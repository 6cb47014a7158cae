package othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search;

public class VideoSearch {

}
