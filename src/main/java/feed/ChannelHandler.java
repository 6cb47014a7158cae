package feed;

/**
 * A handler registered for a live channel of ChannelRegistry (MatchDataLoader registers one for the
 * first team each time it is made).
 */
public final class ChannelHandler {
}
