/*
 * Turns the section of a video section feed whose id equals sectionId into SectionItem entries,
 * keeping only items that BaseRepository.isPublishable accepts, and emits them on the callback
 * before completing. Results go into the list passed in, which b clears first. An error emits that
 * list as it stands and completes instead of failing.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseRepository;
import app.emit.CreateSource.Callback;
import video.VideoListItem.SectionItem;
import io.reactivex.disposables.Disposable;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.PublicationData;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.Section;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class SectionItemsSubscriber implements io.reactivex.p_2<VideoSectionFeed>
{
  public final io.reactivex.m_2 callback;
  /**
   * Chooses the SectionItem constructor that takes an extra 0 argument.
   */
  public final boolean indexed;
  public final List items;
  public final VideoRepository owner;
  public final String sectionId;

  public SectionItemsSubscriber(VideoRepository owner, ArrayList items, String sectionId, boolean indexed, Callback callback)
  {
    this.owner = owner;
    this.items = items;
    this.sectionId = sectionId;
    this.indexed = indexed;
    this.callback = callback;
  }

  @Override
  public final void onError(Throwable e)
  {
    // Errors are not passed on: subscribers get the current list and completion, as on success.
    Callback callback = (Callback) this.callback;
    callback.onNext(this.items);
    callback = (Callback) this.callback;
    callback.onComplete();
  }

  @Override
  public final void onComplete()
  {

  }

  @Override
  public final void a(Disposable disposable)
  {

  }

  @Override
  public final void b(VideoSectionFeed feed)
  {
    this.items.clear();
    List sectionItems = feed.getSections();
    String sectionKey;
    if (sectionItems != null) {
      for (int index = 0; index < sectionItems.size(); index++)
      {
        Section sectionData = (Section) sectionItems.get(index);
        // A null section id becomes empty, so it matches only when sectionId is empty.
        sectionKey = sectionData.getId();
        if (sectionKey == null) {
          sectionKey = "";
        }
        // Sections are not assumed unique: every section with this id adds its items, in feed
        // order.
        if (sectionKey.equals(this.sectionId))
        {
          List itemData = sectionData.getItemData();
          if ((itemData != null) && (itemData.size() > 0)) {
            for (int dataIndex = 0; dataIndex < itemData.size(); dataIndex++)
            {
              ItemDatum itemDetails = (ItemDatum) itemData.get(dataIndex);
              PublicationData publicationData = itemDetails.getPublicationData();
              // Unpublishable items are dropped one by one; the rest keep their feed order.
              boolean isVisible = BaseRepository.isPublishable(publicationData);
              if (isVisible)
              {
                SectionItem sectionEntry;
                if (indexed) {
                  sectionEntry = new SectionItem(sectionKey, itemDetails, 0);
                } else {
                  sectionEntry = new SectionItem(sectionKey, itemDetails);
                }
                this.items.add(sectionEntry);
              }
            }
          }
        }
      }
    }
    // Items are emitted only when at least one survives; with none, the callback only
    // completes.
    if (this.items.size() > 0)
    {
      Callback callback = (Callback) this.callback;
      callback.onNext(this.items);
    }
    // Reached even when the feed has no sections.
    Callback callback = (Callback) this.callback;
    callback.onComplete();
  }
}
