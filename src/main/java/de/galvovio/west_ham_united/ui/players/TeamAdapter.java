/*
 * Fills a RecyclerView on a team screen from a list of ListItem2 entries, and each entry reports
 * its own view type. onCreateViewHolder inflates one layout per type and wraps it in the matching
 * holder. onBindViewHolder then casts both the holder and the item to that type and fills in a
 * sponsor logo, a row of sponsor logos, a player card, a position heading or a menu row. Types 3
 * to 7 have their own layouts; any other type gets an empty layout and is hidden on bind. Rows get
 * click listeners built from this adapter and the holder or item, and each sponsor logo gets its
 * own listener that carries the sponsor link.
 */
package de.galvovio.west_ham_united.ui.players;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PositionLabels;

import de.galvovio.west_ham_united.R;
import de.galvovio.west_ham_united.ui.players.TeamListFragment.OnTeamTabListCarouselFragmentInteractionListener;
import de.galvovio.west_ham_united.ui.players.TeamListFragment.OnTeamTabListFragmentInteractionListener;
import de.galvovio.west_ham_united.ui.players.TeamListFragment.TeamTabHost;

import java.util.HashMap;
import java.util.List;

import app.util.DensityUtils;

import app.feed3.ClubSettings;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PrimarySponsor;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.SecondarySponsor;
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import app.teamlist.ListItem2;

import app.click.Helpers;

import app.images.ImageLoader;


/**
 * items is the caller's own list object, kept by reference, so any change to it must be followed
 * by a RecyclerView notify call on this adapter.
 */
public final class TeamAdapter extends RecyclerView.Adapter {

    public final List<ListItem2> items;
    public final String title;

    public final OnTeamTabListFragmentInteractionListener sectionListener;
    public final TeamTabHost profileListener;
    public final OnTeamTabListCarouselFragmentInteractionListener sectionClickListener;
    public final Context context;
    public final PositionLabels positionFormatter;

