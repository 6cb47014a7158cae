/*
 * Passes a gallery image callback to the presenter's feed listener as action 1, with the message
 * joining key and value around "@###@".
 */
package app.ui;

import app.gallery.GalleryImageFragment;

public final class MessageForwarder implements GalleryImageFragment.ImageClickListener
{
    public final String key;
    public final NewsContentRenderer presenter;

    public MessageForwarder(NewsContentRenderer presenter, String key )
    {
        this.presenter = presenter;
        this.key = key;
    }

    @Override
    public final void forward(String value )
    {
        // For example, key "g" and value "3" give "g@###@3".
        String message = this.key + "@###@" + value;
        this.presenter.feedListener.onAction( 1, message );
    }
}
