/*
 * A background task that downloads the sections feed, parses it as a JSON array into a SectionList
 * and stores it through CardDatabaseHelper.saveSections. Whether or not that works, it then posts
 * a SectionsUpdater to the menu's handler so the list is read again.
 */
package com.belvilin.views;

import android.util.Log;

import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.FeedLoader;
import com.belvilin.app.FeedType;
import com.belvilin.app.SectionList;

import org.json.JSONArray;

final class SectionsLoader implements Runnable {
    final SlidingMenuView owner;

    SectionsLoader(SlidingMenuView slidingMenuView) {
        owner = slidingMenuView;
    }

    @Override
    public final void run() {
        try {
            FeedLoader feedLoader = new FeedLoader(FeedType.SECTIONS);
            SectionList sectionList = new SectionList(new JSONArray((String) feedLoader.load()));
            CardDatabaseHelper.getInstance().saveSections(sectionList);
        } catch (Exception e) {
            // Any failure in loading, casting, parsing or saving is only logged. The finally block
            // still reloads the list from whatever the database holds.
            Log.d(SlidingMenuView.TAG, "Unable to load sections", e);
        } finally {
            owner.handler.post(new SectionsUpdater(this));
        }
    }
}
