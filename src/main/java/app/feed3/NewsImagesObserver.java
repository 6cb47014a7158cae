/*
 * Collects the images of a news feed's full_image and full_media content blocks into one list
 * emitted on the CartSubject, mapping each through NewsItemMapper. Errors and completion are
 * forwarded unchanged, and a null feed emits nothing.
 */
package app.feed3;

import java.util.ArrayList;
import java.util.List;

import app.crest.NewsItemMapper;
import io.reactivex.disposables.Disposable;
import subjects.CartSubject;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldImageMedia;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;

public final class NewsImagesObserver implements io.reactivex.p_2<NewsFeed>
{
  public final CartSubject callback;
  public final NewsRepository parent;

  public NewsImagesObserver(NewsRepository parent, CartSubject callback)
  {
    this.parent = parent;
    this.callback = callback;
  }

  @Override
  public final void onError(Throwable e)
  {
    this.callback.onError(e);
  }

  @Override
  public final void onComplete()
  {
    this.callback.onComplete();
  }

  @Override
  public final void a(Disposable disposable)
  {

  }

  @Override
  public final void b(NewsFeed result)
  {
    if (result != null)
    {
      // Images keep the order of their content blocks.
      ArrayList images = new ArrayList<>(0);
      List<FieldContent> fieldContent = result.getFieldContent();
      if (fieldContent != null)
      {
        for (int index = 0; index < fieldContent.size(); index++)
        {
          FieldContent content = fieldContent.get(index);
          String type = content.getType();
          // A null type is read as empty, which matches neither accepted type, so the block is
          // skipped.
          if (type == null) {
            type = "";
          }
          if (type.equals("full_image") || type.equals("full_media"))
          {
            ArrayList contentImages = new ArrayList<>(0);
            FieldImageMedia fieldImageMedia = content.getFieldImageMedia();
            // Sources are tried in order: image media, then the media's single image, then the
            // media's image list; a full_media block with both a single image and a list yields
            // only the single image.
            if (fieldImageMedia != null)
            {
              contentImages.add(NewsItemMapper.mapImage(content.getFieldImageMedia().getFieldMediaImage()));
            }
            else if (content.getFieldMedia() == null
                || content.getFieldMedia().getFieldMediaImage() == null)
            {
              if (content.getFieldMedia() != null
                  && content.getFieldMedia().getFieldMediaImageList() != null)
              {
                List<FieldMediaImage> imageList = content.getFieldMedia().getFieldMediaImageList();
                contentImages.addAll(NewsItemMapper.mapImages(imageList));
              }
              else
              {
                // Null marks a block with no usable image source, so nothing is added for it.
                contentImages = null;
              }
            }
            else
            {
              contentImages.add(NewsItemMapper.mapImage(content.getFieldMedia().getFieldMediaImage()));
            }
            if (contentImages != null) {
              images.addAll(contentImages);
            }
          }
        }
      }
      // Emitted even when no block qualified, as an empty list.
      this.callback.onNext(images);
    }
  }
}
