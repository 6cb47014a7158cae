package app.feed3

import app.cache.StatsFeedCache

/**
 * Holds the stats feed cache that a match's line-ups are read from (StreamSubscriber id 1, whose
 * feeds LineUpObserver turns into home and away rows).
 */
open class LineUpMapper(@JvmField val source: StatsFeedCache)
