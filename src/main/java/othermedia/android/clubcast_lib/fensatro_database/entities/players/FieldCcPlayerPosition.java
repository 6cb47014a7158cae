/*
 * Gson model for the position object nested in a Person under field_cc_player_position. It holds a
 * name plus an Integer weight, which is null rather than zero when the JSON has none.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.players;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCcPlayerPosition {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("weight")
    @Expose
    private Integer weight;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
