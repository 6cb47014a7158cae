/*
 * Checks that a league-table row holds all of its required children and wraps only the row's root
 * in a binding. bind casts the root, finds an included item view, and then searches inside that
 * item for containers, images, labels, a spacer and a form widget. Required lookups break out of a
 * labelled block, and the failing id is then turned into a resource name in the exception. The
 * lookups confirm presence but the result keeps only the root, so callers reach the row's children
 * through getRoot.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.galvovio.awesthamlib.wba_widgets.WbaFormSummary;
import de.galvovio.west_ham_united.R;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class LeagueTableTeamClubItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Stores only the root; unlike bind, this performs no presence checks.
   */
  public LeagueTableTeamClubItemBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Fails fast in two stages: first the included item under the root, then the children inside
   * that item.
   */
  @NonNull
  public static LeagueTableTeamClubItemBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
    // before any missing-view error can appear.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    // Searched among the root's descendants; the item itself is what every later lookup searches
    // within.
    View view_leaguetable_teamclub_item = ViewBindings.findChildViewById(rootView,
        R.id.view_leaguetable_teamclub_item);
    if (view_leaguetable_teamclub_item == null) {
      // Handled outside the labelled block because id is not yet set; the message names the item
      // itself.
      String missingId = rootView.getResources()
          .getResourceName(R.id.view_leaguetable_teamclub_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Required child views are looked up in the included item; on a missing one the block is
    // left with its id set for the error message.
    int id;
    missingId: {
      // From here on, lookups search the item, not the outer root, so an id that exists elsewhere
      // in the row does not satisfy them.
      id = R.id.container_left;
      RelativeLayout container_left =
          ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (container_left == null) {
        break missingId;
      }

      id = R.id.container_margin_right;
      RelativeLayout container_margin_right =
          ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (container_margin_right == null) {
        break missingId;
      }

      id = R.id.container_right;
      LinearLayout container_right =
          ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (container_right == null) {
        break missingId;
      }

      id = R.id.iw_image;
      ImageView iw_image = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (iw_image == null) {
        break missingId;
      }

      id = R.id.iw_rank_scale;
      ImageView iw_rank_scale =
          ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (iw_rank_scale == null) {
        break missingId;
      }

      // These three labels are fetched without a null check, so the row binds successfully even if
      // any of them is missing.
      LabelView lv_a = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, R.id.lv_a);
      LabelView lv_d = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, R.id.lv_d);
      LabelView lv_f = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, R.id.lv_f);

      id = R.id.lv_gd;
      LabelView lv_gd = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (lv_gd == null) {
        break missingId;
      }

      // Also unchecked, like lv_a, lv_d and lv_f.
      LabelView lv_l = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, R.id.lv_l);

      id = R.id.lv_p;
      LabelView lv_p = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (lv_p == null) {
        break missingId;
      }

      id = R.id.lv_pts;
      LabelView lv_pts = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (lv_pts == null) {
        break missingId;
      }

      id = R.id.lv_rank;
      LabelView lv_rank = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (lv_rank == null) {
        break missingId;
      }

      id = R.id.lv_title;
      LabelView lv_title = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (lv_title == null) {
        break missingId;
      }

      // Unchecked as well; of the labels, only lv_gd, lv_p, lv_pts, lv_rank and lv_title are
      // required.
      LabelView lv_w = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, R.id.lv_w);

      id = R.id.placeholder_space;
      View placeholder_space = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (placeholder_space == null) {
        break missingId;
      }

      id = R.id.wba_form;
      WbaFormSummary wba_form = ViewBindings.findChildViewById(view_leaguetable_teamclub_item, id);
      if (wba_form == null) {
        break missingId;
      }

      // Throws ClassCastException if the item is not a RelativeLayout, which makes this line a
      // type check on the included view as well.
      RelativeLayout teamclub_item_layout = (RelativeLayout) view_leaguetable_teamclub_item;
      // Only the outer root goes into the binding; the children checked above are not kept, so
      // callers find them again from getRoot.
      return new LeagueTableTeamClubItemBinding(rootLayout);
    }
    // The failing id is resolved through the item's resources; the message names the first
    // required child that was missing.
    String missingId = view_leaguetable_teamclub_item.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
