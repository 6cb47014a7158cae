// Stand-in for Youbora's session-aware Plugin (NPAW plugin library, which no registry here serves):
// the Plugin (see player.analytics.AnalyticsPlugin) that its timers' listeners are made with.
package player.session;

import player.analytics.AnalyticsPlugin;

public class SessionPlugin extends AnalyticsPlugin {
}
