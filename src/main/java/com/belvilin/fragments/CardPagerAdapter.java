/*
 * Pages through the card rows of one feed query: each pager position is a cursor row, turned into
 * a CardFragment by its id and titled by its category name. The cursor is queried once at
 * construction with the given type, category and sort order. Every method shares it and moves it
 * to the requested position before reading. Created pages receive cardCallback and are tracked by
 * position until destroyed.
 */
package com.belvilin.fragments;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.FeedType;
import com.belvilin.app.SortOrder;

public class CardPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private static final String TAG = CardPagerAdapter.class.getSimpleName();
    public Cursor cursor;
    public CardListener cardCallback;

    /**
     * Live pages keyed by position, filled in instantiateItem and emptied in destroyItem.
     */
    SparseArray fragments = new SparseArray();

    public CardPagerAdapter(android.app.FragmentManager fm, FeedType type, String categoryId, SortOrder sortOrder) {
        super(fm);
        this.cursor = CardDatabaseHelper.getInstance().queryCards(type, categoryId, sortOrder);
    }

    // Page fragment for the card at the given position
    @Override
    public final Fragment getItem(int i) {
        cursor.moveToPosition(i);
        return CardFragment.newInstance(cursor.getString(cursor.getColumnIndex("id")));
    }

    // Creates the page and keeps track of it by position
    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        CardFragment cardFragment = (CardFragment) fragment;
        // Runs for new and restored pages alike, so cardCallback must be set before the pager
        // builds any page.
        cardFragment.listener = cardCallback;

        fragments.put(i, fragment);

        return fragment;
    }

    // Destroys the page and forgets it
    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object o) {
        fragments.remove(i);
        super.destroyItem(viewGroup, i, o);
    }

    // Page title
    @Override
    public final CharSequence getPageTitle(int i) {
        cursor.moveToPosition(i);
        return cursor.getString(cursor.getColumnIndex("category_name"));
    }

    // Page count
    @Override
    public final int getCount() {
        Log.d(TAG, "getCount" + cursor.getCount());
        return cursor.getCount();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (cursor != null) {
            cursor.close();
        }
    }
}
