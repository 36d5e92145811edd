/*
 * Feeds the sliding-menu sections list from CardDatabaseHelper.getPreparedSections and groups rows
 * under sticky headers keyed by parent_id. Each header is a ParentRowView labelled with
 * parent_name. Rows without a start value are drawn as ChildRowViews; rows with one are
 * DatedRowViews that show the date. setSelection stores the section id and parent id of the row to
 * highlight, then redraws the list.
 */
package com.belvilin.views;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter;
import com.belvilin.app.CardDatabaseHelper;

public final class SectionsAdapter extends StickySectionsAdapter implements StickyListHeadersAdapter {
    String selectedParentId;
    String selectedSectionId;

    public SectionsAdapter(Context context) {
        super(context);
        swapCursor(CardDatabaseHelper.getInstance().getPreparedSections());
        // This list has no footer row.
        hasFooter = false;
    }

    @Override
    public final long getHeaderId(int position) {
        Cursor cursor1 = getCursorAt(position);
        // The header id is the parent_id's hash code, so adjacent rows with the same parent_id
        // fall under one header. A null parent_id throws NullPointerException.
        return cursor1.getString(cursor1.getColumnIndex("parent_id")).hashCode();
    }

    @Override
    public final View getHeaderView(int position, View convertView, ViewGroup parent) {
        // This cast holds because getHeaderView only ever returns ParentRowViews for the list to
        // recycle.
        ParentRowView rowView = (ParentRowView) convertView;
        if (rowView == null) {
            rowView = new ParentRowView(parent.getContext());
            rowView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        Cursor cursor1 = getCursorAt(position);
        rowView.setLabel(cursor1.getString(cursor1.getColumnIndex("parent_name")));
        return rowView;
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup viewgroup) {
        return null;
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
    }

    public final void setSelection(String current, String parent) {
        selectedSectionId = current;
        selectedParentId = parent;
        notifyDataSetChanged();
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getItemViewType(int position) {
        Cursor cursor = getCursorAt(position);
        cursor.getString((Integer) columnIndexes.get("parent_id"));
        cursor.getString((Integer) columnIndexes.get("label"));
        // Type 0 (no start value) becomes a ChildRowView in getView and type 1 a DatedRowView.
        // getViewTypeCount returns 2 so that the list recycles each kind separately.
        return cursor.getString((Integer) columnIndexes.get("start")) == null ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled convertView matches this position's type because getItemViewType and
        // getViewTypeCount agree.
        if (convertView == null) {
            if (type == 0) {
                convertView = new ChildRowView(parent.getContext());
            } else {
                convertView = new DatedRowView(parent.getContext());
            }
        }
        Cursor cursor = getCursorAt(position);
        if (convertView instanceof LabelSettable) {
            ((LabelSettable) convertView).setLabel(cursor.getString((Integer) columnIndexes.get("label")));
        }
        // ChildRowView is not DateSettable, so only dated rows receive setDate.
        if (convertView instanceof DateSettable) {
            ((DateSettable) convertView).setDate(cursor.getLong((Integer) columnIndexes.get("start")));
        }
        if (convertView instanceof Selectable) {
            Selectable selectable = (Selectable) convertView;
            // A row is highlighted only when both its id and its parent_id match. For example,
            // setSelection with 12 and 3 highlights id 12 under parent 3 but not id 12 under
            // another parent. If selectedSectionId matches while selectedParentId is null, equals
            // throws.
            boolean selected = selectedSectionId != null
                    && selectedSectionId.equals(cursor.getString((Integer) columnIndexes.get("id")))
                    && selectedParentId.equals(cursor.getString((Integer) columnIndexes.get("parent_id")));
            selectable.setHighlighted(selected);
        }
        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        return true;
    }
}
