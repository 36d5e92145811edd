/*
 * Sort choices, each pairing a URL segment with a public display label; FeedLoader puts the
 * segment in place of ${sort} or after contentsUrl.
 */
package com.belvilin.app;

public enum SortOrder
{
    POPULAR_TODAY("most-sent-today", "Popular Today"),
    POPULAR_THIS_WEEK("most-sent-this-week", "Popular This Week"),
    POPULAR_THIS_MONTH("most-sent-this-month", "Popular This Month"),
    POPULAR_ALL_TIME("most-sent-all-time", "Popular All Time"),
    NEWEST("newest", "Newest");

    String slug;
    public String label;

    private SortOrder(String slug, String label)
    {
        this.slug = slug;
        this.label = label;
    }

}
