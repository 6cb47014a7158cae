package streams;

public final class Base64Tables {

  static {
    Bytes empty = Bytes.EMPTY;
    // Standard alphabet as UTF-8 bytes, where each index is a 6-bit value.
    BASE64 = Bytes.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
    // The URL-safe alphabet is built as well, but its result is not kept.
    Bytes.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }

  public static final byte[] BASE64;
}
