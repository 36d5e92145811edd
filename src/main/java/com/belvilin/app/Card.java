/*
 * Holds one greeting card parsed from a JSON object returned by the card API. The constructor
 * copies ten string fields and maps JSON keys such as image_full or date_published onto
 * differently named fields. toString gives a bracketed debug summary, and the class can be written
 * with Java serialization.
 */
package com.belvilin.app;

import java.io.Serializable;

import org.json.JSONObject;

public final class Card implements Serializable 
{
    public String id;
    public String categoryId;
    public String categoryName;
    public String datePublished;
    public String imageUrl;
    public String mediumImageUrl;
    public String thumbUrl;
    public String title;
    public String shortUrl;
    public String type;
    
    public Card(JSONObject jsonObject)
    {
        // optString returns an empty string rather than null when a key is absent, so every field
        // is non-null after construction.
        id = jsonObject.optString("id");
        title = jsonObject.optString("title");
        imageUrl = jsonObject.optString("image_full");
        mediumImageUrl = jsonObject.optString("image_medium");
        thumbUrl = jsonObject.optString("image_thumb");
        categoryId = jsonObject.optString("category_id");
        categoryName = jsonObject.optString("category_name");
        shortUrl = jsonObject.optString("short_url");
        datePublished = jsonObject.optString("date_published");
        type = jsonObject.optString("type");
    }
    
    @Override
    public final String toString()
    {
        // Lists the id, title, the three image URLs, the category and the short URL; datePublished
        // and type are not included.
        StringBuilder builder = new StringBuilder();
        builder.append("Card [id=").append(id).append(", title=").append(title);
        builder.append(", imageUrl=").append(imageUrl);
        builder.append(", thumbUrl=").append(thumbUrl);
        builder.append(", mediumImageUrl=").append(mediumImageUrl);
        builder.append(", categoryId=").append(categoryId);
        builder.append(", categoryName=").append(categoryName);
        builder.append(", shortUrl=").append(shortUrl).append("]");
        return builder.toString();
    }
}
