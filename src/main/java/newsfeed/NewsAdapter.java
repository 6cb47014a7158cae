/*
 * Turns a list of news Item objects into RecyclerView rows. onCreateViewHolder inflates
 * view_news_item, and NewsViewHolder looks up its five views once. onBindViewHolder then fills
 * them for the item at a position: the title, the formatted date, the category name, an image
 * sized from widthPixels at 16:9, and the play mark from isaVideo. The list is held by reference,
 * so whoever changes it must call notifyDataSetChanged afterwards, as BaseListFragment.showItems
 * does for its own list.
 */
package newsfeed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.crest.NewsItemMapper;
import app.images.ImageLoader;
import app.newslist.FilterConfig;
import app.time.DateFormatter;
import de.galvovio.west_ham_united.R;
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldMediaImage;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldCategory;
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

/**
 * The rows of a news list: one news card (image, title, date, category, a play mark for videos)
 * per item. A tap hands the item to the listener.
 */
public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    public final Context context;
    public final int widthPixels;
    /**
     * The same list object the caller passed in; its size is the row count.
     */
    public final List<Item> items;
    public final NewsItemMapper imageLoader;
    /**
     * May be null, and taps are then ignored.
     */
    public final FilterConfig.OnItemClickListener listener;

    public NewsAdapter(Context context, int widthPixels, List<Item> items, NewsItemMapper imageLoader, FilterConfig.OnItemClickListener listener) {
        this.context = context;
        this.widthPixels = widthPixels;
        this.items = items;
        this.imageLoader = imageLoader;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_news_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Captured for the click lambda below, so a tap reports the item most recently bound to
        // this holder.
        final Item item = this.items.get(position);
        // Every view is set on each bind, or a recycled holder would keep the previous item's
        // text; a null title becomes an empty string.
        holder.title.setText(item.getTitle() != null ? item.getTitle() : "");
        holder.dateLabel.setText(DateFormatter.format(item.getCreated()));
        FieldCategory category = item.getFieldCategory();
        holder.categoryLabel.setText(category != null && category.getName() != null ? category.getName() : "");
        FieldMediaImage image = this.imageLoader.getItemImage(item);
        // The image fills the screen width at 16:9.
        int height = this.widthPixels * 9 / 16;
        // For widthPixels 1080 the height is 1080 * 9 / 16 = 9720 / 16, which truncates to 607.
        ImageLoader.load(holder.image, NewsItemMapper.getImageUrl(image), R.drawable.latestmagefall, this.widthPixels, height);
        // GONE rather than INVISIBLE, so a row that is not a video leaves no space for the mark.
        holder.playButton.setVisibility(item.isaVideo() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onItemClicked(item);
            }
        });
    }

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final CcImageView image;
        public final LabelView title;
        public final LabelView dateLabel;
        public final LabelView categoryLabel;
        public final ImageView playButton;

        public NewsViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iw_image);
            this.title = view.findViewById(R.id.content);
            this.dateLabel = view.findViewById(R.id.date_time);
            this.categoryLabel = view.findViewById(R.id.lv_category);
            this.playButton = view.findViewById(R.id.iw_playbutton);
        }
    }
}
