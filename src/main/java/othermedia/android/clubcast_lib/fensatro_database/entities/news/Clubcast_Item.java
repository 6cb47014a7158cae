package othermedia.android.clubcast_lib.fensatro_database.entities.news;

public class Clubcast_Item {

}
