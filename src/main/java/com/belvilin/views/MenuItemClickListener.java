/*
 * Handles taps in both sliding-menu lists by reading id, label and parent_id from the tapped row's
 * cursor. A row with no id opens the search-results list, titled with the row's label, and fills
 * it with every section whose parent_id matches. A row with an id becomes the selected category:
 * it is reported to the owner's OnMenuClickListener and marked as selected in both adapters.
 */
package com.belvilin.views;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;

import com.belvilin.app.CardDatabaseHelper;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final SlidingMenuView owner;

    MenuItemClickListener(SlidingMenuView slidingMenuView) {
        owner = slidingMenuView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
        final Cursor cursor = (Cursor) adapterView.getItemAtPosition(position);
        final String id1 = cursor.getString(cursor.getColumnIndex("id"));
        final String label = cursor.getString(cursor.getColumnIndex("label"));
        final String parentId = cursor.getString(cursor.getColumnIndex("parent_id"));
        if (id1 == null) {
            // A parent row: list its child sections in the search results
            StickySectionsAdapter adapter = owner.searchAdapter;
            // The title and close button are only changed when the results list was hidden, so a
            // list that is already open keeps its current title.
            if (owner.searchResults.getVisibility() == View.GONE) {
                owner.searchResults.setVisibility(View.VISIBLE);

                owner.titleView.setVisibility(View.VISIBLE);
                owner.titleView.setText(label);

                owner.closeButton.setVisibility(View.VISIBLE);
            }
            final String sql = "select id as _id, id, label, parent_id,parent_name, start from section where parent_id = ?";
            final String[] selectionArgs = {parentId};
            final SQLiteDatabase database = CardDatabaseHelper.getInstance().getReadableDatabase();
            // parent_id is bound as a query argument, not concatenated into the SQL text.
            final Cursor cursor1 = database.rawQuery(sql, selectionArgs);
            adapter.swapCursor(cursor1);
            // This tells the search adapter that it is showing one parent's children; search sets
            // it back to false.
            adapter.highlightParent = true;
        } else {
            owner.categoryId = id1;

            // listener is whatever setOnMenuClicked stored. If it was never set, this call throws
            // NullPointerException.
            owner.listener.onItemSelected(id1, label, parentId);

            // The sections list and the search list both get the same id and parent pair. The
            // search adapter's fields are set directly and then redrawn.
            owner.sectionsAdapter.setSelection(owner.categoryId, parentId);
            StickySectionsAdapter adapter = owner.searchAdapter;
            String s = owner.categoryId;
            adapter.selectedId = s;
            owner.searchAdapter.selectedParentId = parentId;
            owner.searchAdapter.notifyDataSetChanged();
        }
    }
}
