/*
 * Single-method callback that receives each FeedEvent through onResult.
 */
package app.network3;

import http.FeedEvent;

public interface Callback {

    void onResult(FeedEvent feedEvent);
}
