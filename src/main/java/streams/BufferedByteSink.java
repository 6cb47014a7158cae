package streams;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * A sink that keeps a buffer internally so that callers can do small writes.
 */
public interface BufferedByteSink extends ByteSink, WritableByteChannel {

  /**
   * Returns this sink's internal {@code DataBuffer}.
   */
  DataBuffer buffer();

  /**
   * The BufferedByteSink return type lets writes be chained.
   */
  BufferedByteSink write(byte[] source) throws IOException;

  /**
   * Appends the bytes of {@code source} to this sink and returns the number of bytes read.
   */
  long writeAll(ByteSource source) throws IOException;

  /**
   * Writes {@code byteCount} bytes of {@code source} starting at {@code offset}.
   */
  BufferedByteSink write(int offset, int byteCount, byte[] source) throws IOException;

  BufferedByteSink writeBytes(Bytes byteString) throws IOException;

  /**
   * Encodes all of s; the overload below takes a character range.
   */
  BufferedByteSink writeUtf8(String s) throws IOException;

  /**
   * Encodes the given range of {@code string} in UTF-8 and writes the result to this sink.
   */
  BufferedByteSink writeUtf8(int beginIndex, int endIndex, String string) throws IOException;

  /**
   * Redeclared here from both ByteSink and Flushable.
   */
  @Override void flush() throws IOException;

  /**
   * Writes a byte to this sink.
   */
  BufferedByteSink writeByte(int b) throws IOException;

  /**
   * Writes a short to this sink.
   */
  BufferedByteSink writeShort(int s) throws IOException;

  /**
   * Writes an int to this sink.
   */
  BufferedByteSink writeInt(int i) throws IOException;

  BufferedByteSink emit() throws IOException;

  BufferedByteSink flushBuffered() throws IOException;

  /**
   * Writes a long to this sink in signed decimal form.
   */
  BufferedByteSink writeDecimalLong(long v) throws IOException;

  /**
   * Writes a long to this sink in hexadecimal form.
   */
  BufferedByteSink writeHexLong(long v) throws IOException;
}
