package streams;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives a stream of bytes. Most code writes through a {@link BufferedByteSink} instead.
 */
public interface ByteSink extends Closeable, Flushable {

  /** Removes {@code byteCount} bytes from {@code source} and writes them to this sink. */
  void write(DataBuffer source, long byteCount) throws IOException;

  /**
   * Same contract as Flushable.flush, and it may throw IOException.
   */
  @Override void flush() throws IOException;

  /**
   * Pushes all buffered bytes to their destination and releases the resources held by this sink.
   */
  @Override void close() throws IOException;

  /** Returns the timeout for this sink. */
  TimeoutPolicy timeout();
}
