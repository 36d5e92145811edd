/*
 * Fetches one page of a card feed as raw text using a conditional GET. Callers set the public
 * fields (type, slug, sort, page, contentsUrl) before calling load. load builds the URL and sends
 * any ETag stored for it. On 304 it returns the cached body from CardDatabaseHelper; on 200 it
 * returns the new body and stores it under the new ETag.
 */
package com.belvilin.app;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class FeedLoader
{
    public FeedType type;
    public String slug;
    public int page;
    public SortOrder sort;
    private boolean cacheEnabled;
    private boolean retryEnabled;
    public String contentsUrl;

    private static final String TAG =
        FeedLoader.class.getSimpleName();
    private static String newestSlug = "newest";
    private static String popularSlug = "most-sent-today";

    public FeedLoader(FeedType type)
    {
        page = 1;
        this.type = type;
        slug = "";
        sort = SortOrder.POPULAR_TODAY;
        cacheEnabled = true;
        retryEnabled = true;
    }

    /**
     * Reads the whole stream line by line and appends a newline after each line. A read failure
     * becomes a RuntimeException, and the stream is closed either way with close errors ignored.
     */
    private static String readStream(InputStream inputStream)
    {
        BufferedReader bufferedReader =
            new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String read;
        try
        {
            while((read = bufferedReader.readLine()) != null)
            {
                sb.append(read + "\n");
            }
        } catch(IOException e)
        {
            throw new RuntimeException(e);
        } finally
        {
            try
            {
                inputStream.close();
            } catch(IOException e)
            {
            }
        }
        return sb.toString();
    }

    public final String load()
    {
        String retVal = null;
        HttpURLConnection connection = null;
        String url;
        try
        {
            String cachedEtag;
            // CATEGORY feeds skip the template and extend contentsUrl, so contentsUrl and a
            // non-null sort must be set; for example, contentsUrl X with sort NEWEST and page 3
            // gives X/newest/3.
            if(type == FeedType.CATEGORY)
            {
                url = contentsUrl + "/" + sort.slug + "/" + page;
            } else
            {
                StringBuilder sb = new StringBuilder();
                sb.append("https://api.greetings.example/v2");
                String sPage = String.valueOf(page);
                String sSort = sort != null ? sort.slug : "";
                // Percent-encoding keeps search text in one path segment, so happy birthday
                // becomes happy%20birthday; a null sort or slug becomes an empty segment.
                String sSlug = slug != null ? Uri.encode(slug) : "";
                String within = this.type.pathTemplate;
                // replace leaves a template unchanged when its placeholder is absent; for example,
                // NEWEST with POPULAR_TODAY on page 2 gives
                // /cards/category/newest/most-sent-today/2.
                within = within.replace("${page}", sPage);
                within = within.replace("${sort}", sSort);
                within = within.replace("${slug}", sSlug);
                sb.append(within);
                url = sb.toString();
            }
            Log.i(TAG, "url: " + url);
            connection = (HttpURLConnection)new URL(url).openConnection();
            connection.setRequestMethod("GET");
            // ETags are looked up by the full URL, so each page and sort has its own cache entry.
            cachedEtag = CardDatabaseHelper.getInstance().getEtag(url);
            if(cachedEtag != null)
            {
                connection.addRequestProperty("If-None-Match", cachedEtag);
            }
            int code = connection.getResponseCode();
            // On 304 the body is fetched by the ETag that was sent; any status other than 200 or
            // 304 leaves retVal null.
            if(code == HttpURLConnection.HTTP_NOT_MODIFIED)
            {
                retVal =
                    (String) CardDatabaseHelper.getInstance().getCachedValue(cachedEtag);
            } else if(code == HttpURLConnection.HTTP_OK)
            {
                retVal = readStream(connection.getInputStream());
                String etag = connection.getHeaderField("ETag");
                if(etag != null)
                {
                    CardDatabaseHelper db = CardDatabaseHelper.getInstance();
                    ContentValues valueSet = new ContentValues(3);
                    valueSet.put("etag", etag);
                    valueSet.put("key", url);
                    valueSet.put("value", (String)retVal);
                    // A 200 response without an ETag header is returned but not cached.
                    db.getWritableDatabase().insertWithOnConflict("cache",
                        null, valueSet, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        } catch(Exception e)
        {
            // Every failure, including a bad URL or a network error, reaches the caller as an
            // unchecked RuntimeException, and the finally block still disconnects.
            throw new RuntimeException(e);
        } finally
        {
            if(connection != null)
            {
                connection.disconnect();
            }
        }
        return retVal;
    }

}
