/*
 * Callbacks the attaching host must implement for video and category selections.
 */
package app.time;

import video.VideoListItem;

public interface VideoListListener{
    void onVideoSelected(VideoListItem listItem, int counter);
    void onCategorySelected(String category);
}
