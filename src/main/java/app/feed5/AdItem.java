/*
 * List item that holds an AdView plus a mutable loaded flag, and passes 130 to the ListItem
 * constructor.
 */
package app.feed5;

import adapter.ListItem;

import com.google.android.gms.ads.AdView;

public final class AdItem extends ListItem {

    public final AdView adView;
    public boolean loaded;

    public AdItem(AdView adView) {
        super(130);
        this.adView = adView;
    }
}
