package streams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

/**
 * A source that keeps a buffer internally and offers typed reads on top of it.
 */
public interface BufferedByteSource extends ByteSource, ReadableByteChannel {

  /** Returns this source's internal buffer. */
  DataBuffer buffer();

  /** Returns true if there are no more bytes in this source. */
  boolean exhausted() throws IOException;

  /** Removes the remaining bytes from this source and returns them as a byte array. */
  byte[] readByteArray() throws IOException;

  /** Removes all bytes from this, decodes them as UTF-8, and returns the string. */
  String readUtf8() throws IOException;

  short readShort() throws IOException;

  /**
   * Removes {@code byteCount} bytes from this, decodes them as UTF-8, and returns the string.
   */
  String readUtf8(long byteCount) throws IOException;

  /**
   * Reading counterpart of BufferedByteSink.writeDecimalLong.
   */
  long readDecimalLong() throws IOException;

  /**
   * Removes {@code byteCount} bytes from this source and appends them to {@code sink}.
   */
  void readFully(DataBuffer sink, long byteCount) throws IOException;

  /**
   * Returns the index of {@code targetBytes} in this source, or {@code -1} if it is not found.
   */
  long indexOf(Bytes targetBytes) throws IOException;

  boolean rangeEquals(long offset, Bytes bytes) throws IOException;

  long readAll(DataBuffer sink) throws IOException;

  /**
   * Ensures there are at least {@code byteCount} bytes in this buffer.
   */
  void require(long byteCount) throws IOException;

  /**
   * Reading counterpart of BufferedByteSink.writeHexLong.
   */
  long readHexLong() throws IOException;

  PeekSource peek();

  /**
   * Boolean counterpart of require, which returns nothing.
   */
  boolean request(long byteCount) throws IOException;

  int select(SelectOptions options) throws IOException;

  /**
   * Little-endian variant of readInt.
   */
  int readIntLe() throws IOException;

  int readInt() throws IOException;

  void skip(long byteCount) throws IOException;

  long readLong() throws IOException;

  byte readByte() throws IOException;

  /** Removes {@code sink.length} bytes from this and copies them into {@code sink}. */
  void readFully(byte[] sink) throws IOException;

  InputStream inputStream();

  /**
   * Overload without a count; the counted form is below.
   */
  Bytes readBytes() throws IOException;

  String readString(Charset charset) throws IOException;

  /**
   * Removes {@code byteCount} bytes from this source and returns them.
   */
  Bytes readBytes(long byteCount) throws IOException;
}
