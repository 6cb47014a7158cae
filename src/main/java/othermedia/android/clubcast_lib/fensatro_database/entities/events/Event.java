package othermedia.android.clubcast_lib.fensatro_database.entities.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("field_cc_time")
    @Expose
    private String fieldCcTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFieldCcTime() {
        return fieldCcTime;
    }

    public void setFieldCcTime(String fieldCcTime) {
        this.fieldCcTime = fieldCcTime;
    }
}
