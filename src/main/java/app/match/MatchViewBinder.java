/*
 * Fills a match row's live display from feed data. updateMatch takes one of three paths: a status
 * code from MatchStatusMapper for interrupted matches, the kickoff time for a match not yet
 * started, or, once play has begun, either a running minute or a period name such as HT or FT. For
 * a running period it sorts the period list with PeriodDescComparator to find the latest one and
 * derives the minute from that period's clock window, while setStatusIcon picks the icon. Only the
 * status-code and not-started paths set the small watch to kickoff time.
 */
package app.match;

import android.view.View;
import android.widget.ImageView;

import de.galvovio.west_ham_united.R;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchDetails;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Period;
import othermedia.android.clubcast_lib.fensatro_widgets.DynamicWatch_small;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import app.time.DateFormatter;

import app.util.DensityUtils;

public class MatchViewBinder extends MatchStatusMapper {
    /**
     * status must be non-null, since a string switch on null throws NullPointerException. Played,
     * none and any unlisted status such as Abandoned all end on the played icon.
     */
    public static void setStatusIcon(ImageView imageView, String status) {
        int statusIndex;
        switch (status) {
            case "Played":
                statusIndex = 0;
                break;
            case "Cancelled":
                statusIndex = 1;
                break;
            case "Postponed":
                statusIndex = 2;
                break;
            case "none":
                statusIndex = 3;
                break;
            case "Suspended":
                statusIndex = 4;
                break;
            case "Fixture":
                statusIndex = 5;
                break;
            case "Playing":
                statusIndex = 6;
                break;
            default:
                statusIndex = -1;
                break;
        }
        // Read the nested conditional from the outside in: index 1 is cancelled, 2 postponed, 4
        // suspended, 5 fixture, 6 playing, and anything else played.
        DensityUtils.setImage(imageView, statusIndex != 1 ? statusIndex != 2 ? statusIndex != 4 ? statusIndex != 5 ? statusIndex != 6 ? R.drawable.ic_matchtimeplayed : R.drawable.ic_matchtimeplaying : R.drawable.ic_matchtimefixture : R.drawable.ic_matchtimesuspended : R.drawable.ic_matchtimepostponed : R.drawable.ic_cancelled, null);
    }