    public TeamAdapter(Context context, List<ListItem2> items,
                String teamTitle,
                OnTeamTabListFragmentInteractionListener sectionListener,
                OnTeamTabListCarouselFragmentInteractionListener sectionClickListener,
                TeamFragmentBridge profileListener) {
        this.items = items;
        this.title = teamTitle;
        this.sectionListener = sectionListener;
        this.profileListener = profileListener;
        this.sectionClickListener = sectionClickListener;
        this.context = context;
        // Built once per adapter; binding only reads its context, which it hands to the static
        // PositionLabels.getPositionName.
        this.positionFormatter = new PositionLabels(context);

        HashMap<String, ClubSettings> instances = ClubSettings.Companion.getInstances();
        ClubSettings.Factory.INSTANCE.getInstance(context);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // RecyclerView passes this number to onCreateViewHolder, and the holder returns it again
        // at bind time. The item classes and both switches in this adapter must therefore use the
        // same numbers.
        return items.get(position).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        // The item is stored on the holder so that the casts below read it from there, and
        // listeners built from the holder are handed it along with the views.
        baseViewHolder.item = items.get(position);
        final View.OnClickListener listener;

        // Each holder class is only created for one type, so the holder casts match. The item
        // casts hold only if each ListItem2 subclass reports the type used here; otherwise a
        // ClassCastException is thrown.
        switch (baseViewHolder.getItemViewType()) {
            case 7: {
                SponsorViewHolder holderLocal = (SponsorViewHolder) baseViewHolder;
                PrimarySponsor sponsor = ((ListItem2.PrimarySponsorItem) holderLocal.item).sponsor;

                // With no sponsor, nothing is loaded and no click listener is attached to the
                // logo.
                if (sponsor != null) {
                    String uri =  sponsor.getUri2x();

                    // Null URIs and links become empty strings before they reach the image loader
                    // and the click listener.
                    uri = uri == null ? "" : uri;

                    String link = sponsor.getLink();

                    link = link != null ? link : "";

                    String finalUri = uri;
                    String finalLink = link;

                    ImageView iwLogo = holderLocal.logoView;

                    Integer fallBack = R.drawable.ic_sponsor_fall_back;
                    ImageLoader.loadImage(
                            iwLogo, finalUri, fallBack, null,null);

                    // The logo gets its own click listener carrying the link, which is an empty
                    // string when the sponsor has none.
                    iwLogo.setOnClickListener(new TeamTabMenuClickListener(TeamAdapter.this, finalLink));
                }

                // Sponsor rows get no row-level click; only the logo reacts.
                listener = null;

            } break;
            case 6: {
                BottomSponsorsViewHolder holderLocal = (BottomSponsorsViewHolder) baseViewHolder;
                final List<SecondarySponsor> sponsorsList = ((ListItem2.SecondarySponsorsItem) holderLocal.item).sponsors;

                // Holders are reused, so the container is cleared first; without this, logos from
                // an earlier bind would pile up next to the new ones.
                holderLocal.sponsorContainer.removeAllViews();

                if (sponsorsList != null) {

                    // One new ImageView is added per sponsor, in list order.
                    for (int sponsorIndex = 0; sponsorIndex < sponsorsList.size(); sponsorIndex += 1) {
                        SecondarySponsor sponsor = sponsorsList.get(sponsorIndex);

                        String uri =  sponsor.getUri2x();

                        uri = uri == null ? "" : uri;

                        String link = sponsor.getLink();

                        link = link != null ? link : "";

                        final String finalUri = uri;
                        final String finalLink = link;
                        final ImageView imageView;

                        imageView = new ImageView(this.context);
                        // Sizes are given in dp and converted to pixels; the int cast drops any
                        // fraction, so 20.5 px becomes 20.
                        int iwWidth = (int) DensityUtils.dpToPx(185f);
                        int iwHeight = (int) DensityUtils.dpToPx(65f);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iwWidth, iwHeight);

                        int size = (int) DensityUtils.dpToPx(8f);

                        params.leftMargin = size;
                        params.rightMargin = size;
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        params.topMargin = size;
                        params.bottomMargin = size;
                        imageView.setLayoutParams(params);
                        // CENTER_CROP fills the whole 185 by 65 dp box and cuts off whatever
                        // overflows it.
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setAdjustViewBounds(true);

                        ImageLoader.loadImage(
                                imageView, finalUri, R.drawable.ic_sponsor_fall_back, null,null);
                        imageView.setOnClickListener(
                                new TeamTabMenuClickListener(TeamAdapter.this, finalLink));
                        holderLocal.sponsorContainer.addView(imageView);

                    }

                    // Small spacer after the last sponsor logo
                    View viewSpace = new View(this.context);

                    // The spacer is 1 dp by 15 dp. It is added whenever the list is not null, even
                    // if the list is empty.
                    int spaceWidth = (int) DensityUtils.dpToPx(1f);
                    int spaceHeight = (int) DensityUtils.dpToPx(15f);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(spaceWidth, spaceHeight);
                    viewSpace.setLayoutParams(params);

                holderLocal.sponsorContainer.addView(viewSpace);
                }

                listener = null;
            } break;
            case 5: {
                ProfileCardViewHolder holderLocal = (ProfileCardViewHolder) baseViewHolder;
                Person player = ((ListItem2.PlayerItem) holderLocal.item).person;

                PositionLabels labelFormatter = positionFormatter;

// "other" stays when the player has no position or the name is empty. A name made only of spaces
// passes the empty check and becomes an empty string after trim.
String positionName = "other";

if (player != null) {
    if (player.getFieldCcPlayerPosition() != null
            && player.getFieldCcPlayerPosition().getName() != null && !((player.getFieldCcPlayerPosition().getName().isEmpty()))) {
        positionName = player.getFieldCcPlayerPosition().getName().trim();
    }
    String firstName = player.getFieldCcFirstName();
String lastName = player.getFieldCcLastName();
// Concatenating with "" turns the number into text, so 7 becomes "7"; a missing number shows as an
// empty label.
String number = player.getFieldCcNumber() != null ? player.getFieldCcNumber() + "" : "";
String uri;

    String imageLabel = "";
    FocalPoint imageFocalPoint = null;

    // The 640x640 URI and focal point are used only when the whole chain is present. Otherwise the
    // URI stays empty and the focal point null, and both still go to loadFocalImage together with
    // the player fallback drawable.
    if (player.getFieldCcProfileImage() != null
          && player.getFieldCcProfileImage().getFieldMediaImage() != null
          && player.getFieldCcProfileImage().getFieldMediaImage().getUriCc640x640() != null) {
        imageLabel = player.getFieldCcProfileImage().getFieldMediaImage().getUriCc640x640();
        imageFocalPoint = player.getFieldCcProfileImage().getFieldMediaImage().getFocalPoint();
    }
    uri = imageLabel;

    firstName = firstName == null ? "" : firstName;
            lastName = lastName == null ? "" : lastName;

    final CcImageView iwImage = holderLocal.imageView;

    Integer fallBack = R.drawable.ic_player_fall_back;
            ImageLoader.loadFocalImage(
                    iwImage, imageFocalPoint, uri,
                    fallBack);

    final LabelView lvName = holderLocal.nameLabel;
            lvName.setText(firstName);

                final LabelView lvSecondName = holderLocal.surnameLabel;
            lvSecondName.setText(lastName);

            final LabelView lvNumber = holderLocal.numberLabel;
            lvNumber.setText(number);

            final LabelView lvExtra = holderLocal.extraLabel;
            // INVISIBLE hides the extra label but keeps its space in the card layout.
            lvExtra.setVisibility(View.INVISIBLE);
            final LabelView lvPosition = holderLocal.positionLabel;
            String positionText = PositionLabels.getPositionName(labelFormatter.context, positionName);

            lvPosition.setText(positionText);
            }

                // The click listener is attached even when the player is null and the card was
                // left unfilled.
                listener = new PlayerItemClickListener(TeamAdapter.this, holderLocal);

            } break;
            case 4: {
                SectionViewHolder holderLocal = (SectionViewHolder) baseViewHolder;
                String positionTitle = ((ListItem2.SectionItem) holderLocal.item).position;

                // A switch on a null String throws NullPointerException, so null is replaced with
                // an empty string first.
                positionTitle = positionTitle != null ? positionTitle : "";

                String sectionTitle = "";

                // The match is exact and case-sensitive; any other text, such as "goalkeeper" or
                // "", leaves the heading empty.
                switch (positionTitle) {
                    case "Goalkeeper":
                        sectionTitle = context.getString(R.string.section_position_gk);
                        break;
                    case "Defender":
                        sectionTitle = context.getString(R.string.section_position_df);
                        break;
                    case "Midfielder":
                        sectionTitle = context.getString(R.string.section_position_mf);
                        break;
                    case "Attacker":
                        sectionTitle = context.getString(R.string.section_position_fw);
                        break;
                    default:
                        break;

                }

                sectionTitle = sectionTitle != null ? sectionTitle : "";

                final LabelView lvSection = holderLocal.sectionLabel;
                lvSection.setText(sectionTitle);

                listener = new PlayerCardClickListener(TeamAdapter.this, holderLocal);

            } break;
            case 3: {
                TeamMenuViewHolder holderLocal = (TeamMenuViewHolder) baseViewHolder;
                final ListItem2.MenuItem2 item2 = (ListItem2.MenuItem2) holderLocal.item;

                // The item keeps a reference to this holder's menu container, and the reference
                // stays on the item after the holder is rebound to another item.
                item2.menuContainer = holderLocal.menuContainer;

                final LabelView lvTitle = holderLocal.titleLabel;

                // The menu row title is always cleared.
                lvTitle.setText("");

                listener =
                        new PlayerMenuClickListener(TeamAdapter.this, item2);
            } break;
            default: {
                listener = null;
                // Unknown types stay in the list as invisible rows that still take up the empty
                // layout's space.
                baseViewHolder.itemView.setVisibility(View.INVISIBLE);
            } break;

        }

