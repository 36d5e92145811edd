/*
 * Shows one cursor as a menu list where rows with a null parent_id are parent rows and the rest
 * are children, with headers grouping rows by parent_id. getView builds a ParentRowView or
 * ChildRowView itself and fills it through columnIndexes, which maps column names to indexes.
 * getHeaderView labels headers from parent_name. With selectedId "7" and selectedParentId "2",
 * only the row with id "7" under parent "2" is highlighted.
 */
package com.belvilin.views;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Objects;

/**
 * Sticky-header list of parent and child rows from one cursor, grouped by parent_id.
 */
public class StickySectionsAdapter extends LoadMoreCursorAdapter implements com.emilsjolander.components.stickylistheaders.StickyListHeadersAdapter {
	/**
	 * Id of the highlighted row, compared as a string with the id column; null highlights nothing.
	 */
	String selectedId;
	String selectedParentId;
	boolean highlightParent = false;

	public StickySectionsAdapter(Context context) {
		super(context);
		// With no footer, getCount equals the cursor's row count.
		hasFooter = false;
	}

	/**
	 * The header id is parent_id's hashCode, so rows with the same parent_id share a header. A
	 * parent row's null parent_id gives 0.
	 */
	@Override
	public long getHeaderId(int position) {
		Cursor cursor = getCursorAt(position);
		// For example, every child with parent_id "2" returns "2".hashCode(), which is 50, and all
		// of them group under one header.
		return (long)Objects.hashCode(cursor.getString(cursor.getColumnIndex("parent_id")));
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// A reused header view must be a ParentRowView, or the cast throws.
		ParentRowView parentRowView = (ParentRowView)convertView;
		if(parentRowView == null) {
			parentRowView = new ParentRowView(parent.getContext());
			// New headers span the full width and wrap their content height.
			RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			parentRowView.setLayoutParams(layout);
		}

		Cursor childCursor = getCursorAt(position);
		// The header label is set only when the cursor sits on a valid row.
		if(childCursor.getPosition() >= 0) {
			parentRowView.setLabel(childCursor.getString(childCursor.getColumnIndex("parent_name")));
		}
		return parentRowView;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return null;
	}
	
	@Override
	public void bindView(View view, Context context, Cursor cursor) {
	}

	/**
	 * A null parent_id marks a parent row (type 2), and every other row is a child (type 1). This
	 * needs columnIndexes filled by swapCursor(), or unboxing null throws.
	 */
	public int getItemViewType(int position) {
		Cursor cursor = getCursorAt(position);
		String parentId = cursor.getString(((Integer)columnIndexes.get("parent_id")).intValue());
		// For example, a null parent_id gives 2 and a parent_id of "2" gives 1.
		boolean isParent = parentId == null;
		return isParent ? 2 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int itemViewType = getItemViewType(position);

		// Only a null convertView gets a new row; a reused view is kept as passed, whatever its
		// type.
		if(convertView == null) {
			if(itemViewType == 1) {
				convertView = new ChildRowView(parent.getContext());
			} else {
				convertView = new ParentRowView(parent.getContext());
			}
		}

		Cursor cursor = (Cursor)getCursorAt(position);

		if(convertView instanceof LabelSettable) { 
			((LabelSettable)convertView).setLabel(cursor.getString((Integer)columnIndexes.get("label")));
		}

		if(convertView instanceof ChildRowView) {
			ChildRowView childRowView = (ChildRowView)convertView;
			String parentId = cursor.getString((Integer)columnIndexes.get("parent_id"));

			childRowView.setLabel(cursor.getString((Integer)columnIndexes.get("label")));
			// Children of parent "2" show the userCard marker unless highlightParent is set.
			if(!highlightParent && "2".equals(parentId)) {
				childRowView.userCard.setVisibility(View.VISIBLE);
			}
		}

		// A row counts as selected only if both id and parent_id match. selectedParentId must be
		// non-null whenever selectedId is.
		if(convertView instanceof Selectable)  {
			((Selectable)convertView).setHighlighted(selectedId != null && selectedId.equals(cursor.getString((Integer)columnIndexes.get("id"))) && selectedParentId.equals(cursor.getString((Integer)columnIndexes.get("parent_id"))));
		}
		return convertView;
	}

	/**
	 * The row types 1 and 2 returned above must stay below the count returned here.
	 */
	public int getViewTypeCount() {
		// For example, a base count of 1 gives 3, so types 1 and 2 both fall in range.
		return super.getViewTypeCount() + 2;
	}
}
