package feed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The app's live channels, one per contestant id, each with the handlers registered for it
 * (MatchDataLoader adds one for the first team, "713", each time it is made).
 */
public final class ChannelRegistry {
  public static ChannelRegistry instance;

  public final Channels channels = new Channels();

  public static ChannelRegistry getInstance(Context context) {
    if (instance == null) {
      synchronized (ChannelRegistry.class) {
        if (instance == null) {
          instance = new ChannelRegistry();
        }
      }
    }
    return instance;
  }

  public static final class Channels {
    public final HashMap<String, List<ChannelHandler>> handlers = new HashMap<>();

    /** Adds the handler to the channel's list; the same channel may collect several. */
    public synchronized void register(String channelId, ChannelHandler handler) {
      List<ChannelHandler> list = handlers.get(channelId);
      if (list == null) {
        list = new ArrayList<>();
        handlers.put(channelId, list);
      }
      list.add(handler);
    }
  }
}
