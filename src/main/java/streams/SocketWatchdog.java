/*
 * Timeout hook bound to one socket: timedOut closes the socket, which makes threads blocked in its
 * reads or writes fail, and newTimeoutException reports timeouts as a SocketTimeoutException.
 */
package streams;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketWatchdog extends WatchdogTimeout {
  public final Socket socket;

  public SocketWatchdog(Socket socket) {
    this.socket = socket;
  }

  @Override
  public final IOException newTimeoutException(IOException cause) {
    SocketTimeoutException ioe = new SocketTimeoutException("timeout");
    // The cause is optional; with null the exception carries only the message.
    if (cause != null) {
      ioe.initCause(cause);
    }
    return ioe;
  }

  @Override
  public final void timedOut() {
    // A failed close is logged instead of thrown, so timedOut returns normally after any
    // Exception.
    try {
      socket.close();
    } catch (Exception e) {
      Logger logger = StreamLogging.logger;
      Level level = Level.WARNING;
      logger.log(level, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      // AssertionError is handled apart from Exception: only errors SocketErrors.isIgnorable
      // accepts are logged, and any other is rethrown.
      if (SocketErrors.isIgnorable(e)) {
        Logger logger = StreamLogging.logger;
        Level level = Level.WARNING;
        logger.log(level, "Failed to close timed out socket " + socket, e);
      } else {
        throw e;
      }
    }
  }
}
