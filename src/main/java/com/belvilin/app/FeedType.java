/*
 * Maps each feed kind to a path template under the API base. FeedLoader.load fills ${page},
 * ${sort} and ${slug} in the template, except for CATEGORY, whose URL is built from contentsUrl
 * instead.
 */
package com.belvilin.app;

public enum FeedType
{
    HOMEPAGE("/homepage/feed/${page}"),
    NEWEST("/cards/category/newest/${sort}/${page}"),
    POPULAR("/cards/category/popular/most-viewed-today/${page}"),
    SECTIONS("/sections"),
    CATEGORY("/cards/category/${slug}-cards/${sort}/${page}"),
    USERCARDS("/user_cards/category/${slug}/${sort}/${page}"),
    SEARCH("/cards/search/${slug}/most-viewed-today/${page}"),
    SEARCH_USER("/user_cards/search/${slug}/most-viewed-today/${page}"),
    ESPANOL("/cards/category/espanol/${sort}/${page}"),
    ;

    String pathTemplate;

    private FeedType(String pathTemplate)
    {
        this.pathTemplate = pathTemplate;
    }

}