    /**
     * liveData must be non-null because its details are read first; the three colors are used only
     * to tint the watch.
     */
    public static void updateMatch(LiveData liveData, MatchInfo matchInfo, LabelView liveMinuteLabel, DynamicWatch_small dynamicWatch, LabelView matchStatusLabel, View liveStatusContainer, View timeStatusContainer, ImageView liveStatusIcon, int color1, int color2, int color3) {
        MatchDetails matchDetails = liveData.getMatchDetails();
        int extraMinutes = 0;
        LocalDateTime matchDate;
        // A non-null short label (Cancelled, Postponed, Suspended, Abandoned) wins over period
        // data. 8 is View.GONE and 0 is View.VISIBLE, so the live container hides and the time
        // container shows.
        if (matchDetails != null && liveData.getMatchDetails().getMatchStatus() != null
                && MatchStatusMapper.getStatusLabel(liveData.getMatchDetails().getMatchStatus(), true) != null) {
            matchStatusLabel.setText(MatchStatusMapper.getStatusLabel(liveData.getMatchDetails().getMatchStatus(), true));
            liveStatusContainer.setVisibility(8);
            timeStatusContainer.setVisibility(0);
            matchDate = matchInfo.getMatch_Date();
            // These early returns leave the label set but the watch untouched.
            if (dynamicWatch == null || matchDate == null) {
                return;
            }
        } else {
            // With no status label, a period id is required; without one, nothing on screen
            // changes.
            if (liveData.getMatchDetails() == null || liveData.getMatchDetails().getPeriodId() == null) {
                return;
            }
            Integer periodId = liveData.getMatchDetails().getPeriodId();
            if (periodId == null) {
                return;
            }
            // Period 16, which the name table below labels KO, shows the kickoff time as text and
            // then falls through to the watch update.
            if (periodId.intValue() == 16) {
                liveStatusContainer.setVisibility(8);
                timeStatusContainer.setVisibility(0);
                matchDate = matchInfo.getMatch_Date();
                if (matchDate == null) {
                    return;
                }
                matchStatusLabel.setText(DateFormatter.formatTime(matchDate));
                if (dynamicWatch == null) {
                    return;
                }
            } else if (periodId.intValue() != 5 && periodId.intValue() != 10 && periodId.intValue() != 11 && periodId.intValue() != 12 && periodId.intValue() != 13 && periodId.intValue() != 14) {
                // A period is in play: show the running minute, plus added time once the period's length is exceeded.
                liveStatusContainer.setVisibility(0);
                timeStatusContainer.setVisibility(8);
                // Null status becomes empty text so setStatusIcon's switch does not throw; empty
                // then shows the played icon.
                if (liveData.getMatchDetails() != null && liveData.getMatchDetails().getPeriod() != null) {
                    String matchStatus = liveData.getMatchDetails().getMatchStatus();
                    if (matchStatus == null) {
                        matchStatus = "";
                    }
                    setStatusIcon(liveStatusIcon, matchStatus);
                    List<Period> period = liveData.getMatchDetails().getPeriod();
                    if (period == null) {
                        return;
                    }
                    // Sorts the details' own list in place, highest id first, so index 0 is the
                    // latest period.
                    Collections.sort(period, new PeriodDescComparator());
                    if (period.size() > 0) {
                        Period latestPeriod = (Period) period.get(0);
                        if (latestPeriod != null) {
                            Integer id = latestPeriod.getId();
                            int periodStart;
                            int periodEnd;
                            // Periods 1 to 4 carry a clock window in minutes, e.g. 2 spans 45 to
                            // 90. Any other latest id returns and leaves the minute label
                            // unchanged.
                            switch (id) {
                                case 1:
                                    periodStart = 0;
                                    periodEnd = 45;
                                    break;
                                case 2:
                                    periodStart = 45;
                                    periodEnd = 90;
                                    break;
                                case 3:
                                    periodStart = 90;
                                    periodEnd = 105;
                                    break;
                                case 4:
                                    periodStart = 105;
                                    periodEnd = 120;
                                    break;
                                default:
                                    return;
                            }
                            int elapsedMinutes = 0;
                            // A recorded length is taken as the elapsed minutes. Otherwise minutes
                            // run from the period start, read as UTC, to now, truncated by integer
                            // division (125 seconds gives 2). Any exception while computing the
                            // duration gives 0.
                            if (latestPeriod.getLengthMin() != null) {
                                elapsedMinutes = latestPeriod.getLengthMin().intValue();
                            } else {
                                ZonedDateTime now = DateFormatter.now();
                                if (latestPeriod.getLocalDateTime_start() != null) {
                                    LocalDateTime localDateTime_start = latestPeriod.getLocalDateTime_start();
                                    ZonedDateTime periodStartTime = localDateTime_start != null ? localDateTime_start.atZone(ZoneId.of("UTC")) : null;
                                    if (periodStartTime != null && now != null) {
                                        try {
                                            elapsedMinutes = (int) (Duration.between(periodStartTime, now).getSeconds() / 60L);
                                        } catch (Exception e) {
                                            elapsedMinutes = 0;
                                        }
                                    }
                                }
                            }
                            // Worked case for period 2 (45 to 90, length 45): 30 elapsed gives 75.
                            // 50 elapsed keeps 90 and sets extra to 5, so the label reads 90' +5'.
                            int periodLength = periodEnd - periodStart;
                            int displayMinute = periodEnd;
                            if (elapsedMinutes <= periodLength) {
                                displayMinute = elapsedMinutes + periodStart;
                            } else {
                                extraMinutes = elapsedMinutes - periodLength;
                            }
                            // With no extra time the text ends in a space after the apostrophe.
                            liveMinuteLabel.setText(displayMinute + "' " + (extraMinutes != 0 ? "+" + extraMinutes + "'" : ""));
                        }
                    }
                }
                // Running periods return here, so the watch is not updated while a period is in
                // play.
                return;
            } else {
                liveStatusContainer.setVisibility(0);
                timeStatusContainer.setVisibility(8);
                String periodName;
                // Only ids 5 and 10 to 14 arrive here, giving PEN, HT, FT (for 11 and 14), ETHT or
                // ETFT.
                switch (periodId.intValue()) {
                    case 1:
                        periodName = "FH";
                        break;
                    case 2:
                        periodName = "SH";
                        break;
                    case 3:
                        periodName = "ETFH";
                        break;
                    case 4:
                        periodName = "ETSH";
                        break;
                    case 5:
                        periodName = "PEN";
                        break;
                    case 16:
                        periodName = "KO";
                        break;
                    case 10:
                        periodName = "HT";
                        break;
                    case 11:
                    case 14:
                        periodName = "FT";
                        break;
                    case 12:
                        periodName = "ETHT";
                        break;
                    case 13:
                        periodName = "ETFT";
                        break;
                    default:
                        periodName = "";
                        break;
                }
                liveMinuteLabel.setText(periodName);
                String matchStatus2 = liveData.getMatchDetails().getMatchStatus();
                if (matchStatus2 == null) {
                    matchStatus2 = "";
                }
                setStatusIcon(liveStatusIcon, matchStatus2);
                return;
            }
        }
        // Kickoff is held as a UTC local time and shifted to the device's default zone before
        // display, e.g. 15:00 UTC shows as 16:00 in a zone one hour ahead.
        dynamicWatch.setTime(matchDate.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()));
        dynamicWatch.setTintColorA(color1, color2, color3);
    }
}
