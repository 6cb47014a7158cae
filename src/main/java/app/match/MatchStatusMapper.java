/*
 * Turns a match status string into a display label. It gives a short code when isShort is true and
 * the full uppercase word otherwise. Null input, unknown statuses, and Played, Fixture and none
 * all give null, which MatchViewBinder reads as no status to show. Extending ViewFactory lets
 * subclasses reach its static view builders.
 */
package app.match;

import app.ui.layout.ViewFactory;

public class MatchStatusMapper extends ViewFactory {
    /**
     * Matching is exact and case-sensitive. For example, Cancelled gives CANC when short and
     * CANCELLED when long, while cancelled gives null.
     */
    public static String getStatusLabel(String status, boolean isShort) {
        if (status == null) {
            return null;
        }
        if (isShort) {
            // The hash picks the candidate case and equals then confirms it, so a different string
            // with the same hash breaks out and ends at the final null.
            switch (status.hashCode()) {
                case -1901885709:
                    if (status.equals("Played")) {
                        // Played, Fixture and none have no label in either mode.
                        return null;
                    }
                    break;
                case -1814410959:
                    if (status.equals("Cancelled")) {
                        return "CANC";
                    }
                    break;
                case -272477586:
                    if (status.equals("Postponed")) {
                        return "PPND";
                    }
                    break;
                case 3387192:
                    if (status.equals("none")) {
                        return null;
                    }
                    break;
                case 342339003:
                    if (status.equals("Suspended")) {
                        return "SUS";
                    }
                    break;
                case 821203433:
                    if (status.equals("Fixture")) {
                        return null;
                    }
                    break;
                case 909783476:
                    if (status.equals("Abandoned")) {
                        return "ABD";
                    }
                    break;
            }
        } else {
            // Same statuses and null cases as the short branch, returning the full word instead of
            // the code.
            switch (status.hashCode()) {
                case -1901885709:
                    if (status.equals("Played")) {
                        return null;
                    }
                    break;
                case -1814410959:
                    if (status.equals("Cancelled")) {
                        return "CANCELLED";
                    }
                    break;
                case -272477586:
                    if (status.equals("Postponed")) {
                        return "POSTPONED";
                    }
                    break;
                case 3387192:
                    if (status.equals("none")) {
                        return null;
                    }
                    break;
                case 342339003:
                    if (status.equals("Suspended")) {
                        return "SUSPENDED";
                    }
                    break;
                case 821203433:
                    if (status.equals("Fixture")) {
                        return null;
                    }
                    break;
                case 909783476:
                    if (status.equals("Abandoned")) {
                        return "ABANDONED";
                    }
                    break;
            }
        }
        // Reached for any status not listed above, including lowercase variants, and for a hash
        // match that fails equals.
        return null;
    }
}
