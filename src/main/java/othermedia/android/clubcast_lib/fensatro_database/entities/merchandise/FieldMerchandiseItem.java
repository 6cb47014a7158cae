package othermedia.android.clubcast_lib.fensatro_database.entities.merchandise;

public class FieldMerchandiseItem {

}
