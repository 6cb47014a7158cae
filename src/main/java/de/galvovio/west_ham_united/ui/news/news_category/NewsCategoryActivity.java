/*
 * Hosts a news category list and opens the article carousel when an item in it is tapped. onCreate
 * reads the "news_path" extra into newsPath and passes it to a new NewsCategoryFragment under
 * "arg_path". That fragment reports taps back through onItemClicked, which launches
 * NewsCarouselActivity only when the item has both a path alias and a category id. The toolbar's
 * up button finishes the activity, and the settings entry opens SettingsActivity.
 */
package de.galvovio.west_ham_united.ui.news.news_category;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.news2.NewsCategoryFragment;

import de.galvovio.west_ham_united.R;
import de.galvovio.west_ham_united.ui.news.news_carousel.NewsCarouselActivity;
import de.galvovio.west_ham_united.ui.settings.SettingsActivity;

import java.util.Objects;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Clubcast_Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

import app.newslist.FilterConfig;

public class NewsCategoryActivity extends AppCompatActivity implements FilterConfig.OnItemClickListener, FilterConfig.ListStateListener {
    /**
     * Replaced in onCreate by the "news_path" extra, so it becomes null if the launching intent
     * carried no such extra.
     */
    public String newsPath = "";

    @Override
    public final void onListStateChanged() {
    }

    @Override
    public final void onItemClicked(Clubcast_Item fensatro_item) {
        // Only Item instances carry a path and a category, so taps on any other Clubcast_Item are
        // ignored. Every nested check must pass: a null path, a null or empty alias, or a null
        // category id opens nothing.
        if (fensatro_item instanceof Item) {
            Item news = (Item) fensatro_item;
            if (news != null) {
                if (news.getPath() != null) {
                    if (news.getPath().getAlias() != null) {
                        if (!news.getPath().getAlias().isEmpty()) {
                            if (news.getCategory_id() != null) {
                                String newsPath = news.getPath().getAlias();
                                String categoryId = news.getCategory_id();
                                // The carousel gets the category id under "news_category_id" and
                                // the alias under "news_path".
                                Intent intent = new Intent(this, NewsCarouselActivity.class);
                                intent.putExtra("news_category_id", categoryId);
                                intent.putExtra("news_path", newsPath);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull throws at this point if the toolbar did not become the support action
        // bar, before the calls below can use it.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.newsPath = getIntent().getStringExtra("news_path");
        Fragment fragment;
        String categoryId;
        // The fragment is created only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding another would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransaction transaction =  getSupportFragmentManager().beginTransaction();
            categoryId = this.newsPath;
            fragment = new NewsCategoryFragment();

            Bundle extras = new Bundle();
            // The local is named categoryId, but it holds the news path read from the intent.
            extras.putString("arg_path", categoryId);

            fragment.setArguments(extras);
            // replace removes whatever already sits in R.id.container. commitAllowingStateLoss
            // lets the commit proceed even if the activity state has already been saved.
            transaction.replace(R.id.container, fragment).commitAllowingStateLoss();
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        }
        // Home and settings still fall through to the default handling after their own action
        // runs.
        return super.onOptionsItemSelected(item);
    }
}
