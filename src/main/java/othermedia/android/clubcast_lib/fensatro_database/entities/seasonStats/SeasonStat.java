package othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One named season stat of a player, e.g. "goals" with the value "12". */
public class SeasonStat {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("value")
    @Expose
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
