/*
 * Shows a list of match rows in which each row's type picks a section header, a match card or a
 * hidden spacer. Section headers show a competition name and a wide tournament icon. The icon is
 * looked up through a calendar cache and chosen for screen density and dark mode. Match cards get
 * teams, crests, scores, clock and competition logo from the fixture entities, through the binder
 * helpers and the image settings made once from the context. The row list is held by reference, so
 * callers that change it must notify the adapter themselves. Each bind also sets a fresh click
 * listener that is given the adapter and the holder.
 */
package de.galvovio.west_ham_united.ui.live_scores;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.cache.TournamentCalendarCache;
import app.images.ImageLoader;
import competitions.CompetitionLogos;
import app.ui.NewsItemViews;
import app.feed.CrestLoader;
import rj.Match2;
import app.match.MatchViewBinder;
import app.click.Helpers;

import de.galvovio.west_ham_united.R;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Icon;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_widgets.DynamicWatch_small;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class MatchScoresAdapter extends RecyclerView.Adapter {

    public final List<Match2> items;
    public final MatchesListFragment.MatchesListListener listener;
    /**
     * Made once per adapter and shared by every bind: it gives the calendar and icon resolver for
     * section rows, the crest lookup for teams and the label colors for match status.
     */
    public final NewsItemViews imageConfig;

    public MatchScoresAdapter(Context context, List<Match2> items, MatchesListFragment.MatchesListListener listener) {
        this.items = items;
        this.listener = listener;
        this.imageConfig = new NewsItemViews(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Maps the row's type field to a view type: 1 stays 1 for sections, 2 stays 2 for matches, and
     * any other value becomes 9. For example, a row of type 0 or 3 gets the empty layout, which
     * binding then hides.
     */
    @Override
    public int getItemViewType(int position) {
        final int position1 = items.get(position).type;
        return (position1 == 1 ? 1 : (position1 == 2 ? 2 : 9));
    }

    /**
     * The holder class made here must match the cast done for the same view type in
     * onBindViewHolder, or binding fails with a ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseViewHolder holder;

        if (viewType == 2) {
            holder = new MatchViewHolder(Helpers.inflate2(parent, R.layout.view_match_score_item, parent, false));
        } else if (viewType == 1) {
            holder = new SectionViewHolder(Helpers.inflate2(parent, R.layout.view_match_section_item, parent, false));
        } else {
            holder = new BaseViewHolder(Helpers.inflate2(parent, R.layout.view_empty_item, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        BaseViewHolder vh = (BaseViewHolder) viewHolder;
        // The holder keeps the row it was last bound to, and the cases below cast that row to the
        // subtype their view type implies.
        vh.item = items.get(position);

        switch (vh.getItemViewType()) {
            case 1:
                SectionViewHolder svh = (SectionViewHolder) vh;
                Match2.SectionRow sectionItem = (Match2.SectionRow) svh.item;
                Competition competition = sectionItem.competition;
                if (competition != null) {
                    String name = competition.getName();
                    svh.sectionLabel.setText(name == null ? "" : name);
                }
                TournamentCalendar calendar = sectionItem.calendar;
                if (calendar != null) {
                    String externalId = calendar.getExternalId();
                    CrestLoader resolver = imageConfig.footerView;
                    TournamentCalendarCache calendarCache = resolver.calendarCache;
                    // With no cache, or no cached calendar for this id, iconUrl stays null and is
                    // passed to the loader as null.
                    TournamentCalendar cached = calendarCache != null ? calendarCache.getCalendar(externalId) : null;
                    String iconUrl = null;
                    if (cached != null) {
                        Icon icon = cached.getIcon();
                        boolean dark = resolver.darkMode;
                        String scale;
                        // wide icon for the screen density; built from the calendar when the feed has none
                        if (resolver.densityDpi >= 480) {
                            scale = "3x";
                            if (icon != null) {
                                iconUrl = dark ? icon.getUri3xWideDark() : icon.getUri3xWide();
                            }
                        } else if (resolver.densityDpi >= 320) {
                            scale = "2x";
                            if (icon != null) {
                                iconUrl = dark ? icon.getUri2xWideDark() : icon.getUri2xWide();
                            }
                        } else {
                            scale = "1x";
                            if (icon != null) {
                                iconUrl = dark ? icon.getUri1xWideDark() : icon.getUri1xWide();
                            }
                        }
                        // Reached when the feed has no icon object or no URL for the chosen
                        // variant; the URL is then built from the cached calendar with the same
                        // theme and scale.
                        if (iconUrl == null) {
                            iconUrl = resolver.buildIconUrl("wide", dark ? "dark" : "light", scale, cached);
                        }
                    }
                    ImageLoader.load(svh.sectionImage, iconUrl, null, null, null);
                }
                break;
            case 2:
                MatchViewHolder mvh = (MatchViewHolder) vh;
                final Match md = ((Match2.MatchRow) mvh.item).match;
                // A match row without a match shows dashes in both names and scores instead of
                // leaving recycled text in place.
                if (md == null) {
                    mvh.homeName.setText("-");
                    mvh.homeScore.setText("-");
                    mvh.awayName.setText("-");
                    mvh.awayScore.setText("-");
                } else {
                    MatchInfo matchInfo = md.getMatchInfo();
                    List<Contestant> contestants = matchInfo.getContestant();
                    LiveData liveData = md.getLiveData();
                    // Sets score text, clock, time label, container visibility and status icon
                    // from the live data. The secondary label color is passed for both of the last
                    // two color parameters.
                    MatchViewBinder.updateMatch(liveData, matchInfo, mvh.scoreText, mvh.clock, mvh.timeLabel,
                            mvh.scoreContainer, mvh.timeContainer, mvh.icon,
                            imageConfig.labelColor, imageConfig.secondaryLabelColor, imageConfig.secondaryLabelColor);
                    if (matchInfo.getCompetition() != null) {
                        String externalId = matchInfo.getCompetition().getExternalId();
                        CompetitionLogos.showLogo(externalId == null ? "" : externalId, mvh.logo);
                    }
                    // Uses the binder from the elrivia package, not the imported one, to write the
                    // two score numbers.
                    elrivia.MatchViewBinder.setScoreTexts(liveData, mvh.homeScore, mvh.awayScore);
                    if (contestants != null) {
                        for (Contestant contestant : contestants) {
                            String name = contestant.getName() != null ? contestant.getName() : "";
                            String crestUrl = imageConfig.headerView.getCrestUri(contestant, Boolean.FALSE);
                            // Contestants are placed by their position string; any value other
                            // than "home" or "away" is skipped. Crests fall back to the tiny
                            // padded crest drawable.
                            switch (contestant.getPosition()) {
                                case "away":
                                    mvh.awayName.setText(name);
                                    ImageLoader.load(mvh.awayCrest, crestUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null);
                                    break;
                                case "home":
                                    mvh.homeName.setText(name);
                                    ImageLoader.load(mvh.homeCrest, crestUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                break;
            default:
                // INVISIBLE keeps the row's space but shows nothing. RecyclerView reuses holders
                // only within a view type, so match and section rows are never hidden by this.
                vh.itemView.setVisibility(View.INVISIBLE);
                break;
        }

        // A new listener replaces the previous one on every bind, so it always refers to the
        // current holder and its current row.
        vh.itemView.setOnClickListener(new MatchClickListener(this, vh));
    }

    public final class MatchViewHolder extends BaseViewHolder {
        public final LabelView homeName, awayName, homeScore, awayScore, scoreText, timeLabel;
        public final ImageView homeCrest, awayCrest, icon, logo;
        public final View scoreContainer, timeContainer;
        public final DynamicWatch_small clock;

        /**
         * Each view is looked up once when the holder is created, so binding does no lookups.
         */
        public MatchViewHolder(View view) {
            super(view);
            homeName = (LabelView) view.findViewById(R.id.lv_home_name);
            awayName = (LabelView) view.findViewById(R.id.lv_away_name);
            homeScore = (LabelView) view.findViewById(R.id.lv_home_score);
            awayScore = (LabelView) view.findViewById(R.id.lv_away_score);
            homeCrest = (ImageView) view.findViewById(R.id.iw_home_crest);
            awayCrest = (ImageView) view.findViewById(R.id.iw_away_crest);
            scoreText = (LabelView) view.findViewById(R.id.lv_score_text);
            clock = (DynamicWatch_small) view.findViewById(R.id.dcclock);
            timeLabel = (LabelView) view.findViewById(R.id.lv_time);
            timeContainer = (View) view.findViewById(R.id.container_time);
            scoreContainer = (View) view.findViewById(R.id.container_score);
            icon = (ImageView) view.findViewById(R.id.iw_icon);
            logo = (ImageView) view.findViewById(R.id.iw_logo);

        }


    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public Match2 item;
        /**
         * Holds the same view as RecyclerView.ViewHolder's own itemView field and hides that field
         * by name.
         */
        public final View itemView;

        public BaseViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }

    public final class SectionViewHolder extends BaseViewHolder {
        public final LabelView sectionLabel;
        public final ImageView sectionImage;

        public SectionViewHolder(View view) {
            super(view);
            sectionLabel = (LabelView) view.findViewById(R.id.lv_section);
            sectionImage = (ImageView) view.findViewById(R.id.iw_image);

        }

    }

}
