package rj;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;

/**
 * The rows of a match's line-up list (LineupListActivity): each team's name, then one slot per
 * player of that team.
 */
public final class LineupSection {
  public static final class PlayerSlot {
    public final Player player;

    public PlayerSlot(Player player) {
      this.player = player;
    }
  }
}
