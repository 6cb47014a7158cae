package streams;

import java.io.Closeable;
import java.io.IOException;

/**
 * Supplies a stream of bytes. Most code reads through a {@link BufferedByteSource} instead.
 */
public interface ByteSource extends Closeable {

  /**
   * Removes up to {@code byteCount} bytes from this and appends them to {@code sink}.
   * Returns the number of bytes read.
   */
  long read(DataBuffer sink, long byteCount) throws IOException;

  /** Returns the timeout for this source. */
  TimeoutPolicy timeout();
}
