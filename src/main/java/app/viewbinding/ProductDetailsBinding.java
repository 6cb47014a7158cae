/*
 * Holds direct references to the views of a product-details screen: image, gallery list and pager
 * indicator, labels for title, brand, price, rating, reviews and SKU, stock and quantity views,
 * and a toolbar. The constructor stores every reference it is given without lookups or checks, and
 * getRoot returns the top-level RelativeLayout. The spinner is held as a nested binding rather
 * than a view, so its inner views are reached through that object. Whoever builds this must
 * already have found each child under the same root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.common.LoadingSpinnerBinding;

import othermedia.android.fensatro_lib.fensatro_retail.customViews.ProductQuantitySelector;
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView;
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

public final class ProductDetailsBinding implements ViewBinding {
  /**
   * Outermost layout; getRoot returns this exact reference.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as the library's CcImageView type rather than a plain ImageView, so callers can use its
   * methods directly.
   */
  @NonNull
  public final CcImageView productImage;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final LabelView brandLabel;

  @NonNull
  public final RelativeLayout actionsContainer;

  @NonNull
  public final LabelView priceLabel;

  @NonNull
  public final RelativeLayout addToCartContainer;

  /**
   * List of product images; it and the pager indicator are kept as separate fields, so any link
   * between them is made by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView imagesRecyclerView;

  @NonNull
  public final IndefinitePagerIndicator imagePagerIndicator;

  /**
   * Despite its name, this holds a LoadingSpinnerBinding, a nested binding and not a view; its
   * root and children are reached through it.
   */
  @NonNull
  public final LoadingSpinnerBinding detailsBinding;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final RelativeLayout descriptionContainer;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final ImageView quantityIcon;

  @NonNull
  public final TextView quantityLabel;

  @NonNull
  public final TextView stockLabel;

  @NonNull
  public final LabelView productTitleLabel;

  @NonNull
  public final LabelView ratingLabel;

  @NonNull
  public final LinearLayout attributesContainer;

  @NonNull
  public final LabelView reviewLabel;

  @NonNull
  public final LabelView skuLabel;

  /**
   * Held as the retail library's quantity selector type, so selector behaviour comes from that
   * class, not from this holder.
   */
  @NonNull
  public final ProductQuantitySelector quantitySelector;

  @NonNull
  public final RelativeLayout quantityContainer;

  @NonNull
  public final Toolbar toolbar;

  public ProductDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CcImageView productImage, @NonNull CardView productCard,
      @NonNull LabelView brandLabel, @NonNull RelativeLayout actionsContainer,
      @NonNull LabelView priceLabel, @NonNull RelativeLayout addToCartContainer,
      @NonNull RecyclerView imagesRecyclerView,
      @NonNull IndefinitePagerIndicator imagePagerIndicator,
      @NonNull LoadingSpinnerBinding detailsBinding, @NonNull RelativeLayout bottomContainer,
      @NonNull RelativeLayout descriptionContainer, @NonNull RelativeLayout priceContainer,
      @NonNull ImageView quantityIcon, @NonNull TextView quantityLabel,
      @NonNull TextView stockLabel, @NonNull LabelView productTitleLabel,
      @NonNull LabelView ratingLabel, @NonNull LinearLayout attributesContainer,
      @NonNull LabelView reviewLabel, @NonNull LabelView skuLabel,
      @NonNull ProductQuantitySelector quantitySelector,
      @NonNull RelativeLayout quantityContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.productCard = productCard;
    this.brandLabel = brandLabel;
    this.actionsContainer = actionsContainer;
    this.priceLabel = priceLabel;
    this.addToCartContainer = addToCartContainer;
    this.imagesRecyclerView = imagesRecyclerView;
    this.imagePagerIndicator = imagePagerIndicator;
    this.detailsBinding = detailsBinding;
    this.bottomContainer = bottomContainer;
    this.descriptionContainer = descriptionContainer;
    this.priceContainer = priceContainer;
    this.quantityIcon = quantityIcon;
    this.quantityLabel = quantityLabel;
    this.stockLabel = stockLabel;
    this.productTitleLabel = productTitleLabel;
    this.ratingLabel = ratingLabel;
    this.attributesContainer = attributesContainer;
    this.reviewLabel = reviewLabel;
    this.skuLabel = skuLabel;
    this.quantitySelector = quantitySelector;
    this.quantityContainer = quantityContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root unchanged, so generic ViewBinding code can attach or inspect the
   * screen.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
