package othermedia.android.clubcast_lib.fensatro_database.entities.news;

/** A row of a news list; Item, the news article, is one. */
public class Clubcast_Item {

}
