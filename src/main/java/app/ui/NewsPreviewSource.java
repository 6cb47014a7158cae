/*
 * On subscription, inflates the bottom preview layout and wires a tap on it to the callback's
 * onAnimationEnd through ClickForwarder. It then hands the view to the emitter straight away. When
 * the image URL is usable, it also requests the news feed for that URL, and TitleTextObserver sets
 * the preview title from the result.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import de.galvovio.west_ham_united.R;

import othermedia.android.clubcast_lib.fensatro_widgets.LabelView;

import app.animation.AnimationCallback;
import callbacks.Callbacks;
import app.rx.schedulers.SchedulerPool;
import mainthread.MainScheduler;

public final class NewsPreviewSource implements io.reactivex.n_2<View>
{
    public final String imageUrl;
    public final NewsContentRenderer presenter;
    public final AnimationCallback callback;

    public NewsPreviewSource( NewsContentRenderer presenter, AnimationCallback callback, String imageUrl )
    {
        this.presenter = presenter;
        this.callback = callback;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void subscribe( io.reactivex.m_2<View> emitter )
    {
        NewsContentRenderer pres = this.presenter;
        // With a null parent, layout params on the XML root are not applied here.
        View view = LayoutInflater.from( pres.context ).inflate( R.layout.view_news_bottom_preview, null );
        LabelView labelView = view.findViewById( R.id.preview_title );
        view.setOnClickListener( new ClickForwarder( this.callback ) );
        String url = this.imageUrl;
        // Null, empty or "none_1@" skips the lookup; the view is still emitted with its title as
        // inflated.
        if( url != null && !url.isEmpty() && url.equals( "none_1@" ) == false )
        {
            pres.repository.getNewsFeed( url ).p(SchedulerPool.io).l(SchedulerPool.computation).l(MainScheduler.mainThread()).c( new TitleTextObserver( labelView ) );
        }
        Callbacks.Callback cb = (Callbacks.Callback) emitter;
        cb.b( view );
        cb.a();
    }
}
