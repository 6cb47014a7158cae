package streams;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pool of reusable {@link ByteChunk}s, kept in buckets selected by the current thread's id.
 * Each bucket holds a linked list of free chunks.
 */
public final class ChunkPool {

  public static final void recycle(ByteChunk chunk) {
    // A chunk still linked into a list must be unlinked before it is recycled.
    if (!(chunk.next == null && chunk.prev == null)) throw new IllegalArgumentException(
        "Failed requirement.".toString());
    if (chunk.shared) return;

    // Pick the bucket of the current thread.
    long threadId = Thread.currentThread().getId();
    // The bucket count is a power of two, so the mask gives 0 to LOCK_MASK - 1; with 4 buckets,
    // thread id 13 maps to bucket 1.
    int bucket = (int) (threadId & (LOCK_MASK - 1));
    AtomicReference<ByteChunk> hashBucket = HASH_BUCKETS[bucket];
    // Swapping in EMPTY locks the bucket, so every path below must set it again.
    ByteChunk next = hashBucket.getAndSet(EMPTY);
    if (next == EMPTY) {
      // Another thread is using this bucket; drop the chunk.
      return;
    }

    // Are we over the size limit?
    int byteCount = next != null ? next.limit : 0;
    // The head's limit holds the bucket's pooled byte total, 8192 per chunk, so 65536 caps a
    // bucket at 8 chunks.
    if (byteCount >= 65536) {
      // Pool is full; put the list back.
      hashBucket.set(next);
      return;
    }

    // Recycle the chunk.
    chunk.next = next;
    chunk.pos = 0;
    chunk.limit = byteCount + 8192;
    hashBucket.set(chunk);
  }

  /**
   * Takes a free chunk from the current thread's bucket, or creates a new one.
   */
  public static final ByteChunk take() {
    long threadId = Thread.currentThread().getId();
    int bucket = (int) (threadId & (LOCK_MASK - 1));
    AtomicReference<ByteChunk> hashBucket = HASH_BUCKETS[bucket];
    ByteChunk first = hashBucket.getAndSet(EMPTY);
    if (first == EMPTY) {
      // Another thread is using this bucket; allocate a new chunk.
      return new ByteChunk();
    }
    if (first == null) {
      // The bucket is empty: release it and allocate a new chunk.
      hashBucket.set(null);
      return new ByteChunk();
    }

    hashBucket.set(first.next);
    first.next = null;
    // Limit held the running total, so it is cleared before the chunk is handed out.
    first.limit = 0;
    return first;
  }

  // Number of buckets: a power of two derived from the processor count.
  public static final int LOCK_MASK = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2
      - 1);

  // Marker stored in a bucket while a thread is using it.
  public static final ByteChunk EMPTY = new ByteChunk(new byte[0], 0, 0, false, false);

  public static final AtomicReference<ByteChunk>[] HASH_BUCKETS;

  static {
    AtomicReference<ByteChunk>[] segmentMap = new AtomicReference[LOCK_MASK];
    for (int i = 0; i < segmentMap.length; i++) {
      segmentMap[i] = new AtomicReference<>();
    }
    HASH_BUCKETS = segmentMap;
  }
}
