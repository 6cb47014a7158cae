package othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One season total of a player: the stat's name ("Goals") and its value as text ("3"). */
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
