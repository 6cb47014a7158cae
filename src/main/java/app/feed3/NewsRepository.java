/*
 * Holds the shared app.feeds.NewsRepository store obtained from its getInstance, together with a
 * NewsItemMapper made per instance.
 */
package app.feed3;

import android.content.Context;

import app.crest.NewsItemMapper;

public final class NewsRepository
{
  public static NewsRepository instance;
  public app.feeds.NewsRepository store;

  public final NewsItemMapper mapper;

  public NewsRepository(Context context)
  {
    this.store = null;

    this.store = app.feeds.NewsRepository.getInstance(context);

    this.mapper = new NewsItemMapper();
  }
}
