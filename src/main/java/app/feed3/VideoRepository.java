/*
 * A lazily created holder, kept in a static field, of the shared VideoSectionRepository. Its
 * constructor creates that repository under a lock on its class when none exists yet.
 */
package app.feed3;

import android.content.Context;

import app.base.BaseRepository;
import app.feeds.VideoSectionRepository;

public final class VideoRepository extends BaseRepository
{
  public static VideoRepository instance;

  public int counter;

  public final VideoSectionRepository store;

  public VideoRepository(Context context)
  {
    this.counter = 0;

    if (VideoSectionRepository.instance == null) {
      synchronized (VideoSectionRepository.class)
      {
        if (VideoSectionRepository.instance == null) {
          VideoSectionRepository.instance = new VideoSectionRepository(context);
        }
      }
    }
    this.store = VideoSectionRepository.instance;
  }

  /**
   * Only the first call's context is used; later calls return the same instance whatever context
   * they pass.
   */
  public static VideoRepository getInstance(Context context)
  {
    if (instance == null) {
      synchronized (VideoRepository.class)
      {
        if (instance == null) {
          instance = new VideoRepository(context);
        }
      }
    }
    return instance;
  }
}
