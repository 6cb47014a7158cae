/*
 * Turns every section of a video section feed into a SectionGroup of DatumEntry lines. It keeps at
 * most the first five items of a section, then only the publishable ones, and drops sections left
 * with no line. The groups go into the list passed in, which b clears first, and that list is
 * emitted and completed even when empty. An error emits the list as it stands and completes.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseRepository;
import app.emit.CreateSource.Callback;
import video.VideoListItem.DatumEntry;
import video.VideoListItem.SectionGroup;
import io.reactivex.disposables.Disposable;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.PublicationData;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.Section;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;

public final class SectionsSubscriber
    implements io.reactivex.p_2<VideoSectionFeed>
{
  public final io.reactivex.m_2 callback;

  public final List items;

  public final VideoRepository owner;

  public SectionsSubscriber(VideoRepository owner, ArrayList items, Callback callback)
  {
    this.owner = owner;
    this.items = items;
    this.callback = callback;
  }

  @Override
  public final void onError(Throwable error)
  {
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
    // More than five items are cut to indexes 0 to 4; appliedLimit is the start of that range and
    // also the initial capacity of the lines list.
    int tooManyCount = 5;
    int appliedLimit = 0;
    this.items.clear();
    List sectionData = feed.getSections();
    if (sectionData != null) {
      for (int sectionIndex = 0; sectionIndex < sectionData.size(); sectionIndex++)
      {
        Section sectionDetail = (Section) sectionData.get(sectionIndex);
        String sectionName = sectionDetail.getName();
        if (sectionName == null) {
          sectionName = "";
        }
        // Tag and key are both read from the section id, each with null taken as empty.
        String sectionTag = sectionDetail.getId();
        if (sectionTag == null) {
          sectionTag = "";
        }
        String sectionKey;
        sectionKey = sectionDetail.getId();
        if (sectionKey == null) {
          sectionKey = "";
        }
        List sectionItems = sectionDetail.getItemData();
        if ((sectionItems != null) && (sectionItems.size() > 0))
        {
          // True when the section has more than five items, which is when it gets cut.
          boolean itemsFit = sectionItems.size() > tooManyCount;
          if (itemsFit) {
            // The cut comes before the publishability check: with eight items where two of the
            // first five are unpublishable, the group gets three lines even if items 6 to 8 are
            // publishable.
            sectionItems = sectionItems.subList(appliedLimit, tooManyCount);
          }
          ArrayList sectionLines = new ArrayList(appliedLimit);
          for (int itemIndex = 0; itemIndex < sectionItems.size(); itemIndex++)
          {
            PublicationData publicationData = ((ItemDatum) sectionItems.get(itemIndex)).getPublicationData();
            boolean isValid = BaseRepository.isPublishable(publicationData);
            if (isValid)
            {
              ItemDatum itemData = (ItemDatum) sectionItems.get(itemIndex);
              DatumEntry lineEntry = new DatumEntry(sectionKey, itemData);
              sectionLines.add(lineEntry);
            }
          }
          if (sectionLines.size() > 0)
          {
            SectionGroup groupData = new SectionGroup(sectionName, sectionLines, sectionTag);
            this.items.add(groupData);
          }
        }
      }
    }
    Callback callback = (Callback) this.callback;
    callback.onNext(this.items);
    callback = (Callback) this.callback;
    callback.onComplete();
  }
}
