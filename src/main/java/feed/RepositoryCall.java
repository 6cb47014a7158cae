package feed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.base.BaseRepository;
import app.feed3.VideoRepository;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.Section;
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed;
import video.VideoListItem;

/**
 * A load from a repository for a list screen, chosen by kind: 2 (VideoListFragment2) is the video
 * section feed with the given id from the VideoRepository's store, as one category row per
 * publishable video of its sections. The rows come from the last feed the store delivers (the
 * fetched one after the stored one); it waits for the store, so it runs off the main thread.
 */
public final class RepositoryCall implements Callable<List<VideoListItem>> {
    public final int kind;
    public final Object repository;
    public final String id;

    public RepositoryCall(int kind, Object repository, String id) {
        this.kind = kind;
        this.repository = repository;
        this.id = id;
    }

    @Override
    public List<VideoListItem> call() {
        VideoRepository videoRepository = (VideoRepository) repository;
        List<VideoListItem> rows = new ArrayList<>();
        for (VideoSectionFeed feed : videoRepository.store.fetchVideoSection(id).blockingIterable()) {
            rows.clear();
            if (feed.getSections() == null) {
                continue;
            }
            for (Section section : feed.getSections()) {
                String sectionId = section.getId() == null ? "" : section.getId();
                if (section.getItemData() == null) {
                    continue;
                }
                for (ItemDatum item : section.getItemData()) {
                    if (BaseRepository.isPublishable(item.getPublicationData())) {
                        rows.add(new VideoListItem.SectionItem(sectionId, item));
                    }
                }
            }
        }
        return rows;
    }
}
