package app.match;

/**
 * Base of the match-row view helpers (app.ui.NewsItemViews): they hold what a row binds with, the
 * crest and logo url builders and the label colours.
 */
public abstract class MatchBinderBase {
}
