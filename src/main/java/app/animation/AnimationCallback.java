package app.animation;

/**
 * Told when a story page's progress animation has run to its end (StoryAnimatorListener), so the
 * stories and carousel screens can move on to the next page.
 */
public interface AnimationCallback {
    void onAnimationEnd();

    /** The name StoryAnimatorListener calls it by. */
    default void onAnimationFinished() {
        onAnimationEnd();
    }
}
