/*
 * Fixed set of categories, each pairing an id string with a display name; both fields are public
 * and can be reassigned.
 */
package com.belvilin.app;

public enum Category
{
    TODAYS_FEATURED("-1", "Today's Featured"),
    FAVORITES("-2", "Favorites"),
    NEWEST("newest_category_id", "Newest"),
    POPULAR("popular_category_id", "Most Popular"),
    ESPANOL("534", "Espanol");

    public String id;
    public String name;

    private Category(String id, String name)
    {
        this.id = id;
        this.name = name;
    }

}
