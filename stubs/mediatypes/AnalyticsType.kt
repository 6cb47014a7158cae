// Stand-in for the video SDK's analytics choice (AMG PlayKit; no registry serves it): which analytics
// plugin the player registers, AMG's (Kava) or Youbora, or none.
package mediatypes

enum class AnalyticsType { NONE, AMGANALYTICS, YOUBORA }
