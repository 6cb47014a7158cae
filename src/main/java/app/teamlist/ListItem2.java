/*
 * Abstract base of the team list rows. Each subclass passes its fixed type code to the
 * constructor, and the list reads it back through any of three getters that all return that same
 * code. The row classes carry their data as public fields for the list to read.
 */
package app.teamlist;

import android.view.View;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PrimarySponsor;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.SecondarySponsor;

/**
 * Rows of the team lists: 3 menu, 4 position section, 5 player, 6 secondary sponsors, 7 primary
 * sponsor.
 */
public abstract class ListItem2 {

    /**
     * Set once by the subclass constructor and never changed, so a row's view type stays the same
     * for its whole life.
     */
    private final int type;

    protected ListItem2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getViewType() {
        return type;
    }

    /**
     * Same value as getType and getViewType, so callers may use any of the three.
     */
    public int viewType() {
        return type;
    }

    public static final class MenuItem2 extends ListItem2 {
        /**
         * Both views start null because no constructor sets them.
         */
        public View anchorView;
        public View menuContainer;

        public MenuItem2() {
            super(3);
        }
    }

    /** A position heading; title is the code shown in the lineup list. */
    public static final class SectionItem extends ListItem2 {
        public final String position;
        public final String title;

        public SectionItem(String position) {
            super(4);
            this.position = position;
            // Title is the same string as position, so the two never differ.
            this.title = position;
        }
    }

    public static final class PlayerItem extends ListItem2 {
        public final Person person;
        /** 0 not set, 1 predicted, 2 not predicted. */
        public int predictionState;

        public PlayerItem(Person person) {
            super(5);
            this.person = person;
        }

        public Person getPlayer() {
            return person;
        }
    }

    public static final class SecondarySponsorsItem extends ListItem2 {
        /**
         * The list is kept as passed, not copied, so later changes to it show in this row.
         */
        public final List<SecondarySponsor> sponsors;

        public SecondarySponsorsItem(List<SecondarySponsor> sponsors) {
            super(6);
            this.sponsors = sponsors;
        }
    }

    public static final class PrimarySponsorItem extends ListItem2 {
        public final PrimarySponsor sponsor;

        public PrimarySponsorItem(PrimarySponsor sponsor) {
            super(7);
            this.sponsor = sponsor;
        }
    }
}
