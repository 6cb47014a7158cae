package links

/**
 * Marks a screen that takes the external links its lists open (MatchCenterAdapter's linkListener,
 * the shop's product page); app.ui2.MessageCallback adds how a link's text is shown.
 */
interface ExternalLinkListener
