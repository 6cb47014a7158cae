package streams;

import java.util.logging.Logger;

/**
 * Holds the shared Logger that SocketWatchdog uses for close failures.
 */
public final class StreamLogging {
  public static final Logger logger = Logger.getLogger("okio.Okio");

}
