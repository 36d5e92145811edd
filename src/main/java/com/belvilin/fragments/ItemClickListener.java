/*
 * Opens the pager for a tapped card. It reads the card id from the adapter's cursor and builds a
 * CardPagerFragment at that position with the list's category, category id and feed type. It then
 * hands the pager the list's callbacks and slides it into the secondary container.
 */
package com.belvilin.fragments;

import android.database.Cursor;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.belvilin.AnimIds;
import com.belvilin.ViewIds;
import com.belvilin.views.ActionCallback;
import com.belvilin.views.CardCursorAdapter;
import com.belvilin.views.CardPagerFragment;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    final CardListFragment owner;

    ItemClickListener(CardListFragment cardListFragment) {
        this.owner = cardListFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {

        // The list index is one ahead of the cursor row, so tapping index 3 opens cursor row 2.
        int position = i - 1;
        Cursor cursor = owner.adapter.getCursorAt(position);
        String cardId = cursor.getString(cursor.getColumnIndex("id"));

        CardPagerFragment fragment = CardPagerFragment.newInstance(
                position,
                owner.adapter.category,
                owner.categoryId,
                cardId,
                owner.adapter.type);

        fragment.shareCallback = owner.dismissListener;
        fragment.shareDismissCallback = owner.closeListener;
        fragment.shareOwner = owner.selectionListener;

        FragmentTransaction tx = owner.getChildFragmentManager().beginTransaction();
        tx.setCustomAnimations(AnimIds.slide_in_left, AnimIds.slide_off);
        owner.secondaryFragment = fragment;
        tx.replace(ViewIds.secondaryFragment, fragment);
        tx.commit();

        ActionCallback sorter = owner.sorter;
        CardCursorAdapter adapter = owner.adapter;
        String categoryId = owner.categoryId;
        // The sorter callback runs once per tap, after the transaction is committed.
        sorter.onAction();
    }
}