        // Only rows with a listener get one. Holders of types 6 and 7 are only reused for their
        // own type, so they never carry a row listener from another type.
        if (listener != null) {
            baseViewHolder.itemView.setOnClickListener(listener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder;

        // Each type gets its own layout; the else branch matches the default case in
        // onBindViewHolder.
        if (viewType == 7) {
            View itemView;

            itemView = Helpers.inflate2(
                    parent, R.layout.view_teamtab_sponsor_item, parent,
                    false );

            baseViewHolder = new SponsorViewHolder(itemView);
        } else if (viewType == 6) {
            View itemView;

            itemView = Helpers.inflate2(
                    parent, R.layout.view_teamtab_bottom_sponsors_item, parent,
                    false );

            baseViewHolder = new BottomSponsorsViewHolder(itemView);
        } else if (viewType == 5) {
            View itemView;

            itemView = Helpers.inflate2(
                    parent, R.layout.view_teamtab_profilecard_item, parent,
                    false );

            baseViewHolder = new ProfileCardViewHolder(itemView);
        } else if (viewType == 4) {
            View itemView;

            itemView = Helpers.inflate2(
                    parent, R.layout.view_teamtab_section_item, parent,
                    false );

            baseViewHolder = new SectionViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView;

            itemView = Helpers.inflate2(
                    parent, R.layout.view_teamtab_team_item, parent,
                    false );

            baseViewHolder = new TeamMenuViewHolder(itemView);
        } else {
            View itemView;

            itemView = Helpers.inflate2(
                    parent, R.layout.view_empty_item, parent,
                    false );

            baseViewHolder = new BaseViewHolder(itemView);
        }

        return baseViewHolder;
    }

    /**
     * item is set on every bind and is null before the first one; itemView holds the same view
     * that was passed to super.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public ListItem2 item;

        public final View itemView;

        public BaseViewHolder(View view) {
            super(view);
            itemView = view;
        }

    }

    public final class ProfileCardViewHolder  extends  BaseViewHolder {
        public final CcImageView imageView ;
        public final LabelView numberLabel;
        public final LabelView positionLabel;
        public final LabelView nameLabel;
        public final LabelView surnameLabel;
        public final LabelView extraLabel;

        /**
         * Views are looked up once per holder. Each id must exist in the profile card layout, or
         * the field stays null and binding throws.
         */
        public ProfileCardViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iw_image);
            nameLabel = view.findViewById(R.id.lv_name);
            surnameLabel = view.findViewById(R.id.lv_surname);
            positionLabel = view.findViewById(R.id.lv_position);
            extraLabel = view.findViewById(R.id.lv_extra);
            numberLabel = view.findViewById(R.id.lv_number);
        }
    }

    public final class SponsorViewHolder  extends  BaseViewHolder {
        public final ImageView logoView;

        public SponsorViewHolder(View view) {
            super(view);
            logoView = view.findViewById(R.id.iw_logo);
        }
    }

    public final class BottomSponsorsViewHolder  extends  BaseViewHolder {
        public final LinearLayout sponsorContainer;

        public BottomSponsorsViewHolder(View view) {
            super(view);
            sponsorContainer = view.findViewById(R.id.container_sponsor);
        }
    }

    public final class TeamMenuViewHolder extends BaseViewHolder {
        public final LabelView titleLabel;
        public final View menuContainer;

        public TeamMenuViewHolder(View view) {
            super(view);
            // Binding hands this container to the menu item, so the layout must provide it.
            menuContainer = view.findViewById(R.id.container_menu);
            titleLabel = view.findViewById(R.id.lv_title);
        }
    }

    public final class SectionViewHolder  extends BaseViewHolder {
        public final LabelView sectionLabel;

        public SectionViewHolder(View view) {
            super(view);
            sectionLabel = view.findViewById(R.id.lv_section);
        }
    }
}
