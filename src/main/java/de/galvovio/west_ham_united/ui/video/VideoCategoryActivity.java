/*
 * Shows the videos of one category. It reads a section id, category name and category type from
 * the launching Intent, puts the name in the toolbar title and, on first creation, places a
 * VideoListFragment that gets the id and type as arguments. The fragment reports picks back
 * through VideoListListener. A picked video opens VideoPlayListActivity with the section id, entry
 * id, index, title and thumbnail URL.
 */
package de.galvovio.west_ham_united.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.time.VideoListListener;
import app.time.VideoListFragment;

import de.galvovio.west_ham_united.R;
import de.galvovio.west_ham_united.ui.settings.SettingsActivity;

import java.util.Objects;

import app.feed3.CacheProvider;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;

import video.VideoListItem;

public class VideoCategoryActivity extends AppCompatActivity implements VideoListListener {

    /**
     * These start as empty strings, but onCreate overwrites them with getStringExtra results,
     * which are null when an extra is missing.
     */
    public String sectionId = "";
    public String categoryName = "";
    public String categoryType = "";

    public final void openVideo(int index, ItemDatum item) {
        // Each value falls back to an empty string when the nested data or field is missing. As a
        // result entryId is never null here, and the check below depends only on sectionId.
        String entryId = item.getMediaData() != null && item.getMediaData().getEntryId() != null ? item.getMediaData().getEntryId() : "";
        String videoTitle = item.getMetaData() != null && item.getMetaData().getTitle() != null ? item.getMetaData().getTitle() : "";
        String thumbnailUrl = item.getMediaData() != null && item.getMediaData().getThumbnailUrl() != null ? item.getMediaData().getThumbnailUrl() : "";

        if (sectionId != null && entryId != null) {
            Intent intent = new Intent(VideoCategoryActivity.this, VideoPlayListActivity.class);
            intent.putExtra("video_section_id", sectionId);
            intent.putExtra("entry_id", entryId);
            intent.putExtra("video_position", index);
            intent.putExtra("video_title", videoTitle);
            intent.putExtra("thumbnail_url", thumbnailUrl);

            startActivity(intent);
        }
    }

    @Override
    public final void onVideoSelected(VideoListItem item, int index) {
        int viewType = item.viewType;
        ItemDatum item2;
        // Only types 1 and 3 carry an ItemDatum; picks of any other type are ignored.
        if (viewType == 1) {
            item2 = ((VideoListItem.VideoItem) item).itemDatum;
        } else if (viewType == 3) {
            item2 = ((VideoListItem.FeaturedVideoItem) item).itemDatum;
        } else {
            return;
        }
        openVideo(index, item2);
    }

    @Override
    public final void onCategorySelected(String categoryTitle) {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull throws at once if no action bar was set from the toolbar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        final Handler handler = new Handler();

        new CacheProvider(VideoCategoryActivity.this);

        sectionId = getIntent().getStringExtra("video_section_id");
        categoryName = getIntent().getStringExtra("video_category_name");
        categoryType = getIntent().getStringExtra("video_category_type");

        if (categoryName != null) {
            getSupportActionBar().setTitle(categoryName);
        }

        // After recreation the FragmentManager restores the existing fragment, so replacing only
        // on first creation avoids building a second list. commitAllowingStateLoss commits even if
        // state has already been saved.
        if (savedInstanceState == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment2 = new VideoListFragment();
            Bundle arguments = new Bundle();
            arguments.putString("category_id", sectionId);
            arguments.putString("category_type", categoryType);
            fragment2.setArguments(arguments);
            transaction.replace(R.id.container, fragment2).commitAllowingStateLoss();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Both handled items still fall through to super, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            } case R.id.action_settings: {
                startActivity(new Intent(VideoCategoryActivity.this, SettingsActivity.class));
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
