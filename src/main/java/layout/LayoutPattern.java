package layout;

/**
 * The row patterns of the news lists (NewsFeedRowMapper.layoutPattern), repeated down the list:
 * 1 a pair of items, 3 a featured item followed by one of type 4.
 */
public final class LayoutPattern {
    /** Pairs and featured rows in turn, as in the mapper's example. */
    public static final int[] DEFAULT = {1, 3};

    private LayoutPattern() {
    }
}
