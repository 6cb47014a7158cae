/*
 * Builds the views of a news article. renderFeed turns each content block of a NewsFeed into a
 * Callbacks source, passing the renderer itself to each source. It adds a footer source and a
 * preview-image source when not in inline mode. It collects all the sources in a list and runs
 * them through one reactive chain that ends in a ViewAppendObserver, which receives the target
 * LinearLayout and the RenderListener. The static helpers fill a web view with an animated
 * skeleton page and bind a news-category card to its view holder. The inner WebViewClient sends
 * each URL the page tries to load to an external activity instead of loading it in place.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import app.crest.NewsItemMapper;
import app.feed3.CacheProvider;
import app.feed3.NewsFooterSubscriber;
import app.feed3.TaskSubscriber;
import app.feed5.NewsCategoryItem;
import app.feeds.ContentRequestSubscriber;
import app.feeds.NewsContentSubscriber;
import app.feeds.NewsRepository;
import app.animation.AnimationCallback;
import app.feedui.FeedListener;
import app.garbefen.ItemListener;
import app.garbefen.MatchCenterAdapter;
import app.images.ImageLoader;
import app.device.UrlOpener;
import callbacks.Callbacks;
import mainthread.MainScheduler;
import app.scheduler.WorkSchedulers;
import app.tracking.UtmTracker;
import app.webview.ArticleLinkHandler;

import de.galvovio.west_ham_united.R;

import reports.ReportSubscriberKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.FieldContent;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView;

public final class NewsContentRenderer extends ArticleLinkHandler {
   public ItemListener listener;
   /**
    * Set only by the five-argument constructor. With the one-argument constructor this field and
    * the fields above and below stay null, and link taps and WebViewLoader read context2.
    */
   public Context context2;
   public NewsItemMapper cache;
   public NewsRepository repository;
   public int position;
   public FeedListener feedListener;
   /**
    * Boxed value that renderFeed unboxes, so a null passed in through the constructor throws a
    * NullPointerException there. When true, the footer and the preview image are left out.
    */
   public Boolean inlineMode = Boolean.FALSE;
   /**
    * Built with the no-argument Handler constructor, so the renderer must be created on a thread
    * that has a Looper.
    */
   public final Handler uiHandler = new Handler();

   public NewsContentRenderer(Context context) {
      super(context);
   }

   /**
    * Keeps the listeners, position and inline flag, and creates a NewsItemMapper and a repository
    * from the given context. Both context and context2 end up pointing at the same context.
    */
   public NewsContentRenderer(Context context, int position, FeedListener feedListener, ItemListener listener, Boolean inlineMode) {
      super(context);
      this.listener = listener;
      this.context2 = context;
      this.position = position;
      this.feedListener = feedListener;
      this.inlineMode = inlineMode;
      this.cache = new NewsItemMapper();
      ContextCompat.getColor(context, R.color.label_primary);
      ContextCompat.getColor(context, R.color.white);
      this.repository = NewsRepository.getInstance(context);
      new Handler();
      new CacheProvider(context);
   }

   /**
    * Loads a skeleton page into the given web view. The article template's content slot is filled
    * with 21 placeholder bars, six of them marked short, and the template's stylesheet animates
    * them with a shifting gradient, with darker colours under a dark colour scheme.
    */
   @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
   public static void loadPlaceholder(NoScrollWebView webView) {
      String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><title>News</title><style>body{margin: 0;font: -apple-system-body;background: #FFFFFF;color: #202020;-webkit-touch-callout: none}h1,h2,h3,h4,h5,h6{font: -apple-system-headline;}a{font-weight: bold;text-decoration: none;color: #7B2539}img{width: 100%;height: auto}table{border-collapse: collapse;}table,th,td{border: 1px solid #7B2539;margin-bottom: 16px;}th,td{padding: 8px;}.main-content{font: -apple-system-body;padding: 16px;-webkit-margin-before: 0;line-height: 133%}.main-content>p:first-of-type{font-weight: bold}.placeholder{display: block;width: 100%;height: 8px;margin-bottom: 16px;background: linear-gradient(290deg, #F4F4F4, #F4F4F4 45%, #CCCCCC, #F4F4F4 55%, #F4F4F4);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.placeholder.short{width: 70%;margin-bottom: 30px}.main-content>.placeholder:first-child{margin-top: 24px}.carbon_app_element{margin: 16px 0}.carbon_app_embed_container{position: relative;width: 100%;height: 0;padding-top: 56.25%;/* 16:9 aspect ratio */}.carbon_app_embed{position: absolute;top: 0;left: 0;bottom: 0;right: 0;width: 100%;height: 100%}.carbon_accordion{color: #202020;background: #FAFAFA;font-size: 18px;font-weight: bold;padding: 16px;width: 100%;text-align: left;border: none;outline: none;transition: 0.3s;}.carbon_accordion.active{background: #F7F7F7;}.carbon_accordion:after{content: '\\002B';float: right;margin-left: 16px;}.carbon_accordion.active:after{content: \"\\2212\";}.carbon_accordion_panel{padding: 0 16px;max-height: 0;opacity: 0;overflow: hidden;transition: max-height 0.3s ease-in-out, opacity 0.3s ease-in-out;}@-webkit-keyframes Loading{0%{background-position: 100%}100%{background-position: 0%}}@media only screen and (min-width: 573px) and (max-width: 710px){.main-content{width: 545px;margin: 0 auto}}@media only screen and (min-width: 711px){.main-content{width: 608px;margin: 0 auto}}@media (inverted-colors){img,video{filter: invert(100)}}@media (prefers-color-scheme: dark){body{background: #191919;color: #FAFAFA}a{color: #F5D34C}table,th,td{border: 1px solid #D6B161;}.placeholder{background: linear-gradient(290deg, #414142, #414142 45%, #000000, #414142 55%, #414142);background-size: 300% 300%;background-attachment: fixed;-webkit-animation: Loading 2s infinite}.carbon_accordion{color: #FAFAFA;background: #414142;}.carbon_accordion.active{background: #000000;}}{{ADDITIONAL-STYLE}}{{ADDITIONAL-STYLE}}</style></head><body><div class=\"main-content\">{{MAIN-CONTENT}}</div><script type=\"text/javascript\">var acc=document.getElementsByClassName(\"carbon_accordion\");var i;for (i=0; i < acc.length; i++){acc[i].addEventListener(\"click\", function(){this.classList.toggle(\"active\");var panel=this.nextElementSibling;if (panel.style.maxHeight){panel.style.maxHeight=null;}else{panel.style.maxHeight=panel.scrollHeight + \"px\";}if (panel.style.opacity){panel.style.opacity=null;}else{panel.style.opacity=\"1\";}});}    function wrap(el, wrapper) {\n            el.parentNode.insertBefore(wrapper, el);\n            wrapper.appendChild(el);\n            wrapper.classList.add('table-scroll');\n        }\n        document.querySelectorAll('table').forEach(table => wrap(table, document.createElement('div')));\n</script></body></html>".replace("{{MAIN-CONTENT}}", "<div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder short\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder short\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder short\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder short\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder short\"></div><div class=\"placeholder\"></div><div class=\"placeholder\"></div><div class=\"placeholder short\"></div>");
      WebSettings webSettings = webView.getSettings();
      // JavaScript is needed because the template's script wires the accordion toggles and wraps
      // each table in a scroll div.
      webSettings.setJavaScriptEnabled(true);
      webView.setWebChromeClient(new WebChromeClient());
      webView.setScrollContainer(false);
      // The cache is skipped, so the skeleton is rebuilt from the string each time it is loaded.
      webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      // Touch events with action code 2 are consumed, and together with setScrollContainer(false)
      // this keeps the web view from scrolling on its own inside the article.
      View.OnTouchListener touchListener = new ScrollBlockTouchListener();
      webView.setOnTouchListener(touchListener);
      // Relative URLs in the page resolve against the bundled fonts asset folder.
      String url = "file:///android_asset/fonts/";
      webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", (String)null);
   }

   /**
    * Binds a category card. It does nothing when the item has no category feed. A displayType of 1
    * shows only the all-categories container. Any other value shows the category container with
    * its title, which is empty when null, and with an image when the feed has items.
    */
   public static void bindNewsCategory(NewsCategoryItem item, MatchCenterAdapter.NewsCategoryViewHolder holder) {
      NewsCategoryFeed categoryFeed = item.categoryFeed;
      if (categoryFeed != null) {
         int categoriesMonthsCalendar = item.displayType;
         if (categoriesMonthsCalendar == 1) {
            holder.getAllCategoryContainer().setVisibility(View.VISIBLE);
            holder.getCategoryContainer().setVisibility(View.GONE);
         } else {
            holder.getAllCategoryContainer().setVisibility(View.GONE);
            holder.getCategoryContainer().setVisibility(View.VISIBLE);
            String title = categoryFeed.getCategory();
            if (title == null) {
               title = "";
            }

            holder.getTitle().setText(title);
            List<Item> categoryPost = categoryFeed.getItems();
            // With a null or empty item list, the image view is not touched and keeps whatever it
            // showed before.
            if (categoryPost != null && categoryPost.size() > 0) {
               String imageUrl = "";
               FocalPoint focalPoint = null;
               // the first item with a usable image wins; its own image goes before its hero image
               for (int index = 0; index < categoryPost.size(); index++) {
                  Item post = categoryPost.get(index);
                  if (post.getFieldImage() != null && post.getFieldImage().getFieldMediaImage() != null
                          && post.getFieldImage().getFieldMediaImage().getUriCc640x360() != null
                          && !post.getFieldImage().getFieldMediaImage().getUriCc640x360().isEmpty()) {
                     imageUrl = post.getFieldImage().getFieldMediaImage().getUriCc640x360();
                     focalPoint = post.getFieldImage().getFieldMediaImage().getFocalPoint();
                  }

                  // The hero image is checked only when the item's own image gave no URL. For
                  // example, if item 0 has no images and item 1 has only a hero image, the loop
                  // stops at item 1 with that hero image's URL and focal point.
                  if (imageUrl.isEmpty() && post.getFieldHero() != null && post.getFieldHero().getFieldHeroImage() != null
                          && post.getFieldHero().getFieldHeroImage().getFieldMediaImage() != null
                          && post.getFieldHero().getFieldHeroImage().getFieldMediaImage().getUriCc640x360() != null
                          && !post.getFieldHero().getFieldHeroImage().getFieldMediaImage().getUriCc640x360().isEmpty()) {
                     imageUrl = post.getFieldHero().getFieldHeroImage().getFieldMediaImage().getUriCc640x360();
                     focalPoint = post.getFieldHero().getFieldHeroImage().getFieldMediaImage().getFocalPoint();
                  }

                  if (!imageUrl.isEmpty()) {
                     break;
                  }
               }

               // If no item had an image, the loader still runs, with imageUrl empty, focalPoint
               // null and this placeholder drawable.
               Integer placeholder = R.drawable.ic_image_placeholder2;
               ImageLoader.load(holder.getImage(), focalPoint, imageUrl, placeholder);
            }
         }
      }
   }

   /**
    * Builds a new UtmTracker on every call, from the context field inherited from
    * ArticleLinkHandler rather than from context2.
    */
   @Override
   public final UrlOpener getListener() {
      return new UtmTracker(this.context);
   }

   /**
    * Rebuilds the layout from one feed. The path alias falls back to an empty string when the path
    * or its alias is missing, and it is passed on to image, media and textarea sources.
    */
   public final void renderFeed(LinearLayout linearLayout, NewsFeed newsFeed, String imageUrl, AnimationCallback callback1, RenderListener listener) {
      List<FieldContent> fieldContent = newsFeed.getFieldContent();
      String feedId = newsFeed.getId();
      String alias;
      if (newsFeed.getPath() != null && newsFeed.getPath().getAlias() != null) {
         alias = newsFeed.getPath().getAlias();
      } else {
         alias = "";
      }

      // The old children are removed first, so views from an earlier call do not stay in the
      // layout.
      linearLayout.removeAllViews();
      ArrayList<io.reactivex.l_2> customObservables = new ArrayList<>(0);
      customObservables.clear();
      io.reactivex.l_2 observable;
      if (fieldContent != null) {
         for (int index = 0; index < fieldContent.size(); ++index) {
            FieldContent fieldCon = fieldContent.get(index);
            String type = fieldCon.getType();
            // A null type becomes an empty string and falls to default. Switching on a null String
            // would throw a NullPointerException.
            if (type == null) {
               type = "";
            }
            // Each known block type maps to one source type. Unknown types hit continue, so
            // nothing is added for them and the order of the remaining blocks is kept.
            switch (type) {
            case "accordions":
               // The renderer passes itself and the block to each source, so every source built in
               // this switch holds this renderer.
               observable = new Callbacks<>(new TaskSubscriber(2, this, fieldCon));
               observable.p(WorkSchedulers.background).l(WorkSchedulers.delivery);
               break;
            case "cc_poll_reference":
               observable = new Callbacks<>(ReportSubscriberKt.ReportSubscriber(this, fieldCon));
               observable.p(WorkSchedulers.background).l(WorkSchedulers.delivery);
               break;
            case "block_quote":
               observable = new Callbacks<>(new androidx.media3.exoplayer.analytics.x_2(1, this, fieldCon));
               observable.p(WorkSchedulers.background).l(WorkSchedulers.delivery);
               break;
            case "full_image":
            case "full_media":
               observable = new Callbacks<>(new NewsContentSubscriber(this, fieldCon, alias));
               observable.p(WorkSchedulers.background).l(WorkSchedulers.delivery);
               break;
            case "textarea":
               // Only textarea blocks receive the feed id, and only they get MainScheduler instead
               // of WorkSchedulers.delivery as the second scheduler.
               observable = new Callbacks<>(new ContentRequestSubscriber(this, fieldCon, feedId, alias));
               observable.p(WorkSchedulers.background).l(MainScheduler.get());
               break;
            default:
               continue;
            }

            // Sources are added in block order, and the footer and preview image always come after
            // every block.
            customObservables.add(observable);
         }
      }

      boolean inline = this.inlineMode.booleanValue();
      if (!inline) {
         observable = new Callbacks<>(new NewsFooterSubscriber(2, this, newsFeed));
         observable.p(WorkSchedulers.background).l(WorkSchedulers.delivery);
         customObservables.add(observable);
      }

      // The preview needs non-inline mode and a URL that is not null, not empty and not the marker
      // "none_1@". For example, "" or "none_1@" skips the preview while the footer is still added.
      if (!inline && imageUrl != null && !imageUrl.equals("none_1@") && !imageUrl.isEmpty()) {
         observable = new Callbacks<>(new NewsPreviewSource(this, callback1, imageUrl));
         observable.p(WorkSchedulers.background).l(WorkSchedulers.delivery);
         customObservables.add(observable);
      }

      // The whole list, in the order it was built, goes to l_2.f. The chain built on it ends in c
      // with a ViewAppendObserver that holds this layout and the listener.
      io.reactivex.l_2.f(customObservables).p(MainScheduler.get()).g(250L, TimeUnit.MILLISECONDS).l(MainScheduler.get()).c(new ViewAppendObserver(linearLayout, listener));
   }

   /**
    * Passed through renderFeed to ViewAppendObserver together with the layout.
    */
   public interface RenderListener {
      void onFinished();
   }

   /**
    * Inner client, so it reaches the enclosing renderer's context2 when a link is opened.
    */
   public final class LinkOpeningWebViewClient extends WebViewClient {
      public LinkOpeningWebViewClient() {
         new Handler();
      }

      @Override
      public final void onPageFinished(WebView webView, String s) {
         super.onPageFinished(webView, s);
      }

      @Override
      @RequiresApi(api = 23)
      public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
      }

      @Override
      public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
         super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
      }

      /**
       * Each requested URL becomes an ACTION_VIEW intent started from context2. Returning true
       * stops the WebView from loading the URL itself. startActivity throws
       * ActivityNotFoundException when no app handles the URL.
       */
      @Override
      public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(webResourceRequest.getUrl().toString()));
         NewsContentRenderer.this.context2.startActivity(intent);
         return true;
      }
   }
}
